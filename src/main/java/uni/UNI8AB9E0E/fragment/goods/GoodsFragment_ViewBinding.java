/*
 * Binds a GoodsFragment's view fields to views found by id in a root view, and sends clicks from
 * five of those views to the fragment's single onclick method. The constructor looks up each view,
 * casts it to the field's type where needed, and keeps every clickable view in its own field so
 * unbind can detach the listeners later. unbind clears the fragment's fields and these listeners,
 * and it works only once per binding.
 */
package uni.UNI8AB9E0E.fragment.goods;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.XCDropDownListView;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    /**
     * Kept only so unbind can remove the click listeners; apart from ll_get_location, the fragment
     * holds no field for these views.
     */
    private View llGetLocationView;
    private View goodselectView;
    private View llFaBuView;
    private View llDaZiView;
    private View llYuanFenView;

    public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
        this.target = target;

        target.hRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh, "field 'hRefreshLayout'", RefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvAddNewView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rvAddNewView'", RecyclerView.class);
        target.dropDownListView = Utils.findRequiredViewAsType(source, R.id.drop_down_list_view, "field 'dropDownListView'", XCDropDownListView.class);
        // The description names both the field and the method, so a missing view produces an error
        // message that covers both uses.
        View ll_get_locationView = Utils.findRequiredView(source, R.id.ll_get_location, "field 'll_get_location' and method 'onclick'");
        target.ll_get_location = Utils.castView(ll_get_locationView, R.id.ll_get_location, "field 'll_get_location'", LinearLayout.class);
        llGetLocationView = ll_get_locationView;
        // Each clickable view gets its own listener, but all five call the same onclick, so the
        // fragment must tell them apart by the id of p0.
        ll_get_locationView.setOnClickListener(new DebouncingOnClickListener() {
                                                   @Override
                                                   public void doClick(View p0) {
                                                       target.onclick(p0);
                                                   }
                                               }
        );
        target.recycler_activity = Utils.findRequiredViewAsType(source, R.id.recycler_activity, "field 'recycler_activity'", RecyclerView.class);

        // Only the listener is attached here; unlike ll_get_location, this view is never assigned
        // to a field of the fragment.
        goodselectView = Utils.findRequiredView(source,R.id.goodselect,"method 'onclick'");
        goodselectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        llFaBuView=Utils.findRequiredView(source,R.id.ll_fa_bu,"method 'onclick'");
        llFaBuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        llDaZiView=Utils.findRequiredView(source,R.id.ll_da_zi,"method 'onclick'");
        llDaZiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });

        llYuanFenView = Utils.findRequiredView(source,R.id.ll_yuan_fen,"method 'onclick'");
        llYuanFenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsFragment _target = target;
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a second unbind call reaches the null check
        // and throws instead of running twice.
        target = null;

        _target.hRefreshLayout = null;
        _target.banner = null;
        _target.rvAddNewView = null;
        _target.dropDownListView = null;
        _target.ll_get_location = null;
        _target.recycler_activity = null;

        // Removing each listener drops the view's reference to the fragment, which the anonymous
        // listener holds through target.
        llGetLocationView.setOnClickListener(null);
        llGetLocationView = null;
        goodselectView.setOnClickListener(null);
        goodselectView = null;
        llFaBuView.setOnClickListener(null);
        llFaBuView = null;
        llDaZiView.setOnClickListener(null);
        llDaZiView = null;
        llYuanFenView.setOnClickListener(null);
        llYuanFenView = null;
    }
}
