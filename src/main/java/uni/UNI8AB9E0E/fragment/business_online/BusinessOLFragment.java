/*
 * Shows a screen with a rounded banner carousel, a four-column category grid and a paged list of
 * recommended shops, and opens list, detail, filter or map screens from taps. initView builds both
 * adapters and the pull-to-refresh and load-more handlers. initData asks for location permission,
 * stores the device fix in the shared AppUtils.LNG/LAT and asks the presenter for banners,
 * categories and the first shop page. The presenter answers through setBanner, setCat and
 * setBusShop, and the shared page field tells setBusShop whether to replace the shop list or
 * append to it.
 */
package uni.UNI8AB9E0E.fragment.business_online;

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
import uni.UNI8AB9E0E.fragment.business_online_detail.BusinessOnlineDetailFragment;
import uni.UNI8AB9E0E.fragment.business_online_list.BusinessOnlineListFragment;
import uni.UNI8AB9E0E.fragment.business_online_select.BusinessOnlineSelectFragment;
import uni.UNI8AB9E0E.fragment.map.GDMapFragment;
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

public class BusinessOLFragment extends BaseFragment<BusinessOLPresenter> implements BusinessOLView {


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
    @BindView(R.id.classicsheader)
    ClassicsHeader classicsheader;


    /**
     * Backs the category grid; setCat replaces its whole contents on each reply.
     */
    BaseRecyclerAdapter<LBCatList> reAdapter;

