/*
 * Binds StartOrderFragment's tab layout and pager by id and sends taps on the back view to its
 * onClick. Each lookup throws if the id is missing from the layout or the view has the wrong type.
 * unbind undoes the binding and can run only once; a second call throws IllegalStateException.
 */
package uni.UNI8AB9E0E.fragment.start_list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import uni.UNI8AB9E0E.R;

public class StartOrderFragment_ViewBinding implements Unbinder {
  private StartOrderFragment target;

  private View backView;

  public StartOrderFragment_ViewBinding(final StartOrderFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing wrapper drops quick repeat taps, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
