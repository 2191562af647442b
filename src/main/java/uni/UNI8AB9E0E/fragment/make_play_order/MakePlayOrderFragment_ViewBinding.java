/*
 * Connects MakePlayOrderFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and wires the back and submit buttons to the fragment's
 * OnClick. unbind reverses this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package uni.UNI8AB9E0E.fragment.make_play_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class MakePlayOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private MakePlayOrderFragment target;

    /**
     * The back and submit buttons are kept so unbind can remove their listeners.
     */
    private View view7f08005b;
    private View view7f08031b;

    public MakePlayOrderFragment_ViewBinding(final MakePlayOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type makes the library
        // throw rather than leave the field null, naming the quoted field in its message.
        target.play_title = Utils.findRequiredViewAsType(source, R.id.play_title, "field 'play_title'", TextView.class);
        target.play_time = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'play_time'", TextView.class);
        target.play_price = Utils.findRequiredViewAsType(source, R.id.play_price, "field 'play_price'", TextView.class);
        target.join_type = Utils.findRequiredViewAsType(source, R.id.join_type, "field 'join_type'", TextView.class);
        target.join_price = Utils.findRequiredViewAsType(source, R.id.join_price, "field 'join_price'", TextView.class);
        target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);



        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f08005b = view;
        // The debouncing listener drops a click that follows too closely after another. Both
        // buttons share one handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
        view7f08031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MakePlayOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment keeps no references to views once its layout is gone.
        target.play_title = null;
        target.play_time = null;
        target.play_price = null;
        target.join_type = null;
        target.join_price = null;
        target.sum_price = null;
        target.cancel = null;
        target.tv_address=null;
        target.image=null;

        view7f08005b.setOnClickListener(null);
        view7f08005b = null;
        view7f08031b.setOnClickListener(null);
        view7f08031b = null;
    }
}
