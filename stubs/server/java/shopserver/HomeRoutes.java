// Local stand-in for the app's PHP shop server: banners, nav, activity posts, enrolment, publishing, activity orders, tags, version.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Store.money;
import static shopserver.Store.o;

/**
 * Activity orders (postOrders) are "enroll" or "publish" orders. my-apply-list tabs: 1 enrolments in ordinary posts,
 * 2 enrolments in AA posts (invitations), 3 my ordinary posts, 4 my AA posts. Status codes as StartListFragment shows
 * them: "1" unpaid, "2" paid, "4" cancelled, "11" enrolling (a paid or free publish order).
 */
class HomeRoutes {

    /**
     * Each entry maps a route path to a handler that receives a ShopServer.Req. A handler returns
     * either a plain payload or a ShopServer.Raw holding a whole code/msg/data envelope. It
     * rejects a request by throwing ShopServer.Refuse with the message to show.
     */
    static void register(Map<String, ShopServer.Route> m) {
        m.put("TransferNotBase/get_ban", r -> o("andri_ban", r.s.config.get("andri_ban"), "andri_url", r.s.config.get("andri_url")));
        m.put("mobile/posts/banner-cart", r -> o("banner_list", r.s.banners, "cart_list", r.s.postCarts));
        m.put("api/default/posts-cart", r -> {
            // The list is put both at the top level and under data, so a reader of either key
            // finds the same entries.
            JSONArray list = new JSONArray();
            for (JSONObject c : r.s.postCarts) {
                list.add(o("id", c.getString("id"), "name", c.get("name")));
            }
            return new ShopServer.Raw(o("code", 0, "msg", "ok", "list", list, "data", o("list", list)));
        });
        m.put("mobile/posts/list", r -> {
            // Missing coordinates default to 0, and every distance below is then measured from
            // that point.
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            int cart = r.i("cart_id", 0);
            String keyword = r.opt("keyword");
            // Only live posts (status 1) are listed; a post awaiting payment has status 0 and a
            // cancelled one 2. cart_id 0 and a missing keyword each turn their filter off.
            // cart_ids holds Integers, which is why contains(cart) matches.
            List<JSONObject> posts = Store.filter(r.s.posts, p -> p.getIntValue("status") == 1
                    && (cart == 0 || p.getJSONArray("cart_ids").contains(cart))
                    && (keyword == null || p.getString("title").contains(keyword) || p.getString("content").contains(keyword)));
            // Nearer posts come first, using the Store.sortKey of the distance; posts with equal
            // keys are ordered by their task_start_time string.
            posts.sort(Comparator.comparingDouble((JSONObject p) -> Store.sortKey(Store.distanceKm(lat, lng, p.get("latitude"), p.get("longitude"))))
                    .thenComparing(p -> p.getString("task_start_time")));
            JSONArray list = new JSONArray();
            for (JSONObject p : Store.page(posts, r.page(), 10)) {
                // Seconds left until enrolment closes, never below 0. If it closes 90 seconds from
                // now this is 90; if it has already closed it is 0.
                long toEnd = Math.max(0, (Store.millis(p.getString("enroll_end_time")) - System.currentTimeMillis()) / 1000);
                // enroll_status 2 means time and seats are both left. 3 means either has run out;
                // for example, 10 enrolled out of 10 gives 3 even with time left.
                boolean open = toEnd > 0 && p.getIntValue("enroll") < p.getIntValue("number");
                // The reported distance is clamped to at least 0, while the sort above uses the
                // unclamped value.
                list.add(o("id", p.getString("id"), "title", p.get("title"), "address", p.get("address"), "image", p.get("image"),
                        "enroll_status", open ? 2 : 3, "task_start_time", p.get("task_start_time"), "distance_enroll_end", toEnd,
                        "apiece_price", money(p.get("apiece_price")).toString(), "enroll", p.getString("enroll"),
                        "number", p.getString("number"), "type_id", p.get("type_id"), "cart_arr", cartArr(r.s, p),
                        "join_ask", p.get("join_ask"), "pay_type", p.get("pay_type"),
                        "distance", Math.max(0, Store.distanceKm(lat, lng, p.get("latitude"), p.get("longitude"))),
                        "latitude", p.get("latitude"), "longitude", p.get("longitude")));
            }
            return o("posts_list", list);
        });
        m.put("mobile/posts/info", r -> {
            JSONObject p = post(r.s, r.i("id", 0));
            long start = Store.millis(p.getString("task_start_time"));
            long now = System.currentTimeMillis();
            // The checks run in this order. Cancelled (status 2), or more than 24 hours past the
            // start, gives 0; started gives 4; open with seats left gives 2; otherwise 3. With a
            // start at 10:00, 11:00 the same day gives 4, and 10:01 the next day gives 0.
            int status = p.getIntValue("status") == 2 || now > start + 86400000L ? 0 : now >= start ? 4
                    : now < Store.millis(p.getString("enroll_end_time")) && p.getIntValue("enroll") < p.getIntValue("number") ? 2 : 3;
            JSONArray images = new JSONArray();
            // Each stored image URL is wrapped in an object under the key feil_url.
            for (Object url : p.getJSONArray("images")) {
                images.add(o("feil_url", url));
            }
            JSONObject info = o("id", p.getString("id"), "title", p.get("title"), "image", p.get("image"), "images", images,
                    "content", p.get("content"), "cart_arr", cartArr(r.s, p), "content_img_arr", p.get("content_img"),
                    "join_ask", p.get("join_ask"), "task_start_time", p.get("task_start_time"),
                    "enroll_end_time", p.get("enroll_end_time"), "address", p.get("address"), "pay_type", p.get("pay_type"),
                    "number", p.getString("number"), "enroll", p.getString("enroll"), "apiece_price", money(p.get("apiece_price")),
                    "enroll_fei", money(p.get("enroll_fei")), "is_cancel", p.get("is_cancel"), "phone", p.get("phone"),
                    "is_shop", p.getIntValue("mch_id") == 0 ? 1 : 0, "enroll_status", status,
                    "distance_task_start", Math.max(0, (start - now) / 1000), "goods_id", p.get("goods_id"),
                    "latitude", p.get("latitude"), "longitude", p.get("longitude"));
            JSONObject author = r.s.user(p.getIntValue("user_id"));
            JSONObject shop = r.s.shop(p.getIntValue("mch_id"));
            // user_info is added only to posts made by a user (mch_id 0). shop_info is added
            // whenever a shop is found for mch_id.
            if (p.getIntValue("mch_id") == 0 && author != null) {
                info.put("user_info", o("id", author.getString("id"), "avatar_url", author.get("avatar_url"), "sex", author.get("sex"),
                        "nickname", author.get("nickname"), "rate", "100"));
            }
            if (shop != null) {
                // The shop score is scaled by 20 and sent as a string, so a score of 4 becomes
                // "80".
                info.put("shop_info", o("logo", shop.get("logo"), "name", shop.get("name"), "address", shop.get("address"),
                        "rate", String.valueOf(shop.getIntValue("score") * 20)));
            }
            return o("info", info);
        });
        m.put("api/default/posts-list", r -> {
            // The default is -1 because ordinary posts carry goods_id 0. A request without
            // goods_id must match none of them.
            int goodsId = r.i("goods_id", -1);
            List<JSONObject> posts = Store.filter(r.s.posts, p -> p.getIntValue("status") == 1 && p.getIntValue("goods_id") == goodsId);
            JSONArray list = new JSONArray();
            for (JSONObject p : Store.page(posts, r.page(), 10)) {
                list.add(o("id", p.getString("id"), "image", p.get("image"), "task_start_time", p.get("task_start_time"),
                        "title", p.get("title"), "join_ask", p.get("join_ask"), "enroll", p.getString("enroll"),
                        "number", p.getString("number"), "pay_type", p.get("pay_type")));
            }
            return o("list", list);
        });

        m.put("mobile/posts/posts-apply", r -> {
            JSONObject u = r.user();
            JSONObject p = post(r.s, r.i("posts_id", 0));
            // The refusals are checked in order: closed or not live, own user post, already
            // enrolled, full, then the sex requirement. Only the first failing check is reported.
            if (p.getIntValue("status") != 1 || System.currentTimeMillis() >= Store.millis(p.getString("enroll_end_time"))) {
                throw new ShopServer.Refuse("报名已截止");
            }
            if (p.getIntValue("user_id") == u.getIntValue("id") && p.getIntValue("mch_id") == 0) {
                throw new ShopServer.Refuse("不能报名自己发布的活动");
            }
            // A cancelled enrolment (status "4") does not count. A user who cancelled can
            // therefore enrol again.
            if (Store.first(r.s.postOrders, x -> x.getString("kind").equals("enroll") && x.getIntValue("post_id") == p.getIntValue("id")
                    && x.getIntValue("user_id") == u.getIntValue("id") && !x.getString("status").equals("4")) != null) {
                throw new ShopServer.Refuse("您已报名该活动");
            }
            if (p.getIntValue("enroll") >= p.getIntValue("number")) {
                throw new ShopServer.Refuse("名额已满");
            }
            // join_ask "2" admits only "男" and "3" only "女"; any other value admits everyone. &&
            // binds tighter than ||, so each sex test is paired with its own join_ask value.
            if (p.getString("join_ask").equals("2") && !"男".equals(u.getString("sex"))
                    || p.getString("join_ask").equals("3") && !"女".equals(u.getString("sex"))) {
                throw new ShopServer.Refuse(p.getString("join_ask").equals("2") ? "该活动只限男性报名" : "该活动只限女性报名");
            }
            BigDecimal fee = money(p.get("enroll_fei"));
            // On AA posts (pay_type "1") the per-head share is added to the enrolment fee. A fee
            // of 5.00 and a share of 30.00 give a price of 35.00.
            BigDecimal task = p.getString("pay_type").equals("1") ? money(p.get("apiece_price")) : BigDecimal.ZERO;
            BigDecimal price = fee.add(task);
            JSONObject order = newOrder(r.s, u, p, "enroll", price);
            // The seat is taken as soon as the order exists, before payment. cancel gives it back.
            p.put("enroll", p.getIntValue("enroll") + 1);
            // is_pay 1 tells the client the order is already complete because it was free; 2 tells
            // it that payment is still due.
            return o("order_id", order.getString("id"), "is_pay", price.signum() == 0 ? 1 : 2, "price", price,
                    "enroll_fei", fee, "task_fei", task);
        });
        m.put("mobile/posts/add-posts", r -> publish(r, false));
        m.put("mobile/posts/add-posts-team", r -> publish(r, true));
        m.put("mobile/posts/get-my-order", r -> {
            JSONObject u = r.user();
            // Only this user's paid mall orders are included, reversed so the most recently added
            // come first.
            List<JSONObject> paid = Store.filter(r.s.orders, x -> x.getIntValue("user_id") == u.getIntValue("id") && x.getIntValue("is_pay") == 1);
            Collections.reverse(paid);
            JSONArray data = new JSONArray();
            for (JSONObject x : Store.page(paid, r.page(), 10)) {
                JSONArray lines = x.getJSONArray("goods");
                // The name of the first goods line stands for the order, with "等" appended when
                // there are more lines. The address comes from venue.
                data.add(o("id", x.getString("id"), "address", venue(r.s, x)[0], "order_no", x.get("order_no"),
                        "goods_name", lines.getJSONObject(0).getString("goods_name") + (lines.size() > 1 ? "等" : ""),
                        "total_price", money(x.get("total_price")).toString()));
            }
            return new ShopServer.Raw(o("code", 0, "msg", "ok", "data", data));
        });
        m.put("mobile/posts/my-apply-list", r -> {
            JSONObject u = r.user();
            int tab = r.i("status", 1);
            // Tabs 1 and 2 read enrolments, and any higher tab reads publish orders. team is set
            // only for tabs 2 and 4, so a tab such as 5 gives non-team publish orders.
            String kind = tab <= 2 ? "enroll" : "publish";
            boolean team = tab == 2 || tab == 4;
            List<JSONObject> mine = Store.filter(r.s.postOrders, x -> x.getIntValue("user_id") == u.getIntValue("id")
                    && x.getString("kind").equals(kind) && x.getBooleanValue("team") == team);
            Collections.reverse(mine);
            JSONArray list = new JSONArray();
            for (JSONObject x : Store.page(mine, r.page(), 10)) {
                JSONObject p = Store.byId(r.s.posts, x.getIntValue("post_id"));
                list.add(o("id", x.getString("id"), "order_no", x.get("order_no"), "title", p.get("title"), "image", p.get("image"),
                        "task_start_time", p.get("task_start_time"), "address", p.get("address"), "status", x.get("status"),
                        "is_pay", x.get("is_pay"), "pay_price", money(x.get("pay_price")).toString(), "posts_id", p.getString("id")));
            }
            return o("list", list);
        });
        // The last argument is the is_pay value the order must have: "1" for the routes that
        // cancel paid orders, "0" for the routes that cancel unpaid ones.
        m.put("api/posts/remove-order", r -> cancel(r, "enroll", "1"));
        m.put("mobile/posts/remove-pay-order", r -> cancel(r, "enroll", "0"));
        m.put("api/posts/remove-publish-order", r -> cancel(r, "publish", "1"));
        m.put("mobile/posts/remove-no-pay-publish", r -> cancel(r, "publish", "0"));
        m.put("api/order/posts-enroll-pay", r -> pay(r, "enroll"));
        m.put("api/order/posts-order-pay", r -> pay(r, "publish"));
    }

