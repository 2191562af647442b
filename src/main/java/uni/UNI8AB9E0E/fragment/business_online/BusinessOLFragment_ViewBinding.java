/*
 * Links the fragment's view fields and click handlers to views in the inflated layout and undoes
 * that on unbind. The constructor finds each view by id and stores it in the fragment;
 * businessselect and selectmap route clicks to onClick, and back routes to onclick, each through a
 * DebouncingOnClickListener. The clickable views are also kept here so unbind can remove their
 * listeners and clear the fragment fields. A second unbind throws.
 */
package uni.UNI8AB9E0E.fragment.business_online;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;

public class BusinessOLFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a repeated unbind is detected.
     */
    private BusinessOLFragment target;

    /**
     * Holds the businessselect view so unbind can remove its listener.
     */
    private View view7f080082;

    /**
     * Holds the selectmap view, which has a click handler but no fragment field.
     */
    private View view7f0802df;

    /**
     * Holds the back view, whose clicks go to onclick, not onClick.
     */
    private View view7f08005b;

    public BusinessOLFragment_ViewBinding(final BusinessOLFragment target, View source) {
        this.target = target;

        View view;
        // The text argument names the field in the error raised when the view is missing or has
        // the wrong type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvAddNewView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAddNewView'", RecyclerView.class);
        target.listrecycler = Utils.findRequiredViewAsType(source, R.id.listrecycler, "field 'listrecycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // businessselect is both a field and a click target, so it is found once, cast for the
        // field and then given the listener.
        view = Utils.findRequiredView(source, R.id.businessselect, "field 'businessselect' and method 'onClick'");
        target.businessselect = Utils.castView(view, R.id.businessselect, "field 'businessselect'", LinearLayout.class);
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.classicsheader = Utils.findRequiredViewAsType(source, R.id.classicsheader, "field 'classicsheader'", ClassicsHeader.class);
        view = Utils.findRequiredView(source, R.id.selectmap, "method 'onClick'");
        view7f0802df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onclick'");
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BusinessOLFragment target = this.target;
        // Throws if bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these lets setBusShop's null check skip replies that arrive after unbinding.
        target.banner = null;
        target.rvAddNewView = null;
        target.listrecycler = null;
        target.smartRefreshLayout = null;
        target.businessselect = null;
        target.classicsheader = null;

        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f0802df.setOnClickListener(null);
        view7f0802df = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
    }
}
