/*
 * Shows a single-choice list of payment methods parsed from the JSON string argument
 * "INTENT_KEY1". initView builds the adapter and the list, initData fills it, and tapping a row
 * toggles that row while clearing all others. The confirm handler and alipayResult have empty
 * bodies, and nothing here calls the presenter's alipay request.
 */
package uni.UNI8AB9E0E.fragment.select_pay;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.PayItem;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SelectPayFragment extends BaseFragment<SelectPayPresenter> implements SelectPayView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    BaseRecyclerAdapter<PayItem> mAdapter;
    ObservableEmitter mEmitter;

    @Override
    public void initView(Bundle saveInstanceState) {


        // Each row shows a pressed or normal check image depending on isSelect, the icon loaded
        // from item.icon, and the title.
        mAdapter = new BaseRecyclerAdapter<PayItem>(R.layout.item_pay) {
            @Override
            protected void convert(ViewHolder holder, PayItem item, int position) {
                ImageView selectImg = holder.findViewById(R.id.select);
                ImageView iconImg = holder.findViewById(R.id.icon);
                TextView titleTv = holder.findViewById(R.id.title);
                if (item.isSelect) {
                    selectImg.setImageResource(R.mipmap.check_pressed);
                } else {
                    selectImg.setImageResource(R.mipmap.check_normal);
                }
                AppUtils.loadImage(item.icon, iconImg);
                titleTv.setText(item.title);
            }

            @Override
            protected void onItemClick(PayItem data, int position) {
                super.onItemClick(data, position);
                onSingleSelect(data);
            }
        };

        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(getResources(), 1.0F)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);



    }

    @Override
    public int getViewId() {
        return R.layout.fragment_select_pay;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public SelectPayPresenter createPresenter() {
        return new SelectPayPresenter(new SelectPayModel(), this);
    }

    @Override
    public void initData() {
        getToolbar().setTitle("选择支付方式");
        List<PayItem> list = new ArrayList<>();
        int i = 1;
        // Each parsed LBPayType becomes an unselected PayItem, with mode numbered from 1 in list
        // order; for example, three types give modes 1, 2 and 3.
        for(LBPayType item : FastjsonUtils.toList(getArguments().getString("INTENT_KEY1"),LBPayType.class) ) {
            PayItem select = new PayItem();
            select.isSelect = false;
            select.icon = item.icon;
            select.title = item.name;
            select.mode = i;
            list.add(select);
            i++;
        }
        // Preselects the first entry. The argument must hold at least one payment type, or
        // list.get(0) throws IndexOutOfBoundsException.
        list.get(0).isSelect = true;

        mAdapter.replaceAll(list);
    }

    @OnClick(R.id.sure_btn)
    public void onClick() {
    }

    @Override
    public void alipayResult(String result) {
    }


    /**
     * The row that matches by equals flips its state, and every other row is cleared, so tapping
     * the selected row leaves nothing selected. Example: with A selected, tapping B makes A false
     * and B true; tapping B again leaves none selected.
     */
    public void onSingleSelect(PayItem item) {
        for (PayItem select : mAdapter.getData()) {
            if (select.equals(item)) {
                select.isSelect = !select.isSelect;
            } else {
                select.isSelect = false;
            }
        }
        // Redraws every row, because any row's check state may have changed.
        mAdapter.notifyDataSetChanged();
    }
}
