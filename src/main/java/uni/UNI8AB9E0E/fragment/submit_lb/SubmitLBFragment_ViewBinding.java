/*
 * Connects SubmitLBFragment to its layout. The constructor looks up the recycler view, title and
 * submit button, and sends clicks on the submit, back and container views to the fragment's
 * onClick; unbind undoes all of it.
 */
package uni.UNI8AB9E0E.fragment.submit_lb;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class SubmitLBFragment_ViewBinding implements Unbinder {
    private SubmitLBFragment target;

    /**
     * Each clicked view is kept so that unbind can remove its listener.
     */
    private View view7f08031e;

    private View view7f08005b;

    private View view7f0800d7;

    public SubmitLBFragment_ViewBinding(final SubmitLBFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from the layout, so each of these views
        // must exist in it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.headtitle = Utils.findRequiredViewAsType(source, R.id.headtitle, "field 'headtitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_order, "field 'submit_order' and method 'onClick'");
        target.submit_order = Utils.castView(view, R.id.submit_order, "field 'submit_order'", TextView.class);
        view7f08031e = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f08005b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });
        view = Utils.findRequiredView(source, R.id.contrain, "method 'onClick'");
        view7f0800d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param) {
                target.onClick(param);
            }
        });
    }

    @Override
    public void unbind() {
        SubmitLBFragment target = this.target;
        // A second unbind throws. Nulling the fields afterwards stops the fragment from holding on
        // to views of a destroyed layout.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.mRecyclerView = null;
        target.headtitle = null;
        target.submit_order = null;

        view7f08031e.setOnClickListener(null);
        view7f08031e = null;
        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f0800d7.setOnClickListener(null);
        view7f0800d7 = null;
    }
}
