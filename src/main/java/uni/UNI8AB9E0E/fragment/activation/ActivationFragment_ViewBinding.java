/*
 * Binds the fragment's tab strip, pager and refresh layout to its fields and routes back-button
 * clicks to onclick, then undoes both on unbind.
 */
package uni.UNI8AB9E0E.fragment.activation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.MyViewPager;

public class ActivationFragment_ViewBinding implements Unbinder {
  private ActivationFragment target;

  private View backView;

  public ActivationFragment_ViewBinding(final ActivationFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    backView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not reach onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.smartRefreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
