/*
 * Shows one of two paged comment lists in a two-column grid, chosen by the int "ListType"
 * argument: 1 loads through postCommentPingFen, 0 through postCommentPingCang, and any other value
 * sets no title and loads nothing. initData fixes TYPE, asks for page 1, then wires refresh and
 * load-more listeners that use TYPE to pick the same presenter call. The page field is shared: the
 * listeners reset or advance it before each request, the success callbacks use the page the
 * presenter echoes back to replace or append, and the failure callback steps it back.
 */
package uni.UNI8AB9E0E.fragment.cang_list;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.fragment.review_details.ReviewDetailsFragment;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class CangListFragment extends BaseFragment<CangListPresenter> implements CangListView {
    @BindView(R.id.home_refresh)
    RefreshLayout hRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    @Override
    public int getViewId() {
        return R.layout.fragment_cang_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
    }

    @OnClick({R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back: {
                finish();
                break;
            }
        }
    }


    /**
     * Set once in initData and then read by both listeners and by the adapter's convert.
     */
    int TYPE;
    /**
     * Page of the latest request; 1 means a fresh list. Load-more raises it before asking, so it
     * runs ahead of the shown data until a response or failure settles it.
     */
    int page;

    @Override
    public void initData() {

        // Needs non-null arguments; a missing "ListType" key reads as 0, which selects the
        // PingCang list.
        TYPE = getArguments().getInt("ListType");
        page = 1;
        if (TYPE == 1) {
            tv_title.setText("我的分享");
            // The request goes out before mAdapter is built below; that works because the model
            // delivers results on the main thread, so no callback runs until initData returns.
            getPresenter().postCommentPingFen(page);
        } else if (TYPE == 0) {
            tv_title.setText("我的收藏");
            getPresenter().postCommentPingCang(page);
        }
        hRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                if (TYPE == 1) {
                    getPresenter().postCommentPingFen(page);
                } else if (TYPE == 0) {
                    getPresenter().postCommentPingCang(page);
                }
            }
        });
        hRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                if (TYPE == 1) {
                    getPresenter().postCommentPingFen(page);
                } else if (TYPE == 0) {
                    getPresenter().postCommentPingCang(page);
                }
            }
        });


        mAdapter = new BaseRecyclerAdapter<SameCityCommentBean>(R.layout.item_start_circle) {
            @Override
            protected void convert(ViewHolder holder, SameCityCommentBean item, int position) {
                ImageView thumb = holder.findViewById(R.id.thumb);
                TextView name = holder.findViewById(R.id.name);
                TextView tv_repayment = holder.findViewById(R.id.tv_repayment);
                ImageView photo = holder.findViewById(R.id.photo);
                TextView user_name = holder.findViewById(R.id.user_name);
                ImageView iv_xin = holder.findViewById(R.id.iv_xin);
                TextView tv_num = holder.findViewById(R.id.tv_num);
                // Every item needs at least one picture, since get(0) throws on an empty list.
                ImgLoader.display(getActivity(), item.getPicList().get(0), thumb);
                ImgLoader.display(getActivity(), item.getAvatarUrl(), photo);

                name.setText(item.getAddress());
                tv_repayment.setText(item.getContent());
                user_name.setText(item.getNickname());
                tv_num.setText(item.getZan());
                // Only the TYPE 1 list follows the item's isZan flag; every other type always
                // shows the filled ic_red heart.
                if (TYPE == 1) {
                    if (item.getIsZan() == 0) {
                        iv_xin.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_un_red));
                    } else {
                        iv_xin.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_red));
                    }
                } else {
                    iv_xin.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_red));
                }
            }

            @Override
            protected void onItemClick(SameCityCommentBean item, int position) {
                Bundle bundle = new Bundle();
                // The detail screen is keyed by the item's id under "CommentID".
                bundle.putString("CommentID", item.getId());
                WtoolBarFragmentActivity.createFragment(getActivity(), ReviewDetailsFragment.class, bundle);
            }
        };

        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    BaseRecyclerAdapter<SameCityCommentBean> mAdapter;


    @Override
    public CangListPresenter createPresenter() {
        return new CangListPresenter(new CangListModel(), this);
    }

    @Override
    public void postCommentListFail(String msg) {
        hRefreshLayout.finishRefresh();
        hRefreshLayout.finishLoadMore();
        // Both indicators are finished because the failure may come from either gesture. Example:
        // page 3 fails, page drops to 2, so the next load-more asks for 3 again; a failed refresh
        // leaves page at 1.
        if (page > 1) page--;
        ToastUtils.showToast(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void postCommentPingFenSuccess(int page, List<SameCityCommentBean> commentList) {
        // An empty page means there is no more data, so load-more is turned off; the page
        // parameter shadows the field and is the page this response was requested for.
        if (commentList.size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        // Page 1 comes from the first load or a refresh, so it replaces the contents and re-arms
        // load-more in case an earlier empty page turned it off.
        if (page == 1) {
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(true);
            mAdapter.replaceAll(commentList);
        } else {
            hRefreshLayout.finishLoadMore();
            mAdapter.addAll(commentList);
        }
    }

    @Override
    public void postCommentPingCangSuccess(int page, List<SameCityCommentBean> commentList) {


        // Same handling as postCommentPingFenSuccess; both lists share mAdapter and the refresh
        // layout.
        if (commentList.size() == 0) {
            hRefreshLayout.setEnableLoadMore(false);
            hRefreshLayout.finishLoadMore();
        }
        if (page == 1) {
            hRefreshLayout.finishRefresh();
            hRefreshLayout.setEnableLoadMore(true);
            mAdapter.replaceAll(commentList);
        } else {
            hRefreshLayout.finishLoadMore();
            mAdapter.addAll(commentList);
        }
    }


}
