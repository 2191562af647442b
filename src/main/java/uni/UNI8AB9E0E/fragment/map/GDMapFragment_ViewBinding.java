/*
 * Connects GDMapFragment to its layout with ButterKnife. The constructor fills the map and address
 * fields and sends taps on the back and confirm buttons to target.onClick. unbind undoes all of
 * this once, after which the fragment's view fields are null.
 */
package uni.UNI8AB9E0E.fragment.map;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

import uni.UNI8AB9E0E.R;

/**
 * Binds the map, the address field and the back and confirm buttons of GDMapFragment.
 */
public class GDMapFragment_ViewBinding implements Unbinder {
    private GDMapFragment target;

    private View view7f0900f1;
    private View view7f09015b;

    /**
     * Each lookup throws if source lacks that id, so the layout must contain the map, the address
     * field and both buttons.
     */
    public GDMapFragment_ViewBinding(final GDMapFragment target, View source) {
        this.target = target;

        View view;
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f0900f1 = view;
        // The debouncing listener drops further taps until the main loop has run again, so one
        // quick double press reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GDMapFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.et_address = null;

        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
    }
}
