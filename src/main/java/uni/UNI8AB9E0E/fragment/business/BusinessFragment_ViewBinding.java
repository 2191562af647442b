/*
 * Connects BusinessFragment to its layout: it looks up five views into the fragment's fields and
 * routes taps on four views to onClick through debouncing listeners. Each clicked view is also
 * kept in its own field, so unbind can detach the listeners after clearing the fragment's
 * references. Binding must come before unbind, and unbind works only once.
 */
package uni.UNI8AB9E0E.fragment.business;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;

public class BusinessFragment_ViewBinding implements Unbinder {
  private BusinessFragment target;

  private View view7f080082;

  private View view7f0802df;

  private View view7f0801a6;

  private View view7f080260;

  public BusinessFragment_ViewBinding(final BusinessFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvAddNewView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAddNewView'", RecyclerView.class);
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // businessselect is both a bound field and a click source, so one lookup serves both:
    // findRequiredView gets the view, and castView checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.businessselect, "field 'businessselect' and method 'onClick'");
    target.businessselect = Utils.castView(view, R.id.businessselect, "field 'businessselect'", LinearLayout.class);
    view7f080082 = view;
    // DebouncingOnClickListener ignores taps that come right after one it just handled, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectmap, "method 'onClick'");
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_shop, "method 'onClick'");
    view7f080260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvAddNewView = null;
    target.listrecycler = null;
    target.smartRefreshLayout = null;
    target.businessselect = null;

    // The kept views are needed here because the fragment's fields are already null, and clickable
    // views such as selectmap were never stored on the fragment.
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f080260.setOnClickListener(null);
    view7f080260 = null;
  }
}
