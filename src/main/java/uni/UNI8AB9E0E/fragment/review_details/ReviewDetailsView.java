/*
 * Callbacks the presenter invokes on the main thread after each review-detail request succeeds;
 * only the like, detail and reply-list callbacks receive response data.
 */
package uni.UNI8AB9E0E.fragment.review_details;

import java.util.List;

import uni.UNI8AB9E0E.bean.CommentContentListBean;
import uni.UNI8AB9E0E.bean.CommentDetail;
import uni.UNI8AB9E0E.bean.ResultBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface ReviewDetailsView extends BaseView {

    void postCommentCangSuccess();

    void postCommentPingSuccess();

    void postCommentPingZanSuccess();

    void postCommentZanSuccess(ResultBean bean);

    void postCommentPingList(int page,List<CommentContentListBean> list);

    void getCommentSuccess(CommentDetail detail);
}
