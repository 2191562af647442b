/*
 * Turns the fragment's requests into network parameters, and response JSON into beans it hands
 * back to the view. Both requests start from AppUtils.paramsMap() as the base map. getCoupon sends
 * the amount and passes goods_id and payType_list to setCoupon. submitOrder serializes the
 * merchant lists, wraps the strings as request bodies, and passes mch_list, address and
 * pay_type_list to orderinfo.
 */
package uni.UNI8AB9E0E.fragment.mch_coupon;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class MchCouponPresenter extends BasePresenter<MchCouponModel, MchCouponView> {
    public MchCouponPresenter(MchCouponModel model, MchCouponView view) {
        super(model, view);
    }

    /**
     * The amount is sent exactly as typed, with no parsing or formatting.
     */
    public void getCoupon(String price) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("price", price);
        getModel().getCoupon(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                // optString returns an empty string instead of throwing when goods_id is absent.
                String goodsid = jsonObject.optString("goods_id");
                List<LBPayType> lbPayTypes = FastjsonUtils.toList(jsonObject.optString("payType_list"), LBPayType.class);
                getView().setCoupon(goodsid, lbPayTypes);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Passing 0 for address_id leaves the key out, so the fragment's call sends only mch_list on
     * top of the base parameters.
     */
    public void submitOrder(Integer address_id, List<LBMchList> lbMchLists) {
        Map<String, String> params = AppUtils.paramsMap();
        if (address_id != 0) {
            params.put("address_id", address_id + "");
        }
        params.put("mch_list", FastjsonUtils.toString(lbMchLists));
        // Every string value is converted to a RequestBody, which the model's submitOrder expects.
        Map<String, RequestBody> new_params = AppUtils.generateRequestBody(params);
        getModel().submitOrder(new_params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject jsonObject = resultBean.getJSONObject();
                List<LBMchList> lBMchList = FastjsonUtils.toList(jsonObject.optString("mch_list"), LBMchList.class);
                LBAddress lbAddress = FastjsonUtils.toObject(jsonObject.optString("address"), LBAddress.class);
                if (lbAddress != null) {
                    // The full address joins province, city, district and detail with no
                    // separator, so "A", "B", "C" and "D" give "ABCD".
                    lbAddress.address = lbAddress.province + lbAddress.city + lbAddress.district + lbAddress.detail;
                }
                // This response uses the key pay_type_list, while the coupon response uses
                // payType_list.
                List<LBPayType> lbPayTypes = FastjsonUtils.toList(jsonObject.optString("pay_type_list"), LBPayType.class);

                getView().orderinfo(lBMchList, lbPayTypes, lbAddress);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
