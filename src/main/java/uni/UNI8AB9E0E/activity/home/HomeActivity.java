package uni.UNI8AB9E0E.activity.home;

import android.os.Bundle;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * The main screen: the tabs of the app.
 */
public class HomeActivity extends BaseActivity {

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }
}
