/*
 * Shows and submits an exchange of goods for 乐贝 points, using a RecyclerView with an address row,
 * a goods row and a pay-type row. initData reads the goods passed in the arguments and asks the
 * presenter for an order preview. The presenter answers through orderinfo, which stores the
 * preview and refills all three sections. An address taken from the arguments, from the default
 * address or from a SelectAddressEvent goes through setAddress, which shows it and requests a new
 * preview for that address id. The submit button sends the stored preview with the first address
 * row's id, and paysuccess then opens the express order list.
 */
package uni.UNI8AB9E0E.fragment.submit_lb;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBExpress;
import uni.UNI8AB9E0E.bean.LBExpressGoods;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.LBShopList;
import uni.UNI8AB9E0E.bean.SpecificationValue;
import uni.UNI8AB9E0E.fragment.address.AddressFragment;
import uni.UNI8AB9E0E.fragment.lb_express_order.ExpressOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.KeyboardStateObserver;
import uni.UNI8AB9E0E.kit.KeyboardUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class SubmitLBFragment extends BaseFragment<SubmitLBPresenter> implements SubmitLBView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseVLayoutAdapter<LBAddress> mAddressAdapter;
    BaseVLayoutAdapter<LBPayType> mLBPayTypeAdpter;
    BaseVLayoutAdapter<LBExpressGoods> mLBExpressGoodsAdapter;
    @BindView(R.id.headtitle)
    TextView headtitle;
    @BindView(R.id.submit_order)
    TextView submit_order;
    /**
     * Goods id taken from the passed goods; it is written back into the preview's goods before
     * submitting.
     */
    Integer goodsid;
    /**
     * These views are reassigned each time the address row is bound, so they refer to the last
     * bound row and stay null until the first bind.
     */
    ConstraintLayout shopaddresscon;
    ConstraintLayout addresscon;
    EditText useranme;
    EditText usertel;
    TextView kuaidi;
    TextView ziti;
    TextView deliverymethod;
    LoadingDialog loadingDialog;
    /**
     * Only read when binding the address row; a null value leaves the shop address and phone
     * unset.
     */
    LBShopList shop;
    boolean delivery = true;
    LBMchList lBMchGoodlist;
    /**
     * Latest order preview from orderinfo; while it is null, the submit button does nothing.
     */
    LBExpress lbExpress;

    @Override
    public int getViewId() {
        return R.layout.fragment_submit_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headtitle.setText("乐贝结算");
        submit_order.setText("立即兑换");
        // ADJUST_PAN makes the window pan to keep a focused input visible instead of resizing the
        // layout.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        /**
         * 地址列表
         * **/
        SingleLayoutHelper addressLayoutHelper = new SingleLayoutHelper();
        // Single-row section whose row is replaced by setAddress and orderinfo; onClick reads its
        // first item as the address to submit.
        mAddressAdapter = new BaseVLayoutAdapter<LBAddress>(addressLayoutHelper, R.layout.item_address_order) {
            @Override
            protected void convert(ViewHolder holder, LBAddress item, int position) {
                TextView consignee = holder.findViewById(R.id.consignee);
                TextView phone = holder.findViewById(R.id.phone);
                TextView address = holder.findViewById(R.id.address);
                TextView shopaddress = holder.findViewById(R.id.shopaddress);
                TextView shoptel = holder.findViewById(R.id.tel);
                useranme = holder.findViewById(R.id.useranme);
                useranme.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
                usertel = holder.findViewById(R.id.usertel);
                usertel.setOnFocusChangeListener(AppUtils.onFocusAutoClearHintListener);
                deliverymethod = holder.findViewById(R.id.deliverymethod);
                addresscon = holder.findViewById(R.id.addresscon);

                // Tapping the address opens AddressFragment with the current address as JSON under
                // INTENT_KEY1. The row itself is only replaced when a SelectAddressEvent reaches
                // the handler below or a new preview arrives.
                addresscon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle data = new Bundle();
                        data.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                        WtoolBarFragmentActivity.createFragment(getActivity(), AddressFragment.class, data);
                    }
                });
                shopaddresscon = holder.findViewById(R.id.shopaddresscon);
                consignee.setText(item.name);
                phone.setText(item.mobile);
                if (SubmitLBFragment.this.shop != null) {
                    shopaddress.setText(SubmitLBFragment.this.shop.address);
                    shoptel.setText(SubmitLBFragment.this.shop.mobile);
                }
                // String concatenation turns any null part into the text "null", and the pieces
                // are joined with no separator.
                address.setText(String.format("%s", item.province + item.city + item.district + item.detail));
            }

            @Override
            protected void onItemClick(View v, LBAddress data, int position) {
                super.onItemClick(v, data, position);
            }
        };
        /**
         * 商品列表
         * **/
        LinearLayoutHelper goodslistlayoutHelper = new LinearLayoutHelper();
        // 8 dp converted to pixels, used above and below the goods section and below the pay-type
        // section.
        int margin = DPUtils.dp2px(getResources(), 6 + 2);
        goodslistlayoutHelper.setMargin(0, margin, 0, margin);
        goodslistlayoutHelper.setDividerHeight(DPUtils.dp2px(getResources(), 1));
        mLBExpressGoodsAdapter = new BaseVLayoutAdapter<LBExpressGoods>(goodslistlayoutHelper, R.layout.item_express_submit) {
            @Override
            protected void convert(ViewHolder holder, LBExpressGoods item, int position) {
                TextView name = holder.findViewById(R.id.name);
                TextView atrr = holder.findViewById(R.id.attr);
                ImageView img = holder.findViewById(R.id.image);
                TextView num = holder.findViewById(R.id.num);
                TextView price = holder.findViewById(R.id.price);
                name.setText(item.name);
                StringBuilder attr = new StringBuilder();
                // Attribute names are joined with a trailing space after each one, so the
                // attributes red and L give "red L ".
                for (SpecificationValue value : item.attr) {
                    attr.append(value.attr_name).append(" ");
                }
                atrr.setText(attr);
                AppUtils.loadImage(item.cover_pic, img);
                // A count of 2 shows as "x2"; the price is the attribute's point cost followed by
                // the 乐贝 unit.
                num.setText("x" + item.num);
                price.setText(item.attr_integral + "乐贝");
            }
        };
        SingleLayoutHelper orderdeliveryhelper = new SingleLayoutHelper();
        orderdeliveryhelper.setMargin(0, 0, 0, margin);
        // orderinfo fills this section with one empty LBPayType, so it shows exactly one row after
        // each preview.
        mLBPayTypeAdpter = new BaseVLayoutAdapter<LBPayType>(orderdeliveryhelper, R.layout.item_orderdelivery) {
            @Override
            protected void convert(ViewHolder holder, LBPayType item, int position) {
                TextView paytype = holder.findViewById(R.id.paytype);
                EditText edit = holder.findViewById(R.id.edit);
            }
        };
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(Objects.requireNonNull(this.getContext()));
        mRecyclerView.setLayoutManager(layoutManager);
        // Adapters are drawn in the order they are added: address, goods, then pay type.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mAddressAdapter);
        delegateAdapter.addAdapter(mLBExpressGoodsAdapter);
        delegateAdapter.addAdapter(mLBPayTypeAdpter);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText("加载中...");
        // The arguments must carry the goods as LBMchList JSON under INTENT_KEY1 with goods_info
        // set, because goods_info is read immediately for the goods id.
        lBMchGoodlist = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY1"), LBMchList.class);
        goodsid = lBMchGoodlist.goods_info.goods_id;
        // An address passed under INTENT_KEY2 is shown and previewed right away; if it does not
        // parse, the default address is fetched instead. Without the key, neither happens.
        if (getArguments().containsKey("INTENT_KEY2")) {
            //修改初始化地址
            LBAddress lbAddress = FastjsonUtils.toObject(getArguments().getString("INTENT_KEY2"), LBAddress.class);
            if (lbAddress != null) {
                setAddress(lbAddress);
            } else {
                getPresenter().getDefaultAddress();
            }
        }
        // This preview request runs regardless of the branch above, and the 0 makes the presenter
        // omit address_id. When an address was set above, two previews are pending, and the one
        // answered last decides what orderinfo shows.
        getPresenter().submitOrder(0, lBMchGoodlist);
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        //打开软键盘

                    }

                    @Override
                    public void onKeyboardHide() {
                        //关闭软键盘

                    }
                });
    }

    @Override
    public SubmitLBPresenter createPresenter() {
        return new SubmitLBPresenter(new SubmitLBModel(), this);
    }

    /**
     * Shows the address as the only row and asks for a preview priced for its id. The reply
     * arrives in orderinfo and replaces the row again with the server's address.
     */
    @Override
    public void setAddress(LBAddress address) {
        List<LBAddress> list = new ArrayList<>();
        list.add(address);
        mAddressAdapter.replaceAll(list);
        getPresenter().submitOrder(address.id, lBMchGoodlist);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs after the server accepts the exchange. The order list opens 1000 ms after the toast, on
     * a Handler bound to the calling thread, which is the main thread for these callbacks.
     */
    @Override
    public void paysuccess() {
        ToastUtils.showToast("乐贝兑换成功");
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WtoolBarFragmentActivity.createFragment(getActivity(), ExpressOrderFragment.class);
                    }
                },1000);
    }

    @OnClick({R.id.back, R.id.submit_order, R.id.contrain})
    public void onClick(View v) {
        Pattern p = Pattern.compile("^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}");
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Tapping the container hides the keyboard and clears focus from the name and phone
            // fields, which are null until the address row has been bound.
            case R.id.contrain:
                KeyboardUtils.hideKeyboard(Objects.requireNonNull(getActivity()));
                if (useranme != null) {
                    useranme.clearFocus();
                }
                if (usertel != null) {
                    usertel.clearFocus();
                }
                break;
            case R.id.submit_order:
                // Submitting needs a preview, so the tap is ignored until orderinfo has run.
                // orderinfo also put an address row in place, so item 0 exists below.
                if (lbExpress == null) {
                    break;
                }
                Integer add_id = mAddressAdapter.getItem(0).id;
                // The preview's goods get the goods id from the arguments before they are sent.
                this.lbExpress.goods.goods_id = goodsid;
                getPresenter().integralmallSubmit(add_id, lbExpress);
                break;
        }
    }

    @Override
    public void orderinfo(LBExpress lbExpress) {
        // The server's address replaces the row, so the address shown is the one this preview was
        // computed for.
        this.lbExpress = lbExpress;
        List<LBAddress> list = new ArrayList<>();
        list.add(lbExpress.address);
        mAddressAdapter.replaceAll(list);
        // Each preview (again after an address pick) replaces the goods row.
        mLBExpressGoodsAdapter.replaceAll(Collections.singletonList(lbExpress.goods));
        List<LBPayType> lbPayTypes = new ArrayList<>();
        lbPayTypes.add(new LBPayType());
        mLBPayTypeAdpter.replaceAll(lbPayTypes);
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly; the picked address
     * triggers a new preview through setAddress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAddressEvent event) {
        setAddress(event.LBAddress);
    }
}
