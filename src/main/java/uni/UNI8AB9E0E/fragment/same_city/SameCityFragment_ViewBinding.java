/*
 * Finds SameCityFragment's tab layout and pager by id. It routes clicks on the search and publish
 * views to the fragment's onClick through ButterKnife's debouncing listener, which ignores rapid
 * repeat clicks. The two click views are kept in fields so unbind can remove their listeners.
 * unbind also nulls the fragment's view fields and can run only once.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uni.UNI8AB9E0E.R;

public class SameCityFragment_ViewBinding implements Unbinder {
  private SameCityFragment target;

  /**
   * Held only so that unbind can detach the click listener set on this view.
   */
  private View view7f0801ec;

  private View view7f0801db;

  public SameCityFragment_ViewBinding(final SameCityFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fa_bu, "method 'onClick'");
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SameCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
  }
}
