/*
 * RecyclerView adapter that holds its own list. replaceAll, addAll and clear edit the list and
 * refresh every row. onBindViewHolder hands each row to convert and wires its click. timerArray
 * collects row countdowns, and cancelAllTimers stops them together.
 */
package uni.UNI8AB9E0E.ui.adapter.recyclerview;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one item layout: subclasses fill a row in convert and may react to a row
 * click in onItemClick.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Countdowns started by rows, so the screen can cancel them all when it goes away.
     */
    public SparseArray<CountDownTimer> timerArray = new SparseArray<>();
    private final int itemLayoutId;
    /**
     * Owned by the adapter and returned as is by getData, so edits made through that reference
     * need a notify call before they show.
     */
    private final List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    protected void onItemClick(T item, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = data.get(position);
        convert(holder, item, position);
        holder.itemView.setOnClickListener((View v) -> {
            // The position is read at click time rather than captured at bind time, so a row
            // shifted by later inserts or removals still reports its current item. NO_POSITION, as
            // during a pending removal, is ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onItemClick(data.get(current), current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> list) {
        data.clear();
        // A null list simply empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Null entries are skipped, and the map is emptied afterwards so cancelled timers are not
     * kept.
     */
    public void cancelAllTimers() {
        for (int i = 0; i < timerArray.size(); i++) {
            CountDownTimer timer = timerArray.valueAt(i);
            if (timer != null) {
                timer.cancel();
            }
        }
        timerArray.clear();
    }
}
