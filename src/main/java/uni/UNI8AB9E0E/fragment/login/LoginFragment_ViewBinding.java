/*
 * Connects LoginFragment to its layout. The constructor finds each required view in source by id
 * and stores ten of them in the fragment's fields. It gives eleven clickable views a debouncing
 * listener that forwards to LoginFragment.onClick. Each clicked view is also kept in a Bound field
 * so unbind can detach its listener later. unbind reverses the constructor by clearing the
 * fragment's fields and listeners, and it can succeed only once per instance.
 */
package uni.UNI8AB9E0E.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uni.UNI8AB9E0E.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    private LoginFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View lookpasswordBound;
    private View smsloginBound;
    private View passloginBound;
    private View isselectBound;
    private View yanzhengmaBound;
    private View loginBound;
    private View registerBound;
    private View forgetPwdBound;
    private View isselecttextBound;
    private View yinBound;

    private View contrainBound;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted description names the field in the message.
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        target.smscode = Utils.findRequiredViewAsType(source, R.id.smscode, "field 'smscode'", EditText.class);
        // Reused for each clickable view in turn; each value is copied into its own Bound field
        // before the next lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.lookpassword, "field 'lookpassword' and method 'onClick'");
        // Views that are both fields and click targets are looked up once, then cast and stored.
        target.lookpassword = Utils.castView(view, R.id.lookpassword, "field 'lookpassword'", ImageView.class);
        lookpasswordBound = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled. It then passes the view to onClick, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.conpass = Utils.findRequiredViewAsType(source, R.id.conpass, "field 'conpass'", ConstraintLayout.class);
        target.consms = Utils.findRequiredViewAsType(source, R.id.consms, "field 'consms'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.smslogin, "field 'smslogin' and method 'onClick'");
        target.smslogin = Utils.castView(view, R.id.smslogin, "field 'smslogin'", TextView.class);
        smsloginBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.passlogin, "field 'passlogin' and method 'onClick'");
        target.passlogin = Utils.castView(view, R.id.passlogin, "field 'passlogin'", TextView.class);
        passloginBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.isselect, "field 'isselect' and method 'onClick'");
        target.isselect = Utils.castView(view, R.id.isselect, "field 'isselect'", ImageView.class);
        isselectBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'yanzhengma' and method 'onClick'");
        target.yanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'yanzhengma'", TextView.class);
        yanzhengmaBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These ids only receive clicks; the fragment holds no field for them.
        view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        loginBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
        registerBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd, "method 'onClick'");
        forgetPwdBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.isselecttext, "method 'onClick'");
        isselecttextBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.yin, "method 'onClick'");
        yinBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contrain, "method 'onClick'");
        contrainBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second call fails here instead of working on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released. Code that runs later, such as the
        // countdown's onTick, must then check them for null.
        target.mMobile = null;
        target.mPassword = null;
        target.smscode = null;
        target.lookpassword = null;
        target.conpass = null;
        target.consms = null;
        target.smslogin = null;
        target.passlogin = null;
        target.isselect = null;
        target.yanzhengma = null;

        // Removing each listener breaks the link from the view back to the fragment.
        lookpasswordBound.setOnClickListener(null);
        lookpasswordBound = null;
        smsloginBound.setOnClickListener(null);
        smsloginBound = null;
        passloginBound.setOnClickListener(null);
        passloginBound = null;
        isselectBound.setOnClickListener(null);
        isselectBound = null;
        yanzhengmaBound.setOnClickListener(null);
        yanzhengmaBound = null;
        loginBound.setOnClickListener(null);
        loginBound = null;
        registerBound.setOnClickListener(null);
        registerBound = null;
        forgetPwdBound.setOnClickListener(null);
        forgetPwdBound = null;
        isselecttextBound.setOnClickListener(null);
        isselecttextBound = null;
        yinBound.setOnClickListener(null);
        yinBound = null;
        contrainBound.setOnClickListener(null);
        contrainBound = null;
    }
}
