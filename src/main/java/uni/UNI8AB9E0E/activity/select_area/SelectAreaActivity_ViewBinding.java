/*
 * Connects SelectAreaActivity's tab layout, pager and back button to views found by id under a
 * given root view, and undoes that on unbind. Clicks on the back view are forwarded to the
 * activity's onClick through a debouncing listener.
 */
package uni.UNI8AB9E0E.activity.select_area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.tablayout.MinSpacingTabLayout;
import uni.UNI8AB9E0E.ui.viewpager.NoScrollViewPager;

public class SelectAreaActivity_ViewBinding implements Unbinder {
  private SelectAreaActivity target;

  private View backView;

  public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", MinSpacingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAreaActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
