/*
 * Shows a five-column category grid and a two-column list of nearby recommended shops, with
 * pull-to-refresh and load-more paging. Shops are fetched by page and by the coordinates in the
 * shared AppUtils.LNG and AppUtils.LAT. This fragment fills those from GDLocationUtil once
 * location permission is granted, and treats 0 in both as no location yet. The page field is
 * shared by refresh, load-more, the location event and setBusShop, which uses it to choose between
 * replacing and appending. Results come back from StartingCirclePresenter through setCat and
 * setBusShop, and one lazily built dialog covers loading.
 */
package uni.UNI8AB9E0E.fragment.starting_circle;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.fragment.goods_detail.GoodsDetailFragment;
import uni.UNI8AB9E0E.fragment.goods_select.GoodselectFragment;
import uni.UNI8AB9E0E.fragment.same_city_cat.SameCityCatFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.ScreenUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.video_util.DialogUtil;

public class StartingCircleFragment extends BaseFragment<StartingCirclePresenter> implements StartingCircleView {
    @BindView(R.id.recycler_view)
    RecyclerView rvAddNewView;
    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.businessselect)
    LinearLayout businessselect;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * Current shop page, where 1 is the first. Refresh and the location event set it back to 1,
     * and load-more raises it.
     */
    Integer page = 1;
    BaseRecyclerAdapter<LBBusShop> mAdapter;
    BaseRecyclerAdapter<LBCatList> reAdapter;
    /**
     * Built on the first showLoading call and reused after that.
     */
    private Dialog mLoading;

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_same_list) {
            @Override
            protected void convert(ViewHolder helper, final LBBusShop item, int position) {
                ImageView image = helper.findViewById(R.id.image);
                // Image height for a two-column cell: on a 1080-pixel-wide screen it is (1080 -
                // 100) / 2 = 490 pixels. It is set before the image loads.
                int height = (ScreenUtils.getScreenWidth() - 100) / 2;
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                image.setLayoutParams(linearParams);
                TextView name = helper.findViewById(R.id.name);
                TextView range = helper.findViewById(R.id.range);
                TextView context = helper.findViewById(R.id.context);
                TextView tv_distance = helper.findViewById(R.id.tv_distance);
                TextView yuan_jia = helper.findViewById(R.id.yuan_jia);
                // The strike-through marks the original price, and the flag is set each time a
                // holder is bound.
                yuan_jia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                AppUtils.loadImageapply(item.getPicUrl(), image, 6);

                name.setText(item.getName());
                range.setText(item.getPrice() + "");
                // A SelfDelivery of "1" shows the distance in km; any other value shows the
                // shipping-included label instead.
                if (item.getSelfDelivery().equals("1")) {
                    tv_distance.setText(item.getDistance() + "km");
                } else {
                    tv_distance.setText("包运费");
                }
                context.setText(item.getSales() + "人购买");
            }

            @Override
            protected void onItemClick(LBBusShop item, int position) {
                Bundle bundle = new Bundle();
                // The whole shop item goes to the detail screen as a JSON string under
                // INTENT_KEY1.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), GoodsDetailFragment.class, bundle);
            }
        };
        listrecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listrecycler.setAdapter(mAdapter);

        reAdapter = new BaseRecyclerAdapter<LBCatList>(R.layout.item_cat) {
            @Override
            protected void convert(ViewHolder helper, final LBCatList item, int position) {
                ImageView navImage = helper.findViewById(R.id.navImage);
                TextView navText = helper.findViewById(R.id.navText);

                AppUtils.loadImage(item.img, navImage);
                navText.setText(item.name);
            }

            @Override
            protected void onItemClick(LBCatList item, int position) {
                Bundle bundle = new Bundle();
                // Both coordinates at 0 means there is no location yet. The category page is not
                // opened, and permission is asked for again.
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    getLocationPermission();
                    return;
                }
                bundle.putString("SameCatID", String.valueOf(item.id));
                bundle.putString("SameCatName", item.name);
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), SameCityCatFragment.class, bundle);
            }
        };
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        rvAddNewView.setLayoutManager(layoutManager);
        rvAddNewView.setAdapter(reAdapter);
        //刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.bg_home, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });
        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and always reloads the categories. Shops reload only
                // when fine-location permission is held; otherwise the permission flow fetches
                // them once it ends.
                page = 1;
                getPresenter().getCatList();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    showLoading();
                    getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
                } else {
                    getLocationPermission();
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so the presenter is asked for the next
                // page, for example 3 after 2.
                page++;
                getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
            }
        });
    }

    @OnClick({R.id.businessselect})
    public void onClick(View view) {
        if (view.getId() == R.id.businessselect) {
            // Same no-location guard as the category grid: without coordinates the goods selection
            // screen is not opened.
            if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                ToastUtils.showToast("请同意位置授权并开启定位");
                getLocationPermission();
                return;
            }
            WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GoodselectFragment.class);

        }
    }

    @Override
    public void initData() {
        // Turns on event delivery so that onSubscribeEvent receives location events.
        setSupportEventBus();
        // The location helper is set up before any getCurrentLocation call, both below and in
        // getLocationPermission.
        GDLocationUtil.init(getActivity());
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                @Override
                public void result(AMapLocation aMapLocation) {
                    // Coordinates, city and shops are updated only while AppUtils.ding is false.
                    // When it is true, the fix is ignored and no shops are requested here.
                    if (!AppUtils.ding) {
                        AppUtils.LNG = aMapLocation.getLongitude();
                        AppUtils.LAT = aMapLocation.getLatitude();
                        Log.e("GDLocationUtil", "result: " + GDLocationUtil.getCity());
                        tv_city.setText(GDLocationUtil.getCity());
                        getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
                    }
                }
            });
        } else {
            getLocationPermission();
        }
        // Categories do not depend on location, so they are requested whether or not permission
        // was granted.
        getPresenter().getCatList();
    }

    // 定位权限请求
    public void getLocationPermission() {
        ArrayList<ExplainBean> explainBeanArrayList = new ArrayList<>();
        ExplainBean explainBean = new ExplainBean("获取位置权限",
                "我们想要您的位置来为您提供您与商品的距离，以提供您更合适的服务;", Manifest.permission.ACCESS_FINE_LOCATION);
        explainBeanArrayList.add(explainBean);
        ExplainPermissionsUtil.Companion.requestPermissions(getActivity(),
                ExplainPermissionsUtil.Intercept.LOW, explainBeanArrayList,
                new Callback<Boolean>() {
                    @Override
                    public void onCallback(@NotNull Boolean isSuccess) {
                        // isSuccess is not read, so a location fix is requested once the
                        // permission flow ends. Unlike initData, this path shows the loading
                        // dialog before fetching shops.
                        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                            @Override
                            public void result(AMapLocation aMapLocation) {
                                if (!AppUtils.ding) {
                                    AppUtils.LNG = aMapLocation.getLongitude();
                                    AppUtils.LAT = aMapLocation.getLatitude();
                                    tv_city.setText(GDLocationUtil.getCity());
                                    showLoading();
                                    getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public StartingCirclePresenter createPresenter() {
        // Each fragment instance gets its own model and presenter, with itself as the view.
        return new StartingCirclePresenter(new StartingCircleModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent latlngEvent) {
        // The event's contents are not read. The list is cleared and restarts at page 1 with
        // whatever AppUtils.LNG and AppUtils.LAT hold now, so old shops do not stay on screen
        // while loading.
        page = 1;
        mAdapter.clear();
        getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
    }

    /**
     * 显示加载层
     */
    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = DialogUtil.loadingDialog(getActivity(), "正在加载");
        }
        // The isShowing check stops repeated calls from showing the dialog again.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    /**
     * 隐藏加载层
     */
    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never built or is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void setCat(List<LBCatList> list) {
        // Categories are not paged, so each result replaces the whole grid.
        reAdapter.replaceAll(list);
    }

    @Override
    public void setBusShop(List<LBBusShop> list) {
        hideLoading();
        // An empty page turns load-more off and ends the load-more animation.
        if (list.size() == 0) {//如果结果等于空
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.finishLoadMore();
        }
        // On page 1 the list is replaced and load-more is turned back on, so an empty first page
        // still leaves load-more enabled. Later pages are appended.
        if (page == 1) {
            mAdapter.replaceAll(list);
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.finishRefresh();
        } else {
            mAdapter.addAll(list);
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_starting_circle;
    }
}
