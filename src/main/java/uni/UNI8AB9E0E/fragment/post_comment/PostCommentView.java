/*
 * Callbacks the post-comment presenter uses to report a finished image upload, video upload or
 * comment post.
 */
package uni.UNI8AB9E0E.fragment.post_comment;

import uni.UNI8AB9E0E.bean.UpFileBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface PostCommentView extends BaseView {
    void upImgSuccess(UpFileBean bean);
    void upVideoSuccess(UpFileBean bean);
    void upSuccess();
}
