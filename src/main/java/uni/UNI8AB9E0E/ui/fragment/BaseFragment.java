/*
 * Gives screen fragments one lifecycle. onCreateView inflates getViewId(), binds the views with
 * ButterKnife and calls createPresenter. onViewCreated then runs initView and initData in that
 * order, so both can use the bound views and the presenter. The view binding is released in
 * onDestroyView, and an EventBus registration made by setSupportEventBus is removed in onDestroy.
 * Helpers start activities, finish the host and reach the host's toolbar.
 */
package uni.UNI8AB9E0E.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.ui.activity.ToolbarFragmentActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * Base of every screen fragment: inflates getViewId(), binds the views through the committed
 * X_ViewBinding class, creates the presenter, then runs initView and initData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    /**
     * Null until onCreateView has run.
     */
    private P presenter;
    private Unbinder unbinder;

    public abstract int getViewId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public abstract P createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initData();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Registers this fragment's @Subscribe methods; they are unregistered in onDestroy.
     */
    public void setSupportEventBus() {
        // The check makes repeated calls harmless, since EventBus throws if the same object is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void goIntent(Class<?> activityClass) {
        goIntent(activityClass, null);
    }

    public void goIntent(Class<?> activityClass, Bundle extras) {
        // Needs the fragment to be attached, because getActivity() is the intent's context.
        Intent intent = new Intent(getActivity(), activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Finishes the host activity.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public Toolbar getToolbar() {
        // Valid only when the host activity is a ToolbarFragmentActivity; any other host makes the
        // cast throw.
        return ((ToolbarFragmentActivity) getActivity()).getToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released together with the fragment's view, while the presenter and the
        // EventBus registration live on until onDestroy.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only when registered avoids an error for fragments that never called
        // setSupportEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
