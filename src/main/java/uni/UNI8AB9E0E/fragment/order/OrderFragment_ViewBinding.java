/*
 * Connects an OrderFragment's tab layout and view pager to views under a root view. Clicks on the
 * back view go to the fragment's onClick through a debouncing listener. unbind clears both fields
 * and that listener, and throws if called a second time.
 */
package uni.UNI8AB9E0E.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uni.UNI8AB9E0E.R;

/**
 * 我的订单
 */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Held so unbind can remove the listener from the back view.
   */
  private View view7f08005b;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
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
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
