/*
 * Turns fragment actions into address requests. Each method starts from AppUtils.paramsMap, adds
 * address_id where needed, calls the model and, on success, tells the view. A list response is
 * parsed from its list field into LBAddress objects, while set-default and delete report only
 * completion, which leaves the reload to the view.
 */
package uni.UNI8AB9E0E.fragment.address;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class AddressPresenter extends BasePresenter<AddressModel, AddressView> {


    public AddressPresenter(AddressModel model, AddressView view) {
        super(model, view);
    }


    void queryAddressList() {

        Map<String, Object> requestMaps = AppUtils.paramsMap();

        getModel().queryAddressList(requestMaps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean obj) {
                // optString yields an empty string when list is absent, rather than throwing.
                List<LBAddress> addressList = FastjsonUtils.toList(obj.getJSONObject().optString("list"), LBAddress.class);
                getView().setAddressList(addressList);
            }

            @Override
            public void onError(String failed) {

            }
        });
    }

    void addressSetDefault(Integer address_id) {

        Map<String, String> requestMaps = AppUtils.paramsMap();
        // The id is sent as text through string concatenation, so a null address_id becomes the
        // string "null".
        requestMaps.put("address_id", address_id + "");

        getModel().addressSetDefault(requestMaps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean obj) {
                getView().setAddressDefaultSuccess();
            }

            @Override
            public void onError(String failed) {

            }
        });
    }

    void deleteAddress(Integer address_id) {

        Map<String, String> requestMaps = AppUtils.paramsMap();
        // Same parameter shape as addressSetDefault: the common map plus address_id as a string.
        requestMaps.put("address_id", address_id + "");

        getModel().deleteAddress(requestMaps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean obj) {
                getView().deleteComplete();
            }

            @Override
            public void onError(String failed) {

            }
        });
    }

}
