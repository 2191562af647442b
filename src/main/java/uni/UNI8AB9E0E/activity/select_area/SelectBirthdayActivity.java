/*
 * A screen that only inflates its birthday layout; its view and data setup are empty, and
 * createPresenter returns null, so it has no presenter.
 */
package uni.UNI8AB9E0E.activity.select_area;

import android.os.Bundle;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class SelectBirthdayActivity extends BaseActivity {

    @Override
    public int getViewId() {
        return R.layout.activity_select_birthday;
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
