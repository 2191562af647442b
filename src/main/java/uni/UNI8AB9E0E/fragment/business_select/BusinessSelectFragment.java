/*
 * Shows a searchable, paged list of shops near stored coordinates and opens a shop's detail screen
 * on tap. Each trigger (first load, typed text, pull-to-refresh and load-more) sets the shared
 * page counter and asks the presenter for that page with the current keyword, longitude and
 * latitude. Results come back through setBusShop, which reads page when the reply arrives to
 * decide between replacing the list (page 1) and appending to it. Clicks on the back button, the
 * search area and the background leave the screen or show and hide the soft keyboard.
 */
package uni.UNI8AB9E0E.fragment.business_select;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import uni.UNI8AB9E0E.fragment.business_detail.BusinessDetailFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.activity.BaseFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class BusinessSelectFragment extends BaseFragment<BusinessSelectPresenter> implements BusinessSelectView {
    @BindView(R.id.listrecycler)
    RecyclerView listrecycler;//商家列表
    @BindView(R.id.home_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.goodskey)
    EditText goodskey;//搜索关键字
    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.constrain)
    ConstraintLayout constrain;
    /**
     * Created in initView and filled only by setBusShop.
     */
    BaseRecyclerAdapter<LBBusShop> mAdapter;

    /**
     * setBusShop reads this value when the reply arrives, not the value the request was sent with.
     */
    Integer page=1;//当前页码
    /**
     * Start at zero and take AppUtils.LNG and AppUtils.LAT in initData before the first request.
     */
    Double longitude=0.0,latitude=0.0;

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // Every edit of the keyword, including each single typed or deleted character, restarts
        // from page 1 and sends a new request.
        goodskey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                page = 1;
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        // Coordinates are copied once here; later changes to AppUtils.LNG or LAT don't reach this
        // screen.
        longitude=AppUtils.LNG;
        latitude=AppUtils.LAT;
        // Initial load of page 1 with the field's current text as keyword.
        getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseRecyclerAdapter<LBBusShop>(R.layout.item_busniess) {
            @Override
            protected void convert(ViewHolder holder, LBBusShop item, int position) {
                ImageView image=holder.findViewById(R.id.image);
                TextView name=holder.findViewById(R.id.name);
                TextView range=holder.findViewById(R.id.range);
                TextView context=holder.findViewById(R.id.context);
                AppUtils.loadImage(item.getPicUrl(), image);
                name.setText(item.getName());
                // Distance is shown as received with a km suffix, e.g. 1.5 becomes "1.5km".
                range.setText(item.getDistance() + "km");
                context.setText("销量：" + item.getVirtualSales());
            }

            @Override
            protected void onItemClick(LBBusShop item, int position) {
                Bundle bundle = new Bundle();// 创建Bundle对象
                // The whole shop is serialized to a JSON string under INTENT_KEY1 and passed to
                // the detail screen.
                bundle.putString("INTENT_KEY1",FastjsonUtils.toString(item));
                BaseFragmentActivity.createFragmentNewTask(Objects.requireNonNull(getActivity()), BusinessDetailFragment.class, bundle);
            }
        };
        listrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listrecycler.setAdapter(mAdapter);

        // Pull-down resets to page 1, so the reply replaces the list and re-enables load-more.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                //刷新数据
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The Integer is unboxed, incremented and reboxed; e.g. after page 1, a pull-up
                // requests page 2.
                page++;
                //加载下一页
                getPresenter().getRecommendShopList(page,longitude,latitude,goodskey.getText().toString());
            }
        });
        // These labels are static fields, so they apply to every ClassicsHeader and ClassicsFooter
        // in the process, not just this screen's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";
        classicsHeader.setEnableLastTime(false);
    }
    @Override
    public int getViewId() {
        return R.layout.fragment_businessselect;
    }
    @Override
    public BusinessSelectPresenter createPresenter() {
        return new BusinessSelectPresenter(new BusinessSelectModel(),this);
    }
    @Override
    public void setBusShop(List<LBBusShop> busShop) {
        // page is unboxed for the comparison; page 1 means a fresh load from initData, typing or
        // pull-down.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
            mAdapter.replaceAll(busShop);
            // Re-enabling load-more here undoes the disable done when a later page came back
            // empty.
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(true);
        } else {
            // An empty page, e.g. page 3 with no rows, marks the end: load-more is turned off and
            // nothing is appended.
            if (busShop.size() == 0) {
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                mAdapter.addAll(busShop);
            }
            // Ends the footer's loading state in both branches so the spinner stops.
            smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * Receives location events on the main thread; the body is empty, so longitude and latitude
     * stay as set in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LatlngEvent event) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @OnClick({R.id.back,R.id.businessselect,R.id.constrain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.businessselect:
                // Focusing the field before showSoftInput lets the keyboard attach to it.
                goodskey.requestFocus();
                InputMethodManager imm = (InputMethodManager)goodskey.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(goodskey, 0);
                break;
            case R.id.constrain:
                // Tapping the background dismisses the keyboard and drops focus from the search
                // field.
                KeyboardUtils.hideKeyboard(getActivity());
                goodskey.clearFocus();
                break;
        }
    }
}
