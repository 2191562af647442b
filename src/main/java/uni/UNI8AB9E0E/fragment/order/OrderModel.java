package uni.UNI8AB9E0E.fragment.order;

import uni.UNI8AB9E0E.ui.mvp.base.BaseModel;

/**
 * 订单
 */
public class OrderModel extends BaseModel {
}
