/*
 * Connects RegisterNameFragment to its layout: binds the nickname field and routes taps on back
 * and next to onClick through ButterKnife's debouncing listener. unbind clears the field, removes
 * both listeners and throws if called a second time.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class RegisterNameFragment_ViewBinding implements Unbinder {
  private RegisterNameFragment target;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View view2131230811;

  private View view2131231303;

  public RegisterNameFragment_ViewBinding(final RegisterNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no EditText with this id.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;

    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
  }
}
