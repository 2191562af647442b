/*
 * Callbacks through which the submit-order presenter hands the screen its default address, the
 * order summary with payment types and points, and a price string.
 */
package uni.UNI8AB9E0E.fragment.submit_order;

import java.util.List;

import uni.UNI8AB9E0E.bean.LBAddress;
import uni.UNI8AB9E0E.bean.LBIntegral;
import uni.UNI8AB9E0E.bean.LBMchList;
import uni.UNI8AB9E0E.bean.LBPayType;
import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SubmitOrderView extends BaseView
{
    void setAddress(LBAddress address);

    void orderinfo(List<LBMchList> mch_list, List<LBPayType> pay_type_list, LBAddress address, LBIntegral integral);

    void setCha(String price);
}
