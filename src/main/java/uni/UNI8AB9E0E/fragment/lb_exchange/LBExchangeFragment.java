/*
 * Shows a rounded banner carousel above scrollable category tabs, each tab a GoodsListFragment
 * page, inside a pull-to-refresh layout. initData wires the pager, tabs and refresh listener, then
 * asks LBExchangePresenter for data. The presenter answers through setBannerAndCat or
 * setBannerAndCatFail, and both stop the refresh spinner. Pull-to-refresh repeats the same
 * request, and each success replaces the banner images and, when categories are present, the whole
 * page set.
 */
package uni.UNI8AB9E0E.fragment.lb_exchange;

import android.annotation.SuppressLint;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBExchangeCat;
import uni.UNI8AB9E0E.fragment.goods_list.GoodsListFragment;
import uni.UNI8AB9E0E.fragment.goods_select.GoodselectFragment;
import uni.UNI8AB9E0E.kit.GlideImageLoaderNoPicture;
import uni.UNI8AB9E0E.kit.MyViewPager;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class LBExchangeFragment extends BaseFragment<LBExchangePresenter> implements LBExchangeView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    List<String> mTitleList;
    List<Fragment> mFragmentList;

    List<LBBannerList> bannerList;
    BaseFragmentPagerAdapter mAdapter;
    /**
     * Index of the page last selected in the pager, starting at the first page.
     */
    Integer count=0;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        // On each page change the selected index is stored and handed to MyViewPager.resetHeight.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                count = i;
                mViewPager.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // The true flag lets the tabs follow later adapter changes, which matters because the
        // category pages only arrive in setBannerAndCat.
        mTabLayout.setupWithViewPager(mViewPager, true);

        // First load; the pager stays empty until the response arrives.
        getPresenter().getIntegralmall();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().getIntegralmall();
            }
        });
        // Load-more is off, so only a pull-down triggers a reload.
        smartRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_lb_exchange;
    }

    @Override
    public LBExchangePresenter createPresenter() {
        return new LBExchangePresenter(new LBExchangeModel(), this);
    }

    @Override
    public void setBannerAndCatFail(String msg) {
        // Stops the spinner so a failed pull-down does not hang.
        smartRefreshLayout.finishRefresh();
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.back, R.id.goodselect, R.id.goodskey})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both buttons open GoodselectFragment in a WtoolBarFragmentActivity with INTENT_KEY1
            // set to "LB"; requireNonNull throws if the fragment has no activity.
            case R.id.goodselect:
            case R.id.goodskey:
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", "LB");
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GoodselectFragment.class, bundle);
                break;

        }
    }

    @Override
    public void setBannerAndCat(List<LBBannerList> bannerList, List<LBExchangeCat> catList) {

        this.bannerList = bannerList;
        List<String> imagUrl = new ArrayList<>();
        for (LBBannerList banners : this.bannerList) {
            imagUrl.add(banners.getPicUrl());
        }
        //圆角
        int roundRadius = 20;
        // The rounded outline of radius 20 px is computed from the view's current size, so it
        // follows resizing; setClipToOutline makes it clip the images.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
        banner.setClipToOutline(true);
        banner.setImageLoader(new GlideImageLoaderNoPicture());
        banner.setImages(imagUrl);
        banner.start();

        // With a null or empty category list the existing pages stay unchanged; otherwise fresh
        // lists with one title and one GoodsListFragment per category replace them, e.g. three
        // categories give three tabs.
        if (mViewPager != null && catList != null && catList.size() > 0) {
            mTitleList = new ArrayList<>();
            mFragmentList = new ArrayList<>();
            for (LBExchangeCat cat : catList) {
                mTitleList.add(cat.name);
                mFragmentList.add(GoodsListFragment.newInstance(cat));
            }
            mAdapter.setFragment(mTitleList, mFragmentList);
            // A limit equal to the page count, e.g. 3 for three categories, keeps every page alive
            // while swiping; the first tab is then shown.
            mViewPager.setOffscreenPageLimit(mFragmentList.size());
            mViewPager.setCurrentItem(0);
        }
        // Runs in both branches, so the spinner stops after every successful response.
        smartRefreshLayout.finishRefresh();
    }
}
