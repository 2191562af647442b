/*
 * Drives a three-level province, city and district picker, with one tab and list fragment per
 * level in a non-swiping pager. Picking an area at one level makes the presenter fetch the next
 * level, and the set*List callbacks replace or trim the later tabs so deeper levels from an
 * earlier pick disappear. When an address arrives under INTENT_KEY1, the setNull*List callbacks
 * instead chain province, city and county queries, each preselecting the known area. Choices build
 * up in district, and once a district is picked a SelectAreaEvent carrying it is posted before the
 * screen leaves. mTitleList and mFragmentList are shared with the adapter and indexed by level: 0
 * province, 1 city, 2 district.
 */
package uni.UNI8AB9E0E.activity.select_area;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddressArea;
import uni.UNI8AB9E0E.bean.LBAddressDistrict;
import uni.UNI8AB9E0E.fragment.area_list.AreaListFragment;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.adapter.viewpager.BaseFragmentPagerStateAdapter;
import uni.UNI8AB9E0E.ui.tablayout.MinSpacingTabLayout;
import uni.UNI8AB9E0E.ui.viewpager.NoScrollViewPager;

public class SelectAreaActivity extends BaseActivity<SelectAreaPresenter> implements SelectAreaView {
    @BindView(R.id.tab_layout)
    MinSpacingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    BaseFragmentPagerStateAdapter mAdapter;

    LoadingDialog loadingDialog;
    /**
     * Latest list loaded for each level; the fragments for those levels are built from these same
     * lists.
     */
    List<LBAddressArea> province;
    List<LBAddressArea> city;
    List<LBAddressArea> county;

    /**
     * Address passed in under INTENT_KEY1, whose three parts seed the titles and the
     * preselections; selectedArea later points it at district.
     */
    LBAddressDistrict lBAddressDistrict;

