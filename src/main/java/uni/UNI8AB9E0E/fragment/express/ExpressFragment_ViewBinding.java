/*
 * Connects ExpressFragment's annotated fields and click handler to the inflated view. The
 * constructor looks up each required view by id, casts it and assigns it to the fragment. It
 * routes clicks on copy and back through debounced listeners to onclick. The two clickable views
 * are kept so unbind can detach their listeners. unbind clears every field and listener and may
 * run only once; a second call throws IllegalStateException.
 */
package uni.UNI8AB9E0E.fragment.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class ExpressFragment_ViewBinding implements Unbinder {
  private ExpressFragment target;

  private View view7f0800d9;

  private View view7f08005b;

  public ExpressFragment_ViewBinding(final ExpressFragment target, View source) {
    this.target = target;

    View view;
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.expressstatus = Utils.findRequiredViewAsType(source, R.id.expressstatus, "field 'expressstatus'", TextView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", TextView.class);
    target.expressno = Utils.findRequiredViewAsType(source, R.id.expressno, "field 'expressno'", TextView.class);
    // copy is both a field and a click target, so it is looked up once, cast, stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onclick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view7f0800d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // back has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_pic = null;
    target.expressstatus = null;
    target.express = null;
    target.expressno = null;
    target.copy = null;
    target.recyclerView = null;

    view7f0800d9.setOnClickListener(null);
    view7f0800d9 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
