/*
 * Wires a publish form to its fragment through ButterKnife. The constructor looks up 17 views and
 * stores them in the fragment's fields. It also attaches click listeners to 10 views, all of which
 * call the fragment's single OnClick. unbind reverses both steps, and it can run only once.
 */
package uni.UNI8AB9E0E.fragment.fa_bu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

/**
 * Binds the publish form's fields, picture grids and the clickable rows to FaBuFirstFragment. Every
 * lookup is required, so a layout lacking one of these ids fails when binding.
 */
public class FaBuFirstFragment_ViewBinding implements Unbinder {
    private FaBuFirstFragment target;

    /**
     * Each of these holds one clicked view so unbind can detach its listener: 10 fields for the 10
     * click bindings below.
     */
    private View view7f0900f1;
    private View view7f09014a;
    private View view7f09014b;
    private View view7f09012a;
    private View view7f090146;
    private View view7f090147;
    private View view7f090144;
    private View view7f090143;
    private View view7f090145;
    private View view7f0900f9;

    public FaBuFirstFragment_ViewBinding(final FaBuFirstFragment target, View source) {
        this.target = target;

        View view;
        // The resource ids and the field names differ in case, for example recyclerView_main goes
        // to recyclerview_main, so a rename must change both sides.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.recyclerview_main = Utils.findRequiredViewAsType(source, R.id.recyclerView_main, "field 'recyclerview_main'", RecyclerView.class);
        target.recyclerview_detail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'recyclerview_detail'", RecyclerView.class);
        // These nine views are stored in fields but get no click listener.
        target.et_person_num = Utils.findRequiredViewAsType(source, R.id.et_person_num, "field 'et_person_num'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.et_fa_bu_them = Utils.findRequiredViewAsType(source, R.id.et_fa_bu_them, "field 'et_fa_bu_them'", EditText.class);
        target.tv_et_length = Utils.findRequiredViewAsType(source, R.id.tv_et_length, "field 'tv_et_length'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        // back and next get a listener only, with no field in the fragment.
        view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
        view7f0900f1 = view;
        // The debouncing listener drops further clicks until the next frame, so a double tap on a
        // row opens its picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click reaches the same OnClick, which must branch on p0's id.
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_type, "field 'tv_person_type' and method 'OnClick'");
        // castView checks the view's type, so binding fails at once if the layout puts another
        // kind of view under this id.
        target.tv_person_type = Utils.castView(view, R.id.tv_person_type, "field 'tv_person_type'", TextView.class);
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_type, "field 'tv_cancel_type' and method 'OnClick'");
        target.tv_cancel_type = Utils.castView(view, R.id.tv_cancel_type, "field 'tv_cancel_type'", TextView.class);
        view7f09014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'OnClick'");
        target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_start, "field 'play_start' and method 'OnClick'");
        target.play_start = Utils.castView(view, R.id.play_start, "field 'play_start'", TextView.class);
        view7f090146 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_start, "field 'send_start' and method 'OnClick'");
        target.send_start = Utils.castView(view, R.id.send_start, "field 'send_start'", TextView.class);
        view7f090147 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mark, "field 'll_mark' and method 'OnClick'");
        // The only click field that is a LinearLayout rather than a TextView.
        target.ll_mark = Utils.castView(view, R.id.ll_mark, "field 'll_mark'", LinearLayout.class);
        view7f090144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_mark, "field 'tv_select_mark' and method 'OnClick'");
        target.tv_select_mark = Utils.castView(view, R.id.tv_select_mark, "field 'tv_select_mark'", TextView.class);
        view7f090143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'OnClick'");
        target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaBuFirstFragment target = this.target;
        // Calling unbind twice fails here, because the target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so a repeated call is detected even if a later step
        // throws.
        this.target = null;

        // Clears all 17 fields set by the constructor. The order differs from the binding order,
        // but nothing depends on it.
        target.mRecyclerView = null;
        target.recyclerview_main = null;
        target.recyclerview_detail = null;
        target.tv_select_mark = null;
        target.ll_mark = null;
        target.tv_select_address = null;
        target.send_start = null;
        target.play_start = null;
        target.et_person_num = null;
        target.phone = null;
        target.tv_person_type = null;
        target.et_content = null;
        target.tv_cancel_type = null;
        target.tv_address = null;
        target.et_fa_bu_them = null;
        target.tv_et_length = null;
        target.tv_pay_type = null;

        // Detaches each of the 10 listeners, whose anonymous classes hold the fragment, and then
        // drops the view references.
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f090146.setOnClickListener(null);
        view7f090146 = null;
        view7f090147.setOnClickListener(null);
        view7f090147 = null;
        view7f090144.setOnClickListener(null);
        view7f090144 = null;
        view7f090143.setOnClickListener(null);
        view7f090143 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
    }
}
