/*
 * Business home screen that shows a banner, a four-column category grid and a paged list of
 * recommended shops, with pull-to-refresh and load-more. initData gets location permission and a
 * position fix, stores the coordinates in AppUtils.LNG and AppUtils.LAT, and asks
 * BusinessPresenter for navigation, category and shop data. Results come back through setBanner,
 * setCat and setBusShop. The page field is shared by the refresh, load-more and event handlers and
 * by setBusShop, which reads it to decide whether to replace or append. Taps that need a position
 * are refused while both coordinates are still 0.
 */
package uni.UNI8AB9E0E.fragment.business;

import android.Manifest;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.youth.banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBBanner;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.fragment.business_detail.BusinessDetailFragment;
import uni.UNI8AB9E0E.fragment.business_list.BusinessListFragment;
import uni.UNI8AB9E0E.fragment.business_select.BusinessSelectFragment;
import uni.UNI8AB9E0E.fragment.business_online.BusinessOLFragment;
import uni.UNI8AB9E0E.fragment.map.GDMapFragment;
import uni.UNI8AB9E0E.fragment.web1.Web1Fragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.GlideImageLoaderNoPicture;
import uni.UNI8AB9E0E.kit.Permissions;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessFragment extends BaseFragment<BusinessPresenter> implements BusinessView {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycler_view)
    RecyclerView rvAddNewView;
    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.businessselect)
    LinearLayout businessselect;
    /**
     * This is the one permission requested before location-based screens open or a fix is taken.
     */
    protected String[] needPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    BaseRecyclerAdapter<LBCatList> reAdapter;
    BaseRecyclerAdapter<LBBusShop> mAdapter;

    /**
     * Next shop-list page to request; 1 means the response replaces the list, and higher values
     * append to it.
     */
    Integer page = 1;

    @Override
    public void initView(Bundle rootView) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        // Category grid adapter; each tap serializes the category with FastjsonUtils and passes it
        // as INTENT_KEY1 to BusinessListFragment.
        reAdapter = new BaseRecyclerAdapter<LBCatList>(R.layout.item_cat) {
            @Override
            protected void convert(ViewHolder holder, LBCatList data, int position) {
                ImageView navImage = holder.findViewById(R.id.navImage);
                TextView navText = holder.findViewById(R.id.navText);
                AppUtils.loadImage(data.img, navImage);
                navText.setText(data.name);
            }

            @Override
            protected void onItemClick(LBCatList bean, int position) {
                Bundle bundle = new Bundle();
                // LNG and LAT both being 0 means no fix has been stored yet. In that case the list
                // does not open; the user gets a toast and the permission is requested again with
                // AppUtils.consumer.
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    bundle.putString("INTENT_KEY1", FastjsonUtils.toString(bean));
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), BusinessListFragment.class, bundle);
                }
            }
        };

        // Shop list adapter; each row shows the distance with a km suffix, e.g. getDistance() of
        // 1.5 is shown as "1.5km".
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {
            @Override
            protected void convert(ViewHolder holder, LBBusShop data, int position) {
                ImageView image = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView range = holder.findViewById(R.id.range);
                TextView context = holder.findViewById(R.id.context);
                AppUtils.loadImage(data.getPicUrl(), image);
                name.setText(data.getName());
                range.setText(data.getDistance() + "km");
                context.setText("销量：" + data.getVirtualSales());
            }

            @Override
            protected void onItemClick(LBBusShop bean, int position) {
                Bundle bundle = new Bundle();
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    bundle.putString("INTENT_KEY1", FastjsonUtils.toString(bean));
                    // Shop detail opens through createFragmentNewTask, not through the
                    // createFragment used by the other taps here.
                    BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessDetailFragment.class, bundle);
                }
            }
        };
        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);

        // With four columns, eight categories fill two rows.
        rvAddNewView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvAddNewView.setAdapter(reAdapter);

        //启用全局的刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(headerCreator());

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first makes setBusShop replace the list instead of appending;
                // navigation and categories are reloaded as well.
                page = 1;
                getPresenter().getZyNavList();
                getPresenter().getCatList();
                getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
            }
        });
        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request is sent, and setBusShop reads it when the
                // response arrives, so a page 2 response is appended.
                page = page + 1;
                getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
            }
        });
    }

    /**
     * Builds the header that the static SmartRefreshLayout.setDefaultRefreshHeaderCreator installs
     * as the default for refresh layouts, so it reaches beyond this screen's layout; each header
     * is a ClassicsHeader colored with busniesscolor and white.
     */
    private static DefaultRefreshHeaderCreator headerCreator() {
        return new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                layout.setPrimaryColorsId(R.color.busniesscolor, android.R.color.white);
                return new ClassicsHeader(context);
            }
        };
    }

    @OnClick({R.id.kefu, R.id.businessselect, R.id.selectmap, R.id.online_shop})
    public void onClick(View view) {
        // The customer-service tap opens Web1Fragment with a fixed page address as INTENT_KEY1 and
        // "2" as INTENT_KEY2. Business select needs a stored position, as the adapters do, while
        // the map and online-shop entries open whether or not there is a position.
        switch (view.getId()) {
            case R.id.kefu:
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", "https://chat.example/#/pages/in/login");
                bundle.putString("INTENT_KEY2", "2");
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), Web1Fragment.class, bundle);

                break;
            case R.id.businessselect:
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), BusinessSelectFragment.class);
                }
                break;
            case R.id.selectmap:
                //地图
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GDMapFragment.class);
                break;
            case R.id.online_shop:
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), BusinessOLFragment.class);
                break;

        }
    }

    @Override
    public void initData() {
        // EventBus registration lets onSubscribeEvent receive LatlngEvent.
        setSupportEventBus();
        Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
        GDLocationUtil.init(getActivity());
        // When permission is granted, a fix is requested and stored only if AppUtils.ding is
        // false; this callback loads nothing.
        Permissions.checkPermission(getActivity(), needPermissions, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                        @Override
                        public void result(AMapLocation amapLocation) {
                            if (!AppUtils.ding) {
                                AppUtils.LNG = amapLocation.getLongitude();
                                AppUtils.LAT = amapLocation.getLatitude();
                            }
                        }
                    });
                }
            }
        });
        // This request runs without waiting for the permission result. It is the one that loads
        // the first shop page once a fix arrives, again only when AppUtils.ding is false, so with
        // ding true no shop page is loaded here.
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation amapLocation) {
                if (!AppUtils.ding) {
                    AppUtils.LNG = amapLocation.getLongitude();
                    AppUtils.LAT = amapLocation.getLatitude();
                    getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
                }
            }
        });
        // Navigation and categories load at once because these calls take no coordinates.
        getPresenter().getZyNavList();
        getPresenter().getCatList();
    }

    @Override
    public BusinessPresenter createPresenter() {
        return new BusinessPresenter(new BusinessModel(), this);
    }


    /**
     * On a location change event the list is emptied and page 1 is requested. The request uses the
     * current AppUtils coordinates, not fields read from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent latlngEvent) {
        page = 1;
        mAdapter.clear();
        getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
    }

    @Override
    public void setBanner(List<LBBanner> datas) {
        // Only pic_url of each banner is used; an empty list gives a banner with no images.
        List<String> url = new ArrayList<>();
        for (LBBanner data : datas) {
            url.add(data.pic_url);
        }
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius of 20 is in pixels, as Outline.setRoundRect takes;
                // clipToOutline below is what makes the rounding visible.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20); // 设置圆角半径
            }
        });
        banner.setClipToOutline(true); // 开启裁剪Outline
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoaderNoPicture());
        //设置图片集合
        banner.setImages(url);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    @Override
    public void setCat(List<LBCatList> newList) {
        // Categories are not paged, so every result replaces the whole grid.
        reAdapter.replaceAll(newList);
    }

    @Override
    public void setBusShop(List<LBBusShop> newList) {
        // Trace: a refresh returning 10 shops replaces the list, ends the refresh and re-enables
        // load more. A later page 2 with 10 shops is appended, and a page 3 with 0 shops disables
        // load more. A page 1 result with 0 shops also clears the list and disables load more.
        if (page == 1) {
            mAdapter.replaceAll(newList);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.setEnableLoadMore(true);
        }
        // Both branches call finishLoadMore, so the footer stops after every response that reaches
        // this method.
        if (newList.size() == 0) {
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.finishLoadMore();
        } else {
            if (page != 1) {
                mAdapter.addAll(newList);
            }
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_business;
    }
}
