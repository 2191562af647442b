/*
 * Callbacks that the presenter uses to deliver list pages, cha, QR code URLs, express details and
 * refresh requests back to the fragment.
 */
package uni.UNI8AB9E0E.fragment.order_list;

import uni.UNI8AB9E0E.bean.LBExpressDetail;
import uni.UNI8AB9E0E.bean.LBOrder;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface OrderListView extends BaseView {
    void setOrderList(Integer page, LBOrder lbResponse);

    void setCha(String cha);

    void refresh();

    void setQrcodeImageUrl(String imageUrl);

    void setpressinfo(LBExpressDetail lbExpressDetail);
}
