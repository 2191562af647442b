/*
 * Shows a details layout with no presenter and no bound data. Its only setup, run from initData,
 * makes the status bar translucent and switches it to the dark theme.
 */
package uni.UNI8AB9E0E.fragment.check_details;

import android.os.Bundle;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * 查看详情
 *
 */

public class CheckDetailsFragment extends BaseFragment {



    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_check_details;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {


    }






}
