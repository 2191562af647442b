package uni.UNI8AB9E0E.fragment.same_city;

import java.util.List;

import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SameCityCommentView extends BaseView {
    /**
     * page is the number the request was made with: 1 means replace, anything higher means append.
     */
    void getCommentList(int page, List<SameCityCommentBean> list);

    /**
     * The page's request failed: the page counter steps back, so load-more asks for it again.
     */
    void getCommentListFail(String msg);
}
