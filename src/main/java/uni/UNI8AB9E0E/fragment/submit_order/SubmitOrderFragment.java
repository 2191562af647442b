/*
 * Shows the order confirmation: the goods passed in as JSON, the delivery address and the server's
 * totals, then hands the priced order to SelectPayActivity. initData asks the presenter for the
 * default address, for a quote with no address (id 0) and for a cha value. setAddress requests a
 * new quote for the address it receives. Each quote arrives in orderinfo, which replaces the goods
 * list, pay types and address and redraws both sections. Submit does nothing until a quote has
 * supplied pay types.
 */
package uni.UNI8AB9E0E.fragment.submit_order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.activity.select_pay.SelectPayActivity;
import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBIntegral;
import uni.UNI8AB9E0E.bean.LBMchGood;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.SpecificationItem;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * 确认订单: the goods of INTENT_KEY1 (a JSON list of LBMchList) priced by the server, with the
 * delivery address, then on to SelectPayActivity to place and pay the order.
 */
public class SubmitOrderFragment extends BaseFragment<SubmitOrderPresenter> implements SubmitOrderView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.headtitle)
    TextView headtitle;
    @BindView(R.id.submit_order)
    TextView submit_order;
    @BindView(R.id.sumprice)
    TextView sumprice;
    @BindView(R.id.use_integral)
    CheckBox useIntegral;
    /**
     * Adapters for the two sections of one vlayout list: a single address row above a linear run
     * of goods.
     */
    BaseVLayoutAdapter<LBAddress> mAddressAdapter;
    BaseVLayoutAdapter<LBMchGood> mGoodsAdapter;
    /**
     * Starts as the parsed argument and is replaced by each quote's merchant list, which is what
     * gets sent on to payment.
     */
    List<LBMchList> mMchList;
    /**
     * Null until the first quote arrives; onClick treats it as the sign that a quote exists.
     */
    List<LBPayType> mPayTypes;
    LBAddress mAddress;
    /**
     * Whatever setCha last received, passed on as CHA; it is null if no answer arrived before
     * submit.
     */
    String cha;

    @Override
    public int getViewId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headtitle.setText("确认订单");
        submit_order.setText("提交订单");
        mAddressAdapter = new BaseVLayoutAdapter<LBAddress>(new SingleLayoutHelper(), R.layout.item_address_order) {
            @Override
            protected void convert(ViewHolder holder, LBAddress item, int position) {
                ((TextView) holder.findViewById(R.id.consignee)).setText(item.name);
                ((TextView) holder.findViewById(R.id.phone)).setText(item.mobile);
                ((TextView) holder.findViewById(R.id.address)).setText(item.address);
            }
        };
        LinearLayoutHelper goodsHelper = new LinearLayoutHelper();
        goodsHelper.setMargin(0, DPUtils.dp2px(getResources(), 8), 0, 0);
        mGoodsAdapter = new BaseVLayoutAdapter<LBMchGood>(goodsHelper, R.layout.item_order_good) {
            @Override
            protected void convert(ViewHolder holder, LBMchGood item, int position) {
                holder.itemView.setBackgroundColor(AppUtils.getColor(R.color.white));
                AppUtils.loadImage(item.goods_pic, holder.findViewById(R.id.good_pic));
                ((TextView) holder.findViewById(R.id.good_name)).setText(item.goods_name);
                // Joins every spec as group:name followed by a space, for example 颜色:红 尺码:L with a
                // trailing space.
                StringBuilder attr = new StringBuilder();
                for (SpecificationItem a : item.attr_list) {
                    attr.append(a.attr_group_name).append(":").append(a.attr_name).append(" ");
                }
                ((TextView) holder.findViewById(R.id.attr)).setText(attr);
                ((TextView) holder.findViewById(R.id.price)).setText(AppUtils.toRMBFormat(item.price));
                ((TextView) holder.findViewById(R.id.num)).setText("x" + item.num);
            }
        };
        // Both adapters go into one DelegateAdapter in this order, so the address always sits
        // above the goods.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(Objects.requireNonNull(getContext()));
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAddressAdapter);
        delegateAdapter.addAdapter(mGoodsAdapter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        // Parsing happens before the presenter calls because submitOrder is given this list.
        mMchList = FastjsonUtils.toList(getArguments().getString("INTENT_KEY1"), LBMchList.class);
        getPresenter().getDefaultAddress();
        // Address id 0 asks for a quote before any address is known; setAddress repeats the
        // request with the real id.
        getPresenter().submitOrder(0, mMchList);
        getPresenter().getCha();
    }

    @Override
    public SubmitOrderPresenter createPresenter() {
        return new SubmitOrderPresenter(new SubmitOrderModel(), this);
    }

    @Override
    public void setAddress(LBAddress address) {
        getPresenter().submitOrder(address.id, mMchList);
    }

    @Override
    public void orderinfo(List<LBMchList> mch_list, List<LBPayType> pay_type_list, LBAddress address, LBIntegral integral) {
        mMchList = mch_list;
        mPayTypes = pay_type_list;
        mAddress = address;
        // A null address gives the address section an empty list, so its row disappears instead of
        // showing the previous address.
        List<LBAddress> addresses = new ArrayList<>();
        if (address != null) {
            addresses.add(address);
        }
        mAddressAdapter.replaceAll(addresses);
        List<LBMchGood> goods = new ArrayList<>();
        double total = 0;
        // Goods from every merchant are flattened into one list, and the merchant totals are
        // summed: merchants at 12.5 and 30 give a 合计 of 42.5 in RMB format.
        for (LBMchList mch : mch_list) {
            goods.addAll(mch.goods_list);
            total += mch.total_price;
        }
        mGoodsAdapter.replaceAll(goods);
        sumprice.setText("合计：" + AppUtils.toRMBFormat(total));
        // The LB the member may spend on this order, and the yuan it takes off.
        if (integral != null && integral.forehead != null && integral.forehead > 0) {
            // The checkbox is shown only for a positive deduction, and nothing here hides it
            // again.
            useIntegral.setText("使用" + integral.forehead_integral + "乐贝抵扣" + integral.forehead + "元");
            useIntegral.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCha(String price) {
        cha = price;
    }

    @OnClick({R.id.back, R.id.submit_order})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (mPayTypes != null) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(mPayTypes));
            bundle.putString("INTENT_KEY2", "SUBMIT");
            bundle.putString("MCH_LIST", FastjsonUtils.toString(mMchList));
            // 0 stands for no address, the same id used for the first quote.
            bundle.putInt("ADDRESSID", mAddress == null ? 0 : mAddress.id);
            // 1 asks to spend LB and 2 asks not to; an unchecked or hidden box sends 2.
            bundle.putInt("INTENT_KEY3", useIntegral.isChecked() ? 1 : 2);
            bundle.putString("CHA", cha);
            goIntent(SelectPayActivity.class, bundle);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
