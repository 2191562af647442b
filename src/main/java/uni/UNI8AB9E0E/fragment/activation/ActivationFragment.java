/*
 * Shows a scrollable tab strip above a swipeable pager, with one page per fixed exchange category,
 * inside a pull-to-refresh container. initData sets up the status bar and connects the adapter,
 * page listener and tabs to the pager, then fills the pages through setData. Each pull-to-refresh
 * calls setData again, which rebuilds the title and fragment lists and ends the refresh. The
 * presenter adds no logic of its own, and the back button, wired through the generated binding,
 * leads to finish.
 */
package uni.UNI8AB9E0E.fragment.activation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBExchangeCat;
import uni.UNI8AB9E0E.fragment.goods_list.GoodsListFragment;
import uni.UNI8AB9E0E.kit.MyViewPager;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class ActivationFragment extends BaseFragment<ActivationPresenter> implements ActivationView {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    /**
     * Parallel lists rebuilt by each setData call: the title at index i labels the tab whose page
     * is the fragment at index i.
     */
    List<String> mTitleList;
    List<Fragment> mFragmentList;
    List<LBBannerList> bannerList;
    BaseFragmentPagerAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Index of the page last selected in the pager; it starts at 0, matching the first page that
     * setData selects.
     */
    Integer count = 0;

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // Uses the child fragment manager so the page fragments belong to this fragment, not to
        // the host activity.
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                count = position;
                // Asks the custom pager to refit its height to the newly selected page; for
                // example, selecting the third tab passes 2.
                mViewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The true flag makes the tabs repopulate whenever the adapter's data changes, so the tabs
        // follow each refresh done by setData.
        mTabLayout.setupWithViewPager(mViewPager, true);

        setData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setData();
            }
        });
        // Only pull-down refresh is offered; load-more is turned off.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public ActivationPresenter createPresenter() {
        return new ActivationPresenter(new ActivationModel(), this);
    }

    @OnClick(R.id.back)
    public void onclick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }

    }


    private void setData() {
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        // Five categories are fixed in code in tab order, and their ids are not sequential, so
        // this list order, not the id, decides each tab's position.
        List<LBExchangeCat> exchangeCatList = new ArrayList<>();
        LBExchangeCat lbExchangeCat1 = new LBExchangeCat();
        lbExchangeCat1.name = "双倍专区";
        lbExchangeCat1.id = 42;
        exchangeCatList.add(lbExchangeCat1);

        LBExchangeCat lbExchangeCat = new LBExchangeCat();
        lbExchangeCat.name = "99元礼包";
        lbExchangeCat.id = 37;
        exchangeCatList.add(lbExchangeCat);

        LBExchangeCat lbExchangeCat2 = new LBExchangeCat();
        lbExchangeCat2.name = "399礼包";
        lbExchangeCat2.id = 38;
        exchangeCatList.add(lbExchangeCat2);

        LBExchangeCat lbExchangeCat4 = new LBExchangeCat();
        lbExchangeCat4.name = "999礼包";
        lbExchangeCat4.id = 40;
        exchangeCatList.add(lbExchangeCat4);

        LBExchangeCat lbExchangeCat5 = new LBExchangeCat();
        lbExchangeCat5.name = "5000元礼包";
        lbExchangeCat5.id = 39;
        exchangeCatList.add(lbExchangeCat5);

        for (LBExchangeCat exchangeCat : exchangeCatList) {
            mTitleList.add(exchangeCat.name);
            // The id becomes a string through concatenation, for example 42 becomes "42", because
            // that is the form newInstance takes.
            mFragmentList.add(GoodsListFragment.newInstance("" + exchangeCat.id));
        }

        mAdapter.setFragment(mTitleList, mFragmentList);
        // The limit equals the page count, five here, so every category page stays in memory
        // instead of being recreated on swipe.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setCurrentItem(0);
        // This runs on every pass, including the first one from initData, so every pull-to-refresh
        // ends here.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_activation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
