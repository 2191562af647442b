/*
 * Empty model that only fills the model slot the base presenter requires.
 */
package uni.UNI8AB9E0E.fragment.activation;

import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

class ActivationModel extends BaseModel {

}
