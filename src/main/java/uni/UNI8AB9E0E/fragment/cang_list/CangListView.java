package uni.UNI8AB9E0E.fragment.cang_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.SameCityCommentBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

/**
 * Each callback carries its requested page so the view can tell a first page, which replaces, from
 * a later one, which appends.
 */
public interface CangListView extends BaseView {


    void postCommentPingFenSuccess(int page, List<SameCityCommentBean> commentList);

    void postCommentPingCangSuccess(int page, List<SameCityCommentBean> commentList);

    /**
     * Either list's request failed: the page counter steps back, so load-more asks for it again.
     */
    void postCommentListFail(String msg);
}
