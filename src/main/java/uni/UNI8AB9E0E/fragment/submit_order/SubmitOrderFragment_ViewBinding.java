/*
 * Binds SubmitOrderFragment's list, title, submit view, price text and integral checkbox from the
 * inflated layout root. It also routes clicks on the back view and the submit_order view to the
 * fragment's onClick, each through a DebouncingOnClickListener. Every lookup is required, so the
 * constructor needs the finished layout. unbind clears the fields and both listeners and may run
 * only once.
 */
package uni.UNI8AB9E0E.fragment.submit_order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class SubmitOrderFragment_ViewBinding implements Unbinder {
  private SubmitOrderFragment target;

  private View view_back;

  private View view_submit_order;

  public SubmitOrderFragment_ViewBinding(final SubmitOrderFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.headtitle = Utils.findRequiredViewAsType(source, R.id.headtitle, "field 'headtitle'", TextView.class);
    target.submit_order = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submit_order'", TextView.class);
    target.sumprice = Utils.findRequiredViewAsType(source, R.id.sumprice, "field 'sumprice'", TextView.class);
    target.useIntegral = Utils.findRequiredViewAsType(source, R.id.use_integral, "field 'useIntegral'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit_order view is both a bound field and a click source, so the fragment reads it and
    // also receives its clicks.
    view = Utils.findRequiredView(source, R.id.submit_order, "method 'onClick'");
    view_submit_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderFragment target = this.target;
    // The first unbind nulls target, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.headtitle = null;
    target.submit_order = null;
    target.sumprice = null;
    target.useIntegral = null;

    // Clearing the listeners drops the anonymous listeners, which hold the fragment, from the
    // views.
    view_back.setOnClickListener(null);
    view_back = null;
    view_submit_order.setOnClickListener(null);
    view_submit_order = null;
  }
}
