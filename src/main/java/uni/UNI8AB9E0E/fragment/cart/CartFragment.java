/*
 * Shows the shopping cart as a list of shop groups, each with a nested list of goods lines.
 * setCartList builds the groups from the presenter's reply. The tick state lives in the isSelect
 * fields of the beans themselves, and each toggle goes through changed(), which recomputes the
 * total and redraws. onClick collects the ticked lines and either hands their cart ids to the
 * presenter for deletion or packs them by shop and opens the order page. refresh drops deleted
 * lines locally.
 */
package uni.UNI8AB9E0E.fragment.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBCart;
import uni.UNI8AB9E0E.bean.LBCartAttrList;
import uni.UNI8AB9E0E.bean.LBCartList;
import uni.UNI8AB9E0E.bean.LBCartMch;
import uni.UNI8AB9E0E.bean.LBMchGood;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.SpecificationValue;
import uni.UNI8AB9E0E.fragment.submit_order.SubmitOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseRecyclerAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.fragment.BaseFragment;

/**
 * 购物车: the cart lines by shop (the goods of no shop first). Lines are ticked one by one or a
 * whole shop at once, then deleted or checked out.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sumprice)
    TextView mSumPrice;
    /**
     * One row per shop group. Each row builds its own inner adapter for the goods lines.
     */
    BaseRecyclerAdapter<LBCartMch> mAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseRecyclerAdapter<LBCartMch>(R.layout.item_cart_mch) {
            @Override
            protected void convert(ViewHolder holder, LBCartMch mch, int position) {
                ImageView check = holder.findViewById(R.id.check);
                TextView name = holder.findViewById(R.id.name);
                RecyclerView goods = holder.findViewById(R.id.recycler_view);
                // A shop's tick is stored as 1 for ticked and 0 for unticked.
                check.setImageResource(mch.isSelect == 1 ? R.mipmap.check_pressed : R.mipmap.check_normal);
                check.setOnClickListener(v -> {
                    // Toggling a shop copies its new state to every line in it, so a whole shop is
                    // ticked or cleared in one tap.
                    mch.isSelect = mch.isSelect == 1 ? 0 : 1;
                    for (LBCartList line : mch.list) {
                        line.isSelect = mch.isSelect;
                    }
                    changed();
                });
                name.setText(mch.name);
                // A new inner adapter is made each time the shop row is bound. Its click handler
                // therefore captures this row's own mch.
                BaseRecyclerAdapter<LBCartList> adapter = new BaseRecyclerAdapter<LBCartList>(R.layout.item_cart_goods) {
                    @Override
                    protected void convert(ViewHolder holder, LBCartList line, int position) {
                        ((ImageView) holder.findViewById(R.id.check)).setImageResource(line.isSelect == 1 ? R.mipmap.check_pressed : R.mipmap.check_normal);
                        AppUtils.loadImage(line.goods_pic, holder.findViewById(R.id.good_pic));
                        ((TextView) holder.findViewById(R.id.good_name)).setText(line.goods_name);
                        StringBuilder attr = new StringBuilder();
                        // attr_list is looped without a null check, so every line needs a list,
                        // even an empty one. Group "Color" with name "Red" adds "Color:Red ", with
                        // a trailing space.
                        for (LBCartAttrList a : line.attr_list) {
                            attr.append(a.attr_group_name).append(":").append(a.attr_name).append(" ");
                        }
                        ((TextView) holder.findViewById(R.id.attr)).setText(attr);
                        ((TextView) holder.findViewById(R.id.price)).setText(AppUtils.toRMBFormat(line.price));
                        ((TextView) holder.findViewById(R.id.num)).setText("x" + line.num);
                    }

                    @Override
                    protected void onItemClick(LBCartList line, int position) {
                        // After one line is toggled, the shop counts as ticked only if no line in
                        // it is still 0. For example, 3 lines with 2 ticked leave the shop at 0.
                        line.isSelect = line.isSelect == 1 ? 0 : 1;
                        mch.isSelect = 1;
                        for (LBCartList l : mch.list) {
                            if (l.isSelect == 0) {
                                mch.isSelect = 0;
                            }
                        }
                        changed();
                    }
                };
                goods.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter.replaceAll(mch.list);
                goods.setAdapter(adapter);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        setSupportEventBus();
        // The first load of the cart. The event handler and the tab handler below reload the same
        // way.
        getPresenter().queryAllCart();
    }

    /**
     * Added to the cart, or logged in: the cart is read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.CartEvent event) {
        getPresenter().queryAllCart();
    }

    /**
     * Its tab shown again: the cart is read again, as an order may have taken lines from it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            getPresenter().queryAllCart();
        }
    }

    @OnClick({R.id.delete, R.id.settle})
    public void onClick(View view) {
        // Walks every group. ids gathers the cart ids of the ticked lines, and mchLists gets one
        // entry per shop that has at least one ticked line.
        List<Integer> ids = new ArrayList<>();
        List<LBMchList> mchLists = new ArrayList<>();
        for (LBCartMch mch : mAdapter.getData()) {
            LBMchList mchList = new LBMchList();
            mchList.mch_id = mch.id;
            mchList.goods_list = new ArrayList<>();
            for (LBCartList line : mch.list) {
                if (line.isSelect == 1) {
                    ids.add(line.cart_id);
                    LBMchGood good = new LBMchGood();
                    good.cart_id = line.cart_id;
                    good.goods_id = line.goods_id;
                    good.num = line.num;
                    good.attr = new ArrayList<>();
                    // Each attribute is copied as just its id and name for the checkout payload.
                    for (LBCartAttrList a : line.attr_list) {
                        SpecificationValue value = new SpecificationValue();
                        value.attr_id = a.attr_id;
                        value.attr_name = a.attr_name;
                        good.attr.add(value);
                    }
                    mchList.goods_list.add(good);
                }
            }
            // A shop with nothing ticked is left out of the checkout payload.
            if (!mchList.goods_list.isEmpty()) {
                mchLists.add(mchList);
            }
        }
        // With nothing ticked, neither delete nor checkout happens; only a toast appears.
        if (ids.isEmpty()) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        if (view.getId() == R.id.delete) {
            // Deletion sends only the cart ids, from all shops together.
            getPresenter().deleteorder(ids);
        } else {
            Bundle bundle = new Bundle();
            // The order page receives the grouped lines as a fastjson string under INTENT_KEY1.
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(mchLists));
            WtoolBarFragmentActivity.createFragment(getActivity(), SubmitOrderFragment.class, bundle);
        }
    }

    @Override
    public void setCartList(LBCart data) {
        List<LBCartMch> groups = new ArrayList<>();
        // Lines with no shop are wrapped in a group with id 0 and put first. For example, 2 such
        // lines plus 1 shop give 2 groups, and these lines check out with mch_id 0.
        if (data.list != null && !data.list.isEmpty()) {
            LBCartMch own = new LBCartMch();
            own.id = 0;
            own.name = "平台自营";
            own.list = data.list;
            groups.add(own);
        }
        if (data.mch_list != null) {
            groups.addAll(data.mch_list);
        }
        mAdapter.replaceAll(groups);
        // Recomputes the total for the new data and redraws it.
        changed();
    }

    @Override
    public void refresh(List<Integer> idlist) {
        List<LBCartMch> groups = new ArrayList<>();
        for (LBCartMch mch : mAdapter.getData()) {
            // Removes the deleted lines from each group in place, then drops any group left empty.
            // For the id-0 group that list is the reply's own data.list.
            mch.list.removeIf(line -> idlist.contains(line.cart_id));
            if (!mch.list.isEmpty()) {
                groups.add(mch);
            }
        }
        mAdapter.replaceAll(groups);
        changed();
    }

    /**
     * Redraws the lines and the total of the ticked ones.
     */
    private void changed() {
        // Adds the price of each ticked line once, as given. For example, ticked lines at 12.5 and
        // 3.0 make a total of 15.5.
        double sum = 0;
        for (LBCartMch mch : mAdapter.getData()) {
            for (LBCartList line : mch.list) {
                if (line.isSelect == 1) {
                    sum += line.price;
                }
            }
        }
        mSumPrice.setText("合计：" + AppUtils.toRMBFormat(sum));
        // Rebinding the shop rows rebuilds their inner adapters, which redraws every tick icon
        // from the isSelect fields.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public CartPresenter createPresenter() {
        // A new presenter with its model, wired to this view.
        return new CartPresenter(new CartModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
