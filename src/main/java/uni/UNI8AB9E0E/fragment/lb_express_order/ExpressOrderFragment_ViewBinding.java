/*
 * Connects ExpressOrderFragment to its layout: the constructor finds the tab layout and pager by
 * id, failing with an exception naming the field if either is missing, and sends debounced clicks
 * on back to onClick. unbind clears the fields and the listener, and throws if it has already run.
 */
package uni.UNI8AB9E0E.fragment.lb_express_order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uni.UNI8AB9E0E.R;

public class ExpressOrderFragment_ViewBinding implements Unbinder {
  private ExpressOrderFragment target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view7f08005b;

  public ExpressOrderFragment_ViewBinding(final ExpressOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
