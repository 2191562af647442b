/*
 * Turns user actions on a review into model requests and hands successful results back to the
 * view. Each method starts from the common parameter map returned by AppUtils.paramsMap and adds
 * comment_id plus any action fields. For the post actions it converts that map into RequestBody
 * values before calling the model. Success callbacks arrive on the main thread because the model
 * observes there.
 */
package uni.UNI8AB9E0E.fragment.review_details;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.CommentContentListBean;
import uni.UNI8AB9E0E.bean.CommentDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class ReviewDetailsPresenter extends BasePresenter<ReviewDetailsModel, ReviewDetailsView> {

    public ReviewDetailsPresenter(ReviewDetailsModel mModel, ReviewDetailsView mView) {
        super(mModel, mView);
    }


    /**
     * Fetches the review itself, for display in the detail screen.
     */
    void getCommentDetail(String id){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        getModel().getCommentDetail(objectMap,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                // The response data is converted into a CommentDetail through FastjsonUtils before
                // the view receives it.
                CommentDetail detail = FastjsonUtils.toObject(result.getData(),CommentDetail.class);
                getView().getCommentSuccess(detail);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Likes the review. Unlike postCommentCang, this hands the raw ResultBean to the view, so the
     * view can read the server's reply.
     */
    void postCommentZan(String id){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        // The model's post methods take RequestBody values, so the string map is converted before
        // the call.
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(objectMap);
        getModel().postCommentZan(requestBodyMap,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().postCommentZanSuccess(result);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    void postCommentCang(String id){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(objectMap);
        getModel().postCommentCang(requestBodyMap,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().postCommentCangSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * msg is sent as the reply text under content. The onError parameter of the same name shadows
     * it only inside that callback.
     */
    void postCommentPing(String id,String msg){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        objectMap.put("content",msg);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(objectMap);
        getModel().postCommentPing(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().postCommentPingSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * pingId names the reply being liked and is sent alongside the parent review's comment_id.
     */
    void postCommentPingZan(String id,String pingId){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        objectMap.put("ping_id",pingId);
        Map<String, RequestBody> requestBodyMap = AppUtils.generateRequestBody(objectMap);
        getModel().postCommentPingZan(requestBodyMap, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                getView().postCommentPingZanSuccess();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Loads one page of replies, asking for 20 per request. Both parameters are final because the
     * callback reads page when the response arrives.
     */
    void postCommentPingList(final String id, final int page){
        Map<String, String> objectMap = AppUtils.paramsMap();
        objectMap.put("comment_id",id);
        objectMap.put("limit","20");
        objectMap.put("page",String.valueOf(page));
        getModel().postCommentPingList(objectMap,new BaseResponse() {
            @Override
            public void onSuccess(ResultBean result) {
                // The rows sit under the list key of the response JSON, and page is passed back so
                // the view knows which page these rows belong to.
                List<CommentContentListBean> list = FastjsonUtils.toList(result.getJSONObject().optString("list"),CommentContentListBean.class);
                getView().postCommentPingList(page,list);

            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