    /**
     * Backs the shop list; a page-1 reply replaces its contents and any later page is appended.
     */
    BaseRecyclerAdapter<LBBusShop> mAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_business_online;
    }

    /**
     * Only fine location is requested, and the same array is passed to every permission check in
     * this class.
     */
    protected String[] needPermissions = {

            Manifest.permission.ACCESS_FINE_LOCATION,

    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // The creator is set on SmartRefreshLayout as a class, not on this instance, so it applies
        // to any refresh layout created later that needs a default header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white,android.R.color.white);//全局设置主题颜色

                return new ClassicsHeader(context);
            }
        });
        reAdapter = new BaseRecyclerAdapter<LBCatList>(R.layout.item_cat) {


            @Override
            protected void convert(ViewHolder holder, LBCatList itemData, int position) {
                ImageView navImageView = holder.findViewById(R.id.navImage);
                TextView navTextView = holder.findViewById(R.id.navText);

                AppUtils.loadImage(itemData.img, navImageView);
                navTextView.setText(itemData.name);
            }

            @Override
            protected void onItemClick(LBCatList cat, int position) {
                Bundle bundle = new Bundle();
                // Both coordinates being exactly zero is read as "no location yet"; the user then
                // gets a toast and a new permission request instead of the list screen.
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    // The whole category is handed to the list screen as a JSON string under
                    // INTENT_KEY1.
                    bundle.putString("INTENT_KEY1", FastjsonUtils.toString(cat));
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), BusinessOnlineListFragment.class, bundle);
                }
            }
        };

        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {


            @Override
            protected void convert(ViewHolder holder, LBBusShop busitem, int position) {
                ImageView ivImage = holder.findViewById(R.id.image);

                TextView ivName = holder.findViewById(R.id.name);
                TextView ivRange = holder.findViewById(R.id.range);
                TextView ivContext = holder.findViewById(R.id.context);
                AppUtils.loadImage(busitem.getPicUrl(), ivImage);
                ivName.setText(busitem.getName());
                // The distance is shown as returned, with a "km" suffix added, e.g. 1.2 becomes
                // "1.2km".
                ivRange.setText(busitem.getDistance() + "km");
                ivContext.setText("销量：" + busitem.getVirtualSales());
            }

            @Override
            protected void onItemClick(LBBusShop cat, int position) {

                Bundle bundle = new Bundle();
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    // Unlike a category tap, only the shop id is passed to the detail screen.
                    bundle.putString("INTENT_KEY1", cat.getId());
                    BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessOnlineDetailFragment.class, bundle);

                }
            }
        };

        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);

        // Four columns, so eight categories fill two rows.
        rvAddNewView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvAddNewView.setAdapter(reAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Resetting to 1 makes setBusShop replace the list and turn load-more back on;
                // banners and categories are reloaded as well.
                page = 1;
                getPresenter().getZyNavList();
                getPresenter().getCatList();
                getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//加载下一页
                // The page is raised before the request, so after a refresh the first pull-up asks
                // for page 2 and setBusShop appends it because page is no longer 1.
                page++;
                getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.selectmap, R.id.businessselect})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the map screen with no location check.
            case R.id.selectmap://点击定位选择店铺
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GDMapFragment.class);

                break;
            case R.id.businessselect://商家筛选
                // Same zero-coordinate guard as the adapters: the filter screen opens only once a
                // location is stored.
                if (AppUtils.LNG == 0 && AppUtils.LAT == 0) {
                    ToastUtils.showToast("请同意位置授权并开启定位");
                    Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
                } else {
                    WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), BusinessOnlineSelectFragment.class);
                }


                break;
        }
    }


    @Override
    public void initData() {

        setSupportEventBus();
        //状态栏设置为沉浸式
        StatusBarUtils.setTranslucentStatus(getActivity());
        //修改状态栏背景颜色
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        //检查权限
        Permissions.checkPermission(getActivity(), needPermissions, AppUtils.consumer);
        //启动定位开关
        GDLocationUtil.init(getActivity());

        //存储地址
        Permissions.checkPermission(getActivity(), needPermissions, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean calendarAuthority) throws Exception {
                // calendarAuthority holds whether the location permission was granted; a fix is
                // requested only when it is true.
                if (calendarAuthority) {

                    GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                        @Override
                        public void result(AMapLocation location) {
                            // While AppUtils.ding is set, the device fix is ignored and LNG/LAT
                            // keep their current values.
                            if (!AppUtils.ding){
                                AppUtils.LNG = location.getLongitude();
                                AppUtils.LAT = location.getLatitude();
                            }

                        }
                    });


                }
            }
        });



        //先请求一次定位
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {

                // Only this first fix starts the initial shop request, so while AppUtils.ding is
                // set no first page is loaded here.
                if (!AppUtils.ding){
                    AppUtils.LNG = location.getLongitude();
                    AppUtils.LAT = location.getLatitude();


                    // page is still 1 at this point unless a refresh or event changed it, so the
                    // reply replaces the list.
                    getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);

                }
            }
        });

        // Banners and categories do not depend on location, so they are requested at once rather
        // than after a fix.
        getPresenter().getZyNavList();//直营轮播图
        getPresenter().getCatList();//直营分类

    }

    @Override
    public BusinessOLPresenter createPresenter() {
        return new BusinessOLPresenter(new BusinessOLModel(), this);
    }

    /**
     * Shop-list page last requested, starting at 1; refresh, load-more and the location event all
     * change it, and setBusShop reads it.
     */
    Integer page = 1;

    /**
     * Runs on the main thread for each location event, restarts at page 1, clears the list and
     * reloads using the shared AppUtils coordinates rather than anything in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent messageEvent) {

        page = 1;
        mAdapter.clear();
        getPresenter().getRecommendShopList(page, AppUtils.LNG, AppUtils.LAT);
    }

    @Override
    public void setBanner(List<LBBanner> list) {
        // Only the picture URLs reach the carousel; entries keep their order and duplicates are
        // kept.
        List<String> images = new ArrayList<>();
        for (LBBanner item : list) {
            images.add(item.pic_url);
        }
        // Clips the carousel to a rectangle with corner radius 20 pixels; the clip takes effect
        // only because setClipToOutline is enabled below.
        banner.setOutlineProvider(new ViewOutlineProvider() {//圆角裁剪

            @Override

            public void getOutline(View view, Outline outline) {

                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);

            }

        });

        banner.setClipToOutline(true);

        banner.setImageLoader(new GlideImageLoaderNoPicture());
        banner.setImages(images);


        // Starts the carousel only after the loader and images are set.
        banner.start();
    }

    @Override
    public void setCat(List<LBCatList> list) {
        //直接更新直营分类
        reAdapter.replaceAll(list);
    }

    @Override
    public void setBusShop(List<LBBusShop> list) {

        // smartRefreshLayout is null once the view bindings are cleared, so a reply arriving after
        // that is dropped.
        if (smartRefreshLayout != null) {


            // A first page replaces the list, ends the refresh spinner and turns load-more back
            // on, since an earlier empty page may have turned it off.
            if (page == 1) {
                mAdapter.replaceAll(list);
                smartRefreshLayout.finishRefresh();

                //设置刷新 支持加载更多
                smartRefreshLayout.setEnableLoadMore(true);//设置是否启用上拉加载功能
            }

            // An empty page stops further pull-ups: if page 3 comes back empty, load-more stays
            // off until a refresh resets page to 1. An empty first page also leaves the list
            // empty.
            if (list.size() == 0) {
                smartRefreshLayout.setEnableLoadMore(false);//设置是否启用上拉加载功能
                //刷新完成之后的设置
                smartRefreshLayout.finishLoadMore();
            } else {
                //第一页已在上面替换，只追加后续页
                if (page != 1) {
                    // Page 1 was already placed above, so only later pages are appended here.
                    mAdapter.addAll(list);
                }
                smartRefreshLayout.finishLoadMore();
            }

        }


    }

    @OnClick({R.id.back})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();

                break;

        }
    }

}
