/*
 * Lets the user pick one value per specification group and a quantity, for either a regular goods
 * item or an integral-mall item passed in as JSON extras, then adds it to the cart or opens order
 * submission. initData parses the item and fills the adapter with its groups. Each row's tag
 * clicks record the chosen index and text in selectedTagArr, keyed by row position. Once every row
 * has an entry, the chosen values are rebuilt in row order. For regular goods, the presenter then
 * looks up the matching product, whose price and stock return through setattrinfo. The buy button
 * uses the rebuilt list.
 */
package uni.UNI8AB9E0E.activity.select_spec;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.bean.LBAttrInfo;
import uni.UNI8AB9E0E.bean.LBGoodsDetail;
import uni.UNI8AB9E0E.bean.LBIntegralmall;
import uni.UNI8AB9E0E.bean.LBMchGood;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.SpecificationItem;
import uni.UNI8AB9E0E.bean.SpecificationValue;
import uni.UNI8AB9E0E.bean.TagBean;
import uni.UNI8AB9E0E.fragment.login.LoginFragment;
import uni.UNI8AB9E0E.fragment.submit_lb.SubmitLBFragment;
import uni.UNI8AB9E0E.fragment.submit_order.SubmitOrderFragment;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.DPUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.StatusBarUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.ui.activity.ToolbarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.WtoolBarFragmentActivity;
import uni.UNI8AB9E0E.ui.activity.base.BaseActivity;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.BaseVLayoutAdapter;
import uni.UNI8AB9E0E.ui.adapter.recyclerview.ViewHolder;
import uni.UNI8AB9E0E.ui.button.NumberButton;
import uni.UNI8AB9E0E.ui.tagview.TagContainerLayout;
import uni.UNI8AB9E0E.ui.tagview.TagView;

