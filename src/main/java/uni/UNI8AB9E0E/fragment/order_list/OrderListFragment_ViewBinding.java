/*
 * Looks up the fragment's four views in the inflated layout and assigns them to its fields, and
 * unbind clears those fields again.
 */
package uni.UNI8AB9E0E.fragment.order_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, and the quoted text
    // names the field in the error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.cfooter, "field 'classicsFooter'", MyClassicsFooter.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes setOrderList's null check skip late responses.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
  }
}
