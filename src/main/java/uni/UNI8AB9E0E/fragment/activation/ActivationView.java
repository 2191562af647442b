/*
 * View contract with no methods beyond those of the base view.
 */
package uni.UNI8AB9E0E.fragment.activation;

import uni.UNI8AB9E0E.ui.mvp.base.BaseView;

public interface ActivationView extends BaseView {

}
