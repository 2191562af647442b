/*
 * Wires a GoodsListFragment to its inflated layout: five required views are stored in the
 * fragment's fields, and the back button gets a debouncing listener that forwards to the
 * fragment's onClick. unbind, allowed only once, nulls those fields and detaches the listener.
 */
package uni.UNI8AB9E0E.fragment.goods_list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  private View view7f08005b;

  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    // The view at refresh_layout is looked up by id and checked against the RefreshLayout type, so
    // it must implement that interface or construction throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.headCon = Utils.findRequiredViewAsType(source, R.id.headCon, "field 'headCon'", ConstraintLayout.class);
    target.headname = Utils.findRequiredViewAsType(source, R.id.goods_list_name, "field 'headname'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    // back has no fragment field; this binding keeps the view only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.headCon = null;
    target.headname = null;
    target.classicsHeader = null;

    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
