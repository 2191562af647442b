/*
 * Shows one paged list of users, either fans or followed accounts, with pull-to-refresh and
 * load-more. The "CommentList" argument from newInstance chooses the list: 1 calls the presenter's
 * fan request, and any other value calls the follow request. Refresh, load-more and the failure
 * callback share the mPage counter. The success callbacks replace the adapter contents on page 1
 * and append to them on later pages.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.FanAndConcernBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.SmartRefreshLayout.MyClassicsFooter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class FanAndConcernFragment extends BaseFragment<FanAndConcernPresenter> implements FanAndConcernView {


    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
  @BindView(R.id.cheader)
  ClassicsHeader classicsHeader;
  @BindView(R.id.cfooter)
  MyClassicsFooter classicsFooter;

    BaseRecyclerAdapter<FanAndConcernBean> mAdapter;
    /**
     * Selects the list: 1 for fans, anything else for follows. It is read from the arguments in
     * initData.
     */
    int status;
    /**
     * The page last requested. It is a boxed Integer but is never null here, since it starts at 1
     * and is only incremented, decremented or reset.
     */
    Integer mPage = 1;


    public static FanAndConcernFragment newInstance(int id) {

        FanAndConcernFragment fragment = new FanAndConcernFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CommentList", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle bundle) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // These labels are static fields of the library classes, so the assignments apply
        // process-wide, not just to this fragment.
        ClassicsHeader.REFRESH_HEADER_RELEASE="松开刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING="正在刷新...";
        ClassicsHeader.REFRESH_HEADER_FINISH="刷新完成!";
        ClassicsHeader.REFRESH_HEADER_PULLING="下拉刷新";
        ClassicsFooter.REFRESH_FOOTER_LOADING="正在加载…";
        ClassicsFooter.REFRESH_FOOTER_NOTHING="已全部加载";
        // An 8 dp white gap between rows, converted to pixels for the divider decoration.
        int px = DPUtils.dp2px(getResources(), 8);
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, px, AppUtils.getColor(R.color.white));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // initData also sets a one-column GridLayoutManager; whichever call runs last is the one
        // in effect.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        classicsHeader.setEnableLastTime(false);

    }

    @Override
    public void initData() {

        status = getArguments().getInt("CommentList");
        if(status == 1){
            getPresenter().getFanList(mPage);
        }else {
            getPresenter().getFollowList(mPage);
        }
        // Refresh restarts from page 1; the success callback then replaces the list and re-enables
        // load-more.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage=1;
                if(status == 1){
                    getPresenter().getFanList(mPage);
                }else {
                    getPresenter().getFollowList(mPage);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. A failed request steps it back.
                mPage++;
                if(status == 1){
                    getPresenter().getFanList(mPage);
                }else {
                    getPresenter().getFollowList(mPage);
                }
            }
        });
        // Each row loads the avatar URL into item_fan's image view through ImgLoader and puts the
        // nickname in its text view.
        mAdapter = new BaseRecyclerAdapter<FanAndConcernBean>(R.layout.item_fan) {
            @Override
            protected void convert(ViewHolder holder, FanAndConcernBean bean, int position) {
                ImageView img = holder.findViewById(R.id.iv_ping_logo);
                TextView name = holder.findViewById(R.id.tv_user_name);
                ImgLoader.display(getActivity(),bean.getAvatarUrl(),img);
                name.setText(bean.getNickname());
            }
        };
        // A one-span grid lays the rows out like a vertical list; the canScrollVertically override
        // only defers to the default.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public FanAndConcernPresenter createPresenter() {
        return new FanAndConcernPresenter(new FanAndConcernModel(), this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_comment_list;
    }

    /**
     * Both finish calls run because the failure could come from either gesture. Example: load-more
     * raises mPage from 2 to 3 and the request fails, so mPage returns to 2 and the next load-more
     * asks for page 3 again. A failed refresh leaves mPage at 1.
     */
    @Override
    public void getListFail(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (mPage > 1) mPage--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Example: page 3 returns no items, so load-more is disabled, the footer stops and nothing is
     * appended. An empty page 1 also disables load-more, but the page-1 branch turns it back on
     * before replacing the list with the empty one.
     */
    @Override
    public void getFanListSuccess(int page, List<FanAndConcernBean> list) {
        if (list.size() == 0){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishLoadMore();

        }
        if (page == 1){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            mAdapter.replaceAll(list);
        }else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(list);
        }
    }

    @Override
    public void getFollowListSuccess(int page, List<FanAndConcernBean> list) {
        if (list.size() == 0){
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishLoadMore();

        }
        if (page == 1){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.setEnableLoadMore(true);
            mAdapter.replaceAll(list);
        }else {
            mRefreshLayout.finishLoadMore();
            mAdapter.addAll(list);
        }
    }
}
