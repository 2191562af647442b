/*
 * Shows a home screen of activities: a rounded banner and a five-column category grid filled by
 * the presenter, plus a paged, pull-to-refresh list of activities queried with the stored
 * coordinates. Every list load goes through getPermission, which only queries when fine-location
 * permission is granted and otherwise shows the location prompt row. The page field is shared by
 * the refresh, load-more and failure handlers. Activity rows can start CountDownTimers that are
 * registered in the adapter's timerArray and cancelled in onDestroy. The version check at startup
 * answers through setBan, which opens an upgrade dialog that downloads an APK and launches the
 * installer.
 */
package uni.UNI8AB9E0E.fragment.goods;

import android.app.Dialog;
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

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.bean.CatEvent;
import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBNavList;
import uni.UNI8AB9E0E.fragment.activity_details.ActivityDetailsFragment;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.fragment.goods_select.GoodselectFragment;
import uni.UNI8AB9E0E.fragment.old_good.OldGoodsFragment;
import uni.UNI8AB9E0E.fragment.real_name.RealNameFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DownloadUtil;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.GlideImageLoader;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.LongToTime;
import uni.UNI8AB9E0E.kit.MyPreferences;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.kit.XCDropDownListView;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.dialog.CommonDialog;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

/**
 * Presenter results arrive through the GoodsView methods below; the fragment keeps the paging and
 * download state that those callbacks and the click handlers share.
 */
public class GoodsFragment extends BaseFragment<GoodsPresenter> implements GoodsView {
    private static final String TAG ="GoodsFragment";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView rvAddNewView;
    @BindView(R.id.recycler_activity)
    RecyclerView recycler_activity;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;
    List<LBBannerList> bannerList;
    BaseRecyclerAdapter<LBNavList> reAdapter;
    BaseRecyclerAdapter<ActivityListBean> activityAdapter;
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;

    /**
     * Set by setBan before the upgrade dialog opens; doDownload reads it when the user confirms.
     */
    String downloadUrl = "";
    /**
     * Next page to request: reset to 1 by refresh, raised by load-more, and lowered again by
     * setActivityListFail when above 1.
     */
    int page;
    @BindView(R.id.ll_get_location)
    LinearLayout ll_get_location;

    /**
     * Created lazily on the first showLoading and reused afterwards, so at most one loading dialog
     * exists.
     */
    private Dialog mLoading;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sort options for the dropdown; the click handler below only logs the chosen item and
        // does not reload the list.
        ArrayList<String> list=new ArrayList<>();
        list.add("智能排序");
        list.add("距离优先");
        list.add("完结优先");
        list.add("时间最近");
        dropDownListView.setItemsData(list);
        dropDownListView.setOnItemClickListener(new XCDropDownListView.XCDropInter() {
            @Override
            public void onXCDropClick(String item) {
                Log.e(TAG, "onXCDropClick: "+item);
            }
        });

