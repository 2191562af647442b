/*
 * Connects SelectPlayPayActivity to its layout by finding five views by id and routing clicks from
 * six views to its onClick, and unbind undoes all of it. The one-argument constructor searches the
 * activity window's decor view. Each required lookup throws if its id is missing from the layout,
 * and the quoted field or method name is given in the message. The views that get a listener are
 * kept in fields so unbind can detach them.
 */
package uni.UNI8AB9E0E.activity.select_play_pay;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class SelectPlayPayActivity_ViewBinding implements Unbinder {
    private SelectPlayPayActivity target;

    private View sureBtnView;
    private View backView;
    private View back1View;
    private View back2View;
    private View back3View;
    private View cuteView;

    public SelectPlayPayActivity_ViewBinding(SelectPlayPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectPlayPayActivity_ViewBinding(final SelectPlayPayActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        View view;
        // sure_btn is both a field and a click source, so a single lookup serves the cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure_btn' and method 'onClick'");
        target.sure_btn = Utils.castView(view, R.id.sure_btn, "field 'sure_btn'", TextView.class);
        sureBtnView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // has handled the first one. This keeps a double tap on confirm from starting two
        // payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        // back, back1, back2, back3 and cute have no field in the activity. They are kept here
        // only so unbind can clear their listeners.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.back1, "method 'onClick'");
        back1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.back2, "method 'onClick'");
        back2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.back3, "method 'onClick'");
        back3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.cute, "method 'onClick'");
        cuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before anything is released, so
        // the guard makes any second call throw instead of clearing twice.
        SelectPlayPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tv_content = null;
        target.tv_price = null;
        target.sure_btn = null;
        target.tv_title = null;

        // Removing each listener drops the anonymous listener's reference to the activity held by
        // the view.
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
        back1View.setOnClickListener(null);
        back1View = null;
        back2View.setOnClickListener(null);
        back2View = null;
        back3View.setOnClickListener(null);
        back3View = null;
        cuteView.setOnClickListener(null);
        cuteView = null;
    }
}