    /**
     * Throws Refuse instead of returning null, so callers can use the result directly.
     */
    static JSONObject post(Store s, int id) {
        JSONObject p = Store.byId(s.posts, id);
        if (p == null) {
            throw new ShopServer.Refuse("活动不存在");
        }
        return p;
    }

    /**
     * Resolves the stored Number ids to id/name pairs and skips ids that no longer match a
     * category.
     */
    static JSONArray cartArr(Store s, JSONObject p) {
        JSONArray out = new JSONArray();
        for (Object id : p.getJSONArray("cart_ids")) {
            JSONObject c = Store.byId(s.postCarts, ((Number) id).intValue());
            if (c != null) {
                out.add(o("id", c.get("id"), "name", c.get("name")));
            }
        }
        return out;
    }

    /** {address text, latitude, longitude} of a mall order used as a venue: its shop, else its delivery address. */
    static Object[] venue(Store s, JSONObject order) {
        // Without a shop, the order's own address text is used and both coordinates are null.
        JSONObject shop = s.shop(order.getIntValue("mch_id"));
        return shop != null ? new Object[]{shop.get("address"), shop.get("latitude"), shop.get("longitude")}
                : new Object[]{order.get("address"), null, null};
    }

    /**
     * team is true for every order on a pay_type "1" post; this is what separates my-apply-list
     * tabs 2 and 4 from 1 and 3. A free order is created already paid, with status "2" for an
     * enrolment or "11" for a publish order. Otherwise it starts at status "1" with is_pay "0".
     */
    private static JSONObject newOrder(Store s, JSONObject u, JSONObject p, String kind, BigDecimal price) {
        boolean free = price.signum() == 0;
        JSONObject order = o("id", Store.nextId(s.postOrders), "order_no", s.orderNo("P"), "kind", kind,
                "team", p.getString("pay_type").equals("1"), "user_id", u.get("id"), "post_id", p.get("id"),
                "status", free ? (kind.equals("enroll") ? "2" : "11") : "1", "is_pay", free ? "1" : "0",
                "pay_price", price, "addtime", Store.now());
        s.postOrders.add(order);
        return order;
    }

