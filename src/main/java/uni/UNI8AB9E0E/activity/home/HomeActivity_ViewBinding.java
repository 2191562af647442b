/*
 * Butter Knife binding for HomeActivity: it finds home_tabs in the window's decor view, or in a
 * given view, and stores it in mTabBar. unbind clears that field once.
 */
package uni.UNI8AB9E0E.activity.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'mTabBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabBar = null;
  }
}
