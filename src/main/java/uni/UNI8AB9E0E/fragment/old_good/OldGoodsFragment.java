/*
 * Shows a home screen with a banner, a five-column category grid and a paged, pull-to-refresh list
 * of activities, and offers an app update download. initData starts the flow: it asks the
 * presenter for a version check, for the banner and nav lists, and for the first page of
 * activities, and the GoodsView methods here take the results and fill the banner and adapters.
 * The page field is shared by the refresh, load-more and failure paths, and requests from these
 * paths go through getPermission, which needs fine-location permission and otherwise shows a
 * dialog that asks for it and then for the device position. Rows with open enrollment run
 * CountDownTimers that are registered with the adapter and cancelled in onDestroy. setBan stores a
 * download URL and shows an update dialog; confirming downloads the APK and then launches the
 * installer.
 */
package uni.UNI8AB9E0E.fragment.old_good;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBNavList;
import uni.UNI8AB9E0E.fragment.activity_details.ActivityDetailsFragment;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.fragment.goods.GoodsView;
import uni.UNI8AB9E0E.fragment.goods_select.GoodselectFragment;
import uni.UNI8AB9E0E.fragment.home_cat.HomeCatFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DownloadUtil;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.GlideImageLoader;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.LongToTime;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XCDropDownListView;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * Implements the GoodsView callbacks; createPresenter passes this instance to the presenter as its
 * view.
 */
public class OldGoodsFragment extends BaseFragment<OldGoodsPresenter> implements GoodsView {
    private static final String TAG = "GoodsFragment";
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Keeps the last list given to setBannerList; only the picture URLs of its entries reach the
     * banner.
     */
    List<LBBannerList> bannerList;
    @BindView(R.id.recycler_view)
    RecyclerView rvAddNewView;
    @BindView(R.id.recycler_activity)
    RecyclerView recycler_activity;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    /**
     * Category grid adapter; setNavList appends to it, so a second call adds the entries again
     * after the first ones.
     */
    BaseRecyclerAdapter<LBNavList> reAdapter;
    /**
     * Activity row adapter; its timerArray collects the enrollment countdowns so onDestroy can
     * cancel them together.
     */
    BaseRecyclerAdapter<ActivityListBean> activityAdapter;
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;//刷新控件
    /**
     * Page sent with each activity request: set to 1 on start and refresh, incremented on
     * load-more, and stepped back by setActivityListFail so that a retry asks for the same page.
     */
    int page;
    /**
     * Set by setBan and read by doDownload when the user confirms the update.
     */
    String downloadUrl = "";
    /**
     * APK target written by doDownload and read by installApk, so installApk depends on a download
     * having set it first.
     */
    private File file;

    @Override
    public int getViewId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Four sort labels for the drop-down; a click only writes the chosen text to the log.
        ArrayList<String> listData = new ArrayList<>();
        listData.add("智能排序");
        listData.add("距离优先");
        listData.add("完结优先");
        listData.add("时间最近");
        dropDownListView.setItemsData(listData);
        dropDownListView.setOnItemClickListener(new XCDropDownListView.XCDropInter() {
            @Override
            public void onXCDropClick(String strData) {
                Log.e(TAG, "onXCDropClick: " + strData);
            }
        });

        // Tapping a category opens HomeCatFragment in a toolbar host activity, with the item's
        // name, description and id in the bundle.
        reAdapter = new BaseRecyclerAdapter<LBNavList>(R.layout.item_nav) {
            @Override
            protected void onItemClick(LBNavList data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("HomeCatName", data.getName());
                bundle.putString("HomeCatTitle", data.getDec());
                bundle.putString("HomeCatId", data.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), HomeCatFragment.class, bundle);
            }

