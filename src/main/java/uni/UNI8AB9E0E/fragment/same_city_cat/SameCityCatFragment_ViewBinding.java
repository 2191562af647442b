/*
 * Fills the fragment's view fields from the inflated source by id and sends clicks on the back
 * view to target.OnClick through a DebouncingOnClickListener. The required-view lookups throw if
 * an id is missing from the layout. unbind clears the fields and the click listener, and calling
 * it twice throws.
 */
package uni.UNI8AB9E0E.fragment.same_city_cat;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.XCDropDownListView;

public class SameCityCatFragment_ViewBinding implements Unbinder {
  private SameCityCatFragment target;

  /**
   * Keeps the back view so unbind can take its listener off again.
   */
  private View view7f08005b;

  public SameCityCatFragment_ViewBinding(final SameCityCatFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler_activity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recycler_activity'", RecyclerView.class);
    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
    target.et_shop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'et_shop'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SameCityCatFragment target = this.target;
    // A null target means unbind has already run; the second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recycler_activity = null;
    target.hRefreshLayout = null;
    target.dropDownListView = null;
    target.et_shop = null;
    target.banner = null;

    // Removing the listener stops the view from calling back into a fragment that has been
    // unbound.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
