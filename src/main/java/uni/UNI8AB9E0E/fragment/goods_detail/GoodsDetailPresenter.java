/*
 * Builds request parameters for the goods-detail screen, sends them through GoodsDetailModel,
 * parses each successful response with FastjsonUtils, and hands the resulting bean to the
 * GoodsDetailView. Every request starts from AppUtils.paramsMap() and adds its own keys. The
 * onError handlers are empty, so after a failure the view receives no call.
 */
package uni.UNI8AB9E0E.fragment.goods_detail;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.bean.LBGoodsDetail;
import uni.UNI8AB9E0E.bean.LBIntegralmall;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class GoodsDetailPresenter extends BasePresenter<GoodsDetailModel, GoodsDetailView> {

    GoodsDetailPresenter(GoodsDetailModel mModel, GoodsDetailView mView) {
        super(mModel, mView);
    }

    /**
     * Sends the id as the "id" parameter and parses the whole response object into an
     * LBGoodsDetail.
     */
    void getGoodsDetail(Long id) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("id", id + "");
        System.out.println("getGoodsDetail:" + map.toString());
        getModel().getGoodsDetail(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                LBGoodsDetail data = FastjsonUtils.toObject(bean.getJSONObject().toString(), LBGoodsDetail.class);
                getView().getGoodsDetail(data);
            }

            @Override
            public void onError(String e) {
            }
        });
    }
    /**
     * p is final so the callback can pass the page it requested to getMorePlaySuccess together
     * with the parsed list.
     */
    void getMorePlay(String goodsId,final int p) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("goods_id", goodsId);
        map.put("page", String.valueOf(p));
        getModel().getMorePlay(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {
                // Only the "list" entry of the response object is parsed, as a list of
                // GoodDetailMorePlayBean.
                List<GoodDetailMorePlayBean> list = FastjsonUtils.toList(bean.getJSONObject().optString("list"), GoodDetailMorePlayBean.class);
                getView().getMorePlaySuccess(p,list);
            }

            @Override
            public void onError(String e) {

            }
        });
    }
    void getIntegralmallDetail(Long id) {
        Map<String, String> map = AppUtils.paramsMap();
        map.put("id", id + "");
        getModel().getIntegralmallDetail(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean bean) {

                // Unlike the goods detail, this response is parsed from bean.getData() rather than
                // from the response object.
                LBIntegralmall data = FastjsonUtils.toObject(bean.getData(), LBIntegralmall.class);
                getView().getIntegralmallDetail(data);
            }

            @Override
            public void onError(String e) {
            }
        });
    }
}
