/*
 * Turns form values into request maps, hands them to the model and reports back to the view. Both
 * save paths start from AppUtils.paramsMap, write ids as strings, convert the map into RequestBody
 * parts and send them through model.saveAddress; the update adds address_id, town_id and town.
 * Save errors are shown as toasts, and a loaded detail is parsed into LBAddressDetail and passed
 * to addressDetail.
 */
package uni.UNI8AB9E0E.fragment.address_edit;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.LBAddressDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class AddressEditPresenter extends BasePresenter<AddressEditModel,AddressEditView>{
    public AddressEditPresenter(AddressEditModel model, AddressEditView view) {
        super(model, view);
    }

    void saveAddress(final String name, final String phone, Integer province_id,
                     Integer city_id, Integer district_id, String province, String city,
                     String district, String detail) {
        Map<String,Object> map = AppUtils.paramsMap();
        map.put("name",name);
        map.put("mobile",phone);
        // Concatenating with "" turns an id such as 110000 into "110000"; a null Integer becomes
        // the text "null".
        map.put("province_id",""+province_id);
        map.put("city_id",""+city_id);
        map.put("district_id",""+district_id);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("detail",detail);
        // The map is converted to RequestBody parts only after every value is in place.
        Map<String, RequestBody> map1 = AppUtils.generateRequestBody(map);

        getModel().saveAddress(map1, new BaseResponse() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // Only success reaches the view. After a failure the message is shown and the
                // screen stays open.
                getView().saveUpdateSuccess();
            }
        });
    }

    void updateAddress(Integer address_id, final String name, final String phone, Integer province_id,
                     Integer city_id, Integer district_id,  Integer town_id,String province, String city,
                     String district,String town, String detail) {
        Map<String,Object> map = AppUtils.paramsMap();
        // address_id names the record to change; it comes from the loaded detail.
        map.put("address_id",""+address_id);
        map.put("name",name);
        map.put("mobile",phone);
        map.put("province_id",""+province_id);
        map.put("city_id",""+city_id);
        map.put("district_id",""+district_id);
        map.put("town_id",""+town_id);
        map.put("province",province);
        map.put("city",city);
        map.put("district",district);
        map.put("town",town);
        map.put("detail",detail);
        Map<String, RequestBody> map1 = AppUtils.generateRequestBody(map);
        // Uses the same model call as saveAddress; what separates the two is the extra address_id,
        // town_id and town parts.
        getModel().saveAddress(map1, new BaseResponse() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                getView().saveUpdateSuccess();
            }
        });
    }

    void getAddressDetail(Integer id) {
        // The address id is sent as a string under "id".
        Map map = AppUtils.paramsMap();
        map.put("id",""+id);
        getModel().getAddressDetail(map, new BaseResponse() {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                // The result's JSON object is written back to text and parsed by Fastjson into
                // LBAddressDetail before reaching the view.
                LBAddressDetail mLBAddressDetail = FastjsonUtils.toObject(resultBean.getJSONObject().toString(), LBAddressDetail.class);
                getView().addressDetail(mLBAddressDetail);
            }
        });
    }
}
