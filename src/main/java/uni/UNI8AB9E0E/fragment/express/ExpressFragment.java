/*
 * Displays shipment tracking for one item. The tracking record arrives as a string in the fragment
 * arguments and is parsed into LBExpressDetail. It fills the header text views and a vertical
 * timeline list. initView creates the adapter, while initData attaches it and loads the data, so
 * initView must run first. The copy button puts the tracking number on the clipboard and shows a
 * toast; the back button finishes the host activity.
 */
package uni.UNI8AB9E0E.fragment.express;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBExpressList;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CopyLinkTextHelper;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;
import uni.UNI8AB9E0E.ui.mvp.IPresenter;

/**
 * 查看物流
 *
 */

public class ExpressFragment extends BaseFragment {


    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.expressstatus)
    TextView expressstatus;
    @BindView(R.id.express)
    TextView express;
    @BindView(R.id.expressno)
    TextView expressno;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseVLayoutAdapter<LBExpressList> adapter;
    /**
     * Set in initData from the INTENT_KEY1 argument; the copy click reads its express_no.
     */
    LBExpressDetail exdetail;

    @OnClick({R.id.copy,R.id.back})public void onclick(View view){
        switch (view.getId()) {
            case R.id.copy:
                CopyLinkTextHelper.getInstance(getActivity()).CopyText(exdetail.express_no);
                ToastUtils.showToast("\u590d\u5236\u6210\u529f");

                break;
            case R.id.back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_express;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, 0, AppUtils.getColor(R.color.colorBg)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        adapter = new BaseVLayoutAdapter<LBExpressList>(singleLayoutHelper, R.layout.item_express) {
            @Override
            protected void convert(ViewHolder holder, LBExpressList item, int position) {
                TextView timedate = holder.findViewById(R.id.timedate);
                ImageView circle = holder.findViewById(R.id.circle);
                View shortline = holder.findViewById(R.id.shortline);
                View longline = holder.findViewById(R.id.longline);
                TextView detail = holder.findViewById(R.id.detail);
                View fenge = holder.findViewById(R.id.fenge);
                // Every space becomes a line break, so a value "A B" shows A above B in the narrow
                // time column.
                timedate.setText(item.datetime.replace(" ","\n"));
                detail.setText(item.detail);
                // On the first bind of a holder, the layout's original circle drawable and text
                // colors are saved as view tags. Later binds at other positions restore them after
                // a bind at position 0 overwrote them. The tag on circle alone marks whether both
                // were saved.
                if(circle.getTag(R.id.circle)==null){
                    circle.setTag(R.id.circle, circle.getDrawable());
                    detail.setTag(R.id.detail, detail.getTextColors());
                }
                // The first row gets the green dot and the express color, and hides the short
                // connector above it, so the timeline starts at that dot.
                if(position==0){
                    circle.setImageResource(R.drawable.circle_point_green);
                    detail.setTextColor(Objects.requireNonNull(ExpressFragment.this.getActivity()).getResources().getColor(R.color.express));
                    shortline.setVisibility(View.GONE);
                }else{
                    circle.setImageDrawable((Drawable) circle.getTag(R.id.circle));
                    detail.setTextColor((ColorStateList) detail.getTag(R.id.detail));
                    shortline.setVisibility(View.VISIBLE);
                }
                // The last row hides the long connector and the divider. With a single row, both
                // the short and long lines are hidden.
                if(position==getItemCount()-1){
                    longline.setVisibility(View.GONE);
                    fenge.setVisibility(View.GONE);
                }else{
                    longline.setVisibility(View.VISIBLE);
                    fenge.setVisibility(View.VISIBLE);
                }
            }

        };

    }


    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        recyclerView.setAdapter(adapter);
        // INTENT_KEY1 carries the tracking record and INTENT_KEY2 the goods picture; getArguments
        // must be non-null here.
        String exstring = getArguments().getString("INTENT_KEY1");
        String pic = getArguments().getString("INTENT_KEY2");
        exdetail  = FastjsonUtils.toObject(exstring,LBExpressDetail.class);
        AppUtils.loadImageapply(pic,goods_pic,1);
        // When parsing yields null, the header keeps its layout text and the list stays empty.
        if(exdetail!=null){
            expressstatus.setText(exdetail.status_text);
            express.setText(exdetail.express);
            expressno.setText(exdetail.express_no);
            adapter.replaceAll(exdetail.list);

        }

    }


    @Override
    public IPresenter createPresenter() {
        return null;
    }

}
