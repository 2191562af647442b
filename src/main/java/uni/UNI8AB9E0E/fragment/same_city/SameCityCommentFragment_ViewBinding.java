/*
 * Wires SameCityCommentFragment's four view fields to views found by id in the inflated layout;
 * each lookup fails if the view is missing or has the wrong type. unbind nulls those fields and
 * drops the fragment reference, so it can run only once, and a second call throws
 * IllegalStateException.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;

public class SameCityCommentFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind, which uses it to clear the fragment's fields.
   */
  private SameCityCommentFragment target;

  public SameCityCommentFragment_ViewBinding(SameCityCommentFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    target.classicsFooter = Utils.findRequiredViewAsType(source, R.id.cfooter, "field 'classicsFooter'", MyClassicsFooter.class);
  }

  @Override
  public void unbind() {
    SameCityCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.classicsHeader = null;
    target.classicsFooter = null;
  }
}
