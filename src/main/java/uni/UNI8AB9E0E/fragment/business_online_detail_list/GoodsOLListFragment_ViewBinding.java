/*
 * Wires the list fragment's five annotated view fields and its back-button click to the inflated
 * layout, and clears them again in unbind. Each lookup is by ID and throws if the view is absent
 * or of another type, so the layout must contain every listed ID, including back. The back view is
 * stored so its listener can be removed later.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail_list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class GoodsOLListFragment_ViewBinding implements Unbinder {
  private GoodsOLListFragment target;

  private View view7f08005b;

  public GoodsOLListFragment_ViewBinding(final GoodsOLListFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.headCon = Utils.findRequiredViewAsType(source, R.id.headCon, "field 'headCon'", ConstraintLayout.class);
    target.headname = Utils.findRequiredViewAsType(source, R.id.goods_list_name, "field 'headname'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    // Clicks are debounced: a repeat click that comes before the main thread re-enables clicking
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsOLListFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.headCon = null;
    target.headname = null;
    target.classicsHeader = null;

    // Detaching the listener drops the back view's reference to the fragment.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
