/*
 * Connects the fragment's view fields to views in the inflated layout and later disconnects them.
 * The constructor looks up each id in source and casts it to the field's type, failing when a view
 * is missing. unbind clears the fields, so callbacks that arrive later find them null.
 */
package uni.UNI8AB9E0E.fragment.order_express_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;

public class OrderExpressListFragment_ViewBinding implements Unbinder {
  private OrderExpressListFragment target;

  public OrderExpressListFragment_ViewBinding(OrderExpressListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.cfooter, "field 'classicsFooter'", MyClassicsFooter.class);
  }

  @Override
  public void unbind() {
    OrderExpressListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
  }
}
