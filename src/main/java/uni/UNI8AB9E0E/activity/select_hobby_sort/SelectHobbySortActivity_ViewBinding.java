/*
 * Connects the hobby screen's fields and clicks to the views inside a given source view. The
 * constructor requires the tag layout and the back and next views, and routes both clicks through
 * DebouncingOnClickListener to the screen's OnClick. unbind reverses this, clearing the field and
 * both listeners.
 */
package uni.UNI8AB9E0E.activity.select_hobby_sort;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import uni.UNI8AB9E0E.R;

public class SelectHobbySortActivity_ViewBinding implements Unbinder {
  private SelectHobbySortActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view7f08005b;

  private View view7f080247;

  public SelectHobbySortActivity_ViewBinding(final SelectHobbySortActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutMan = Utils.findRequiredViewAsType(source, R.id.tabLayout_man, "field 'tabLayoutMan'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
    view7f080247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHobbySortActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutMan = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080247.setOnClickListener(null);
    view7f080247 = null;
  }
}
