/*
 * Presenter for the post-comment screen. It turns a picked image or video file into a one-part
 * multipart form, and turns the comment fields into a map of request bodies. Each request goes to
 * the model with its own callback. On success the view hears back: the upload callbacks pass the
 * response data parsed into an UpFileBean, and the comment callback passes no data. Every error is
 * only toasted, so the view gets no callback on failure.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.kit.AppUtils;
import uni.UNI8AB9E0E.kit.FastjsonUtils;
import uni.UNI8AB9E0E.kit.ToastUtils;
import uni.UNI8AB9E0E.network.BaseResponse;
import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class PostCommentPresenter extends BasePresenter<PostCommentModel, PostCommentView> {
    public PostCommentPresenter(PostCommentModel postCommentModel, PostCommentView postCommentView) {
        super(postCommentModel, postCommentView);
    }

    /**
     * The part is named image and always carries the file name IMG.jpg, whatever the file is
     * really called. Its media type is multipart/form-data rather than an image type. Only the
     * body's list of parts is passed on, so the model receives the single image part, not the
     * whole body.
     */
    void upImg(File file) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("image", "IMG.jpg", imgFile).setType(MultipartBody.FORM).build();
        getModel().upImg(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean response) {
                // The response's data field is parsed with Fastjson into an UpFileBean before the
                // view sees it.
                UpFileBean bean = FastjsonUtils.toObject(response.getData(), UpFileBean.class);
                getView().upImgSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });

    }

    /**
     * Same flow as upImg, except the part is named video with the fixed file name VIDEO.mp4, and
     * success goes to upVideoSuccess.
     */
    void upVideo(File file) {
        RequestBody videoFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("video", "VIDEO.mp4", videoFile).setType(MultipartBody.FORM).build();
        getModel().upVideo(multipartBody.parts(), new BaseResponse() {
            @Override
            public void onSuccess(ResultBean response) {
                UpFileBean bean = FastjsonUtils.toObject(response.getData(), UpFileBean.class);
                getView().upVideoSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }


    /**
     * Starts from the base map from AppUtils.paramsMap, adds the comment fields and converts every
     * entry into a RequestBody. urls is sent under the key goods_list, and type is always mall.
     */
    void postComment(String order_id, String latitude, String longitude, String address, String urls) {
        Map<String, String> params = AppUtils.paramsMap();
        params.put("goods_list", urls);
        params.put("order_id", order_id);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("address", address);
        params.put("type", "mall");
        Map<String, RequestBody> map = AppUtils.generateRequestBody(params);
        getModel().postComment(map, new BaseResponse() {
            @Override
            public void onSuccess(ResultBean response) {
                // The response body is ignored; the view is only told that the post went through.
                getView().upSuccess();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
