/*
 * Builds the shop-info query for the header and passes the parsed result to the view. The model
 * runs the call; on success the data is parsed into LBBusinessOnlineDetail and handed to
 * setBusniessDetail. On failure the reason is dropped and the view is not called.
 */
package uni.UNI8AB9E0E.fragment.business_online_detail;

import java.util.Map;

import uni.UNI8AB9E0E.bean.LBBusinessOnlineDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class BusinessOnlineDetailPresenter extends BasePresenter<BusinessOnlineDetailModel, BusinessOnlineDetailView> {
    public BusinessOnlineDetailPresenter(BusinessOnlineDetailModel model, BusinessOnlineDetailView view) {
        super(model, view);
    }
    void getMchShopInfo(String mch_id,String sort,String page){
        // The map starts from AppUtils.paramsMap(), and the fixed tab "1" and page_size "10" are
        // added to it. Example: mch_id "25", sort "1", page "1" sends mch_id=25, sort=1, tab=1,
        // page_size=10, page=1 along with the base entries.
        Map<String,String> maps = AppUtils.paramsMap();
        maps.put("mch_id",mch_id);
        maps.put("sort",sort);
        maps.put("tab","1");
        maps.put("page_size","10");
        maps.put("page",page);
        getModel().getMchShopInfo(maps, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                LBBusinessOnlineDetail bean = FastjsonUtils.toObject(resultBean.getData(),LBBusinessOnlineDetail.class);
                getView().setBusniessDetail(bean);
            }
            @Override
            public void onError(String reason) {

            }
        });
    }
}
