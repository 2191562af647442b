/*
 * Holds the bean list, the inflater and an optional item click listener for its subclasses, and
 * takes the item count from the list size.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.interfa.OnItemClickListener;

/**
 * Base of the picture-grid adapters: a list of beans and an item click listener.
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    /**
     * May be null; subclasses check it before calling.
     */
    protected OnItemClickListener<T> mOnItemClickListener;

    public RefreshAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, so changes made through it show only after the caller notifies the
     * adapter.
     */
    public List<T> getList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
