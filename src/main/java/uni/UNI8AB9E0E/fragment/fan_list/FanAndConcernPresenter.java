/*
 * Builds the page request for either list and turns the response into FanAndConcernBean items for
 * the view. Both methods add the page number to AppUtils.paramsMap and call the matching model
 * method. On success they parse the "list" field of the response's JSON object, and both send
 * errors to the same getListFail callback.
 */
package uni.UNI8AB9E0E.fragment.fan_list;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.FanAndConcernBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class FanAndConcernPresenter extends BasePresenter<FanAndConcernModel,FanAndConcernView>{
    public FanAndConcernPresenter(FanAndConcernModel model, FanAndConcernView view) {
        super(model, view);
    }

   /**
    * page is final so the callbacks can report which page they answer; the view uses it to choose
    * between replacing and appending.
    */
   void getFanList(final int page){
       Map<String,String> map= AppUtils.paramsMap();
        map.put("page",String.valueOf(page));
        getModel().getFanList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                // Only the list field is read; any other fields of the response object are
                // ignored.
                List<FanAndConcernBean> fanAndConcernBeans = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"),FanAndConcernBean.class);
                getView().getFanListSuccess(page,fanAndConcernBeans);
            }

            @Override
            public void onError(String errorMsg) {
                getView().getListFail(errorMsg);
            }
        });
    }
    void getFollowList(final int page){
        Map<String,String> map= AppUtils.paramsMap();
        map.put("page",String.valueOf(page));
        getModel().getFollowList(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                List<FanAndConcernBean> fanAndConcernBeans = FastjsonUtils.toList(resultBean.getJSONObject().optString("list"),FanAndConcernBean.class);
                getView().getFollowListSuccess(page,fanAndConcernBeans);
            }

            @Override
            public void onError(String errorMsg) {
                getView().getListFail(errorMsg);
            }
        });
    }
}
