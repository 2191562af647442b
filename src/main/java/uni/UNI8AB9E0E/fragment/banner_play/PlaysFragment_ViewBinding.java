/*
 * Hooks the back view of the given root to PlaysFragment.OnClick through a debouncing listener,
 * and keeps that view so unbind can detach the listener and drop both references.
 */
package uni.UNI8AB9E0E.fragment.banner_play;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class PlaysFragment_ViewBinding implements Unbinder {
  private PlaysFragment target;

  private View view7f08005b;

  public PlaysFragment_ViewBinding(PlaysFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops later taps from reaching a fragment whose bindings are cleared.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
