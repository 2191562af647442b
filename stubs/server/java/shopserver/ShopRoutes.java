// Local stand-in for the app's PHP shop server: shops and businesses.
package shopserver;

import java.util.Map;

class ShopRoutes {

    static void register(Map<String, ShopServer.Route> m) {
    }
}
