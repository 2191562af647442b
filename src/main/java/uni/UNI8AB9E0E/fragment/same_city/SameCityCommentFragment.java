/*
 * Shows one tab of same-city posts in a two-column grid with pull-to-refresh and load-more, and
 * opens a post's detail screen when it is tapped. The status argument from newInstance picks the
 * query: 0 asks the presenter for hot posts (is_hot 1, is_near 0), and any other value asks for
 * nearby posts (is_hot 0, is_near 1). Every request sends the shared AppUtils LAT/LNG values. When
 * fine-location permission is missing, the request is sent only after permission is asked for and
 * a fresh location fix has overwritten those values. Results come back through getCommentList,
 * which replaces the list for page 1 and appends to it otherwise, while mPage tracks the last page
 * asked for.
 */
package uni.UNI8AB9E0E.fragment.same_city;

import static uni.UNI8AB9E0E.kit.AppUtils.LAT;
import static uni.UNI8AB9E0E.kit.AppUtils.LNG;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weioule.explainpermissionsutil.Callback;
import com.weioule.explainpermissionsutil.ExplainBean;
import com.weioule.explainpermissionsutil.ExplainPermissionsUtil;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.fragment.review_details.ReviewDetailsFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.GDLocationUtil;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SameCityCommentFragment extends BaseFragment<SameCityCommentPresenter> implements SameCityCommentView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.cheader)
    ClassicsHeader classicsHeader;

    @BindView(R.id.cfooter)
    MyClassicsFooter classicsFooter;

    /**
     * Holds the posts shown; getCommentList replaces its contents on page 1 and appends to them on
     * later pages.
     */
    BaseRecyclerAdapter<SameCityCommentBean> mAdapter;

    /**
     * Last page requested, starting at 1. Refresh resets it to 1, load-more raises it before
     * asking, and a failure lowers it again when it is above 1.
     */
    Integer mPage = 1;

    /**
     * Stores status under the "CommentList" argument key that initData reads; SameCityFragment
     * passes 0 for the hot tab and 1 for the nearby tab.
     */
    public static SameCityCommentFragment newInstance( int status) {
        SameCityCommentFragment fragment = new SameCityCommentFragment();
        Bundle args = new Bundle();
        args.putInt("CommentList", status);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 1 when this tab queries hot posts, 0 for nearby. It is set from status when the first
     * request is made, and refresh, load-more and getAllowLocationPermission reuse it.
     */
    int is_hot = 0;

    @Override
    public int getViewId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These are static fields, so the label texts set here apply to every ClassicsHeader and
        // ClassicsFooter in the process, not just this tab's.
        ClassicsHeader.REFRESH_HEADER_RELEASE = "松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";

        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已全部加载";

        // Divider thickness of 8 dp converted to pixels, drawn in colorBg between items.
        int width = DPUtils.dp2px(getResources(), 8);
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, width, AppUtils.getColor(R.color.colorBg)));
        // initData later installs a two-column GridLayoutManager in place of this one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classicsHeader.setEnableLastTime(false);
    }

    /**
     * Copy of the newInstance argument; it decides hot or nearby only when a request is first
     * issued from initData or getLocationPermission.
     */
    int status;

    @Override
    public void initData() {
        // Prepared before either permission path can call GDLocationUtil.getCurrentLocation.
        GDLocationUtil.init(getActivity());
        status = getArguments().getInt("CommentList");
        // With permission already held, the request uses the current LAT/LNG at once. Otherwise
        // getLocationPermission asks for permission and issues the request from the location
        // callback.
        int a = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (a == PackageManager.PERMISSION_GRANTED) {
            if (status == 0) {
                is_hot=1;
                getPresenter().getStartCommentList(mPage, 1, 0, String.valueOf(LAT), String.valueOf(LNG));
            } else {
                is_hot=0;
                getPresenter().getStartCommentList(mPage, 0, 1, String.valueOf(LAT), String.valueOf(LNG));
            }
        } else {
            getLocationPermission();
        }
        // The adapter is built after the first request is sent; the response is delivered later on
        // the main thread, so mAdapter exists by the time getCommentList uses it.
        mAdapter = new BaseRecyclerAdapter<SameCityCommentBean>(R.layout.item_start_circle) {
            @Override
            protected void convert(ViewHolder holder, final SameCityCommentBean info, int position) {
                ImageView thumb = holder.findViewById(R.id.thumb);
                TextView name = holder.findViewById(R.id.name);
                TextView repayment = holder.findViewById(R.id.tv_repayment);
                ImageView photo = holder.findViewById(R.id.photo);
                TextView user_name = holder.findViewById(R.id.user_name);
                ImageView iv_xin = holder.findViewById(R.id.iv_xin);
                TextView tv_num = holder.findViewById(R.id.tv_num);
                // Only the first picture of each post is shown as its thumbnail.
                ImgLoader.display(getActivity(), info.getPicList().get(0), thumb);
                ImgLoader.display(getActivity(), info.getAvatarUrl(), photo);
                name.setText(info.getAddress());
                repayment.setText(info.getContent());
                user_name.setText(info.getNickname());
                tv_num.setText(info.getZan());
                // An isZan of 0 shows ic_un_red; any other value shows ic_red.
                if (info.getIsZan() == 0) {
                    iv_xin.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_un_red));
                } else {
                    iv_xin.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_red));
                }
            }

            @Override
            protected void onItemClick(SameCityCommentBean info, int position) {
                Bundle b = new Bundle();
                // The detail screen receives only the post id, under the "CommentID" key.
                b.putString("CommentID", info.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), ReviewDetailsFragment.class, b);
            }
        };
        // Span count 2 with the default span size, so each post takes half the row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                //重写recyclerview的canScrollVertically方法，不禁用recyclerview的滚动
                return super.canScrollVertically();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Refresh starts over from page 1 with the same hot or nearby query. Without permission it
        // goes through getAllowLocationPermission, which reuses is_hot and mPage.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                int a = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (a == PackageManager.PERMISSION_GRANTED) {
                    if (is_hot==1) {
                        getPresenter().getStartCommentList(mPage, 1, 0, String.valueOf(LAT), String.valueOf(LNG));
                    } else {
                        getPresenter().getStartCommentList(mPage, 0, 1, String.valueOf(LAT), String.valueOf(LNG));
                    }
                } else {
               getAllowLocationPermission();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so that the next page is asked for. For example, after
                // page 1 this asks for page 2, and if that fails, getCommentListFail puts mPage
                // back to 1.
                mPage++;
                int a = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (a == PackageManager.PERMISSION_GRANTED) {
                    if (is_hot==1) {
                        getPresenter().getStartCommentList(mPage, 1, 0, String.valueOf(LAT), String.valueOf(LNG));
                    } else {
                        getPresenter().getStartCommentList(mPage, 0, 1, String.valueOf(LAT), String.valueOf(LNG));
                    }
                } else {
                    getAllowLocationPermission();
                }

            }
        });
    }

    /**
     * 位置权限
     */
    public void getLocationPermission() {
        // Asks for fine-location permission with an explanation, then gets a location fix and
        // stores it in the shared LNG/LAT. It then issues the first request, choosing is_hot from
        // status just as initData does.
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();

        explainBeans.add(new ExplainBean("获取位置权限", "我们想要您的位置来为您提供您附近的圈子信息;", Manifest.permission.ACCESS_FINE_LOCATION));
        ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainBeans, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation aMapLocation) {
                        // The fix is stored and the request sent only while AppUtils.ding is
                        // false; otherwise this callback does nothing.
                        if (!AppUtils.ding) {
                            LNG = aMapLocation.getLongitude();
                            LAT = aMapLocation.getLatitude();
                            if (status == 0) {
                                is_hot=1;
                                getPresenter().getStartCommentList(mPage, 1, 0, String.valueOf(LAT), String.valueOf(LNG));
                            } else {
                                is_hot=0;
                                getPresenter().getStartCommentList(mPage, 0, 1, String.valueOf(LAT), String.valueOf(LNG));
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Same permission and location steps as getLocationPermission, but used by refresh and
     * load-more: the query reuses is_hot and the current mPage instead of deriving them from
     * status.
     */
    public void getAllowLocationPermission() {
        ArrayList<ExplainBean> explainBeans = new ArrayList<>();

        explainBeans.add(new ExplainBean("获取位置权限", "我们想要您的位置来为您提供您附近的圈子信息;", Manifest.permission.ACCESS_FINE_LOCATION));
        ExplainPermissionsUtil.Companion.requestPermissions(getActivity(), ExplainPermissionsUtil.Intercept.LOW, explainBeans, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
                    @Override
                    public void result(AMapLocation aMapLocation) {
                        if (!AppUtils.ding) {
                            LNG = aMapLocation.getLongitude();
                            LAT = aMapLocation.getLatitude();

                            if (is_hot==1) {
                                getPresenter().getStartCommentList(mPage, 1, 0, String.valueOf(LAT), String.valueOf(LNG));
                            } else {
                                getPresenter().getStartCommentList(mPage, 0, 1, String.valueOf(LAT), String.valueOf(LNG));
                            }


                        }
                    }
                });
            }
        });
    }

    @Override
    public SameCityCommentPresenter createPresenter() {
        // The presenter gets a new model and this fragment as its view, so results come back to
        // getCommentList and getCommentListFail.
        return new SameCityCommentPresenter(new SameCityCommentModel(), this);
    }

    @Override
    public void getCommentList(int page, List<SameCityCommentBean> list) {
        // Null once the views are unbound, so a response that arrives after that is dropped.
        if (mRefreshLayout != null) {
            // Page 1 is a refresh or first load: the list is replaced, and load-more is switched
            // back on in case an earlier empty page turned it off.
            if (page == 1) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.setNoMoreData(false);
                mRefreshLayout.setEnableLoadMore(true);
                mAdapter.replaceAll(list);
            } else {
                mAdapter.addAll(list);
                mRefreshLayout.finishLoadMore();
                // An empty later page marks the end. For example, if page 4 returns no items, the
                // footer shows its no-more-data state and load-more stays disabled until the next
                // page-1 response.
                if (list.size() == 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void getCommentListFail(String msg) {
        // Both finish calls are made because the failure may come from either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Page 1 is never lowered, so after a failed refresh the next request is still for page 1.
        if (mPage > 1) mPage--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
