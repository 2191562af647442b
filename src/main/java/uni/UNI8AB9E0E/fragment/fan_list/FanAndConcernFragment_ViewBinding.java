/*
 * Binds the fragment's four view fields to views found by id in the inflated layout and clears
 * them again on unbind. Each lookup is required and type-checked, so it fails when an id is absent
 * or its view has another type, and the error text names the field.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;

public class FanAndConcernFragment_ViewBinding implements Unbinder {
  private FanAndConcernFragment target;

  public FanAndConcernFragment_ViewBinding(FanAndConcernFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.cfooter, "field 'classicsFooter'", MyClassicsFooter.class);
  }

  @Override
  public void unbind() {
    FanAndConcernFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
  }
}
