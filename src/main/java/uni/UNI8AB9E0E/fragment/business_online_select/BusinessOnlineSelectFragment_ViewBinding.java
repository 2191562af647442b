/*
 * Connects a BusinessOnlineSelectFragment to its inflated layout. The constructor finds the
 * required views by id and stores them in the fragment's fields. Clicks on the constrain, back and
 * businessselect views go through debouncing listeners to the fragment's onClick. Each clicked
 * view is also kept here so unbind can detach its listener. unbind runs once: it nulls the fields
 * and listeners, and a second call throws.
 */
package uni.UNI8AB9E0E.fragment.business_online_select;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class BusinessOnlineSelectFragment_ViewBinding implements Unbinder {
  private BusinessOnlineSelectFragment target;

  /**
   * Each of these three fields holds one clicked view, so unbind can clear that view's listener.
   */
  private View view2131230912;

  private View view2131230811;

  private View view2131230850;

  public BusinessOnlineSelectFragment_ViewBinding(final BusinessOnlineSelectFragment target,
      View source) {
    this.target = target;

    View view;
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.goodskey = Utils.findRequiredViewAsType(source, R.id.goodskey, "field 'goodskey'", EditText.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    // The constrain view is both a bound field and a click target, so it is looked up once.
    // castView then checks it against ConstraintLayout and throws if the type differs.
    view = Utils.findRequiredView(source, R.id.constrain, "field 'constrain' and method 'onClick'");
    target.constrain = Utils.castView(view, R.id.constrain, "field 'constrain'", ConstraintLayout.class);
    view2131230912 = view;
    // The debouncing listener ignores a further click that arrives right after one it has just
    // passed on, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessselect, "method 'onClick'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessOnlineSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.listrecycler = null;
    target.smartRefreshLayout = null;
    target.goodskey = null;
    target.classicsHeader = null;
    target.constrain = null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
