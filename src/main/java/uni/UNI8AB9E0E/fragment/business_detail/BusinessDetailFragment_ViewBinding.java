/*
 * Butter Knife binder for BusinessDetailFragment. The constructor fills the fragment's four view
 * fields from the inflated layout and attaches a debounced click listener to each of the four
 * clickable views. It keeps references to those views so unbind can detach the listeners. unbind
 * reverses all of this and can run only once per binder.
 */
package uni.UNI8AB9E0E.fragment.business_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.listview.WidthEqualsHeightImageView;

/**
 * Butter Knife binding. It looks up the annotated views and routes the back, address, phone and pay
 * clicks to onClick.
 */
public class BusinessDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private BusinessDetailFragment target;

  /**
   * The four click views are held only so unbind can remove their listeners.
   */
  private View backView;

  private View dizhiView;

  private View contelView;

  private View fukuanView;

  @UiThread
  public BusinessDetailFragment_ViewBinding(final BusinessDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change that drops or retypes one of these ids therefore fails at bind time.
    target.busimg = Utils.findRequiredViewAsType(source, R.id.busimg, "field 'busimg'", WidthEqualsHeightImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onClick'");
    dizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contel, "method 'onClick'");
    contelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fukuan, "method 'onClick'");
    fukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any later callback that touches them
    // must check them first.
    target.busimg = null;
    target.name = null;
    target.context = null;
    target.tel = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the fragment.
    backView.setOnClickListener(null);
    backView = null;
    dizhiView.setOnClickListener(null);
    dizhiView = null;
    contelView.setOnClickListener(null);
    contelView = null;
    fukuanView.setOnClickListener(null);
    fukuanView = null;
  }
}
