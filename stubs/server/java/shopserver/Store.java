// Local stand-in for the app's PHP shop server: the in-memory state, loaded fresh from seed.json at each start.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

public class Store {

    public final String base;
    public final JSONObject config;
    public final List<JSONObject> users, areas, addresses, payTypes, banners, postCarts, posts, postOrders,
            goods, carts, orders, mchCats, shops, zyBanners, lbBanners, lbCats, lbGoods, lbOrders,
            shares, pings, follows, applications, recharges;
    /** access_token -> user id */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** "mobile|type" -> code, and mobile -> the last code of any type */
    public final Map<String, String> sms = new HashMap<>();
    public final Map<String, String> lastSms = new HashMap<>();
    final Random random = new Random();
    int seq = 1;

    private Store(String base, JSONObject seed) {
        this.base = base;
        config = seed.getJSONObject("config");
        users = list(seed, "users");
        areas = new ArrayList<>();
        for (Object row : seed.getJSONArray("areas")) {
            JSONArray a = (JSONArray) row;
            areas.add(o("id", a.getInteger(0), "name", a.getString(1), "parent_id", a.getInteger(2)));
        }
        for (JSONObject a : areas) {
            int level = 0;
            for (JSONObject p = area(a.getIntValue("parent_id")); p != null; p = area(p.getIntValue("parent_id"))) {
                level++;
            }
            a.put("level", level);
        }
        addresses = list(seed, "addresses");
        payTypes = list(seed, "pay_types");
        banners = list(seed, "banners");
        postCarts = list(seed, "post_carts");
        posts = list(seed, "posts");
        postOrders = new ArrayList<>();
        goods = list(seed, "goods");
        carts = new ArrayList<>();
        orders = new ArrayList<>();
        mchCats = list(seed, "mch_cats");
        shops = list(seed, "shops");
        zyBanners = list(seed, "zy_banners");
        lbBanners = list(seed, "lb_banners");
        lbCats = list(seed, "lb_cats");
        lbGoods = list(seed, "lb_goods");
        lbOrders = new ArrayList<>();
        shares = list(seed, "shares");
        pings = list(seed, "pings");
        follows = list(seed, "follows");
        applications = new ArrayList<>();
        recharges = new ArrayList<>();
        for (JSONObject g : goods) {
            normaliseSpecs(g);
        }
        for (JSONObject g : lbGoods) {
            normaliseSpecs(g);
        }
        long day = 86400000L;
        for (JSONObject p : posts) {
            // Seed posts give their times in days from now, so their countdowns always run.
            long start = (System.currentTimeMillis() / 3600000L + 1) * 3600000L + p.getIntValue("start_days") * day;
            p.put("task_start_time", time(start));
            p.put("enroll_end_time", time(start - p.getIntValue("enroll_days") * day));
            p.putIfAbsent("status", 1);
        }
        for (Object row : seed.getJSONArray("orders")) {
            GoodsRoutes.seedOrder(this, (JSONObject) row);
        }
    }

