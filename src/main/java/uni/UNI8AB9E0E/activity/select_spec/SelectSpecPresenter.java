/*
 * Sends the product-spec lookup and add-to-cart requests through the model and hands the results
 * to the view. Both methods start from AppUtils.paramsMap, add their own fields and pass a
 * BaseResponse callback to the model. Only the cart call first converts the map into RequestBody
 * parts. A successful cart save posts a CartEvent on the default EventBus and then notifies the
 * view.
 */
package uni.UNI8AB9E0E.activity.select_spec;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import uni.UNI8AB9E0E.bean.Event;
import uni.UNI8AB9E0E.bean.LBAttrInfo;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.SpecificationValue;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class SelectSpecPresenter extends BasePresenter<SelectSpecModel, SelectSpecView> {

    SelectSpecPresenter(SelectSpecModel model, SelectSpecView view) {
        super(model, view);
    }

    /**
     * Each argument is serialized with FastjsonUtils.toString, so attr_list goes out as one JSON
     * array string. On success the response data is parsed into LBAttrInfo and passed to
     * setattrinfo; errors are only printed to standard output.
     */
    void getProductBySpec(Integer goods_id, List<String> attr_list, Integer number) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("goods_id", FastjsonUtils.toString(goods_id));
        map.put("attr_list", FastjsonUtils.toString(attr_list));
        map.put("number", FastjsonUtils.toString(number));
        getModel().getProductBySpec(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean net) {
                LBAttrInfo attr = FastjsonUtils.toObject(net.getData(), LBAttrInfo.class);
                 getView().setattrinfo(attr);
            }

            @Override
            public void onError(String error) {
                System.out.println("getProductBySpec:"+error);
            }
        });
    }

    /**
     * 加入购物车
     *
     * @param goods_Id 商品标识
     * @param list     属性集合
     * @param num      商品数量
     */
    public void saveCart(Integer goods_Id, List<SpecificationValue> list, Integer num) {
        Map<String, String> map = AppUtils.paramsMap();
        // String concatenation turns the Integer into its decimal text, e.g. 12 becomes "12"; a
        // null id becomes the text "null".
        map.put("goods_id", goods_Id + "");
        map.put("attr", FastjsonUtils.toString(list));
        map.put("num", num + "");
        Map<String, RequestBody> body = AppUtils.generateRequestBody(map);
        getModel().saveCart(body, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean net) {
                // The event goes out before the view is told, so listeners for cart changes are
                // notified first.
                EventBus.getDefault().post(new Event.CartEvent());
                getView().saveCartSuccess();
            }

            // On failure the view gets no callback.
            @Override
            public void onError(String error) {

            }
        });
    }

}
