/*
 * Turns a page number into a request-body map and passes it to the model. On success it passes the
 * page together with the parsed bean to the view, so the view can tell a first page from a later
 * one; errors are ignored.
 */
package uni.UNI8AB9E0E.fragment.select_order;

import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.SelectOrderBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.network.BaseSelectOrderResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class SelectOrderPresenter extends BasePresenter<SelectOrderModel, SelectOrderView> {

    public SelectOrderPresenter(SelectOrderModel model, SelectOrderView view) {
        super(model, view);
    }

     void postMyOrder(int selectPage) {
        // A final local copy lets the anonymous callback capture it, and it ties the reported page
        // to this request rather than to any later change of the fragment's counter.
        final int page = selectPage;
        Map<String, String> params = AppUtils.paramsMap();
        params.put("page", String.valueOf(selectPage));
        Map<String, RequestBody> paramsBody = AppUtils.generateRequestBody(params);
        getModel().postMyOrder(paramsBody, new BaseSelectOrderResponse() {
            @Override
            public void onError(String error) {
            }

            @Override
            public void onSuccess(SelectOrderBean mSelectOrderBean) {
                getView().getMyOrderSuccess(page,mSelectOrderBean);
            }
        });
    }

}
