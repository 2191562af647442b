/*
 * Callback through which the presenter hands the screen the parsed entries together with the page
 * number that was requested.
 */
package uni.UNI8AB9E0E.activity.more_play;

import java.util.List;

import uni.UNI8AB9E0E.bean.GoodDetailMorePlayBean;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface MorePlayView extends BaseView {
    void getMorePlaySuccess(int page,List<GoodDetailMorePlayBean> data);
}
