/*
 * Shows a one-column list of group-play entries for one goods item. initData reads GoodID from the
 * launching intent, asks MorePlayPresenter for page 1, and then builds the adapter. The result
 * arrives later through getMorePlaySuccess, which appends it to the list. Each row shows the
 * image, join rule, start time, title, enrolled/total count and pay type. Its submit button opens
 * MakePlayOrderFragment in WtoolBarFragmentActivity with the row id and closes this screen. The
 * four back views all finish.
 */
package uni.UNI8AB9E0E.activity.more_play;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.fragment.make_play_order.MakePlayOrderFragment;
import uni.UNI8AB9E0E.kit.ImgLoader;
import uni.UNI8AB9E0E.kit.XEmptyUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;

public class MorePlayActivity extends BaseActivity<MorePlayPresenter> implements MorePlayView {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Reference to the activity for use inside the anonymous adapter and listener, where this
     * would mean the inner object.
     */
    MorePlayActivity morePlayActivity;
    BaseRecyclerAdapter<GoodDetailMorePlayBean> mAdapter;
    /**
     * Stays null when the intent is empty; that null is then put into the request map as goods_id.
     */
    String GoodsID;
    @Override
    public MorePlayPresenter createPresenter() {
        return new MorePlayPresenter(new MorePlayModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        morePlayActivity=this;
        Intent intent=getIntent();
        if (!XEmptyUtils.isEmpty(intent)){
            GoodsID=intent.getStringExtra("GoodID");
        }
        // The request goes out before mAdapter is assigned. This works because the model delivers
        // results on the main thread only after initData returns; a synchronous response would
        // reach a null adapter.
        getPresenter().getMorePlay(GoodsID,1);
        mAdapter = new BaseRecyclerAdapter<GoodDetailMorePlayBean>(R.layout.item_more_play) {
            @Override
            protected void convert(final ViewHolder holder, final GoodDetailMorePlayBean item, int position) {
                ImageView more_img=holder.findViewById(R.id.more_img);
                TextView sex_more_type=holder.findViewById(R.id.sex_more_type);
                TextView more_time=holder.findViewById(R.id.more_time);
                TextView more_title=holder.findViewById(R.id.more_title);
                TextView tv_person_num=holder.findViewById(R.id.tv_person_num);
                TextView type=holder.findViewById(R.id.type);
                ImgLoader.display(morePlayActivity,item.getImage(),more_img);
                // JoinAsk "1" and "2" each get their own label, and any other value gets the
                // third. A null JoinAsk throws here, because equals is called on it.
                if (item.getJoinAsk().equals("1")){
                    sex_more_type.setText("不限制");
                }else if (item.getJoinAsk().equals("2")){
                    sex_more_type.setText("兄弟局");
                }else {
                    sex_more_type.setText("美女局");
                }
                more_time.setText(item.getTaskStartTime());
                more_title.setText(item.getTitle());
                // Shows enrolled over capacity; for example, enroll 3 and number 8 give "3/8".
                tv_person_num.setText(item.getEnroll()+"/"+item.getNumber());
                // Only PayType "1" is labelled AA; every other value shows the free label.
                if (item.getPayType().equals("1")){
                   type.setText("AA");
                }else {
                   type.setText("全免");
                }
                View more_play_submit=holder.findViewById(R.id.more_play_submit);
                // A new listener is set on each bind and replaces the one from the row's previous
                // item, so a recycled row opens its current entry.
                more_play_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("ActivityDetailsId",item.getId());
                        WtoolBarFragmentActivity.createFragment(morePlayActivity, MakePlayOrderFragment.class,bundle);
                        morePlayActivity.finish();
                    }
                });
            }
        };
        // A span count of 1 gives a single-column list; the override keeps the default vertical
        // scrolling.
        recycler_view.setLayoutManager(new GridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return super.canScrollVertically();
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_more_play;
    }

    /**
     * All four ids share one branch, so any of them closes the screen.
     */
    @OnClick({R.id.back, R.id.back1, R.id.back2, R.id.back3})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.back1:
            case R.id.back2:
            case R.id.back3:
              finish();
                break;
        }
    }

    @Override
    public void getMorePlaySuccess(int page, List<GoodDetailMorePlayBean> list) {
        // Appends and ignores page, so requesting page 1 again would duplicate the rows.
        mAdapter.addAll(list);
    }
}
