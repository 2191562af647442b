/*
 * Binds AddressEditFragment's views by id and sends clicks on the area field, the save button and
 * the back button to its onClick through ButterKnife's debouncing listener, which ignores rapid
 * repeat taps. The constructor fills the fragment's fields; unbind clears those fields and the
 * listeners and can succeed only once.
 */
package uni.UNI8AB9E0E.fragment.address_edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  private View areaView;

  private View saveBtnView;

  private View backView;

  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    View view;
    // The area view is both a field and a click target, so the same view is kept in areaView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.area, "field 'mArea' and method 'onClick'");
    target.mArea = Utils.castView(view, R.id.area, "field 'mArea'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views take no clicks and are only cast and stored; a missing id or wrong type fails
    // here with an exception.
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.titlename, "field 'titlename'", TextView.class);
    // The save and back views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArea = null;
    target.mAddress = null;
    target.name = null;
    target.mPhone = null;
    target.titlename = null;

    // Removing the listeners drops their reference to the fragment.
    areaView.setOnClickListener(null);
    areaView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
