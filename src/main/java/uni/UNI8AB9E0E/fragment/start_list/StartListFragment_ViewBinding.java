/*
 * Fills four view fields of a StartListFragment from its inflated layout and sets them back to
 * null on unbind. Each lookup checks both that the view exists and that it has the right type, so
 * a layout missing one of these ids, or holding another view class, fails at bind time. No
 * listeners are registered here. After unbind the fragment's fields are null, which setStartList
 * checks for on mRefreshLayout.
 */
package uni.UNI8AB9E0E.fragment.start_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;

public class StartListFragment_ViewBinding implements Unbinder {
  private StartListFragment target;

  public StartListFragment_ViewBinding(StartListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.cfooter, "field 'classicsFooter'", MyClassicsFooter.class);
  }

  @Override
  public void unbind() {
    StartListFragment target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
  }
}
