// Local stand-in for the app's PHP shop server: the integral (乐贝) mall.
package shopserver;

import java.util.Map;

class LbRoutes {

    static void register(Map<String, ShopServer.Route> m) {
    }
}