    /** add-posts (a venue order, the publisher pays the fee) or add-posts-team (AA on a goods, the publisher pays a share). */
    private static Object publish(ShopServer.Req r, boolean team) {
        JSONObject u = r.user();
        if (!"1".equals(u.getString("is_real"))) {
            throw new ShopServer.Refuse("请先实名认证");
        }
        // The validations run before anything is stored, so a refused request leaves no post or
        // order behind.
        String title = r.need("title", "请填写活动主题");
        long start = Store.millis(r.need("task_start_time", "请您选择活动时间"));
        if (start <= System.currentTimeMillis()) {
            throw new ShopServer.Refuse("活动时间必须晚于当前时间");
        }
        // Without enroll_end_time, enrolment stays open until the start. A given end must not be
        // later than the start, though it may equal it.
        long enrollEnd = r.opt("enroll_end_time") == null ? start : Store.millis(r.opt("enroll_end_time"));
        if (enrollEnd > start) {
            throw new ShopServer.Refuse("报名时间必须小于活动时间!");
        }
        JSONObject p = o("id", Store.nextId(r.s.posts), "title", title, "content", r.opt("content") == null ? "" : r.opt("content"),
                "images", split(r.opt("pic_list_url")), "content_img", split(r.opt("content_img")),
                "cart_ids", new JSONArray(), "user_id", u.get("id"), "mch_id", 0, "type_id", "1",
                "join_ask", r.opt("join_ask") == null ? "1" : r.opt("join_ask"), "is_cancel", r.opt("is_cancel") == null ? "1" : r.opt("is_cancel"),
                "task_start_time", Store.time(start), "enroll_end_time", Store.time(enrollEnd), "phone", r.opt("phone"),
                "enroll_fei", BigDecimal.ZERO, "addtime", Store.now());
        // cart_id_arr is a comma list. Non-numeric ids and unknown ids are dropped, and the rest
        // are stored as Integers so the list filter's contains matches them.
        for (String id : split(r.opt("cart_id_arr")).toJavaList(String.class)) {
            if (id.matches("\\d+") && Store.byId(r.s.postCarts, Integer.parseInt(id)) != null) {
                p.getJSONArray("cart_ids").add(Integer.parseInt(id));
            }
        }
        BigDecimal price;
        // On an AA post the goods price is split over the goods' users, at least 1. 100.00 split
        // over 3 gives a share of 33.33 (HALF_UP to 2 places). The publisher holds the first seat
        // (enroll 1) and pays one share.
        if (team) {
            JSONObject g = GoodsRoutes.visibleGoods(r.s, r.i("goods_id", 0));
            JSONObject shop = r.s.shop(g.getIntValue("mch_id"));
            int number = Math.max(1, Integer.parseInt(g.getString("users")));
            BigDecimal share = money(g.get("price")).divide(new BigDecimal(number), 2, RoundingMode.HALF_UP);
            p.putAll(o("goods_id", g.get("id"), "number", number, "enroll", 1, "pay_type", "1", "apiece_price", share,
                    "address", shop == null ? "" : shop.get("address"), "latitude", shop == null ? null : shop.get("latitude"),
                    "longitude", shop == null ? null : shop.get("longitude")));
            price = share;
        } else {
            // The venue must be a mall order belonging to this user that has been paid (is_pay 1).
            JSONObject venue = Store.byId(r.s.orders, r.i("order_id", 0));
            if (venue == null || venue.getIntValue("user_id") != u.getIntValue("id") || venue.getIntValue("is_pay") != 1) {
                throw new ShopServer.Refuse("请您选择活动地点");
            }
            int number = r.i("number", 0);
            if (number < 1) {
                throw new ShopServer.Refuse("请填写活动人数");
            }
            Object[] place = venue(r.s, venue);
            p.putAll(o("goods_id", 0, "number", number, "enroll", 0, "pay_type", "2", "apiece_price", BigDecimal.ZERO,
                    "venue_order_id", venue.get("id"), "address", place[0], "latitude", place[1], "longitude", place[2]));
            // An ordinary post costs the configured publish_fee. Its apiece_price is 0, so
            // enrolments pay only enroll_fei, which is also 0 here.
            price = money(r.s.config.get("publish_fee"));
        }
        JSONArray images = p.getJSONArray("images");
        // The cover is the given image, else the first gallery image, else a default under the
        // store's base. An empty gallery then gets the cover, so images is never empty.
        String image = r.opt("image") != null ? r.opt("image") : images.isEmpty() ? r.s.base + "/img/post-default.png" : images.getString(0);
        p.put("image", image);
        if (images.isEmpty()) {
            images.add(image);
        }
        // A free post goes live at once (status 1). A paid one stays at 0, which keeps it off the
        // list until pay sets it to 1.
        p.put("status", price.signum() == 0 ? 1 : 0);
        r.s.posts.add(p);
        JSONObject order = newOrder(r.s, u, p, "publish", price);
        return o("is_pay", price.signum() == 0 ? 1 : 2, "order_id", order.getString("id"), "price", price, "posts_id", p.get("id"));
    }

