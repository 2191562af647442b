/*
 * Callback through which the presenter returns the data string of an alipay request to the screen.
 */
package uni.UNI8AB9E0E.fragment.select_pay;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface SelectPayView extends BaseView {
    void alipayResult(String result);

}
