/*
 * Butter Knife binder for BusinessListFragment. The constructor assigns the recycler, refresh
 * layout, title and header views, and routes debounced back clicks to onClick. unbind detaches
 * that listener and sets the fields to null, and it may run only once.
 */
package uni.UNI8AB9E0E.fragment.business_list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class BusinessListFragment_ViewBinding implements Unbinder {
  private BusinessListFragment target;

  private View backView;

  @UiThread
  public BusinessListFragment_ViewBinding(final BusinessListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout and the
    // field types must stay in step.
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listname = Utils.findRequiredViewAsType(source, R.id.business_list_name, "field 'listname'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessListFragment target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listrecycler = null;
    // setBusShop checks this field for null to skip responses that arrive after the view is gone.
    target.smartRefreshLayout = null;
    target.listname = null;
    target.classicsHeader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
