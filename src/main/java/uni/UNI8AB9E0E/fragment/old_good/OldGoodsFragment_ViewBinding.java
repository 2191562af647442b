/*
 * Connects an OldGoodsFragment's view fields and click handling to views found under a root view,
 * and undoes those links on unbind. The constructor looks up five required views by id, casts each
 * one to the type the fragment field declares, and assigns it. It then attaches a debouncing click
 * listener to two more views, and each listener forwards to the fragment's onclick. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind must come
 * after construction and works only once.
 */
package uni.UNI8AB9E0E.fragment.old_good;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.XCDropDownListView;

public class OldGoodsFragment_ViewBinding implements Unbinder {
  private OldGoodsFragment target;

  /**
   * Kept only so unbind can remove the listener from the goodselect view.
   */
  private View view7f080156;

  private View view7f0801db;

  public OldGoodsFragment_ViewBinding(final OldGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvAddNewView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAddNewView'", RecyclerView.class);
    target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
    target.recycler_activity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recycler_activity'", RecyclerView.class);
    // Both clickable views call the same onclick, so the fragment has to tell them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.goodselect, "method 'onclick'");
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fa_bu, "method 'onclick'");
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldGoodsFragment target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception before
    // it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hRefreshLayout = null;
    target.banner = null;
    target.rvAddNewView = null;
    target.dropDownListView = null;
    target.recycler_activity = null;

    view7f080156.setOnClickListener(null);
    view7f080156 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
  }
}
