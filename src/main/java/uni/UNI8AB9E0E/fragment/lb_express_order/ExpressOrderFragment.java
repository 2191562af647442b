/*
 * Shows express orders as four tabs over a pager, one OrderExpressListFragment for each status
 * index from 0 to 3. initView attaches the adapter and tabs, and initData then fills that adapter,
 * so initView must run first for mAdapter to exist. The screen opens on the second tab.
 */
package uni.UNI8AB9E0E.fragment.lb_express_order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.fragment.order_express_list.OrderExpressListFragment;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class ExpressOrderFragment extends BaseFragment<ExpressPresenter> implements ExpressView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    BaseFragmentPagerAdapter mAdapter;
    /**
     * Titles and pages pair by position: the title at index n labels the page built with
     * newInstance(n).
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The true flag makes the tabs follow the adapter when its pages are set in initData.
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("待收货");
        mTitleList.add("已完成");
        mFragmentList.add(OrderExpressListFragment.newInstance(0));
        mFragmentList.add(OrderExpressListFragment.newInstance(1));
        mFragmentList.add(OrderExpressListFragment.newInstance(2));
        mFragmentList.add(OrderExpressListFragment.newInstance(3));
        mAdapter.setFragment(mTitleList, mFragmentList);
        // A limit of 4 keeps all four list pages alive while swiping.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Opens on index 1, the second tab, without a scroll animation.
        mViewPager.setCurrentItem(1, false);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_express_order;
    }

    @Override
    public ExpressPresenter createPresenter() {
        return new ExpressPresenter(new ExpressModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Only the back button is bound; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }


}
