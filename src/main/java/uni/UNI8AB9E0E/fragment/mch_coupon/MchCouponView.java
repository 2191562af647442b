/*
 * Callbacks the presenter uses to hand results back: setCoupon after the coupon lookup, and
 * orderinfo after the order is submitted.
 */
package uni.UNI8AB9E0E.fragment.mch_coupon;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface MchCouponView extends BaseView {

	void setCoupon(String goods_id, List<LBPayType> lbPayTypes);

	void orderinfo(List<LBMchList> lbMchList, List<LBPayType> lbPayTypes, LBAddress lbAddress);
}
