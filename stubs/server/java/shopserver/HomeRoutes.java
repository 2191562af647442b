// Local stand-in for the app's PHP shop server: banners, nav, activity posts, enrolment, publishing, tags, version.
package shopserver;

import java.util.Map;

class HomeRoutes {

    static void register(Map<String, ShopServer.Route> m) {
    }
}
