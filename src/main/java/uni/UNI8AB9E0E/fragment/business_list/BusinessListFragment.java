/*
 * Lists the shops of one category, with pull-to-refresh and paging. The category arrives as
 * LBCatList JSON under "INTENT_KEY1". Its name titles the screen, and its id goes to
 * BusinessListPresenter with every request, together with the stored coordinates and the page
 * counter. Refresh resets the page to 1 and load-more increments it. setBusShop uses that same
 * counter to decide whether the returned list replaces or extends the adapter. Tapping a shop
 * opens BusinessDetailFragment with the shop's JSON.
 */
package uni.UNI8AB9E0E.fragment.business_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.fragment.business_detail.BusinessDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessListFragment extends BaseFragment<BusinessListPresenter> implements BusinessListView {
    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;
    BaseRecyclerAdapter<LBBusShop> mAdapter;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.business_list_name)
    TextView listname;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    /**
     * The page most recently requested. A value of 1 means the next result replaces the whole
     * list.
     */
    Integer page = 1;
    /**
     * Read from AppUtils.LNG and AppUtils.LAT once in initData. Later refreshes and pages reuse
     * these values instead of reading them again.
     */
    Double longitude = 0.0, latitude = 0.0;
    /**
     * Category id as text; for example, an id of 7 becomes "7". It is sent with every page
     * request.
     */
    String cat_id="";

    public int getViewId() {
        return R.layout.fragment_business_list;
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        String item = getArguments().getString("INTENT_KEY1");
        longitude = AppUtils.LNG;
        latitude = AppUtils.LAT;
        LBCatList bannerBean = FastjsonUtils.toObject(item, LBCatList.class);
        listname.setText(bannerBean.name);
        cat_id=bannerBean.id+"";
        // Initial request for page 1 of this category.
        getPresenter().getRecommendShopList(page, longitude, latitude,cat_id);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {
            @Override
            protected void convert(ViewHolder holder, LBBusShop item, int position) {
                ImageView imageView = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView range = holder.findViewById(R.id.range);
                TextView context = holder.findViewById(R.id.context);
                AppUtils.loadImage(item.getPicUrl(), imageView);
                name.setText(item.getName());
                // The distance gets a km suffix, so 1.5 is shown as "1.5km".
                range.setText(item.getDistance() + "km");
                // A fixed label prefix followed by the shop's virtual sales figure.
                context.setText("销量：" + item.getVirtualSales());
            }

            @Override
            protected void onItemClick(LBBusShop item, int position) {
                Bundle bundle = new Bundle();
                // BusinessDetailFragment reads this key back as an LBBusShop and uses its id.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                // requireNonNull makes a detached fragment fail here with a NullPointerException,
                // before createFragmentNewTask is reached.
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessDetailFragment.class, bundle);
            }
        };
        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes setBusShop replace the list and turn load-more back on.
                page = 1;
                getPresenter().getRecommendShopList(page, longitude, latitude,cat_id);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, so setBusShop sees the new page and appends. For
                // example, after page 1, a pull-up requests page 2. If page 2 comes back empty,
                // load-more is switched off and page stays at 2 until the next refresh sets it to
                // 1.
                page++;
                getPresenter().getRecommendShopList(page, longitude, latitude,cat_id);
            }
        });

        // These are static fields, so the label texts set here are shared by every ClassicsHeader
        // and ClassicsFooter that reads them, not only this screen's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        // Hides the last-refresh time in the header.
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public BusinessListPresenter createPresenter() {
        return new BusinessListPresenter(new BusinessListModel(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(final Event.LatlngEvent event) {
    }
    @Override
    public void setBusShop(List<LBBusShop> bannerlist) {
        // After unbind the view fields are null, so a response that arrives once the view is gone
        // is ignored here.
        if (smartRefreshLayout != null) {
            if (page == 1) {
                // Page 1 ends the pull-down animation, swaps in the new list and turns load-more
                // back on, since an earlier empty page may have turned it off.
                smartRefreshLayout.finishRefresh();
                mAdapter.replaceAll(bannerlist);
                smartRefreshLayout.setEnableRefresh(true);//启用刷新
                smartRefreshLayout.setEnableLoadMore(true);//启用加载
            } else {
                // An empty later page ends paging by disabling load-more; this includes the empty
                // list the presenter sends on error. The page counter is not rolled back.
                if (bannerlist.size() == 0) {
                    smartRefreshLayout.setEnableLoadMore(false);
                } else {
                    mAdapter.addAll(bannerlist);
                }
                // The load-more animation is ended in both branches.
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
