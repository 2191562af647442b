package uni.UNI8AB9E0E.fragment.fan_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.FanAndConcernBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

/**
 * page is echoed from the request: 1 means replace, higher means append.
 */
public interface FanAndConcernView extends BaseView {
    void getFanListSuccess(int page, List<FanAndConcernBean> list);
    void getFollowListSuccess(int page, List<FanAndConcernBean> list);

    /**
     * Either list's request failed: the page counter steps back, so load-more asks for it again.
     */
    void getListFail(String msg);
}