            @Override
            protected void convert(ViewHolder holder, LBNavList itemData, int position) {
                ImageView navImage = holder.findViewById(R.id.navImage);
                TextView navText = holder.findViewById(R.id.navText);
                AppUtils.loadImage(itemData.getImageUrl(), navImage);
                navText.setText(itemData.getName());
            }
        };

        // Five cells per row for the category icons.
        rvAddNewView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvAddNewView.setAdapter(reAdapter);

        // Tapping an activity row opens ActivityDetailsFragment with only the activity id in the
        // bundle.
        activityAdapter = new BaseRecyclerAdapter<ActivityListBean>(R.layout.item_home_new_play) {
            @Override
            protected void onItemClick(ActivityListBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ActivityDetailsId", data.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), ActivityDetailsFragment.class, bundle);
            }

            @Override
            protected void convert(ViewHolder holder, ActivityListBean itemData, int position) {
                ImageView image = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView price = holder.findViewById(R.id.price);
                TextView tvSales = holder.findViewById(R.id.sales);
                TextView tvactivityTitle = holder.findViewById(R.id.tv_title);
                TextView tvTime = holder.findViewById(R.id.tv_time);//开始时间
                TextView tvPeopleNum = holder.findViewById(R.id.tv_people_num);//报名人数
                LinearLayout llLabel = holder.findViewById(R.id.ll_label);//活动标签列表
                TextView tvmark = holder.findViewById(R.id.tv_mark);//标记 -- 商家 公会 个人
                // Holders are recycled, so labels from an earlier bind are removed first; without
                // this, tags would pile up each time a row is rebound.
                llLabel.removeAllViews();
                // typeId "1" hides the mark, "2" shows the club text, and any other value falls
                // through to the merchant text.
                if (itemData.getTypeId().equals("1")) {//类型 1个人, 2公会, 3商家
                    tvmark.setVisibility(View.GONE);
                } else if (itemData.getTypeId().equals("2")) {
                    tvmark.setVisibility(View.VISIBLE);
                    tvmark.setText("俱乐部");
                } else {
                    tvmark.setVisibility(View.VISIBLE);
                    tvmark.setText("商户");
                }
                // One inflated tag view per entry in the cart list, each shown as its name with a
                // leading "#".
                for (int i = 0; i < itemData.getCartArr().size(); i++) {
                    LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.textview_play, null);
                    String tvLabel = "#" + itemData.getCartArr().get(i).getName();
                    TextView tvLabelStr = linearLayout1.findViewById(R.id.tv_label);
                    tvLabelStr.setText(tvLabel);
                    llLabel.addView(linearLayout1);
                }
                tvactivityTitle.setText(itemData.getTitle());
                price.setText(itemData.getAddress());
                // Status 1 shows the enrollment start time, 2 shows the time left until enrollment
                // ends, and any other value shows the ended text.
                if (itemData.getEnrollStatus() == 1) {//报名状态 1未开始2开始3结束
                    name.setText("活动报名开始时间:" + itemData.getTaskStartTime());
                } else if (itemData.getEnrollStatus() == 2) {
                    // The whole-day count is the remaining seconds divided by 86400. Examples:
                    // 1,000,000 s gives 11 days, so a fixed "11天" is shown; 200,000 s gives 2
                    // days, so a ticking countdown in the day format is started; 5,000 s gives 0
                    // days and drops to the hour checks.
                    if ((itemData.getDistanceEnrollEnd() / 86400) % 1 == 0) {//整天数
                        if (itemData.getDistanceEnrollEnd() / 86400 != 0) {
                            //如果 距离结束时间大于一天的秒数
                            if (itemData.getDistanceEnrollEnd() / 86400 > 10) {
                                name.setText("距离活动报名结束还有:" + itemData.getDistanceEnrollEnd() / 86400 + "天");
                            } else {
                                //相差天数 大于0 不超过10
                                holder.countDownTimer = new CountDownTimer(itemData.getDistanceEnrollEnd() * 1000, 1000) {//倒计时
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        String time1 = LongToTime.timeConversionDay(millisUntilFinished / 1000);
                                        name.setText("距离活动报名结束还有:" + time1);
                                    }

                                    @Override
                                    public void onFinish() {
                                        name.setText("活动报名已结束");
                                    }
                                }.start();
                                // The timer is keyed by its hashCode in the adapter's timerArray
                                // so onDestroy can reach it through cancelAllTimers.
                                activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                            }
                        } else if (itemData.getDistanceEnrollEnd() / 86400 == 0) {//不足一天就直接显示倒计时
                            //判断相差小时数 整小时
                            if ((itemData.getDistanceEnrollEnd() / 3600) % 1 == 0) {
                                if (itemData.getDistanceEnrollEnd() / 3600 != 0) {
                                    holder.countDownTimer = new CountDownTimer(itemData.getDistanceEnrollEnd() * 1000, 1000) {//倒计时
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            String time1 = LongToTime.timeConversionHour(millisUntilFinished / 1000);
                                            name.setText("距离活动报名结束还有:" + time1);
                                        }

                                        @Override
                                        public void onFinish() {
                                            name.setText("活动报名已结束");
                                        }
                                    }.start();
                                    activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                                } else {
                                    // Covers less than an hour left; for 1,800 s the first tick
                                    // text ends in "30分00秒" or just under it, counting down to the
                                    // ended text in onFinish.
                                    holder.countDownTimer = new CountDownTimer(itemData.getDistanceEnrollEnd() * 1000, 1000) {//倒计时
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            String time1 = formatLongToTimeStr(millisUntilFinished / 1000);
                                            name.setText("距离活动报名结束还有:" + time1);
                                        }

                                        @Override
                                        public void onFinish() {
                                            name.setText("活动报名已结束");
                                        }
                                    }.start();

                                    activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                                }
                            }
                        }
                    }
                } else {
                    // Status 3 or any unknown status shows the ended text without starting a
                    // timer.
                    name.setText("活动报名已结束");
                }

                tvTime.setText(itemData.getTaskStartTime());
                tvSales.setText(itemData.getApiecePrice() + "/人");
                tvPeopleNum.setText(itemData.getEnroll() + "人报名");
                ImgLoader.display(getActivity(), itemData.getImage(), image);
            }
        };
        // A grid with one span gives a single-column vertical list of activity rows.
        recycler_activity.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_activity.setAdapter(activityAdapter);

        // This creator is static on SmartRefreshLayout, so it applies to every refresh layout that
        // later asks for a default header, not only this fragment's.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_home, R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });

        //经典刷新头
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        // These header texts are static fields on ClassicsHeader, so the wording is shared by all
        // classic headers in the process.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the enrollment countdowns so their onTick and onFinish stop writing into row views
        // after the fragment is gone.
        activityAdapter.cancelAllTimers();
    }

    //把秒数转换成分秒显示格式
    public String formatLongToTimeStr(Long l) {
        // Splits a second count into zero-padded minutes and seconds. For example, 125 gives
        // minute 2 and second 5, so the result is "02分05秒"; 45 stays below 60 and gives "00分45秒".
        int minute = 0;
        int second = 0;
        if (l.intValue() >= 60) {//判断是否是超过60s 如果是就转分
            minute = l.intValue() / 60;//这里要把Long类型的值 转成int 然后取余
            second = l.intValue() % 60;
        } else {//小于就直接显示秒
            second = l.intValue();
        }
        // Above 60 minutes only the remainder is kept in minute: 3,700 s gives 61 minutes and 40
        // seconds, then minute becomes 1, so the result is "01分40秒".
        if (minute > 60) { //超过60分钟 就转成小时
            int hour = minute / 60;
            minute = minute % 60;
        }
        String timeStr = (minute < 10 ? ("0" + minute) : ("" + minute)) + "分" + (second < 10 ? ("0" + second) : ("" + second)) + "秒";
        return timeStr;
    }

    @Override
    public void initData() {
        // Sets a translucent status bar with light icons before any data requests are sent.
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        String appVersionName = AppUtils.getAppVersionName(getActivity());//获取版本号
        // The installed version name goes to the version check; a reply through setBan opens the
        // update dialog.
        getPresenter().getBan(appVersionName);

        page = 1;

        // Loads the first page, or shows the location dialog when permission is missing.
        getPermission();
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, and setActivityList then replaces the
                // list.
                page = 1;
                getPermission();
            }
        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; on failure setActivityListFail undoes this
                // increment.
                page = page + 1;
                getPermission();
            }
        });
        // Banner and category data are requested separately and arrive in setBannerList and
        // setNavList.
        getPresenter().queryBannerAndNavList();
    }

    @Override
    public OldGoodsPresenter createPresenter() {
        return new OldGoodsPresenter(new OldGoodsModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setBannerList(List<LBBannerList> message) {
        // Collects the picture URL of each banner entry in order, so image positions match the
        // indexes of bannerList.
        bannerList = message;
        List<String> bannerImageList = new ArrayList<>();
        for (LBBannerList list : bannerList) {
            bannerImageList.add(list.getPicUrl());
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        /**
         * 轮播图圆角设置
         */
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Each banner view is given a rounded rectangle outline with a 20-pixel corner
                // radius over its current bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20.0f);
            }
        });
        // Clipping to that outline is what makes the banner images show the rounded corners.
        banner.setClipToOutline(true);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImageList);
        // The loader and image list must be set before start, which begins showing the slides.
        banner.start();
    }

    @Override
    public void setNavList(List<LBNavList> NavList) {
        // Appends rather than replaces, so the grid grows with each call.
        reAdapter.addAll(NavList);
    }

    @Override
    public void setActivityList(int currentPage, List<ActivityListBean> data) {
        // An empty page turns off load-more, so the user cannot page past the last results.
        if (data.size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        // Page 1 ends the refresh spinner, replaces all rows and enables load-more only when rows
        // came back. Later pages end the load-more spinner and append.
        if (currentPage == 1) {
            // 结束刷新
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(data.size() != 0);
            activityAdapter.replaceAll(data);
        } else {
            // 结束加载
            hRefreshLayout.finishLoadMore();
            activityAdapter.addAll(data);
        }
    }

    @Override
    public void setActivityListFail(String message) {
        ToastUtils.showToast(message);
        hRefreshLayout.finishRefresh();
        hRefreshLayout.finishLoadMore();
        // Steps back the page that load-more raised so the next load-more asks for it again; page
        // 1 is never lowered.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void setBan(String url) {
        // The URL must be stored before the dialog opens, because the confirm button reads it when
        // doDownload runs.
        downloadUrl = url;
        showUpDataDialog(getActivity());
    }

    @OnClick({R.id.goodselect, R.id.ll_fa_bu})
    public void onclick(View v) {
        // The goods-select entry wraps getActivity in requireNonNull, so a detached fragment fails
        // here at once with a NullPointerException.
        switch (v.getId()) {
            case R.id.ll_fa_bu:
                WtoolBarFragmentActivity.createFragment(getActivity(), FaBuFirstFragment.class);
                break;
            case R.id.goodselect:
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GoodselectFragment.class);
                break;
        }
    }

    private void getPermission() {
        // Location permission is a precondition for every list request sent from here, since the
        // request carries the longitude and latitude stored in AppUtils.
        if (isLocationPermissionGranted()) {
            //请求活动列表
            getPresenter().getActivityList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page);
        } else {
            // No request will run, so the spinners are stopped here; otherwise the refresh or
            // load-more animation would keep running.
            hRefreshLayout.finishRefresh();
            hRefreshLayout.finishLoadMore();
            showLocationDialog(getActivity());
        }
    }

    private void showUpDataDialog(Context context) {
        // Update prompt that can be closed only by its buttons, because back and outside taps are
        // both disabled below.
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("升级提示");
        dialog.setContent("检测到新版本，请升级");
        dialog.setOnClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDownload();
            }
        });
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLocationDialog(Context context) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("还不知道您在哪里");
        dialog.setContent("开启定位权限后，约饭将为您精准推荐附近的活动，方便您参加");
        dialog.setSure("开启定位");
        dialog.setCancel("取消");
        dialog.setOnClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explanation entry is shown to the user along with the fine-location
                // permission request.
                ArrayList<ExplainBean> explainBeans = new ArrayList<>();
                explainBeans.add(new ExplainBean("获取位置权限", "我们想要您的位置来为您提供附近的活动;", "android.permission.ACCESS_FINE_LOCATION"));
                // The location helper is set up before permission is asked for, because the
                // callback calls getCurrentLocation right away.
                GDLocationUtil.init(getActivity());
                ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainBeans, new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean data) {
                        // A refusal or null result only stops the spinners; no list request is
                        // sent.
                        if (data == null || !data) {
                            hRefreshLayout.finishRefresh();
                            hRefreshLayout.finishLoadMore();
                            return;
                        }
                        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                            @Override
                            public void result(AMapLocation location) {
                                // While AppUtils.ding is true the location result is ignored;
                                // otherwise the coordinates are stored globally and the current
                                // page is requested with them.
                                if (!AppUtils.ding) {
                                    AppUtils.LNG = location.getLongitude();
                                    AppUtils.LAT = location.getLatitude();
                                    getPresenter().getActivityList(String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), page);
                                }
                            }
                        });
                    }
                });
                // The dialog closes as soon as the permission request starts; the rest continues
                // in the callbacks.
                dialog.dismiss();
            }
        });
        dialog.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void doDownload() {
        String parentPath = "";
        try {
            // API 21 and above use the app's external files directory, and older levels use
            // internal storage. Any exception here, such as a null external directory, leaves
            // parentPath empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parentPath = getActivity().getExternalFilesDir(null).getPath();
            } else {
                parentPath = getActivity().getFilesDir().getPath();
            }
        } catch (Exception e) {
            Log.d(TAG, "doDownload e:" + e.getMessage());
        }
        Log.d(TAG, "doDownload parentPath:" + parentPath);
        // An empty path means no directory could be found, so the user sees a failure toast and
        // nothing is downloaded.
        if (parentPath.isEmpty()) {
            ToastUtils.showToast("下载失败，请稍后重试");
            return;
        }
        file = new File(parentPath, "myhouse.apk");
        String filePath = file.getAbsolutePath();
        // Any earlier APK at this path is deleted so the download writes a fresh file.
        if (file.exists()) {
            Log.d(TAG, "doDownload delete APK");
            file.delete();
        }
        try {
            // Only a successful download goes on to installation; failure is logged, and progress
            // is not shown.
            DownloadUtil.get().download(downloadUrl, filePath, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    Log.d(TAG, "doDownload download success");
                    installApk();
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed() {
                    Log.d(TAG, "doDownload download fail");
                }
            });
        } catch (Exception e) {
            Log.d(TAG, "doDownload e2:" + e.getMessage());
        }
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = null;
        // From Android 7.0 on, a plain file URI passed to another app throws
        // FileUriExposedException, so a FileProvider content URI with a read grant is used
        // instead; older versions get Uri.fromFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            data = FileProvider.getUriForFile(getActivity(), "com.yfbbyp.provider", file);//在AndroidManifest中的android:authorities值
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.d(TAG, "installApk 7.0data:" + data);
        } else {
            data = Uri.fromFile(file);
            Log.d(TAG, "installApk data:" + data);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private boolean isLocationPermissionGranted() {
        // Only fine location is checked; the same permission is requested in showLocationDialog.
        String permission = "android.permission.ACCESS_FINE_LOCATION";
        int res = ContextCompat.checkSelfPermission(getActivity(), permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }
}
