/*
 * Binds the recycler_view found in the given root view to AreaListFragment's mRecyclerView field,
 * and clears that field again on unbind.
 */
package uni.UNI8AB9E0E.fragment.area_list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class AreaListFragment_ViewBinding implements Unbinder {
  private AreaListFragment target;

  public AreaListFragment_ViewBinding(AreaListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaListFragment target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
