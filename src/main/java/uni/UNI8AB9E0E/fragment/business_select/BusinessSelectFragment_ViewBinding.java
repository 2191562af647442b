/*
 * Binds the shop-search fragment's fields to views found in its root view and routes clicks on the
 * background, back button and search area to the fragment's onClick. unbind reverses all of it,
 * and it can run only once.
 */
package uni.UNI8AB9E0E.fragment.business_select;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class BusinessSelectFragment_ViewBinding implements Unbinder {
  private BusinessSelectFragment target;

  /**
   * The three click-target views are kept so unbind can remove their listeners.
   */
  private View view7f08005b;

  private View view7f0800c0;

  private View view7f080082;

  public BusinessSelectFragment_ViewBinding(final BusinessSelectFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of the wrong type; the quoted text names
    // the field in that error.
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.goodskey = Utils.findRequiredViewAsType(source, R.id.goodskey, "field 'goodskey'", EditText.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    // The background view is both a bound field and a click target, so it is fetched once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.constrain, "field 'constrain' and method 'onClick'");
    target.constrain = Utils.castView(view, R.id.constrain, "field 'constrain'", ConstraintLayout.class);
    view7f0800c0 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to onClick.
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
    view = Utils.findRequiredView(source, R.id.businessselect, "method 'onClick'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessSelectFragment target = this.target;
    // A second unbind fails, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listrecycler = null;
    target.smartRefreshLayout = null;
    target.goodskey = null;
    target.classicsHeader = null;
    target.constrain = null;

    // Listeners are detached as well as references dropped, so the views no longer hold the
    // fragment.
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
  }
}
