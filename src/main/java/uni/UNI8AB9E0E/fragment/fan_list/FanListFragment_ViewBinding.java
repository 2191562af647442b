/*
 * Binds the tab layout and pager fields, and routes clicks on the back view to the fragment's
 * OnClick through a debouncing listener that drops clicks fired in quick succession. backView is
 * kept only so that unbind can remove its click listener when it clears the fields.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uni.UNI8AB9E0E.R;

public class FanListFragment_ViewBinding implements Unbinder {
  private FanListFragment target;

  private View backView;

  public FanListFragment_ViewBinding(final FanListFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FanListFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
