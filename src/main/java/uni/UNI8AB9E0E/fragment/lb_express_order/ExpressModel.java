/*
 * Empty model; the express order screen makes no requests through it.
 */
package uni.UNI8AB9E0E.fragment.lb_express_order;

import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

public class ExpressModel extends BaseModel {
}
