/*
 * Binds the fragment's RecyclerView and sends debounced clicks on the sure button to onClick.
 * unbind clears both and throws if it is called twice.
 */
package uni.UNI8AB9E0E.fragment.select_pay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class SelectPayFragment_ViewBinding implements Unbinder {
  private SelectPayFragment target;

  /**
   * Keeps the sure button so that unbind can remove its listener.
   */
  private View view7f080324;

  public SelectPayFragment_ViewBinding(final SelectPayFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws, using the given description, if sure_btn is absent from the layout.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f080324.setOnClickListener(null);
    view7f080324 = null;
  }
}
