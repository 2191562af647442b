/*
 * Finds StartingCircleFragment's two recycler views, refresh layout, category-select row and city
 * text by id, and sends taps on the select row to its onClick. Each lookup throws if the id is
 * missing from the layout or the view has the wrong type. unbind clears all five fields and the
 * click listener; a second unbind throws IllegalStateException.
 */
package uni.UNI8AB9E0E.fragment.starting_circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import uni.UNI8AB9E0E.R;

public class StartingCircleFragment_ViewBinding implements Unbinder {
  private StartingCircleFragment target;

  private View businessselectView;

  public StartingCircleFragment_ViewBinding(final StartingCircleFragment target, View source) {
    this.target = target;

    target.rvAddNewView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAddNewView'", RecyclerView.class);
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The select row is both a field and a click target, so it is found once as a plain View and
    // then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.businessselect, "field 'businessselect' and method 'onClick'");
    target.businessselect = Utils.castView(view, R.id.businessselect, "field 'businessselect'", LinearLayout.class);
    businessselectView = view;
    // Debouncing drops quick repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  public void unbind() {
    StartingCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddNewView = null;
    target.listrecycler = null;
    target.smartRefreshLayout = null;
    target.businessselect = null;
    target.tv_city = null;

    // The listener is removed through the kept view reference, because the fragment's own field
    // was already cleared above.
    businessselectView.setOnClickListener(null);
    businessselectView = null;
  }
}
