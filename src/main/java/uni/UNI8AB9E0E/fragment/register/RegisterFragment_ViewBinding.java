/*
 * Connects RegisterFragment to its layout. The constructor looks up each required view, assigns
 * four of them to the fragment's fields, and routes taps on seven views to
 * RegisterFragment.onClick through ButterKnife's debouncing listener. Each clickable view is also
 * kept in a private field so unbind can detach its listener. unbind sets the fragment's view
 * fields and these references to null, and may run only once per binding.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131231772;

  private View view2131231106;

  private View view2131231391;

  private View view2131230811;

  private View view2131230815;

  private View view2131230912;

  private View view2131231780;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view has another
    // type. The quoted text names the field in that error.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.smscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'smscode'", EditText.class);
    // yanzhengma is both a field and a click target, so it is found once, cast, and then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'onClick'");
    target.yanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
    view2131231772 = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isselect, "field 'isselect' and method 'onClick'");
    target.isselect = Utils.castView(view, R.id.isselect, "field 'isselect'", ImageView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are click targets only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131231391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backlogin, "method 'onClick'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constrain, "method 'onClick'");
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zheng, "method 'onClick'");
    view2131231780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null, which RegisterFragment's countdown checks
    // for.
    target.mobile = null;
    target.smscode = null;
    target.yanzhengma = null;
    target.isselect = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    view2131231772.setOnClickListener(null);
    view2131231772 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231391.setOnClickListener(null);
    view2131231391 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131231780.setOnClickListener(null);
    view2131231780 = null;
  }
}
