// Local stand-in for the app's PHP shop server: goods, specs, cart, mall orders, payment, coupons.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class GoodsRoutes {

    static void register(Map<String, ShopServer.Route> m) {
    }

    /** The order-list tab of a mall order: 1 unpaid, 2 unsent, 3 unreceived, 4 finished. */
    static int tab(JSONObject order) {
        if (order.getIntValue("is_pay") == 0) {
            return 1;
        }
        if (order.getIntValue("is_send") == 0) {
            return 2;
        }
        return order.getIntValue("is_confirm") == 0 ? 3 : 4;
    }

    static void seedOrder(Store s, JSONObject row) {
    }
}
