/*
 * Connects LBExchangeFragment to its inflated layout: the constructor looks up the banner, tab
 * layout, pager and refresh layout by id into the fragment's fields and routes clicks on back,
 * goodselect and goodskey to onclick. unbind reverses this by nulling the fields and removing the
 * listeners, and may run only once.
 */
package uni.UNI8AB9E0E.fragment.lb_exchange;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.MyViewPager;

public class LBExchangeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as released.
   */
  private LBExchangeFragment target;

  /**
   * The three clicked views are kept so unbind can detach their listeners.
   */
  private View view7f08005b;

  private View view7f080156;

  private View view7f080158;

  public LBExchangeFragment_ViewBinding(final LBExchangeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    view7f08005b = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not run
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodselect, "method 'onclick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goodskey, "method 'onclick'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LBExchangeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
  }
}
