/*
 * Wires a GoodsDetailFragment to its inflated layout. The constructor looks up views inside source
 * by id, stores five of them in the fragment's fields, and attaches click listeners to nine views
 * that all forward to the fragment's single onClick method. Each clickable view is also kept in a
 * field of this object so that unbind can later detach its listener. unbind may run at most once,
 * after construction, and it clears both the fragment's fields and the listeners.
 */
package uni.UNI8AB9E0E.fragment.goods_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GoodsDetailFragment target;

  private View view7f08014a;

  private View view7f08005b;

  private View view7f080085;

  private View view7f08004e;

  private View view7f0802e7;

  private View view7f0801b2;

  private View view7f080191;

  private View view7f0802e3;

  private View view7f080128;

  /**
   * Every lookup here is required, so a layout missing any of these ids makes construction throw
   * instead of leaving a field null.
   */
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    // go_cart is the one view that is both stored in a fragment field and given a click listener,
    // which is why its lookup description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.go_cart, "field 'mGoCart' and method 'onClick'");
    target.mGoCart = Utils.castView(view, R.id.go_cart, "field 'mGoCart'", TextView.class);
    view7f08014a = view;
    // The debouncing listener suppresses repeated taps in quick succession, and every listener
    // below passes the clicked view on so that the fragment's onClick can tell the buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.di = Utils.findRequiredViewAsType(source, R.id.di, "field 'di'", LinearLayout.class);
    target.shopdi = Utils.findRequiredViewAsType(source, R.id.shopdi, "field 'shopdi'", LinearLayout.class);
    target.lbdi = Utils.findRequiredViewAsType(source, R.id.lbdi, "field 'lbdi'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // From here on the views only get listeners; the fragment keeps no field for them, so this
    // binding's own fields are the only references held here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "method 'onClick'");
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopbuy, "method 'onClick'");
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbbuy, "method 'onClick'");
    view7f0801b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping, "method 'onClick'");
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_info, "method 'onClick'");
    view7f0802e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fa_bu_aa, "method 'onClick'");
    view7f080128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Removes each listener before dropping its reference so the views no longer call into a
   * fragment that may be gone.
   */
  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoCart = null;
    target.di = null;
    target.shopdi = null;
    target.lbdi = null;
    target.mRecyclerView = null;

    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
    view7f0801b2.setOnClickListener(null);
    view7f0801b2 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
    view7f080128.setOnClickListener(null);
    view7f080128 = null;
  }
}
