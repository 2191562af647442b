/*
 * Receives, on the main thread, the category and recommended-shop lists that the presenter parses
 * from server replies.
 */
package uni.UNI8AB9E0E.fragment.starting_circle;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBBusShop;
import uni.UNI8AB9E0E.bean.LBCatList;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface StartingCircleView extends BaseView {
    void setCat(List<LBCatList> lbCatLists);

    void setBusShop(List<LBBusShop> lbBusShops);
}
