/*
 * Builds a one-entry parameter map from an order id and asks the model for an alipay result, then
 * hands the bean's data string to the view's alipayResult; errors are dropped.
 */
package uni.UNI8AB9E0E.fragment.select_pay;

import java.util.HashMap;
import java.util.Map;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectPayPresenter extends BasePresenter<SelectPayModel, SelectPayView> {

    public SelectPayPresenter(SelectPayModel model, SelectPayView view) {
        super(model, view);
    }

     void alipay(Long orderId) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null Long into the text "null" instead of throwing.
        params.put("orderId", orderId + "");
        getModel().alipay(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                String data = resultBean.getData();
                getView().alipayResult(data);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

}
