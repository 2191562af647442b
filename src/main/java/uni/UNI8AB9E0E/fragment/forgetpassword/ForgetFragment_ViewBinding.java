/*
 * Connects ForgetFragment to its layout. The constructor looks up each required view by id, fills
 * the fragment's seven widget fields, and attaches a debouncing click listener to ten views, all
 * of which forward to target.onClick. Each clickable view is kept in its own field so its listener
 * can be removed later. unbind reverses this work; a second call throws IllegalStateException
 * because target has already been cleared.
 */
package uni.UNI8AB9E0E.fragment.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class ForgetFragment_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and it then serves as the marker that bindings are already gone.
   */
  private ForgetFragment target;

  private View view2131230811;

  private View view2131231519;

  private View view2131231231;

  private View view2131231232;

  private View view2131231046;

  private View view2131231253;

  private View view2131231480;

  private View view2131231352;

  private View view2131231395;

  private View view2131230912;

  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field description, if the id is missing or the
    // view has the wrong type, so a layout mismatch shows up at binding time.
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.smscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'smscode'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    // A view that is both a field and a click target is looked up once as a View and then cast for
    // the field. That same object receives the listener.
    view = Utils.findRequiredView(source, R.id.lookpassword, "field 'lookpassword' and method 'onClick'");
    target.lookpassword = Utils.castView(view, R.id.lookpassword, "field 'lookpassword'", ImageView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mrePassword = Utils.findRequiredViewAsType(source, R.id.repassword, "field 'mrePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lookrepassword, "field 'lookrepassword' and method 'onClick'");
    target.lookrepassword = Utils.castView(view, R.id.lookrepassword, "field 'lookrepassword'", ImageView.class);
    view2131231232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getsmscode, "field 'getsmscode' and method 'onClick'");
    target.getsmscode = Utils.castView(view, R.id.getsmscode, "field 'getsmscode'", TextView.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back, submit, label and background views only take clicks and have no fragment field, so
    // the reference kept here is the only one available to unbind.
    view2131230811 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231519 = Utils.findRequiredView(source, R.id.success, "method 'onClick'");
    view2131231519.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231253 = Utils.findRequiredView(source, R.id.mobiletext, "method 'onClick'");
    view2131231253.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231480 = Utils.findRequiredView(source, R.id.smscodetext, "method 'onClick'");
    view2131231480.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231352 = Utils.findRequiredView(source, R.id.passwordtext, "method 'onClick'");
    view2131231352.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131231395 = Utils.findRequiredView(source, R.id.repasswordtext, "method 'onClick'");
    view2131231395.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131230912 = Utils.findRequiredView(source, R.id.constrain, "method 'onClick'");
    view2131230912.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later unbind call hits the guard above.
    this.target = null;

    // The countdown timer's null checks depend on these fields being nulled once the view goes
    // away.
    target.mobile = null;
    target.smscode = null;
    target.mPassword = null;
    target.lookpassword = null;
    target.mrePassword = null;
    target.lookrepassword = null;
    target.getsmscode = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231232.setOnClickListener(null);
    view2131231232 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231480.setOnClickListener(null);
    view2131231480 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231395.setOnClickListener(null);
    view2131231395 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