public class SelectSpecActivity extends BaseActivity<SelectSpecPresenter> implements SelectSpecView   {

    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.select)
    TextView mSelect;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.number_btn)
    NumberButton numberButton;

    /**
     * Set only from the INTENT_KEY1 extra; the spec lookup and the add-to-cart path read its id.
     */
    LBGoodsDetail mGoods;

    /**
     * Set only from the INTENT_KEY3 extra; its price is shown in integral units and no spec lookup
     * is made for it.
     */
    LBIntegralmall lbIntegralmall;

    LoadingDialog loadingDialog;
    BaseVLayoutAdapter<SpecificationItem> mSpecAdapter;

    /**
     * Read from INTENT_KEY2 with getInt, which gives 0 when the key is missing; 1 means add to
     * cart and any other value means buy now.
     */
    Integer type;

    /**
     * Chosen values in row order, rebuilt each time all rows are selected and emptied when a tag
     * is deselected; it is null until the first full selection.
     */
    List<SpecificationValue> specificationValues;


    /**
     * Maps a row position to its selected tag. A row without an entry is unselected, so size()
     * equal to the row count means a full selection.
     */
    SparseArray<TagBean> selectedTagArr = new SparseArray<>();

    @Override
    public int getViewId() {
        return R.layout.activity_select_spec;
    }


    @Override
    public void initView(Bundle savedInstanceState) {


        // Gives 10dp above the list and between rows.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        int margin = DPUtils.dp2px(getResources(), 10);
        linearLayoutHelper.setMarginTop(margin);
        linearLayoutHelper.setDividerHeight(margin);
        mSpecAdapter = new BaseVLayoutAdapter<SpecificationItem>(linearLayoutHelper, R.layout.item_spec_lable) {


            @Override
            protected void convert(ViewHolder holder, SpecificationItem item, int position) {
                TextView name = holder.findViewById(R.id.name);
                TagContainerLayout mTagLayout = holder.findViewById(R.id.tag_layout);
                name.setText(item.attr_group_name + ":");
                List<String> tagList = getTagList(item);
                mTagLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(int i, String s) {
                        selecttag(mTagLayout, position,i, s);
                    }

                    @Override
                    public void onTagLongClick(int i, String s) {

                    }

                    @Override
                    public void onSelectedTagDrag(int i, String s) {

                    }

                    @Override
                    public void onTagCrossClick(int i) {

                    }
                });
                mTagLayout.setTags(tagList);
                TagBean selected = selectedTagArr.get(position);
                // A row seen for the first time has no entry, so selecttag defaults it to its
                // first tag; this records it and may start the spec lookup, and it needs at least
                // one value in attr_list.
                if(selected == null){
                    // the first tag of each group starts out selected
                    selecttag(mTagLayout, position,0, tagList.get(0));
                }
                else{
                    mTagLayout.selectTagView(selected.tagIdx);
                }
            }
        };


        SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
        singleLayoutHelper.setMarginTop(margin);
        singleLayoutHelper.setMarginBottom(margin);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.addAdapter(mSpecAdapter);
        mRecyclerView.setAdapter(delegateAdapter);

        numberButton.setOnNumberChangedListener(new NumberButton.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(int number) {
                // A quantity change repeats the spec lookup only when every row is selected, so
                // the price and stock shown are recalculated for the new quantity.
                if(selectedTagArr.size() == mSpecAdapter.getItemCount()){
                    List<String> attribs = new ArrayList<>();
                    specificationValues = new ArrayList<>();
                    for(SpecificationItem item: mSpecAdapter.getData()){
                        SpecificationValue specificationValue = getTagSpecificationValue(item);
                        if(specificationValue != null){
                            attribs.add(specificationValue.attr_id + "");
                            specificationValues.add(specificationValue);
                        }
                    }

                    if (mGoods != null) {
                        getPresenter().getProductBySpec(mGoods.id, attribs,  numberButton.getNumber());
                    }
                }

            }
        });


    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initData() {

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);

        loadingDialog = new LoadingDialog(this).setLoadingText("加载中...");

        Bundle bundle = getIntent().getExtras();

        type = bundle.getInt("INTENT_KEY2");

        // A regular goods item is checked first; the integral-mall extra is used only when
        // INTENT_KEY1 is absent or null, and with neither extra the screen closes.
        if(bundle.containsKey("INTENT_KEY1") && bundle.getString("INTENT_KEY1") != null){

            mGoods = FastjsonUtils.toObject(bundle.getString("INTENT_KEY1"), LBGoodsDetail.class);

            // Here attr_group_list is parsed from a JSON string, whereas the integral-mall item
            // already holds a list.
            List<SpecificationItem> specifications = FastjsonUtils.toList(mGoods.attr_group_list, SpecificationItem.class);
            for(SpecificationItem string : specifications){
                string.toString();
            }

            List<SpecificationItem> list = new ArrayList<>();
            for(SpecificationItem string : specifications){
                // Groups with attr_group_id 0 get no row, so they do not count toward a full
                // selection.
                if(string.attr_group_id != 0)
                    list.add(string);
            }

            mSpecAdapter.addAll(list);

            // The header shows the first picture, the formatted price and the total stock until a
            // spec lookup replaces them.
            AppUtils.loadImage(mGoods.pic_list.get(0).pic_url, mImage);
            mPrice.setText(AppUtils.toRMBFormat(mGoods.price));
            mSelect.setText("库存 " + mGoods.num);
        }
        else if(bundle.containsKey("INTENT_KEY3") && bundle.getString("INTENT_KEY3") != null){
            this.lbIntegralmall = FastjsonUtils.toObject(bundle.getString("INTENT_KEY3"), LBIntegralmall.class);

            List<SpecificationItem> specifications = lbIntegralmall.attr_group_list;
            for(SpecificationItem string : specifications){
                string.toString();
            }


            List<SpecificationItem> list = new ArrayList<>();
            for(SpecificationItem string : specifications){
                if(string.attr_group_id != 0)
                    list.add(string);
            }

            mSpecAdapter.addAll(list);

            AppUtils.loadImage(lbIntegralmall.goods.cover_pic, mImage);
            // For integral items the price is the integral amount with a 乐值 suffix, and the stock
            // comes from the first attr entry.
            mPrice.setText(lbIntegralmall.goods.integral + "乐值");
            mSelect.setText("库存 " + lbIntegralmall.goods.attr.get(0).num);

        }
        else{
            finish();
        }
    }

    @OnClick({R.id.view, R.id.view1, R.id.buy })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.view:
            case R.id.view1:
                finish();
                break;
            case R.id.buy:
                // A row whose tag text matched no attr_name is missing from the list, so its size
                // falls short of the row count. Example: with 2 rows both chosen and matched, the
                // size is 2 and the check passes; tapping a chosen tag again empties the list and
                // the toast appears.
                if(specificationValues == null || specificationValues.size() != mSpecAdapter.getItemCount()){
                    ToastUtils.showToast("请选择规格");
                    return;
                }

                if(type == 1){ // 加入购物车
                    loadingDialog.show();
                    // Adding to the cart sends mGoods.id, and the loading dialog is closed in
                    // saveCartSuccess.
                    getPresenter().saveCart(mGoods.id, specificationValues, numberButton.getNumber());
                }
                else{  // 立即购买
                    // Buy now submits whichever item initData loaded.
                    if(mGoods != null){
                        goSubmitOrder();
                    }
                    else if(lbIntegralmall != null){
                        goSubmitLBOrder();
                    }

                }

                break;
            default:break;
        }
    }

    @Override
    public void goBack() {

        finish();
    }

    @Override
    public void saveCartSuccess() {
        loadingDialog.close();
        finish();
    }

    @Override
    public void setattrinfo(LBAttrInfo attrInfo) {
        // An empty pic keeps the current image.
        if(!attrInfo.pic.equals("")){
            AppUtils.loadImage(attrInfo.pic, mImage);
        }
        // Computes the stock left after the chosen quantity. Example: stock 5 with quantity 3
        // shows price×3 and 库存 2. With quantity 6 the result is -1, so a toast is shown and the
        // quantity is stepped back.
        Integer selectNum = attrInfo.num - numberButton.getNumber();
        if(selectNum >= 0) {
            mPrice.setText(AppUtils.toRMBFormat(attrInfo.price * numberButton.getNumber()));
            mSelect.setText("库存 " + selectNum);
        }
        else{
            ToastUtils.showToast("无更多库存");
            numberButton.reduceNumber();
        }

    }

    /**
     * When the user is logged in, wraps the goods in a one-entry merchant list, using mch_id 0
     * when the goods has no merchant. It passes that list as JSON in INTENT_KEY1 to the
     * submit-order screen and closes this one. Otherwise it opens login and this screen stays
     * open.
     */
    private void goSubmitOrder(){
        if(AppUtils.isLogin()){
            List<LBMchList> mchLists = new ArrayList<>();
            LBMchList mchList = new LBMchList();
            if(mGoods.mch == null){
                mchList.mch_id = 0;
            }
            else
            {
                mchList.mch_id = mGoods.mch.id;
            }


            LBMchGood mchGood = new LBMchGood();
            mchGood.goods_id = mGoods.id;
            mchGood.num = numberButton.getNumber();
            // The selected values are converted into a fresh list by a JSON round trip through
            // FastjsonUtils.
            mchGood.attr = FastjsonUtils.toList(FastjsonUtils.toString(this.specificationValues), SpecificationValue.class);

            List<LBMchGood> goodsList = new ArrayList<>();
            goodsList.add(mchGood);
            mchList.goods_list = goodsList;
            mchLists.add(mchList);
            Bundle bundle = new Bundle();

            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(mchLists));
            WtoolBarFragmentActivity.createFragment(this, SubmitOrderFragment.class, bundle);
            finish();
        }
        else{
            ToolbarFragmentActivity.createFragment(this, LoginFragment.class);
        }

    }

    /**
     * Integral-mall version of goSubmitOrder: the goods go into goods_info as a single object
     * instead of a list, and attr_integral carries the item's integral price.
     */
    private void goSubmitLBOrder(){
        if(AppUtils.isLogin()) {
            LBMchList mchList = new LBMchList();

            LBMchGood mchGood = new LBMchGood();
            mchGood.goods_id = lbIntegralmall.goods.id;
            mchGood.num = numberButton.getNumber();
            mchGood.attr_integral = lbIntegralmall.goods.integral;
            mchGood.attr =  FastjsonUtils.toList(FastjsonUtils.toString(this.specificationValues), SpecificationValue.class);
            mchList.goods_info = mchGood;
            Bundle bundle = new Bundle();

            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(mchList));
            WtoolBarFragmentActivity.createFragment(this, SubmitLBFragment.class, bundle);
            finish();
        }
        else{

            ToolbarFragmentActivity.createFragment(this, LoginFragment.class);
        }
    }

    @Override
    public SelectSpecPresenter createPresenter() {
        return new SelectSpecPresenter(new SelectSpecModel(), this);
    }



    /**
     * Labels follow attr_list order, so a tag's index equals the index of its value in attr_list.
     */
    public List<String> getTagList(SpecificationItem item){
        List<String> list = new ArrayList<>();
        for(SpecificationValue specificationValue : item.attr_list){
            list.add(specificationValue.attr_name);
        }

        return list;
    }

    /**
     * Matches by attr_name against the selected tag of this item's row only. The first value in
     * attr_list whose name is selected in that row wins.
     */
    public SpecificationValue getTagSpecificationValue(SpecificationItem item){
        // indexOf compares with equals; an item not in the data gives -1, which has no entry, so
        // null is returned.
        TagBean bean = selectedTagArr.get(mSpecAdapter.getData().indexOf(item));
        if(bean == null){
            return null;
        }
        for(SpecificationValue specificationValue : item.attr_list){
            if(specificationValue.attr_name.equals(bean.text)){
                return specificationValue;
            }

        }

        return null;
    }


    /**
     * position is the row; i and s are the tapped tag's index and text.
     */
    private void  selecttag(TagContainerLayout mTagLayout, Integer position, int i, String s){

        // With no previous choice, the tap is recorded. Tapping the same index and text again
        // removes the choice and empties specificationValues, so the buy check fails. Tapping a
        // different tag moves the highlight and the record to it.
        TagBean tagBean = selectedTagArr.get(position);
        if(tagBean == null){
            selectedTagArr.put(position,new TagBean(i, s));
            mTagLayout.selectTagView(i);
        }
        else if(i == tagBean.tagIdx && s.equals(tagBean.text) ){
            selectedTagArr.remove(position);
            mTagLayout.deselectTagView(i);
            if(specificationValues != null){
                specificationValues.clear();
            }
        }
        else{
            mTagLayout.deselectTagView(tagBean.tagIdx);
            selectedTagArr.put(position,new TagBean(i, s));
            mTagLayout.selectTagView(i);
        }

        // Example: with 3 rows, a choice in the last unselected row makes the size 3, equal to the
        // count, so the values are rebuilt in row order and, for regular goods, the matching
        // product is requested.
        if(selectedTagArr.size() == mSpecAdapter.getItemCount()){
            List<String> attribs = new ArrayList<>();
            specificationValues = new ArrayList<>();
            for(SpecificationItem item: mSpecAdapter.getData()){
                SpecificationValue specificationValue = getTagSpecificationValue(item);
                if(specificationValue != null){
                    attribs.add(specificationValue.attr_id + "");
                    specificationValues.add(specificationValue);
                }
            }

            if (mGoods != null) {
                getPresenter().getProductBySpec(mGoods.id, attribs,  numberButton.getNumber());
            }
        }
    }
}
