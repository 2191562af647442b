/*
 * Binds GoodselectFragment to its inflated layout. The constructor looks up each view named by
 * @BindView, stores it in the fragment's field, and routes taps on back, businessselect and linear
 * to the fragment's onClick. unbind reverses this: it nulls the fields and removes the click
 * listeners, so the views no longer point back at the fragment.
 */
package uni.UNI8AB9E0E.fragment.goods_select;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class GoodselectFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private GoodselectFragment target;

  private View backView;

  private View businessselectView;

  private View linearView;

  public GoodselectFragment_ViewBinding(final GoodselectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type; the quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.headCon = Utils.findRequiredViewAsType(source, R.id.headCon, "field 'headCon'", ConstraintLayout.class);
    target.goodskey = Utils.findRequiredViewAsType(source, R.id.goodskey, "field 'goodskey'", EditText.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled,
    // across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.businessselect, "method 'onClick'");
    businessselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear, "method 'onClick'");
    linearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodselectFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.headCon = null;
    target.goodskey = null;
    target.classicsHeader = null;

    // The view references are kept only so their listeners can be detached here.
    backView.setOnClickListener(null);
    backView = null;
    businessselectView.setOnClickListener(null);
    businessselectView = null;
    linearView.setOnClickListener(null);
    linearView = null;
  }
}
