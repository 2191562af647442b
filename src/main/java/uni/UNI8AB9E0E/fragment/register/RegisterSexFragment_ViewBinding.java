/*
 * Connects RegisterSexFragment to its layout. The constructor looks up required views under
 * source, stores six of them in the fragment's fields, and routes clicks on six ids to the
 * fragment's single onClick through DebouncingOnClickListener, which drops clicks that come in
 * quick succession. The clicked views are also kept here so that unbind can detach their
 * listeners. unbind clears the fragment's fields and these listeners and works only once.
 */
package uni.UNI8AB9E0E.fragment.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class RegisterSexFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  private RegisterSexFragment target;

  private View registerBogView;

  private View registerGirlView;

  private View cityView;

  private View birthdayView;

  private View backView;

  private View nextView;

  public RegisterSexFragment_ViewBinding(final RegisterSexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, using the description string in its
    // message, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.register_bog, "field 'register_bog' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the field.
    target.register_bog = Utils.castView(view, R.id.register_bog, "field 'register_bog'", ImageView.class);
    registerBogView = view;
    // Every listener forwards the clicked view to onClick, which tells the sources apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_girl, "field 'register_girl' and method 'onClick'");
    target.register_girl = Utils.castView(view, R.id.register_girl, "field 'register_girl'", ImageView.class);
    registerGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts get only fields and no click listener, because onClick does not handle
    // them.
    target.ll_boy = Utils.findRequiredViewAsType(source, R.id.ll_boy, "field 'll_boy'", LinearLayout.class);
    target.ll_girl = Utils.findRequiredViewAsType(source, R.id.ll_girl, "field 'll_girl'", LinearLayout.class);
    // back and next have no field on the fragment; only their listeners are set, and the views are
    // kept here so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSexFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer refers to the bound views.
    target.register_bog = null;
    target.register_girl = null;
    target.city = null;
    target.birthday = null;
    target.ll_boy = null;
    target.ll_girl = null;

    // Listeners are removed so these views no longer call into the fragment after unbinding.
    registerBogView.setOnClickListener(null);
    registerBogView = null;
    registerGirlView.setOnClickListener(null);
    registerGirlView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
