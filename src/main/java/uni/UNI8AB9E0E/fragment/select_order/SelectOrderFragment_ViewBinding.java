/*
 * Binds the fragment's RecyclerView and RefreshLayout fields from the inflated view and routes
 * clicks on the back view to OnClick through a debouncing listener. unbind reverses all of this
 * and may run only once.
 */
package uni.UNI8AB9E0E.fragment.select_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import uni.UNI8AB9E0E.R;

public class SelectOrderFragment_ViewBinding implements Unbinder {
  private SelectOrderFragment target;

  /**
   * Keeps the back view so that unbind can detach its click listener.
   */
  private View view7f08005b;

  public SelectOrderFragment_ViewBinding(final SelectOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'mRecyclerView'", RecyclerView.class);
    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectOrderFragment target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.hRefreshLayout = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
