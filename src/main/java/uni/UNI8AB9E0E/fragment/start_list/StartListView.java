package uni.UNI8AB9E0E.fragment.start_list;

import java.util.List;

import uni.UNI8AB9E0E.bean.StartListBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

/**
 * Callbacks made by StartListPresenter.
 */
public interface StartListView extends BaseView {
    /**
     * page is the page number the list was requested for.
     */
    void setStartList(int page, List<StartListBean> list);

    void removeOrderSuccess();

    /**
     * The page's request failed: the page counter steps back, so load-more asks for it again.
     */
    void setStartListFail(String msg);
}
