/*
 * Shows one order's detail screen: recipient, prices, order number, time, a product list and, for
 * shipped orders, a courier summary. initData reads the order id and mode from the arguments,
 * opens a loading dialog and asks the presenter for either the regular order or the 乐贝 order. The
 * presenter answers through setorderinfo or setLBorderinfo, and a shipped regular order triggers a
 * second request answered by setpressinfo. Whichever of detail or lbdetail is set decides how the
 * shared list adapter and the copy button read and format their data. On success, the loading
 * dialog is closed by the last callback that each path reaches.
 */
package uni.UNI8AB9E0E.fragment.order_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBEpressOrder;
import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBOrderlistDetail;
import uni.UNI8AB9E0E.bean.LBOrderlistDetailGoodsList;
import uni.UNI8AB9E0E.bean.SpecificationItem;
import uni.UNI8AB9E0E.fragment.express.ExpressFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.CopyLinkTextHelper;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.LinearDividerItemDecoration;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

public class OrderDetailFragment extends BaseFragment<OrderDetailPresenter> implements OrderDetailView {


    /**
     * Pairs a fresh model with this fragment as the view, so presenter results arrive in the
     * set...info methods below.
     */
    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(new OrderDetailModel(), this);
    }

    @BindView(R.id.telname)
    TextView telname;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.lebeidikou)
    TextView lebeidikou;
    @BindView(R.id.diprice)
    TextView dikou_price;
    @BindView(R.id.yunprice)
    TextView express_price;
    @BindView(R.id.sumprice)
    TextView pay_price;
    @BindView(R.id.ordersn)
    TextView ordersn;
    @BindView(R.id.ordertime)
    TextView addtime;
    @BindView(R.id.kuandi)
    ConstraintLayout kuandi;
    @BindView(R.id.express)
    TextView express;
    @BindView(R.id.expressno)
    TextView expressno;
    @BindView(R.id.expresscontent)
    TextView expresscontent;
    @BindView(R.id.expressbutton)
    TextView expressbutton;

    /**
     * Single adapter used in both modes; its rows are LBOrderlistDetailGoodsList, so a 乐贝 order is
     * converted to that shape in setLBorderinfo.
     */
    BaseVLayoutAdapter<LBOrderlistDetailGoodsList> adapter;
    LoadingDialog loadingDialog;
    /**
     * Order id from INTENT_KEY1, reused by setorderinfo for the courier lookup.
     */
    String orderid;
    /**
     * Regular order; when non-null it takes priority over lbdetail in convert and in the copy
     * handler.
     */
    LBOrderlistDetail detail;
    /**
     * Courier record from setpressinfo, serialized to JSON and handed to the express screen.
     */
    LBExpressDetail exdetail;
    LBEpressOrder lbdetail;
    // set when the order is opened as an express (Lebei) order
    String isexpress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public void initView(Bundle state) {
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(RecyclerView.VERTICAL, 0, AppUtils.getColor(R.color.colorBg)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setLoadingText("请稍后...");
        SingleLayoutHelper singleLayoutHelper=new SingleLayoutHelper();
        // Row binder fills image, name and spec line, then the price cells only once an order has
        // loaded: ￥ prefix for a regular order, 乐贝 suffix for a 乐贝 order.
        adapter = new BaseVLayoutAdapter<LBOrderlistDetailGoodsList>(singleLayoutHelper, R.layout.item_order_detail) {
            @Override
            protected void convert(ViewHolder holder, LBOrderlistDetailGoodsList item, int pos) {
                ImageView goodpic = holder.findViewById(R.id.good_pic);
                TextView name = holder.findViewById(R.id.good_name);
                TextView attr = holder.findViewById(R.id.attr);
                TextView price = holder.findViewById(R.id.price);
                TextView sumpricemun = holder.findViewById(R.id.sumgoodsprice);
                TextView shopnum = holder.findViewById(R.id.goodsnum);

                AppUtils.loadImage(item.goods_pic, goodpic);
                name.setText(item.name);
                // Spec line is the prefix followed by group:name pairs, each ending in a space;
                // e.g. groups color/red and size/L give prefix + "color:red size:L ", and an empty
                // attr list leaves only the prefix.
                StringBuilder sb = new StringBuilder();
                sb.append("规格：");
                for (SpecificationItem specificationItem : item.attr) {
                    sb.append(specificationItem.attr_group_name);
                    sb.append(":");
                    sb.append(specificationItem.attr_name);
                    sb.append(" ");
                }
                attr.setText(sb);
                if (detail != null) {
                    price.setText("￥" + item.total_price);
                    // Subtotal is unit price times count, e.g. total_price 30 and num 2 show 60
                    // after the ￥ sign, printed per the field's numeric type.
                    sumpricemun.setText("￥" + (item.total_price * item.num));
                    shopnum.setText("x" + item.num);
                } else if (lbdetail != null) {
                    price.setText(item.total_price + "乐贝");
                    sumpricemun.setText(item.total_price * item.num + "乐贝");
                    shopnum.setText("x" + item.num);

                }
            }
        };
        // A present INTENT_KEY2 with a non-null value selects the 乐贝 path. If the key maps to
        // null, isexpress stays null, so the regular order loads while setorderinfo still sees the
        // key and queries courier type IN.
        orderid = getArguments().getString("INTENT_KEY1");
        if (getArguments().containsKey("INTENT_KEY2")) {
            isexpress = getArguments().getString("INTENT_KEY2");
        }
        // Shown before either request starts; each response path is responsible for closing it.
        loadingDialog.show();
        if (isexpress == null) {
            getPresenter().getorderDetailinfo(orderid);
        } else {
            getPresenter().getorderExpressDetailinfo(orderid);
        }
        // The response is delivered later on the main thread, and rows are then filled through
        // replaceAll.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Left empty; the fragment drives its own LoadingDialog instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setorderinfo(LBOrderlistDetail detail) {
        this.detail = detail;
        if (detail.is_send == 1 && detail.is_offline != 1) {
            // Courier type is IN when the arguments carry INTENT_KEY2, otherwise mall.
            if (getArguments().containsKey("INTENT_KEY2")) {
                getPresenter().getExpressDetail(orderid, "IN");
            } else {
                getPresenter().getExpressDetail(orderid, "mall");
            }
            // The express button is made visible only in this branch, where detail is already set;
            // the click handler reads detail.goods_list from it.
            expressbutton.setVisibility(View.VISIBLE);
        } else {
            loadingDialog.close();
        }

        telname.setText(detail.name);
        tel.setText(detail.mobile);
        address.setText(detail.address);
        // The deduction row appears only for a nonzero forehead amount and is never hidden again
        // here.
        if (detail.integral.forehead!=0){
            lebeidikou.setVisibility(View.VISIBLE);
            dikou_price.setVisibility(View.VISIBLE);
            dikou_price.setText("￥"+detail.integral.forehead);
        }
        express_price.setText("￥" + detail.express_price);
        pay_price.setText("￥" + detail.pay_price);
        ordersn.setText(detail.order_no);
        addtime.setText(detail.addtime);
        // Replaces all rows; convert sees detail, set above, and picks ￥ formatting.
        adapter.replaceAll(detail.goods_list);
    }

    @Override
    public void setLBorderinfo(LBEpressOrder detail) {
        this.lbdetail = detail;
        loadingDialog.close();
        telname.setText(detail.name);
        tel.setText(detail.mobile);
        address.setText(detail.address);
        express_price.setText("￥" + detail.express_price);
        // Total is the order's integral with the 乐贝 suffix rather than a ￥ amount.
        pay_price.setText(detail.integral + "乐贝");
        ordersn.setText(detail.order_no);
        addtime.setText(detail.addtime);
        // A 乐贝 order carries one product in detail.detail, so it is copied into a one-row list of
        // the adapter's row type, with pay_integral as the unit price.
        List<LBOrderlistDetailGoodsList> lbOrderlistDetailGoodsLists = new ArrayList<>();
        LBOrderlistDetailGoodsList lbOrderlistDetailGoodsList = new LBOrderlistDetailGoodsList();
        lbOrderlistDetailGoodsList.goods_pic = detail.detail.pic;
        lbOrderlistDetailGoodsList.name = detail.detail.goods_name;
        lbOrderlistDetailGoodsList.attr = detail.detail.attr;
        lbOrderlistDetailGoodsList.total_price = detail.detail.pay_integral;
        lbOrderlistDetailGoodsList.num = detail.detail.num;
        lbOrderlistDetailGoodsLists.add(lbOrderlistDetailGoodsList);
        adapter.replaceAll(lbOrderlistDetailGoodsLists);
    }

    @Override
    public void setpressinfo(LBExpressDetail detail) {
        // A null record (the presenter's "[]" case) leaves the courier block and exdetail
        // unchanged, but the dialog still closes.
        if (detail != null) {
            kuandi.setVisibility(View.VISIBLE);
            this.exdetail = detail;
            express.setText(detail.express);
            expressno.setText(detail.express_no);
            expresscontent.setText(detail.words);
        }
        loadingDialog.close();
    }

    @OnClick({R.id.back, R.id.copy,R.id.expressbutton})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.copy:
                // Copies the order number of whichever order loaded, preferring the regular one;
                // with neither loaded it breaks out before the toast.
                if (detail!=null){
                    CopyLinkTextHelper.getInstance(getActivity()).CopyText(detail.order_no);
                }else if (lbdetail!=null){
                    CopyLinkTextHelper.getInstance(getActivity()).CopyText(lbdetail.order_no);
                }else {
                    break;
                }
                ToastUtils.showToast("复制成功");
                break;
            case R.id.expressbutton:
                // Opens ExpressFragment in a toolbar host, passing the courier record as JSON and
                // the first product's image.
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(exdetail));
                bundle.putString("INTENT_KEY2", detail.goods_list.get(0).goods_pic);
                WtoolBarFragmentActivity.createFragment(Objects.requireNonNull(getActivity()), ExpressFragment.class, bundle);
                break;

        }
    }
    @Override
    public int getViewId() {
        return R.layout.fragment_order_detail;
    }
}
