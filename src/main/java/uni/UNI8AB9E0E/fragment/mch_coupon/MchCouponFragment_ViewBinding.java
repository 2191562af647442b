/*
 * Connects MchCouponFragment's annotated fields and its onClick handler to views in the inflated
 * layout, and removes those links on unbind. The constructor finds each view by id and assigns it
 * to the matching fragment field. It gives the back, con and submit_order views listeners that
 * forward to target.onClick. Those three views are kept in fields so unbind can detach their
 * listeners, and target is nulled so a second unbind fails.
 */
package uni.UNI8AB9E0E.fragment.mch_coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class MchCouponFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MchCouponFragment target;

  private View view2131230903;

  private View view2131231518;

  private View view2131230811;

  public MchCouponFragment_ViewBinding(final MchCouponFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo, "field 'imageView'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.priceview = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceview'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.con, "method 'onClick'");
    view2131230903 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap on submit_order reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'onClick'");
    view2131231518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MchCouponFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.name = null;
    target.address = null;
    target.priceview = null;
    target.content = null;

    // Clearing the listeners stops these views from holding a reference to the fragment after
    // unbind.
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131231518.setOnClickListener(null);
    view2131231518 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
