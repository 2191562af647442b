/*
 * Turns a goods id and page number into a request map and asks MorePlayModel to fetch it. On
 * success it parses the response's list field into GoodDetailMorePlayBean objects and hands them
 * to MorePlayView.
 */
package uni.UNI8AB9E0E.activity.more_play;

import java.util.List;
import java.util.Map;

import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class MorePlayPresenter extends BasePresenter<MorePlayModel, MorePlayView> {
    public MorePlayPresenter(MorePlayModel mModel, MorePlayView mView) {
        super(mModel, mView);
    }

    void getMorePlay(String GoodsID, final int page) {
        // Starts from the shared parameter map from AppUtils.paramsMap, then adds goods_id and the
        // page as text; for example, page 1 becomes "1".
        Map<String, String> map = (Map<String, String>) AppUtils.paramsMap();
        map.put("goods_id", GoodsID);
        map.put("page", String.valueOf(page));
        getModel().getMorePlay(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean obj) {
                String list = obj.getJSONObject().optString("list");
                List<GoodDetailMorePlayBean> data = FastjsonUtils.toList(list, GoodDetailMorePlayBean.class);
                // The same page value the caller asked for is passed back with the parsed entries.
                getView().getMorePlaySuccess(page, data);
            }

            // Failures are dropped, so the view gets no callback and its list stays unchanged.
            @Override
            public void onError(String msg) {

            }
        });
    }
}
