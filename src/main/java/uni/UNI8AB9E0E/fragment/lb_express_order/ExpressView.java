/*
 * View contract with nothing beyond the BaseView methods.
 */
package uni.UNI8AB9E0E.fragment.lb_express_order;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface ExpressView extends BaseView {
}
