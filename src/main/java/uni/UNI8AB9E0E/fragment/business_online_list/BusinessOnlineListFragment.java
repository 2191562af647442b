/*
 * Shows a paged, pull-to-refresh list of shops for one category passed in as JSON, and opens a
 * shop's detail screen when a row is tapped. initView builds the adapter and wires refresh and
 * load-more to the presenter. initData parses the category, copies the stored coordinates and
 * requests page 1. The shared page field is set before each request and read again when the
 * presenter calls setBusShop or setBusShopFail. Those two methods decide whether rows are replaced
 * or appended and how the refresh layout is settled.
 */
package uni.UNI8AB9E0E.fragment.business_online_list;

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
import uni.UNI8AB9E0E.fragment.business_online_detail.BusinessOnlineDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessOnlineListFragment extends BaseFragment<BusinessOnlineListPresenter> implements BusinessOnlineListView {

    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;
    BaseRecyclerAdapter<LBBusShop> mAdapter;

    /**
     * Page to request next. Refresh resets it to 1 and load-more increments it before the call. A
     * failure steps it back: load-more from 2 asks for 3, and if that fails the value returns to
     * 2.
     */
    Integer page = 1;
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.business_list_name)
    TextView listname;
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;

    /**
     * Zero until initData copies AppUtils.LNG and AppUtils.LAT; every later request reuses these
     * copies.
     */
    Double longitude =0.0, latitude=0.0;
    String cat_id="";

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each row shows the shop picture, name, distance with a km suffix and a sales count
        // behind a label. Tapping a row opens the online detail screen and passes it only the shop
        // id.
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {
            @Override
            protected void convert(ViewHolder holder, LBBusShop item, int position) {
                ImageView image = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView range = holder.findViewById(R.id.range);
                TextView context = holder.findViewById(R.id.context);
                AppUtils.loadImage(item.getPicUrl(), image);
                name.setText(item.getName());
                range.setText(item.getDistance() + "km");
                context.setText("销量：" + item.getVirtualSales());
            }
            @Override
            protected void onItemClick(LBBusShop item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", item.getId());
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the row is tapped.
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessOnlineDetailFragment.class, bundle);
            }
        };
        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getPresenter().getRecommendShopList(page,longitude,latitude,cat_id);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getPresenter().getRecommendShopList(page,longitude,latitude,cat_id);
            }
        });
        // These are static fields, so the texts are shared by every ClassicsHeader and
        // ClassicsFooter in the process, not only this screen's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        classicsHeader.setEnableLastTime(false);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        // The argument is a JSON string of an LBCatList. Its name becomes the title, and its id,
        // turned into a string, becomes the category filter.
        String lbCatList = getArguments().getString("INTENT_KEY1");
        longitude = AppUtils.LNG;
        latitude = AppUtils.LAT;

        LBCatList list = FastjsonUtils.toObject(lbCatList,LBCatList.class);

        listname.setText(list.name);
        cat_id = list.id+"";

        // The first request uses page 1 from the field initializer, and its result lands in
        // setBusShop, which needs the adapter built in initView.
        getPresenter().getRecommendShopList(page,longitude,latitude,cat_id);
    }

    @Override
    public BusinessOnlineListPresenter createPresenter() {
        return new BusinessOnlineListPresenter(new BusinessOnlineListModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_business_list;
    }

    @Override
    public void setBusShop(List<LBBusShop> list) {
        // The response arrives asynchronously. Once unbind has cleared the bound views this field
        // is null, and the result is dropped.
        if (smartRefreshLayout!= null){
            // Comparing the Integer with the literal unboxes it, so this compares values. Page 1
            // means a refresh or the first load: rows are replaced and load-more is turned back
            // on, so a list that earlier reached its end can page again.
            if (page == 1){
                smartRefreshLayout.finishRefresh();
                mAdapter.replaceAll(list);
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadMore(true);
            }else{
                // An empty later page marks the end. Load-more is switched off, and the counter
                // keeps the empty page's number, for example 4, until a refresh resets it to 1.
                if (list.size() == 0) {
                    smartRefreshLayout.setEnableLoadMore(false);
                }else{
                    mAdapter.addAll(list);
                }
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setBusShopFail(String msg) {
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        if (page > 1) page--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent event) {
    }
}
