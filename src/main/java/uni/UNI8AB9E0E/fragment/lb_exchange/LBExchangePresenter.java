/*
 * Loads the exchange screen's data: getIntegralmall builds the common parameter map, requests page
 * 1 through LBExchangeModel, and on success splits the response JSON into banner and category
 * lists for setBannerAndCat, while on failure the error text goes to setBannerAndCatFail.
 */
package uni.UNI8AB9E0E.fragment.lb_exchange;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import uni.UNI8AB9E0E.bean.LBBannerList;
import uni.UNI8AB9E0E.bean.LBExchangeCat;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class LBExchangePresenter extends BasePresenter<LBExchangeModel, LBExchangeView> {

    LBExchangePresenter(LBExchangeModel lbExchangeModel, LBExchangeView lbExchangeView) {
        super(lbExchangeModel, lbExchangeView);
    }

    void  getIntegralmall()
    {
        Map<String,String> param=AppUtils.paramsMap();
        // Always the first page; no later pages are requested.
        param.put("page","1");
        getModel().getIntegralmall(param,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                JSONObject json=resultBean.getJSONObject();
                // optString yields an empty string for an absent key, so a missing banner_list or
                // cat_list still reaches the parser.
                List<LBBannerList> bannerList=FastjsonUtils.toList(json.optString("banner_list"),LBBannerList.class);
                List<LBExchangeCat> catList=FastjsonUtils.toList(json.optString("cat_list"),LBExchangeCat.class);
                getView().setBannerAndCat(bannerList,catList);
            }

            @Override
            public void onError(String err) {
                getView().setBannerAndCatFail(err);
            }
        });
    }

}
