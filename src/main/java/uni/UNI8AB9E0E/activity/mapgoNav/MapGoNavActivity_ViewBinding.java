/*
 * Connects MapGoNavActivity to its layout. The constructor finds the two map buttons and stores
 * them in the activity's fields. It puts debounced click listeners on those two views and on back
 * and cancel, and each listener forwards to target.onClick. unbind undoes this exactly once,
 * clearing the fields and listeners; a second call throws.
 */
package uni.UNI8AB9E0E.activity.mapgoNav;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class MapGoNavActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private MapGoNavActivity target;

    /**
     * Each bound click view is kept only so unbind can detach its listener; there is one field per
     * view.
     */
    private View view7f080061;
    private View view7f080145;
    private View view7f08005b;
    private View view7f080086;

    public MapGoNavActivity_ViewBinding(MapGoNavActivity target) {
        // Views are searched from the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MapGoNavActivity_ViewBinding(final MapGoNavActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is not under source, so a layout
        // lacking any of the four views breaks binding.
        view = Utils.findRequiredView(source, R.id.baidumap, "field 'baidumap' and method 'onClick'");
        target.baidumap = Utils.castView(view, R.id.baidumap, "field 'baidumap'", Button.class);
        view7f080061 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // launch navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gaodemap, "field 'gaodemap' and method 'onClick'");
        target.gaodemap = Utils.castView(view, R.id.gaodemap, "field 'gaodemap'", Button.class);
        view7f080145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back and cancel get no field, only a listener that routes into the same onClick.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f080086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapGoNavActivity target = this.target;
        // Checked before any field is touched, so a repeated unbind fails fast instead of
        // dereferencing the already-nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baidumap = null;
        target.gaodemap = null;

        view7f080061.setOnClickListener(null);
        view7f080061 = null;
        view7f080145.setOnClickListener(null);
        view7f080145 = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f080086.setOnClickListener(null);
        view7f080086 = null;
    }
}
