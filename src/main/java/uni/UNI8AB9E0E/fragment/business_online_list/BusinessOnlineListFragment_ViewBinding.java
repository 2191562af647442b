/*
 * Connects a BusinessOnlineListFragment to its inflated layout. The constructor looks up four
 * required views by id, stores them in the fragment's fields, and routes clicks on the back view
 * through a debouncing listener to the fragment's onClick. unbind reverses this once, nulling the
 * fields and detaching the listener; a second call throws.
 */
package uni.UNI8AB9E0E.fragment.business_online_list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import uni.UNI8AB9E0E.R;

public class BusinessOnlineListFragment_ViewBinding implements Unbinder {
  private BusinessOnlineListFragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View view2131230811;

  public BusinessOnlineListFragment_ViewBinding(final BusinessOnlineListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type.
    target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listname = Utils.findRequiredViewAsType(source, R.id.business_list_name, "field 'listname'", TextView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.cheader, "field 'classicsHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessOnlineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.listrecycler = null;
    target.smartRefreshLayout = null;
    target.listname = null;
    target.classicsHeader = null;

    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
