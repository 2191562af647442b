/*
 * Connects CartFragment's views and its two buttons, and undoes that connection on unbind. The
 * constructor must run on an inflated view that contains all four ids; each lookup is required and
 * fails at binding if its id is missing. unbind clears the fields and listeners it set.
 */
package uni.UNI8AB9E0E.fragment.cart;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View view_delete;

  private View view_settle;

  /**
   * Both buttons are routed to the single onClick, which tells them apart by view id.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSumPrice = Utils.findRequiredViewAsType(source, R.id.sumprice, "field 'mSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    view_delete = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settle, "method 'onClick'");
    view_settle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSumPrice = null;

    // Detaches the listeners so these views no longer reference the fragment.
    view_delete.setOnClickListener(null);
    view_delete = null;
    view_settle.setOnClickListener(null);
    view_settle = null;
  }
}