        Log.e(TAG, "initView: "+Build.BRAND);
        // Category grid adapter; each cell shows an image and a name taken from LBNavList.
        reAdapter = new BaseRecyclerAdapter<LBNavList>(R.layout.item_nav) {
            @Override
            protected void convert(ViewHolder holder, final LBNavList item, int pos) {
                ImageView navImage=holder.findViewById(R.id.navImage);
                TextView navText=holder.findViewById(R.id.navText);
                AppUtils.loadImage(item.getImageUrl(),navImage);
                navText.setText(item.getName());
            }

            @Override
            protected void onItemClick(final LBNavList item, int pos) {
                CatEvent catEvent=new CatEvent();
                catEvent.setName(item.getName());
                catEvent.setTitle(item.getDec());
                catEvent.setId(item.getId());
                // Posted as sticky so a subscriber that registers later, such as a screen opened
                // after the tap, still receives the most recent category.
                EventBus.getDefault().postSticky(catEvent);
            }
        };
        // Five categories per row.
        rvAddNewView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvAddNewView.setAdapter(reAdapter);
        activityAdapter = new BaseRecyclerAdapter<ActivityListBean>(R.layout.item_home_new_play) {
            @Override
            protected void convert(final ViewHolder holder, final ActivityListBean item, int pos) {
                ImageView image=holder.findViewById(R.id.image);
                TextView name=holder.findViewById(R.id.name);
                TextView price=holder.findViewById(R.id.price);
                TextView sales=holder.findViewById(R.id.sales);
                TextView tv_title=holder.findViewById(R.id.tv_title);
                TextView tv_time=holder.findViewById(R.id.tv_time);
                TextView tv_people_num=holder.findViewById(R.id.tv_people_num);
                LinearLayout ll_label=holder.findViewById(R.id.ll_label);//底部显示的内容
                TextView tv_mark=holder.findViewById(R.id.tv_mark);


                tv_title.setText(item.getTitle());

                price.setText(item.getAddress());
                // enrollStatus is compared through String.valueOf, so "1" shows the enrollment
                // start time, "2" shows time left, and any other value shows that enrollment has
                // ended.
                if ("1".equals(String.valueOf(item.getEnrollStatus()))){
                    name.setText("活动报名开始时间:"+item.getTaskStartTime());
                }else if ("2".equals(String.valueOf(item.getEnrollStatus()))){
                    // getDistanceEnrollEnd is in seconds, with 86400 per day. More than 10 days
                    // shows a fixed day count, e.g. 950400 / 86400 = 11 gives "11天"; 1 to 10 days
                    // uses a ticking timer in day format.
                    if (item.getDistanceEnrollEnd()/86400%1==0){
                        if (item.getDistanceEnrollEnd()/86400!=0){
                            if (item.getDistanceEnrollEnd()/86400>10){
                                name.setText("距离活动报名结束还有:"+item.getDistanceEnrollEnd()/86400+"天");
                            }else{
                                // millisInFuture is the remaining seconds times 1000 with a
                                // one-second tick; onTick receives milliseconds left, so l/1000
                                // converts back to seconds for the formatter.
                                holder.countDownTimer=new CountDownTimer(item.getDistanceEnrollEnd()*1000,1000) {
                                    @Override
                                    public void onTick(long l) {
                                        name.setText("距离活动报名结束还有:"+LongToTime.timeConversionDay(l/1000));
                                    }

                                    @Override
                                    public void onFinish() {
                                        name.setText("活动报名已结束");
                                    }
                                }.start();
                                // Registered by hashCode so the adapter's cancelAllTimers in
                                // onDestroy can stop it.
                                activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                            }
                        }else if (item.getDistanceEnrollEnd()/86400==0){
                            if (item.getDistanceEnrollEnd()/3600%1==0){
                                if (item.getDistanceEnrollEnd()/3600!=0){
                                    holder.countDownTimer=new CountDownTimer(item.getDistanceEnrollEnd()*1000,1000) {
                                        @Override
                                        public void onTick(long l) {
                                            name.setText("距离活动报名结束还有:"+LongToTime.timeConversionHour(l/1000));
                                        }

                                        @Override
                                        public void onFinish() {
                                            name.setText("活动报名已结束");
                                        }
                                    }.start();
                                    activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                                }else{
                                    holder.countDownTimer=new CountDownTimer(item.getDistanceEnrollEnd()*1000,1000) {
                                        @Override
                                        public void onTick(long l) {
                                            name.setText("距离活动报名结束还有:"+formatLongToTimeStr(l/1000));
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
                    name.setText("活动报名已结束");
                }

                tv_time.setText(item.getTaskStartTime());
                sales.setText(item.getApiecePrice() + "/人");
                tv_people_num.setText(item.getEnroll()+"人报名");

                // typeId "1" hides the mark, "2" labels it as a club, and any other value labels
                // it as a merchant; getTypeId must not return null here.
                if (item.getTypeId().equals("1")){
                    tv_mark.setVisibility(View.GONE);
                }else if (item.getTypeId().equals("2")){
                    tv_mark.setVisibility(View.VISIBLE);
                    tv_mark.setText("俱乐部");
                }else {
                    tv_mark.setVisibility(View.VISIBLE);
                    tv_mark.setText("商户");
                }
                // Recycled holders still hold the previous row's tags, so they are cleared before
                // one "#name" tag is inflated for each cart entry.
                ll_label.removeAllViews();
                for (int i = 0; i <item.getCartArr().size() ; i++) {
                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.textview_play, null);
                    TextView tv_play=v.findViewById(R.id.tv_label);
                    tv_play.setText("#"+item.getCartArr().get(i).getName());
                    ll_label.addView(v);
                }
                ImgLoader.display(getActivity(),item.getImage(),image);
            }

            @Override
            protected void onItemClick(final ActivityListBean item, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("ActivityDetailsId", item.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), ActivityDetailsFragment.class, bundle);
            }
        };
        // A one-column grid behaves as a vertical list; the override returns the default scroll
        // behaviour unchanged.
        recycler_activity.setLayoutManager(new GridLayoutManager(getActivity(),1){
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_activity.setAdapter(activityAdapter);

        // The header creator and the ClassicsHeader texts below are static, so they apply to every
        // SmartRefreshLayout that uses the default header, not only this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_home, R.color.white);
                return new ClassicsHeader(context);
            }
        });
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the row countdowns so they no longer tick and update views after the fragment is
        // gone.
        activityAdapter.cancelAllTimers();
    }
    /**
     * Splits seconds into minutes and seconds, each zero-padded: 125 gives minutes 2 and seconds
     * 5, returned as "02分05秒".
     */
    public String formatLongToTimeStr(Long l) {
        int mHour = 0;
        int mMinute = 0;
        int second = l.intValue();
        int mSecond = second;

        if (second >= 60) {
            mMinute = second / 60;
            mSecond = second % 60;
        }
        // Hours are split off only above 60 minutes, and the returned string holds only minutes
        // and seconds; callers use it only when less than an hour is left.
        if (mMinute > 60) {
            mHour = mMinute / 60;
            mMinute = mMinute % 60;
        }
        String strMinute = (mMinute < 10) ? "0" + mMinute : "" + mMinute;
        strMinute+="分";
        String strSecond = (mSecond < 10) ? "0" + mSecond : "" + mSecond;
        strSecond+="秒";
        return strMinute + strSecond;
    }
    @Override
    public void initData() {

        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        String versionName =AppUtils.getAppVersionName(getActivity());
        // The result of the version check comes back through setBan.
        getPresenter().getBan(versionName);
        page=1;
        // First list load, using page 1.
        getPermission();
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so setActivityList replaces the list instead of appending to it.
                page=1;
                GoodsFragment.this.getPermission();
            }
        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; setActivityListFail lowers it again so a retry asks
                // for the same page.
                page++;
                getPermission();
            }
        });
        getPresenter().queryBannerAndNavList();
    }
    /**
     * True once the user has tapped the confirm button of the location dialog, which stores this
     * flag.
     */
    private boolean checkAgreement(){
        return MyPreferences.getInstance(getActivity()).hasAgreePrivacyAgreement();
    }
    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter(new GoodsModel(), this);
    }

    @Override
    public void setBannerList(List<LBBannerList> bannerList) {
        // Picture URLs are collected in banner order; the click listener is left empty, so taps do
        // nothing.
        this.bannerList = bannerList;
        List<String> list = new ArrayList<>();
        for (LBBannerList item : this.bannerList) {
            list.add(item.getPicUrl());
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置図片圆角角度
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        // Without clipping to the outline the rounded shape would not be applied to the images.
        banner.setClipToOutline(true);
        //banner设置方法全部调用完毕时最后调用
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.start();
    }

    @Override
    public void setNavList(List<LBNavList> navList) {
        // Appends the categories to whatever the grid already holds.
        reAdapter.addAll(navList);
    }

    @Override
    public void setActivityList(int page, List<ActivityListBean> activityListBeans) {
        // An empty result turns off load-more. Page 1 ends the refresh and replaces the rows,
        // while later pages end the load-more and append, e.g. page 3 with no items disables
        // load-more and appends nothing.
        hideLoading();
        ll_get_location.setVisibility(View.GONE);
        if (activityListBeans.size() == 0)
        {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        if (page == 1){
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(activityListBeans.size() != 0);
            activityAdapter.replaceAll(activityListBeans);
        }else{
            hRefreshLayout.finishLoadMore();
        activityAdapter.addAll(activityListBeans);}

    }

    @Override
    public void setActivityListFail(String errMsg) {
        hideLoading();
        hRefreshLayout.finishRefresh();
        hRefreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore so the failed page is requested again; page 1 is
        // never lowered.
        if (page > 1) page--;
        ToastUtils.showToast(errMsg);
    }

    @Override
    public void setBan(String url) {
        downloadUrl=url;
        showUpDataDialog(getActivity());
    }

    @Override
    public void showLoading() {
        // Safe to call repeatedly: the dialog is built once and shown only when it is not already
        // showing.
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "正在加载");
        }
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing when no loading dialog has been created yet.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * ll_da_zi and ll_yuan_fen open the same screen. ll_fa_bu sends members whose is_real is "0"
     * to real-name verification first, otherwise to the publish flow.
     */
    @OnClick({R.id.goodselect, R.id.ll_da_zi, R.id.ll_yuan_fen, R.id.ll_fa_bu,R.id.ll_get_location})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.goodselect:
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GoodselectFragment.class);

                break;
            case R.id.ll_da_zi:
            case R.id.ll_yuan_fen:
                WtoolBarFragmentActivity.createFragment(getActivity(), OldGoodsFragment.class);
                break;
            case R.id.ll_fa_bu:
                if (AppUtils.getMember().is_real.equals("0")){
                    WtoolBarFragmentActivity.createFragment(getActivity(), RealNameFragment.class);
                }else WtoolBarFragmentActivity.createFragment(getActivity(), FaBuFirstFragment.class);

                break;
            case R.id.ll_get_location:
                showLocationDialog(getActivity());
        }
    }
    private void getPermission(){
    // When the agreement flag is missing the location dialog is shown, but the permission check
    // below still runs in the same call.
    if (!checkAgreement()){
        showLocationDialog(getActivity());
    }
   // With the permission granted the list is queried using the coordinates already stored in
   // AppUtils. Without it the prompt row is shown and both refresh animations are ended so the
   // header and footer do not stay spinning.
   if( isLocationPermissionGranted()){
       showLoading();
       ll_get_location.setVisibility(View.GONE);
       getPresenter().getActivityList(String.valueOf(AppUtils.LNG),String.valueOf(AppUtils.LAT),page);
   }else {
       ll_get_location.setVisibility(View.VISIBLE);
       hRefreshLayout.finishRefresh();
       hRefreshLayout.finishLoadMore();
   }
    }
    /**
     * 升级弹框
     */
    private void showUpDataDialog(Context context) {
        // The dialog cannot be closed by touching outside it or by pressing back; confirm starts
        // the download without dismissing it, and cancel dismisses it.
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
        // Confirm stores the agreement flag, prepares GDLocationUtil and requests fine location
        // with an explanation. The callback asks for the current location without checking the
        // Boolean result, and stores the coordinates and loads the current page only when
        // AppUtils.ding is false.
        dialog.setOnClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPreferences.getInstance(getContext()).setAgreePrivacyAgreement(true);
                ArrayList<ExplainBean> items = new ArrayList<>();
                items.add(new ExplainBean("获取位置权限", "我们想要您的位置来为您提供附近的活动;", android.Manifest.permission.ACCESS_FINE_LOCATION));
                GDLocationUtil.init(getActivity());
                ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, items, new Callback<Boolean>() {
                    @Override
                    public void onCallback(Boolean Data) {
                        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                            @Override
                            public void result(AMapLocation location) {
                                if (!AppUtils.ding){
                                    AppUtils.LNG=location.getLongitude();
                                    AppUtils.LAT=location.getLatitude();
                                    showLoading();
                                    getPresenter().getActivityList(String.valueOf(AppUtils.LNG),String.valueOf(AppUtils.LAT),page);
                                }
                            }
                        });
                    }
                });
                // Runs right after the permission request starts; the location callback arrives
                // later, after the dialog is closed.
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
    /**
     * Set by doDownload to the APK target path and read by installApk once the download has
     * succeeded.
     */
    private File file;

    private void doDownload() {
        String path = "";
        try {
            // Uses the app's external files directory where available, else internal storage; if
            // that throws, path stays empty and the error is only logged.
            if (Build.VERSION.SDK_INT >= 21) {
                path = getActivity().getExternalFilesDir(null).getPath();
            } else {
                path = getActivity().getFilesDir().getPath();
            }
        } catch (Exception e) {
            Log.d(TAG, "doDownload e:" + e.getMessage());
        }

        Log.d(TAG, "doDownload parentPath:" + path);
        file = new File(path, "myhouse.apk");
        String target =file.getAbsolutePath();
        // An APK left over from an earlier download is deleted so the new download writes a fresh
        // file.
        if (file.exists()) {
            Log.d(TAG, "doDownload delete APK");
            file.delete();
        }
        try {
            DownloadUtil.get().download(downloadUrl, target, new DownloadUtil.OnDownloadListener() {

                @Override
                public void onDownloadSuccess() {
                    Log.d(TAG, "doDownload download success");
                    // Installation starts right after a successful download; progress and failure
                    // are only logged or ignored.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(getActivity(), "com.yfbbyp.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Log.d(TAG, "installApk 7.0data:" + data);
        } else {
            data = Uri.fromFile(file);
            Log.d(TAG, "installApk data:" + data);
        }
        // This MIME type makes the system open the package installer for the file.
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);

    }
    private boolean isLocationPermissionGranted(){
        // Checks only fine location; coarse-only permission counts as not granted.
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED;
    }
    @Override
    public int getViewId() {
        // Layout inflated for this fragment, which holds the views bound above.
        return R.layout.fragment_new_goods;
    }
}
