/*
 * Connects the header fragment's annotated fields and its back-button handler to views in the
 * inflated layout, and undoes this in unbind. The constructor looks up each view by ID and throws
 * if one is missing or has the wrong type. It keeps the back view so that unbind can detach the
 * listener later.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.MyViewPager;

public class BusinessOnlineDetailFragment_ViewBinding implements Unbinder {
  private BusinessOnlineDetailFragment target;

  private View view7f08005b;

  public BusinessOnlineDetailFragment_ViewBinding(final BusinessOnlineDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f08005b = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // clicking, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessOnlineDetailFragment target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.name = null;
    target.address = null;
    target.tabLayout = null;
    target.mViewPager = null;

    // Removing the listener releases the back view's reference to the fragment.
    view7f08005b.setOnClickListener(null);
    view7f08005b = null;
  }
}
