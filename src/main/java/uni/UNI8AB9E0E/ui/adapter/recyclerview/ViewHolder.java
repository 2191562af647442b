/*
 * Row holder for the recycler adapters that caches child views by id, so repeated binds search the
 * row for each found view only once.
 */
package uni.UNI8AB9E0E.ui.adapter.recyclerview;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * A row's own countdown, kept so it can be cancelled when the row is rebound.
     */
    public CountDownTimer countDownTimer;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so requesting the wrong view type throws ClassCastException at
        // the caller's assignment.
        return (V) view;
    }
}
