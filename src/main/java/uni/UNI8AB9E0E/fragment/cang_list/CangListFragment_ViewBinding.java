/*
 * Binds CangListFragment to its inflated layout: the constructor finds the refresh layout, title
 * and grid by id, failing if any is missing or of the wrong type, and sends clicks on the back
 * view to OnClick through a debouncing listener.
 */
package uni.UNI8AB9E0E.fragment.cang_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import uni.UNI8AB9E0E.R;

public class CangListFragment_ViewBinding implements Unbinder {
  private CangListFragment target;

  private View backView;

  public CangListFragment_ViewBinding(final CangListFragment target, View source) {
    this.target = target;

    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CangListFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null. It clears the
    // fragment's view fields and the back listener so the views are no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRefreshLayout = null;
    target.tv_title = null;
    target.recycler_view = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
