package uni.UNI8AB9E0E.ui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout DelegateAdapter over one item layout, laid out by the given helper:
 * subclasses fill a row in convert and may react to a row click in onItemClick.
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {

    private final LayoutHelper layoutHelper;
    private final int itemLayoutId;
    private final List<T> data = new ArrayList<>();

    public BaseVLayoutAdapter(LayoutHelper layoutHelper, int itemLayoutId) {
        this.layoutHelper = layoutHelper;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    protected void onItemClick(View v, T item, int position) {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is this section's own; the holder's adapter position counts the whole
        // DelegateAdapter, so the click keeps the bound one (every change here rebinds).
        T item = data.get(position);
        convert(holder, item, position);
        holder.itemView.setOnClickListener((View v) -> onItemClick(v, item, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }
}
