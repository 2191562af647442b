/*
 * Binds the fragment's views to its fields and its click handling, and later undoes that binding.
 * The constructor looks up each view under the given root, checks its type and stores it in a
 * field on the target fragment. For clickable views it installs a debouncing listener that
 * forwards each click to the fragment's single onClick, and keeps the view in a private field.
 * unbind may run only once after construction: it clears the fragment's view fields, detaches
 * every listener and drops the held views.
 */
package uni.UNI8AB9E0E.fragment.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import uni.UNI8AB9E0E.R;

/**
 * Implements Unbinder so the fragment can keep one object and release all bindings with a single
 * call.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private MeFragment target;

    /**
     * Each clickable view is held here only so that unbind can remove its listener; display-only
     * views are not stored in this class.
     */
    private View view7f08027d;
    private View view7f0803e4;
    private View view7f0803ec;
    private View view7f080266;
    private View view7f0803e8;
    private View view7f080135;
    private View view7f0803c4;
    private View view7f080055;
    private View view7f0800df;
    private View view7f0803d6;
    private View view7f0801e1;
    private View view7f0801db;
    private View view7f0801f5;
    private View view7f0801ee;
    private View view7f0801ed;
    private View view7f08010e;
    private View view7f0801dd;
    private View view7f0801de;
    private View view7f0801dc;
    private View view7f0801e4;
    private View view7f0803d5;
    private View view7f0801e2;
    private View view7f0801e3;
    private View view7f0801f0;

    /**
     * source is the root searched for every view. Each lookup is required, so a missing view or
     * one of the wrong type makes Butter Knife throw, and binding stops partway with the earlier
     * fields already set on the target.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message thrown when the view is absent,
        // naming the field and method that need it.
        view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onClick'");
        // The lookup and the cast are separate steps because the same View is also kept untyped in
        // a private field for later listener removal.
        target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
        view7f08027d = view;
        // Every clickable view forwards to the same target.onClick, so the handler can tell them
        // apart only through the view v it receives; the debouncing base class suppresses rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are looked up and type-checked in one call and are not held here,
        // because no listener has to be removed from them later.
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.repayment = Utils.findRequiredViewAsType(source, R.id.repayment, "field 'repayment'", TextView.class);
        target.payorder = Utils.findRequiredViewAsType(source, R.id.un_pay_order, "field 'payorder'", TextView.class);
        target.sendorder = Utils.findRequiredViewAsType(source, R.id.un_send_order, "field 'sendorder'", TextView.class);
        target.orderafter = Utils.findRequiredViewAsType(source, R.id.orde_after, "field 'orderafter'", TextView.class);
        target.receiveorder = Utils.findRequiredViewAsType(source, R.id.un_receive_order, "field 'receiveorder'", TextView.class);
        target.finishedorder = Utils.findRequiredViewAsType(source, R.id.finished_order, "field 'finishedorder'", TextView.class);
        // Each of the five order rows gets both a typed LinearLayout field on the fragment and a
        // click listener, so it appears in both halves of unbind.
        view = Utils.findRequiredView(source, R.id.un_pay_order_linear, "field 'payorderlinear' and method 'onClick'");
        target.payorderlinear = Utils.castView(view, R.id.un_pay_order_linear, "field 'payorderlinear'", LinearLayout.class);
        view7f0803e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.un_send_order_linear, "field 'sendorderlinear' and method 'onClick'");
        target.sendorderlinear = Utils.castView(view, R.id.un_send_order_linear, "field 'sendorderlinear'", LinearLayout.class);
        view7f0803ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orde_after_linear, "field 'orderafterlinear' and method 'onClick'");
        target.orderafterlinear = Utils.castView(view, R.id.orde_after_linear, "field 'orderafterlinear'", LinearLayout.class);
        view7f080266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.un_receive_order_linear, "field 'receiveorderlinear' and method 'onClick'");
        target.receiveorderlinear = Utils.castView(view, R.id.un_receive_order_linear, "field 'receiveorderlinear'", LinearLayout.class);
        view7f0803e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finished_order_linear, "field 'finishedorderlinear' and method 'onClick'");
        target.finishedorderlinear = Utils.castView(view, R.id.finished_order_linear, "field 'finishedorderlinear'", LinearLayout.class);
        view7f080135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Status icons for the same five order rows. They are bound for display only, with no
        // listener.
        target.payorderimg = Utils.findRequiredViewAsType(source, R.id.un_pay_order_img, "field 'payorderimg'", ImageView.class);
        target.sendorderimg = Utils.findRequiredViewAsType(source, R.id.un_send_order_img, "field 'sendorderimg'", ImageView.class);
        target.orderafterimg = Utils.findRequiredViewAsType(source, R.id.orde_after_img, "field 'orderafterimg'", ImageView.class);
        target.receiveorderimg = Utils.findRequiredViewAsType(source, R.id.un_receive_order_img, "field 'receiveorderimg'", ImageView.class);
        target.finishedorderimg = Utils.findRequiredViewAsType(source, R.id.finished_order_img, "field 'finishedorderimg'", ImageView.class);
        // Looked up as the RefreshLayout interface, so the view under this id must implement it or
        // the type check throws.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.me_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        target.tv_uid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tv_uid'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
        target.tv_involved = Utils.findRequiredViewAsType(source, R.id.tv_involved, "field 'tv_involved'", TextView.class);
        target.tv_like_collect = Utils.findRequiredViewAsType(source, R.id.tv_like_collect, "field 'tv_like_collect'", TextView.class);
        // Count labels exist for four of the order rows; the finished row has no count view bound.
        target.un_pay_order_num = Utils.findRequiredViewAsType(source, R.id.un_pay_order_num, "field 'un_pay_order_num'", TextView.class);
        target.un_send_order_num = Utils.findRequiredViewAsType(source, R.id.un_send_order_num, "field 'un_send_order_num'", TextView.class);
        target.un_receive_order_num = Utils.findRequiredViewAsType(source, R.id.un_receive_order_num, "field 'un_receive_order_num'", TextView.class);
        target.orde_after_num = Utils.findRequiredViewAsType(source, R.id.orde_after_num, "field 'orde_after_num'", TextView.class);
        // The tv_real view is both a fragment field and a click target, so it follows the same
        // pattern as the photo and the order rows.
        view = Utils.findRequiredView(source, R.id.tv_real, "field 'tv_real' and method 'onClick'");
        target.tv_real = Utils.castView(view, R.id.tv_real, "field 'tv_real'", TextView.class);
        view7f0803c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.user_personality = Utils.findRequiredViewAsType(source, R.id.user_personality, "field 'user_personality'", TextView.class);
        // From here on, views are bound for clicks only. The fragment has no field for them, so
        // these private fields are the only references through which unbind can detach them.
        view = Utils.findRequiredView(source, R.id.all_order, "method 'onClick'");
        view7f080055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field is assigned before the listener is attached, so if a later lookup throws,
        // every listener installed so far is still reachable through a field.
        view = Utils.findRequiredView(source, R.id.dai_check, "method 'onClick'");
        view7f0800df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yue_all, "method 'onClick'");
        view7f0803d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_join, "method 'onClick'");
        view7f0801e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fa_bu, "method 'onClick'");
        view7f0801db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yao_qing, "method 'onClick'");
        view7f0801f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shou_cang, "method 'onClick'");
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_message, "method 'onClick'");
        view7f08010e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fen_xiang, "method 'onClick'");
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onClick'");
        view7f0801de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fan, "method 'onClick'");
        view7f0801dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
        view7f0801e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yin, "method 'onClick'");
        view7f0803d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_le_bei, "method 'onClick'");
        view7f0801e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_li_bao, "method 'onClick'");
        view7f0801e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the last clickable binding. A new one needs its own private field above and a
        // matching pair of lines in unbind, or its listener is never removed.
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
        view7f0801f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Copies target to a local and nulls the field before doing any clearing, so a repeated call
     * fails at once instead of touching fields that are already cleared.
     */
    @Override
    public void unbind() {
        MeFragment target = this.target;
        // The exception is the only guard against unbinding twice; callers must not invoke this
        // more than once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field the constructor set on the fragment, so the fragment stops
        // holding views from a layout that is being torn down.
        target.mPhoto = null;
        target.username = null;
        target.integral = null;
        target.repayment = null;
        target.payorder = null;
        target.sendorder = null;
        target.orderafter = null;
        target.receiveorder = null;
        target.finishedorder = null;
        target.payorderlinear = null;
        target.sendorderlinear = null;
        target.orderafterlinear = null;
        target.receiveorderlinear = null;
        target.finishedorderlinear = null;
        target.payorderimg = null;
        target.sendorderimg = null;
        target.orderafterimg = null;
        target.receiveorderimg = null;
        target.finishedorderimg = null;
        target.mRefreshLayout = null;
        target.iv_sex = null;
        target.tv_uid = null;
        target.tv_money = null;
        target.tv_fans = null;
        target.tv_involved = null;
        target.tv_like_collect = null;
        target.un_pay_order_num = null;
        target.un_send_order_num = null;
        target.un_receive_order_num = null;
        target.orde_after_num = null;
        target.tv_real = null;
        target.user_personality = null;

        // The listener is removed before the reference is dropped, because this field is the only
        // handle to that view. Each anonymous listener also captures target, so removing it cuts
        // the link from the view tree back to the fragment.
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f0803e4.setOnClickListener(null);
        view7f0803e4 = null;
        view7f0803ec.setOnClickListener(null);
        view7f0803ec = null;
        view7f080266.setOnClickListener(null);
        view7f080266 = null;
        view7f0803e8.setOnClickListener(null);
        view7f0803e8 = null;
        view7f080135.setOnClickListener(null);
        view7f080135 = null;
        view7f0803c4.setOnClickListener(null);
        view7f0803c4 = null;
        view7f080055.setOnClickListener(null);
        view7f080055 = null;
        view7f0800df.setOnClickListener(null);
        view7f0800df = null;
        view7f0803d6.setOnClickListener(null);
        view7f0803d6 = null;
        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
        view7f0801db.setOnClickListener(null);
        view7f0801db = null;
        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f08010e.setOnClickListener(null);
        view7f08010e = null;
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f0801dc.setOnClickListener(null);
        view7f0801dc = null;
        view7f0801e4.setOnClickListener(null);
        view7f0801e4 = null;
        view7f0803d5.setOnClickListener(null);
        view7f0803d5 = null;
        view7f0801e2.setOnClickListener(null);
        view7f0801e2 = null;
        view7f0801e3.setOnClickListener(null);
        view7f0801e3 = null;
        // Every view field assigned in the constructor is detached and nulled by this point,
        // matching the constructor's order.
        view7f0801f0.setOnClickListener(null);
        view7f0801f0 = null;
    }
}
