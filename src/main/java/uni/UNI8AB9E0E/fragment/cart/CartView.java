/*
 * Callbacks through which CartPresenter delivers a loaded cart and the ids of deleted rows.
 */
package uni.UNI8AB9E0E.fragment.cart;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBCart;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface CartView extends BaseView {

    void setCartList(LBCart data);

    void refresh(List<Integer> idlist) ;
}
