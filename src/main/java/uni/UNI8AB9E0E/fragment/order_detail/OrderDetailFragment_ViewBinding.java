/*
 * Connects an OrderDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, then wires the back, copy and
 * express button views to the fragment's onclick. unbind reverses this: it clears the fragment's
 * view fields and the three click listeners so the fragment no longer holds the view tree. Each
 * instance can be unbound only once.
 */
package uni.UNI8AB9E0E.fragment.order_detail;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
  private OrderDetailFragment target;

  /**
   * Views that carry listeners, kept only so unbind can detach them: the express button, copy and
   * back, in that order.
   */
  private View view7f0802c3;

  private View view7f080097;

  private View view7f0801b4;

  public OrderDetailFragment_ViewBinding(final OrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the string
    // names the field for that error.
    target.telname = Utils.findRequiredViewAsType(source, R.id.telname, "field 'telname'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.lebeidikou = Utils.findRequiredViewAsType(source, R.id.lebeidikou, "field 'lebeidikou'", TextView.class);
    target.dikou_price = Utils.findRequiredViewAsType(source, R.id.diprice, "field 'dikou_price'", TextView.class);
    target.express_price = Utils.findRequiredViewAsType(source, R.id.yunprice, "field 'express_price'", TextView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.sumprice, "field 'pay_price'", TextView.class);
    target.ordersn = Utils.findRequiredViewAsType(source, R.id.ordersn, "field 'ordersn'", TextView.class);
    target.addtime = Utils.findRequiredViewAsType(source, R.id.ordertime, "field 'addtime'", TextView.class);
    target.kuandi = Utils.findRequiredViewAsType(source, R.id.kuandi, "field 'kuandi'", ConstraintLayout.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
    target.expressno = Utils.findRequiredViewAsType(source, R.id.expressno, "field 'expressno'", TextView.class);
    target.expresscontent = Utils.findRequiredViewAsType(source, R.id.expresscontent, "field 'expresscontent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The express button is both a field and a click target, so it is found once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.expressbutton, "field 'expressbutton' and method 'onclick'");
    target.expressbutton = Utils.castView(view, R.id.expressbutton, "field 'expressbutton'", TextView.class);
    view7f0802c3 = view;
    // The debouncing listener ignores rapid repeat taps; each listener forwards the clicked view
    // so onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // copy and back are click targets only and have no field.
    view = Utils.findRequiredView(source, R.id.copy, "method 'onclick'");
    view7f080097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailFragment target = this.target;
    // A second unbind, after target has been cleared, throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telname = null;
    target.tel = null;
    target.address = null;
    target.lebeidikou = null;
    target.dikou_price = null;
    target.express_price = null;
    target.pay_price = null;
    target.ordersn = null;
    target.addtime = null;
    target.kuandi = null;
    target.express = null;
    target.expressno = null;
    target.expresscontent = null;
    target.recyclerView = null;
    target.expressbutton = null;

    // Removing the listeners drops their references to target.
    view7f0802c3.setOnClickListener(null);
    view7f0802c3 = null;
    view7f080097.setOnClickListener(null);
    view7f080097 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
  }
}
