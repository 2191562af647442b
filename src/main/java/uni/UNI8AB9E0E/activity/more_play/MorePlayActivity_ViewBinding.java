/*
 * Connects MorePlayActivity to its layout. The constructor finds the recycler view and stores it
 * in the activity's field, then puts debounced listeners on back and back1 to back3, each
 * forwarding to target.OnClick. unbind clears the field and all four listeners once; calling it
 * again throws.
 */
package uni.UNI8AB9E0E.activity.more_play;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class MorePlayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private MorePlayActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners; the four are back,
     * back1, back2 and back3 in order.
     */
    private View view7f08005b;
    private View view7f08005c;
    private View view7f08005d;
    private View view7f08005e;

    public MorePlayActivity_ViewBinding(MorePlayActivity target) {
        // Views are looked up from the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MorePlayActivity_ViewBinding(final MorePlayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from source or the view found is not a
        // RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f08005b = view;
        // The debounced listener suppresses rapid repeat taps before forwarding to the activity's
        // OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back1, "method 'OnClick'");
        view7f08005c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back2, "method 'OnClick'");
        view7f08005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back3, "method 'OnClick'");
        view7f08005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MorePlayActivity target = this.target;
        // Fails fast on a repeated unbind, before the already-nulled views would be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;

        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f08005c.setOnClickListener(null);
        view7f08005c = null;
        view7f08005d.setOnClickListener(null);
        view7f08005d = null;
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
    }
}
