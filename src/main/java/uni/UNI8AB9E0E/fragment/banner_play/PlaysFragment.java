/*
 * Banner-play screen that makes the status bar translucent with a non-dark theme and closes itself
 * when the back view is tapped; it loads no data and has no presenter.
 */
package uni.UNI8AB9E0E.fragment.banner_play;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class PlaysFragment extends BaseFragment {

    @Override
    public void initView(Bundle rootView) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @OnClick({ R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish() is inherited from BaseFragment; back is the only click wired by the
                // matching binding.
                finish();
                break;

        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_banner_play;
    }
}
