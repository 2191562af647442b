/*
 * Binds AddressFragment to its layout with ButterKnife. The RecyclerView is stored in
 * mRecyclerView, and the add and back buttons get debounced listeners that both call the
 * fragment's onClick, which tells them apart by view ID. unbind clears the field and both
 * listeners, and it throws if called a second time.
 */
package uni.UNI8AB9E0E.fragment.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  private View addBtnView;

  private View backView;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks recycler_view or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onClick'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
