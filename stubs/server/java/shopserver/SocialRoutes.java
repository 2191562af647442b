// Local stand-in for the app's PHP shop server: shares, replies, likes, collections, fans, follows and the H5 bridge calls.
package shopserver;

import java.util.Map;

class SocialRoutes {

    static void register(Map<String, ShopServer.Route> m) {
    }
}
