/*
 * Shows one category's activities as a pull-to-refresh, paged list with keyword search, and opens
 * the detail, selection and publish screens. initData and onHiddenChanged each read the category
 * id, name and title from the arguments, reset page to 1, request page 1 from HomeCatPresenter,
 * attach refresh and load-more listeners and rebuild the adapter with setList. Every result comes
 * back through setActivityList, which reads the shared page field to decide whether to replace or
 * append rows. Each request carries the coordinates held in AppUtils.LNG and AppUtils.LAT as
 * strings.
 */
package uni.UNI8AB9E0E.fragment.home_cat;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.ActivityListBean;
import uni.UNI8AB9E0E.fragment.activity_details.ActivityDetailsFragment;
import uni.UNI8AB9E0E.fragment.fa_bu.FaBuFirstFragment;
import uni.UNI8AB9E0E.fragment.goods_select.GoodselectFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.LongToTime;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.XCDropDownListView;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * initView, initData, getViewId and createPresenter override BaseFragment hooks; the presenter
 * reaches this class through the HomeCatView interface.
 */
public class HomeCatFragment extends BaseFragment<HomeCatPresenter> implements HomeCatView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.recycler_activity)
    RecyclerView recycler_activity;
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;
    @BindView(R.id.et_home_cat)
    EditText et_home_cat;
    @BindView(R.id.drop_down_list_view)
    XCDropDownListView dropDownListView;

    /**
     * 1-based number of the page being requested. Refresh, search and re-show reset it to 1 and
     * load-more increments it. setActivityList reads it when a response arrives, not when the
     * request was sent.
     */
    int page = 1;

    /**
     * Replaced on every setList call, so setActivityList always writes into the adapter attached
     * most recently.
     */
    BaseRecyclerAdapter<ActivityListBean> activityAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        //设置状态栏透明，状态栏字体不使用深色
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), false);
        // Four fixed sort labels feed the drop-down; picking one only logs the choice and changes
        // no request.
        ArrayList<String> list = new ArrayList<>();
        list.add("智能排序");
        list.add("距离优先");
        list.add("完结优先");
        list.add("时间最近");
        dropDownListView.setItemsData(list);
        dropDownListView.setOnItemClickListener(new XCDropDownListView.XCDropInter() {
            @Override
            public void onXCDropClick(String selectedStr) {
                Log.e("GoodsFragment", "onXCDropClick: " + selectedStr);
            }

        });
    }

    @Override
    public void initData() {
        // getArguments() must return a bundle holding these three keys; without a bundle this line
        // throws.
        String name =  getArguments().getString("HomeCatName");
        String title =  getArguments().getString("HomeCatTitle");
        String cat_id =  getArguments().getString("HomeCatId");
        page = 1;
        // The first fetch ignores the search box, so page 1 here is always the unfiltered list.
        getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
        // Pull-to-refresh goes back to unfiltered page 1 even while the search box holds a
        // keyword.
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
            }


        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request, so the first load-more after a reset
                // asks for page 2. If the box holds text, that page comes from the keyword search,
                // otherwise from the plain list.
                page++;
                String keyword = et_home_cat.getText().toString().trim();
                if (keyword.isEmpty()) {
                    getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
                } else {
                    getPresenter().getActivitySelectList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT),
                            String.valueOf(page), keyword);
                }
            }
        });
        tv_title.setText(name);
        tv_content.setText(title);
        setList();
        et_home_cat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, clearing included, restarts at page 1 and sends a keyword search
                // with the trimmed text; an empty keyword still goes through
                // getActivitySelectList.
                page = 1;
                getPresenter().getActivitySelectList(getArguments().getString("HomeCatId"), String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT),
                        String.valueOf(page), et_home_cat.getText().toString().trim());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // The hidden flag is not checked, so the same reset runs whether the fragment is being
        // hidden or shown. It refetches page 1, replaces both listeners and installs a new adapter
        // via setList.
        super.onHiddenChanged(hidden);
        String name =  getArguments().getString("HomeCatName");
        String title =  getArguments().getString("HomeCatTitle");
        String cat_id =  getArguments().getString("HomeCatId");
        page = 1;
        getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
            }


        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                String keyword = et_home_cat.getText().toString().trim();
                if (keyword.isEmpty()) {
                    getPresenter().getActivityList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT), String.valueOf(page));
                } else {
                    getPresenter().getActivitySelectList(cat_id, String.valueOf(AppUtils.LNG), String.valueOf(AppUtils.LAT),
                            String.valueOf(page), keyword);
                }
            }
        });
        tv_title.setText(name);
        tv_content.setText(title);
        setList();
    }

    /**
     * Handles the three bound click targets: goods selection, back (which finishes the screen) and
     * the publish screen.
     */
    @OnClick({R.id.goodselect, R.id.ll_fa_bu,R.id.back})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.goodselect:
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), GoodselectFragment.class);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_fa_bu:
                //发布
                WtoolBarFragmentActivity.createFragment(getActivity(), FaBuFirstFragment.class);
                break;
        }
    }

    /**
     * Builds the row adapter and attaches it, then styles the refresh header. The header creator
     * and the ClassicsHeader text fields are static, so setting them here reaches beyond this
     * fragment.
     */
    private void setList() {
        activityAdapter = new BaseRecyclerAdapter<ActivityListBean>(R.layout.item_home_play) {

            @Override
            protected void convert(ViewHolder holder, ActivityListBean item, int position) {
                ImageView image = holder.findViewById(R.id.image);
                TextView name = holder.findViewById(R.id.name);
                TextView price = holder.findViewById(R.id.price);
                TextView sales = holder.findViewById(R.id.sales);
                TextView title = holder.findViewById(R.id.tv_title);
                TextView time = holder.findViewById(R.id.tv_time);
                TextView peopleNum = holder.findViewById(R.id.tv_people_num);
                LinearLayout ll_label = holder.findViewById(R.id.ll_label);
                TextView mark = holder.findViewById(R.id.tv_mark);
                // Row holders are recycled, so the old tags must be cleared; otherwise each rebind
                // would append another set.
                ll_label.removeAllViews();
                // typeId "1" hides the badge, "2" shows one label and any other value shows the
                // other. A null typeId would throw here.
                if (item.getTypeId().equals("1")) {
                    mark.setVisibility(View.GONE);
                } else if (item.getTypeId().equals("2")) {
                    mark.setVisibility(View.VISIBLE);
                    mark.setText("俱乐部");
                } else {
                    mark.setVisibility(View.VISIBLE);
                    mark.setText("商户");
                }
                // Adds one tag view per entry of getCartArr, with "#" before each name.
                for (int i = 0;i<item.getCartArr().size();i++){
                    LinearLayout ll_view_ = (LinearLayout) LayoutInflater.from(getActivity())
                            .inflate(R.layout.textview_play, null);
                    TextView tv_label = ll_view_.findViewById(R.id.tv_label);
                    tv_label.setText("#"+item.getCartArr().get(i).getName());
                    ll_label.addView(ll_view_);
                }
                title.setText(item.getTitle());
                price.setText(item.getAddress());
                // Enroll status 1 shows the enrollment start time and 2 starts a countdown to the
                // end of enrollment. Any other value shows the ended text.
                if (item.getEnrollStatus() == 1){
                    name.setText("活动报名开始时间:"  +item.getTaskStartTime());
                }else if (item.getEnrollStatus() == 2) {
                    // getDistanceEnrollEnd is in seconds, and integer division by days, then
                    // hours, picks the countdown format. For example, 90000 s gives 90000/86400 =
                    // 1, so the day format is used. 5400 s gives 0 days and 1 hour, so the hour
                    // format. 1800 s gives 0 and 0, so formatLongToTimeStr's minute-second format.
                    if ((item.getDistanceEnrollEnd()/60/60/24)%1 == 0) {
                        if ((item.getDistanceEnrollEnd()/60/60/24) != 0) {
                            // The timer runs for the seconds value times 1000 and ticks every
                            // second. Each tick reformats the whole seconds left, and onFinish
                            // shows the ended text.
                            holder.countDownTimer = new CountDownTimer(item.getDistanceEnrollEnd() * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    name.setText("距离活动报名结束还有:" + LongToTime.timeConversionDay(millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    name.setText("活动报名已结束");
                                }
                            }.start();
                            // Registering the timer in the adapter's timerArray, keyed by its hash
                            // code, keeps it reachable through the adapter after this bind
                            // returns.
                            activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                        }else if ((item.getDistanceEnrollEnd()/60/60/24) == 0) {
                            if ((item.getDistanceEnrollEnd()/60/60)%1 == 0) {
                                if ((item.getDistanceEnrollEnd()/60/60) != 0) {
                                    holder.countDownTimer = new CountDownTimer(item.getDistanceEnrollEnd() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            name.setText("距离活动报名结束还有:" + LongToTime.timeConversionHour(millisUntilFinished / 1000));
                                        }

                                        @Override
                                        public void onFinish() {
                                            name.setText("活动报名已结束");
                                        }
                                    }.start();
                                    activityAdapter.timerArray.put(holder.countDownTimer.hashCode(), holder.countDownTimer);
                                }else {
                                    // Reached only when the whole-hour quotient is 0, so fewer
                                    // than 3600 seconds remain and minutes plus seconds are
                                    // enough.
                                    holder.countDownTimer = new CountDownTimer(item.getDistanceEnrollEnd() * 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            name.setText("距离活动报名结束还有:" + formatLongToTimeStr(millisUntilFinished / 1000));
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
                }else {
                    name.setText("活动报名已结束");
                }
                time.setText(item.getTaskStartTime());
                sales.setText(item.getApiecePrice() + "/人");
                peopleNum.setText("共计" + item.getNumber() + "人/已约" + item.getEnroll() + "人");
                ImgLoader.display(getActivity(),item.getImage(),image);
            }

            @Override
            protected void onItemClick(ActivityListBean item, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ActivityDetailsId", item.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), ActivityDetailsFragment.class,bundle);
            }
        };

        // A one-span GridLayoutManager lays rows out as a single vertical column; the
        // canScrollVertically override only defers to the default.
        recycler_activity.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_activity.setAdapter(activityAdapter);
        //设置默认 Header 为经典样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // For each layout it builds a header for, the creator first sets that layout's primary
            // colours, then returns a ClassicsHeader.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.bg_home, R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        // These label texts are static fields of ClassicsHeader, so the assignments apply to the
        // class as a whole, not to one instance.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 Y-M-d HH:mm";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
    }

    @Override
    public HomeCatPresenter createPresenter() {
        // Each presenter gets a new HomeCatModel plus this fragment as its view.
        return new HomeCatPresenter(new HomeCatModel(), this);
    }

    /**
     * showLoading and hideLoading are empty, so no loading indicator appears while requests run.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int getViewId() {
        return R.layout.fragment_home_cat;
    }

    /**
     * 秒数转为 分秒 格式
     */
    public String formatLongToTimeStr(Long l) {
        // Splits a second count into minutes and seconds; hour is set only when minutes exceed 60
        // and is not part of the result. For example, 125 gives minute 2 and second 5, rendered as
        // "02" and "05" with unit suffixes. A null argument throws at intValue.
        int hour = 0;
        int minute = 0;
        int second = 0;
        second = l.intValue();
        if (second >= 60) {
            minute = second / 60;          //取整
            second = second % 60;         //取余
        }
        if (minute > 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Minutes and seconds under 10 each get a leading zero.
        String result = "" + (minute < 10 ? "0" + minute : minute) + "分" + (second < 10 ? "0" + second : second) + "秒";
        return result;
    }

    /**
     * Whether rows are replaced or appended depends on page as it stands now. For example, after
     * two load-mores page is 3, so the response is appended; refresh or search sets page to 1
     * first, so its response replaces the rows.
     */
    @Override
    public void setActivityList(List<ActivityListBean> list) {
        // An empty response stops further load-more requests. On page 1, the branch below turns
        // load-more back on only for a non-empty list.
        if (list.size() == 0 ) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();//完成加载更多
        }
        if (page == 1) {
            hRefreshLayout.finishRefresh();//完成并还原刷新组件，通常用作下拉刷新
            hRefreshLayout.setEnableLoadMore(list.size() != 0);
            activityAdapter.replaceAll(list);
        } else {
            hRefreshLayout.finishLoadMore();
            activityAdapter.addAll(list);
        }
    }
}
