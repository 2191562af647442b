/*
 * Backs the order-confirmation screen by asking the model for data and handing parsed results to
 * the view. Each method follows the same path: build the common parameter map from
 * AppUtils.paramsMap, call the matching model method with a BaseResponse callback, then read the
 * ResultBean's JSON and push beans or strings to the view. The three calls share no state and can
 * run in any order. Every onError body is empty, so on failure the view receives no callback at
 * all.
 */
package uni.UNI8AB9E0E.fragment.submit_order;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBIntegral;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderModel, SubmitOrderView>
{
    public SubmitOrderPresenter(SubmitOrderModel model, SubmitOrderView view)
    {
        super(model, view);
    }

    void getDefaultAddress()
    {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().getDefaultAddress(map, new BaseResponse()
        {
            @Override
            public void onSuccess(ResultBean bean)
            {
                JSONObject object = bean.getJSONObject();
                List<LBAddress> addressList = FastjsonUtils.toList(object.optString("list"), LBAddress.class);
                for (LBAddress address : addressList)
                {
                    // setAddress runs once for each entry flagged default, so with no flagged
                    // entry it is never called, and with two it is called twice.
                    if (address.is_default == 1)
                    {
                        getView().setAddress(address);
                    }
                }
            }

            @Override
            public void onError(String msg)
            {

            }
        });
    }

    void submitOrder(Integer addressId, List<LBMchList> mchList)
    {
        Map<String, String> map = AppUtils.paramsMap();
        // addressId is unboxed here, so a null argument throws NullPointerException; zero means no
        // address, and the key is then left out of the request.
        if (addressId != 0)
        {
            map.put("address_id", "" + addressId);
        }
        // The merchant list is sent as a single JSON string under one form key.
        map.put("mch_list", FastjsonUtils.toString(mchList));
        // The model takes RequestBody values, so the string map is converted once after all keys
        // are set.
        Map<String, RequestBody> map1 = AppUtils.generateRequestBody(map);
        getModel().submitOrder(map1, new BaseResponse()
        {
            @Override
            public void onSuccess(ResultBean bean)
            {
                JSONObject object = bean.getJSONObject();
                List<LBMchList> mch_list = FastjsonUtils.toList(object.optString("mch_list"), LBMchList.class);
                LBAddress address = FastjsonUtils.toObject(object.optString("address"), LBAddress.class);
                if (address != null)
                {
                    // The parts are joined with no separator, e.g. "P" + "C" + "D" + "12 Road"
                    // gives "PCD12 Road"; a null part becomes the text "null".
                    address.address = address.province + address.city + address.district + address.detail;
                }
                List<LBPayType> pay_type_list = FastjsonUtils.toList(object.optString("pay_type_list"), LBPayType.class);
                LBIntegral integral = FastjsonUtils.toObject(object.optString("integral"), LBIntegral.class);
                getView().orderinfo(mch_list, pay_type_list, address, integral);
            }

            @Override
            public void onError(String msg)
            {

            }
        });

    }

    void getCha()
    {
        Map<String, String> map = AppUtils.paramsMap();
        getModel().getCha(map, new BaseResponse()
        {
            @Override
            public void onSuccess(ResultBean bean)
            {
                JSONObject object = bean.getJSONObject();
                // optString yields an empty string when "price" is absent, so setCha always
                // receives a non-null value.
                String price = object.optString("price");
                getView().setCha(price);
            }

            @Override
            public void onError(String msg)
            {

            }
        });
    }
}
