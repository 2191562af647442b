/*
 * Connects the cart screen to CartModel. Each method starts from the common AppUtils.paramsMap,
 * adds its own fields and calls the model. On success it hands the result to CartView. onError is
 * empty, so the view is never told that a request failed.
 */
package uni.UNI8AB9E0E.fragment.cart;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBCart;
import uni.UNI8AB9E0E.bean.LBCartList;
import uni.UNI8AB9E0E.bean.LBCartMch;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class CartPresenter extends BasePresenter<CartModel, CartView> {

    CartPresenter(CartModel m, CartView v) {
        super(m,v);
    }

    void queryAllCart(){
        Map<String,Object> params = AppUtils.paramsMap();
        getModel().queryAllCart(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                LBCart data = new LBCart();
                try {
                    // If row_count is missing or not an int, page_count is skipped as well and
                    // both keep their defaults. The exception is only printed, so the lists below
                    // are still parsed and the view still gets the object.
                    data.row_count = jsonObject.getInt("row_count");
                    data.page_count = jsonObject.getInt("page_count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                data.list = FastjsonUtils.toList(jsonObject.optString("list"),LBCartList.class);
                data.mch_list = FastjsonUtils.toList(jsonObject.optString("mch_list"),LBCartMch.class);
                getView().setCartList(data);
            }

            @Override
            public void onError(String resultBean) {

            }
        });
    }

    void deleteorder(List<Integer> idlist){
        Map<String,Object> params = AppUtils.paramsMap();
        // The ids are sent as one serialized string under cart_id_list. On success the same list
        // is passed back, so the view can drop those rows without reloading.
        params.put("cart_id_list",FastjsonUtils.toString(idlist));
        getModel().deleteorder(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().refresh(idlist);
            }

            @Override
            public void onError(String resultBean) {

            }
        });
    }
}
