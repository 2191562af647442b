/*
 * Template for activities: onCreate fixes the order of layout, view binding, presenter, initView
 * and initData, and onDestroy undoes the EventBus registration and the view binding. Subclasses
 * supply the four abstract pieces.
 */
package uni.UNI8AB9E0E.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * Base of every activity: sets getViewId() as content, binds the views through the committed
 * X_ViewBinding class, creates the presenter, then runs initView and initData.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {

    private P presenter;
    private Unbinder unbinder;

    public abstract int getViewId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getViewId());
        // Binding must follow setContentView, since it looks up views in the inflated layout;
        // initView can then use the bound fields.
        unbinder = ButterKnife.bind(this);
        // The presenter exists before initView and initData run, so both may call getPresenter.
        presenter = createPresenter();
        initView(savedInstanceState);
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    public void setSupportEventBus() {
        // The check makes repeated calls harmless; EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void goIntent(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
