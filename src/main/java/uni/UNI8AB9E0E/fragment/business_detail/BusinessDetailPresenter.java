/*
 * Fetches one merchant's detail for BusinessDetailFragment. getShopInfo sends the id as "mch_id"
 * through BusinessDetailModel. On success it parses the response data into an LBBusinessDetail and
 * passes it to setBusniessDetail.
 */
package uni.UNI8AB9E0E.fragment.business_detail;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusinessDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessDetailPresenter extends BasePresenter<BusinessDetailModel, BusinessDetailView> {
    public BusinessDetailPresenter(BusinessDetailModel model, BusinessDetailView view) {
        super(model, view);
    }

    void getShopInfo(String id) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("mch_id", id);
        getModel().getShopInfo(params, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // Unlike the list presenters, this parses the response's data field as a whole
                // rather than a named key inside it.
                LBBusinessDetail data = FastjsonUtils.toObject(resultBean.getData(), LBBusinessDetail.class);
                getView().setBusniessDetail(data);
            }

            @Override
            public void onError(String errorMes) {
            }
        });
    }
}