    List<String> mTitleList;
    List<Fragment> mFragmentList;
    /**
     * Selection built up level by level from clicks or from the passed-in address, and the payload
     * of the posted SelectAreaEvent.
     */
    LBAddressDistrict district;
    /**
     * Set when INTENT_KEY2 is present; decides whether a finished selection finishes the activity
     * or only moves the task to the back.
     */
    boolean close=false;
    @Override
    public int getViewId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void initView(Bundle bundle) {
        mAdapter = new BaseFragmentPagerStateAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        setSupportEventBus();


        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("加载中...");
        mTitleList = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        district=new LBAddressDistrict();


        mAdapter.setFragment(mTitleList, mFragmentList);
        // Called while the fragment list is still empty, so the limit passed here is 0.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            if (bundle.containsKey("INTENT_KEY2")){
                close=true;
            }
        }
        // Prefilled path: the three titles are added now, and the setNull*List chain adds the
        // matching fragments as each level loads; otherwise setProvinceList adds a single 请选择 tab.
        if (bundle != null&&bundle.containsKey("INTENT_KEY1")){
            lBAddressDistrict = FastjsonUtils.toObject(bundle.getString("INTENT_KEY1"), LBAddressDistrict.class);
            loadingDialog.show();
            mTitleList.add(lBAddressDistrict.province.name);
            mTitleList.add(lBAddressDistrict.city.name);
            mTitleList.add(lBAddressDistrict.district.name);

            getPresenter().queryProvince(true);
        }else {
            getPresenter().queryProvince(false);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        setIntent(intent);  //must store the new intent, otherwise getIntent() will return the old one
        Bundle bundle = intent.getExtras();
        if (bundle != null&&bundle.containsKey("INTENT_KEY1")){
            lBAddressDistrict = FastjsonUtils.toObject(bundle.getString("INTENT_KEY1"), LBAddressDistrict.class);
            // Both lists are emptied before reseeding so a reused instance does not keep tabs from
            // its previous run.
            mTitleList.clear();
            mFragmentList.clear();
            loadingDialog.show();
            mTitleList.add(lBAddressDistrict.province.name);
            mTitleList.add(lBAddressDistrict.city.name);
            mTitleList.add(lBAddressDistrict.district.name);

            getPresenter().queryProvince(true);
        }else {
            mTitleList.clear();
            mFragmentList.clear();
            // Without a passed-in address the pager is reset to no tabs before the province list
            // reloads.
            mAdapter.notifyDataSetChanged();
            getPresenter().queryProvince(false);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public SelectAreaPresenter createPresenter() {
        return new SelectAreaPresenter(new SelectAreaModel(), this);
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                // Back keeps the activity instance and sends the whole task to the background
                // instead of finishing it.
                moveTaskToBack(true);
                break ;
        }
    }

    @Override
    public void setProvinceList(List<LBAddressArea> province) {
        this.province = province;
        // Appended rather than set, so on the first load this becomes tab 0 holding the province
        // list.
        mTitleList.add("请选择");
        mFragmentList.add(AreaListFragment.newInstance(province, null, 0));
        mAdapter.notifyDataSetChanged();
        loadingDialog.close();
    }

    @Override
    public void setCityList(List<LBAddressArea> city) {
        this.city = city;
        // With two or more tabs, tab 1 is reused for the new city list and any deeper tab is
        // dropped; for example, three tabs shrink to two: the new province name, then 请选择 over the
        // fresh city list.
        if (mTitleList.size() >= 2) {
            mTitleList.set(1, "请选择");
            mFragmentList.set(1, AreaListFragment.newInstance(city, null, 1));
            // Index 3 is removed before index 2, so removing the lower index cannot shift the
            // higher one.
            if (mTitleList.size() >= 4) {
                mTitleList.remove(3);
                mFragmentList.remove(3);
            }
            if (mTitleList.size() >=3) {
                mTitleList.remove(2);
                mFragmentList.remove(2);
            }
        } else {
            mTitleList.add("请选择");
            mFragmentList.add(AreaListFragment.newInstance(city, null, 1));
        }
        mAdapter.notifyDataSetChanged();
        // Moves the user to the city tab; requireNonNull throws if the adapter update did not
        // produce a second tab.
        Objects.requireNonNull(mTabLayout.getTabAt(1)).select();
        loadingDialog.close();
    }

    @Override
    public void setCountyList(List<LBAddressArea> county) {
        this.county = county;
        // Same reuse-and-trim as setCityList one level deeper: tab 2 takes the new county list and
        // anything after it is dropped, otherwise a third tab is appended.
        if (mTitleList.size() >= 3) {
            mTitleList.set(2, "请选择");
            mFragmentList.set(2, AreaListFragment.newInstance(county, null, 2));
            if (mTitleList.size() >= 4) {
                mTitleList.remove(3);
                mFragmentList.remove(3);
            }
        } else {
            mTitleList.add("请选择");
            mFragmentList.add(AreaListFragment.newInstance(county, null, 2));

        }
        mAdapter.notifyDataSetChanged();
        Objects.requireNonNull(mTabLayout.getTabAt(2)).select();
        loadingDialog.close();
    }
    /**
     * First step of the prefilled chain: adds the province fragment with the known province
     * preselected, records it in district and asks for that province's cities with isNull true.
     */
    @Override
    public void setNullProvinceList(List<LBAddressArea> province) {
        this.province = province;
        mFragmentList.add(AreaListFragment.newInstance(province, lBAddressDistrict.province, 0));
        district.province=lBAddressDistrict.province;
        mAdapter.notifyDataSetChanged();
        getPresenter().queryCity(lBAddressDistrict.province.id, true);
    }

    @Override
    public void setNullCityList(List<LBAddressArea> city) {
        this.city = city;
        // City fragment with the known city preselected; the chain then loads that city's counties
        // the same way.
        mFragmentList.add(AreaListFragment.newInstance(city, lBAddressDistrict.city, 1));
        district.city=lBAddressDistrict.city;
        mAdapter.notifyDataSetChanged();
        getPresenter().queryCounty(lBAddressDistrict.city.id, true);
    }

    @Override
    public void setNullCountyList(List<LBAddressArea> county) {
        this.county = county;
        // An empty county list adds no third fragment and leaves the user on the city tab; in both
        // cases the loading dialog shown for the prefilled load closes here.
        if (county.size()>0) {
            mFragmentList.add(AreaListFragment.newInstance(county, lBAddressDistrict.district, 2));
            district.district=lBAddressDistrict.district;
            mAdapter.notifyDataSetChanged();
            Objects.requireNonNull(mTabLayout.getTabAt(2)).select();
        }else {
            Objects.requireNonNull(mTabLayout.getTabAt(1)).select();
        }
        loadingDialog.close();

    }

    /**
     * Ends the selection: publishes district through EventBus, then finishes if close is set or
     * otherwise backgrounds the task.
     */
    public void selectedArea() {
        // After this, lBAddressDistrict and district are the same object, so later clicks also
        // change lBAddressDistrict.
        lBAddressDistrict=district;
        Log.d("TAG", "selectedArea: "+lBAddressDistrict.toString());
        Event.SelectAreaEvent selectAreaEvent = new Event.SelectAreaEvent();
        selectAreaEvent.LBAreaList = lBAddressDistrict;
        EventBus.getDefault().post(selectAreaEvent);
        loadingDialog.close();
        if (!close) {
            moveTaskToBack(true);
        } else {
            finish();
        }
    }

    /**
     * Runs on the main thread for each area click; the clicked area's level decides which title to
     * replace, which part of district to record and which query comes next.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.ClickAreaEvent selectAreaEvent) {
        loadingDialog.show();
        int level = selectAreaEvent.LBArea.level;
        switch (level) {
            case 0:
                // Only the title text changes here; the adapter refresh happens when the next
                // level's list arrives.
                mTitleList.set(0, selectAreaEvent.LBArea.name);
                district.province=selectAreaEvent.LBArea;
                getPresenter().queryCity(selectAreaEvent.LBArea.id, false);
                break;
            case 1:
                mTitleList.set(1, selectAreaEvent.LBArea.name);
                district.city=selectAreaEvent.LBArea;
                getPresenter().queryCounty(selectAreaEvent.LBArea.id, false);
                break;
            case 2:
                mTitleList.set(2, selectAreaEvent.LBArea.name);
                district.district=selectAreaEvent.LBArea;
                // Level 2 is the last level, so no query is made and the selection is posted at
                // once.
                selectedArea();
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * System back behaves like the back button: the activity is kept and the task moves to the
     * background.
     */
    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }
}
