/*
 * Presenter with no logic of its own; it only passes the model and view to BasePresenter.
 */
package uni.UNI8AB9E0E.fragment.lb_express_order;

import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

public class ExpressPresenter extends BasePresenter<ExpressModel, ExpressView> {
    public ExpressPresenter(ExpressModel expressModel, ExpressView expressView) {
        super(expressModel,expressView);
    }
}