    /**
     * A null input gives an empty array. Entries are trimmed, and blank entries and the literal
     * text "null" are dropped.
     */
    private static JSONArray split(String csv) {
        JSONArray out = new JSONArray();
        if (csv != null) {
            for (String x : csv.split(",")) {
                if (!x.trim().isEmpty() && !x.trim().equals("null")) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    private static JSONObject myPostOrder(ShopServer.Req r, String kind) {
        JSONObject u = r.user();
        JSONObject x = Store.byId(r.s.postOrders, r.i("order_id", 0));
        // A missing order, another user's order and an order of the other kind all get the same
        // refusal.
        if (x == null || x.getIntValue("user_id") != u.getIntValue("id") || !x.getString("kind").equals(kind)) {
            throw new ShopServer.Refuse("订单不存在");
        }
        return x;
    }

    /** Cancels an activity order; paid ones are refunded; a cancelled post cancels and refunds its enrolments. */
    private static Object cancel(ShopServer.Req r, String kind, String isPay) {
        JSONObject x = myPostOrder(r, kind);
        String status = x.getString("status");
        if (!x.getString("is_pay").equals(isPay) || !(status.equals("1") || status.equals("2") || status.equals("11"))) {
            throw new ShopServer.Refuse("该订单不能取消");
        }
        JSONObject p = Store.byId(r.s.posts, x.getIntValue("post_id"));
        List<JSONObject> cancelled = new ArrayList<>();
        cancelled.add(x);
        if (kind.equals("publish")) {
            p.put("status", 2);
            cancelled.addAll(Store.filter(r.s.postOrders, e -> e.getString("kind").equals("enroll")
                    && e.getIntValue("post_id") == p.getIntValue("id") && !e.getString("status").equals("4")));
        }
        for (JSONObject c : cancelled) {
            if (c.getString("is_pay").equals("1")) {
                JSONObject payer = r.s.user(c.getIntValue("user_id"));
                if (payer != null) {
                    payer.put("money", money(payer.get("money")).add(money(c.get("pay_price"))));
                }
            }
            if (c.getString("kind").equals("enroll")) {
                p.put("enroll", Math.max(0, p.getIntValue("enroll") - 1));
            }
            c.put("status", "4");
        }
        return o();
    }

    /** Pays an enrolment or a publish order from the balance. */
    private static Object pay(ShopServer.Req r, String kind) {
        JSONObject x = myPostOrder(r, kind);
        // Only BALANCE_PAY is accepted. Any order not at status "1" is refused, with a message for
        // cancelled and one for already paid.
        if (!"BALANCE_PAY".equals(r.opt("pay_type"))) {
            throw new ShopServer.Refuse("暂不支持该支付方式");
        }
        if (!x.getString("status").equals("1")) {
            throw new ShopServer.Refuse(x.getString("status").equals("4") ? "订单已取消" : "订单已支付");
        }
        // The order is marked paid only after payFromBalance returns for this user and amount.
        GoodsRoutes.payFromBalance(r.user(), money(x.get("pay_price")));
        x.put("is_pay", "1");
        x.put("status", kind.equals("enroll") ? "2" : "11");
        x.put("pay_time", Store.now());
        // Paying a publish order puts its post live, as a free publish does at creation.
        if (kind.equals("publish")) {
            Store.byId(r.s.posts, x.getIntValue("post_id")).put("status", 1);
        }
        return o();
    }
}
