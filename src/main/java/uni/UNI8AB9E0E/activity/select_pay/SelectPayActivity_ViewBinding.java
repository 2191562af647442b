/*
 * Connects the pay screen's fields and clicks to views found in a source view. The constructor
 * requires the recycler view and the confirm, back and cute views, and routes all three clicks
 * through DebouncingOnClickListener to the screen's onClick. unbind reverses this once, clearing
 * the field and every listener it set.
 */
package uni.UNI8AB9E0E.activity.select_pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  /**
   * Held only so unbind can remove the confirm button's listener.
   */
  private View view7f080324;

  private View view7f08005b;

  private View view7f0800de;

  /**
   * Uses the window's decor view as the source, so the ids are looked up across the whole activity
   * layout.
   */
  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayActivity_ViewBinding(final SelectPayActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cute, "method 'onClick'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080324.setOnClickListener(null);
    view7f080324 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
  }
}