    public static Store load(String path, String base) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).replace("{base}", base);
        return new Store(base, JSON.parseObject(text, Feature.OrderedField));
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    /** Goods without spec groups get one "规格/默认" group; every goods gets its total stock in num. */
    private static void normaliseSpecs(JSONObject g) {
        if (!g.containsKey("groups")) {
            int attrId = g.getIntValue("id") * 100;
            g.put("groups", JSON.parseArray("[{\"id\":" + attrId + ",\"name\":\"规格\",\"attrs\":[[" + attrId + ",\"默认\"]]}]"));
            g.put("skus", JSON.parseArray("[{\"ids\":[" + attrId + "],\"num\":" + g.getIntValue("num") + "}]"));
        }
        int total = 0;
        for (Object s : g.getJSONArray("skus")) {
            total += ((JSONObject) s).getIntValue("num");
        }
        g.put("num", total);
    }

    // ---- users and tokens

    public JSONObject user(int id) {
        return byId(users, id);
    }

    public JSONObject userByMobile(String mobile) {
        return first(users, u -> u.getString("mobile").equals(mobile));
    }

    JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    String newToken(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, user.getInteger("id"));
        return token;
    }

    // ---- areas

    public JSONObject area(int id) {
        return byId(areas, id);
    }

    List<JSONObject> areaChildren(int parent) {
        return filter(areas, a -> a.getIntValue("parent_id") == parent);
    }

    /** {id,name,level} of an area, or an empty one. */
    JSONObject areaBrief(Integer id) {
        JSONObject a = id == null ? null : area(id);
        return a == null ? o("id", 0, "name", "", "level", 0) : o("id", a.get("id"), "name", a.get("name"), "level", a.get("level"));
    }

    // ---- goods and specs

    public JSONObject goods(int id) {
        return byId(goods, id);
    }

    public JSONObject shop(int id) {
        return byId(shops, id);
    }

    /** The stock-keeping unit whose attr ids are exactly these, or null. */
    static JSONObject sku(JSONObject g, Collection<Integer> attrIds) {
        Set<Integer> want = new HashSet<>(attrIds);
        for (Object s : g.getJSONArray("skus")) {
            JSONObject sku = (JSONObject) s;
            if (new HashSet<>(sku.getJSONArray("ids").toJavaList(Integer.class)).equals(want)) {
                return sku;
            }
        }
        return null;
    }

    /** [{attr_group_name, attr_name, attr_id}] for the chosen attr ids. */
    static JSONArray attrList(JSONObject g, Collection<Integer> attrIds) {
        JSONArray out = new JSONArray();
        for (Object grp : g.getJSONArray("groups")) {
            JSONObject group = (JSONObject) grp;
            for (Object av : group.getJSONArray("attrs")) {
                JSONArray a = (JSONArray) av;
                if (attrIds.contains(a.getInteger(0))) {
                    out.add(o("attr_group_name", group.get("name"), "attr_name", a.get(1), "attr_id", a.get(0)));
                }
            }
        }
        return out;
    }

    /** [{attr_group_id, attr_group_name, attr_list:[{attr_id, attr_name}]}] as SpecificationItem reads it. */
    static JSONArray attrGroupList(JSONObject g) {
        JSONArray out = new JSONArray();
        for (Object grp : g.getJSONArray("groups")) {
            JSONObject group = (JSONObject) grp;
            JSONArray values = new JSONArray();
            for (Object av : group.getJSONArray("attrs")) {
                JSONArray a = (JSONArray) av;
                values.add(o("attr_id", a.get(0), "attr_name", a.get(1)));
            }
            out.add(o("attr_group_id", group.get("id"), "attr_group_name", group.get("name"), "attr_list", values));
        }
        return out;
    }

    /** Attr ids from [{attr_id,...}] or ["12","15"]. */
    static List<Integer> attrIds(Object attr) {
        List<Integer> ids = new ArrayList<>();
        JSONArray a = attr instanceof JSONArray ? (JSONArray) attr : attr == null ? new JSONArray() : JSON.parseArray(attr.toString());
        for (Object x : a) {
            ids.add(x instanceof JSONObject ? ((JSONObject) x).getInteger("attr_id") : Integer.valueOf(x.toString()));
        }
        return ids;
    }

    // ---- small helpers

    /** An ordered JSON object from key, value, key, value... */
    public static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    public static JSONObject byId(List<JSONObject> list, int id) {
        return first(list, x -> x.getIntValue("id") == id);
    }

    static JSONObject first(List<JSONObject> list, Predicate<JSONObject> p) {
        for (JSONObject x : list) {
            if (p.test(x)) {
                return x;
            }
        }
        return null;
    }

    static List<JSONObject> filter(List<JSONObject> list, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list) {
            if (p.test(x)) {
                out.add(x);
            }
        }
        return out;
    }

    static int nextId(List<JSONObject> list) {
        int max = 0;
        for (JSONObject x : list) {
            max = Math.max(max, x.getIntValue("id"));
        }
        return max + 1;
    }

    /** One page (counting from 1); empty past the end. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static BigDecimal money(Object v) {
        return new BigDecimal(v == null ? "0" : v.toString()).setScale(2, RoundingMode.HALF_UP);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", seq++);
    }

    /** Great-circle distance in km; -1 when either point is unknown (0/0). */
    static double distanceKm(double lat1, double lng1, Object lat2, Object lng2) {
        if (lat2 == null || lng2 == null || (lat1 == 0 && lng1 == 0)) {
            return -1;
        }
        double la2 = Double.parseDouble(lat2.toString()), ln2 = Double.parseDouble(lng2.toString());
        double dLat = Math.toRadians(la2 - lat1), dLng = Math.toRadians(ln2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(la2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 100) / 100.0;
    }

    /** Sorts nearest first; unknown distances last. */
    static double sortKey(double km) {
        return km < 0 ? Double.MAX_VALUE : km;
    }

    // ---- for tests and the seed: ship a mall or LB order

    /** Marks a paid mall order sent, with a tracking number and a first tracking event. */
    public void shipOrder(int orderId) {
        ship(byId(orders, orderId));
    }

    public void shipLbOrder(int orderId) {
        ship(byId(lbOrders, orderId));
    }

    private void ship(JSONObject order) {
        order.put("is_send", 1);
        order.put("send_time", now());
        order.put("express", "顺丰速运");
        order.put("express_no", "SF" + (1000000000L + random.nextInt(900000000)));
        JSONArray track = new JSONArray();
        track.add(o("datetime", now(), "detail", "【杭州市】快件已被顺丰速运揽收", "memo", ""));
        order.put("track", track);
    }
}
