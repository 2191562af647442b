/*
 * Screen fragment with no behavior of its own: it only supplies the fragment_adolescent layout,
 * creates no presenter and leaves view setup and data loading empty.
 */
package uni.UNI8AB9E0E.fragment.adolescent;

import android.os.Bundle;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

public class AdolescentFragment extends BaseFragment {


    @Override
    public void initView(Bundle rootView) {

    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }


    @Override
    public int getViewId() {
        return R.layout.fragment_adolescent;
    }
}
