/*
 * Presenter that only hands its model and view to the base presenter, adding no behaviour.
 */
package uni.UNI8AB9E0E.fragment.activation;

import uni.UNI8AB9E0E.ui.mvp.base.BasePresenter;

class ActivationPresenter extends BasePresenter<ActivationModel, ActivationView> {
    ActivationPresenter(ActivationModel m, ActivationView v) {
        super(m, v);
    }
}
