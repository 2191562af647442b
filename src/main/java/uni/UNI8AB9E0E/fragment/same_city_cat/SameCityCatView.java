package uni.UNI8AB9E0E.fragment.same_city_cat;

import uni.UNI8AB9E0E.bean.SameCityCatListBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SameCityCatView extends BaseView {
    /**
     * page echoes the requested page. A value of 1 means replace the list, any other value means
     * append.
     */
    void getSameCityCatListSuccess(int page, SameCityCatListBean data);

    /**
     * A plain or keyword request failed: the page counter steps back, so load-more asks for it
     * again.
     */
    void getSameCityCatListFail(String msg);
}
