// Local stand-in for the app's PHP shop server: shops and businesses (navigation, categories, nearby, online shops, applications).
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Store.money;
import static shopserver.Store.o;

class ShopRoutes {

    static void register(Map<String, ShopServer.Route> m) {
        m.put("TransferNotBase/get_zy_nav_list", r -> o("banner", r.s.zyBanners));
        m.put("mobile/default/mch-cat-list", r -> o("pagination", o("cat_list", r.s.mchCats), "cart_list", r.s.mchCats));
        // Nearby shops' goods ("recommended shops"), nearest first.
        m.put("mobile/default/goods-list", r -> {
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            int cat = r.i("cate_id", 0);
            String name = r.opt("name");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : GoodsRoutes.visible(r.s)) {
                JSONObject shop = r.s.shop(g.getIntValue("mch_id"));
                if (shop == null || (cat != 0 && shop.getIntValue("cat_id") != cat)
                        || (name != null && !g.getString("name").contains(name) && !shop.getString("name").contains(name))) {
                    continue;
                }
                double km = Store.distanceKm(lat, lng, shop.get("latitude"), shop.get("longitude"));
                rows.add(o("id", g.getString("id"), "name", g.get("name"), "pic_url", g.get("cover_pic"),
                        "price", money(g.get("price")).toString(), "original_price", money(g.get("original_price")).toString(),
                        "sales", g.get("sales"), "virtual_sales", g.getString("sales"), "num", g.getString("num"), "unit", g.get("unit"),
                        "use_attr", "1", "is_negotiable", "0", "mch_id", shop.get("id"), "mch_name", shop.get("name"),
                        "self_delivery", shop.get("self_delivery"), "express_delivery", "1", "distance", Math.max(km, 0), "km", km));
            }
            return o("list", pageByDistance(rows, r.page()));
        });
        // Online shops, nearest first.
        m.put("TransferNotBase/recommend_mch_list", r -> o("list", pageByDistance(mchRows(r, true), r.page())));
        // The BFB client's goods-list: all shops near the point, nearest first.
        m.put(ShopServer.BFB + "mobile/default/goods-list", r -> o("list", pageByDistance(mchRows(r, false), r.page())));
        m.put("Transfer/get_shop_info", r -> {
            JSONObject shop = shop(r.s, r.i("mch_id", 0));
            return o("id", shop.get("id"), "name", shop.get("name"), "logo", shop.get("logo"), "address", shop.get("address"),
                    "latitude", shop.get("latitude"), "longitude", shop.get("longitude"), "tel", shop.get("tel"),
                    "service_tel", shop.get("tel"), "notice", shop.get("notice"), "business", shop.get("business"),
                    "mch_common_cat_id", shop.get("cat_id"), "self_delivery", shop.getIntValue("self_delivery"),
                    "is_open", 1, "scoring", shop.get("score"), "province_id", shop.get("province_id"),
                    "city_id", shop.get("city_id"), "district_id", shop.get("district_id"), "user_id", shop.get("user_id"));
        });
        // An online shop with its goods, sorted 1 综合, 2 最新, 3 销量, 4 价格.
        m.put("api/mch/index/shop", r -> {
            JSONObject shop = shop(r.s, r.i("mch_id", 0));
            List<JSONObject> goods = shopGoods(r.s, shop);
            int sort = r.i("sort", 1);
            if (sort == 2) {
                goods.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            } else if (sort == 3) {
                goods.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
            } else if (sort == 4) {
                goods.sort(Comparator.comparing(g -> money(g.get("price"))));
            }
            JSONArray rows = new JSONArray();
            for (JSONObject g : Store.page(goods, r.page(), Math.max(1, r.i("page_size", 10)))) {
                rows.add(o("id", g.getString("id"), "name", g.get("name"), "cover_pic", g.get("cover_pic"),
                        "price", money(g.get("price")), "original_price", money(g.get("original_price")), "song", g.get("sales"), "repayment", 0));
            }
            return o("shop", shopInfo(shop), "goods_list", rows, "is_waimai", 0);
        });
        // Shops of a same-city category, nearest first, with a keyword.
        m.put("mobile/mch/index/mch-list", r -> {
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            int cat = r.i("mch_common_cat_id", 0);
            String keyword = r.opt("keyword");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject shop : r.s.shops) {
                if ((cat != 0 && shop.getIntValue("cat_id") != cat) || (keyword != null && !shop.getString("name").contains(keyword))) {
                    continue;
                }
                double km = Store.distanceKm(lat, lng, shop.get("latitude"), shop.get("longitude"));
                JSONArray goods = new JSONArray();
                for (JSONObject g : shopGoods(r.s, shop)) {
                    goods.add(o("name", g.get("name"), "price", money(g.get("price")).toString()));
                }
                JSONObject mchCat = Store.byId(r.s.mchCats, shop.getIntValue("cat_id"));
                rows.add(o("id", shop.getString("id"), "name", shop.get("name"), "logo", shop.get("logo"),
                        "score", shop.getIntValue("score"), "distance", km < 0 ? "" : km + "km",
                        "cat_name", mchCat == null ? "" : mchCat.get("name"), "goods_list", goods, "km", km));
            }
            JSONArray banner = new JSONArray();
            for (JSONObject b : r.s.zyBanners) {
                banner.add(o("pic_url", b.get("pic_url")));
            }
            return o("banner", banner, "list", pageByDistance(rows, r.page()));
        });
        // A shop application from the H5 page; it waits for review.
        m.put("Transfer/shop_insert", r -> {
            JSONObject u = r.user();
            String name = r.need("name", "请填写店铺名称");
            String tel = r.need("tel", "请填写联系电话");
            JSONObject app = o("id", Store.nextId(r.s.applications), "user_id", u.get("id"), "name", name, "tel", tel,
                    "status", 0, "addtime", Store.now());
            for (String k : new String[]{"logo", "province_id", "city_id", "district_id", "business", "province_name",
                    "city_name", "district_name", "address", "notice", "goods_img", "mch_common_cat_id"}) {
                app.put(k, r.opt(k));
            }
            r.s.applications.add(app);
            return o("id", app.get("id"));
        });
    }

    /** Shop rows near the point (online shops only, or all), filtered by cate_id and name. */
    static List<JSONObject> mchRows(ShopServer.Req r, boolean onlineOnly) {
        double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
        int cat = r.i("cate_id", 0);
        String name = r.opt("name");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject shop : r.s.shops) {
            if ((onlineOnly && !shop.getBooleanValue("online")) || (cat != 0 && shop.getIntValue("cat_id") != cat)
                    || (name != null && !shop.getString("name").contains(name))) {
                continue;
            }
            double km = Store.distanceKm(lat, lng, shop.get("latitude"), shop.get("longitude"));
            List<JSONObject> goods = shopGoods(r.s, shop);
            int sales = 0;
            for (JSONObject g : goods) {
                sales += g.getIntValue("sales");
            }
            rows.add(o("id", shop.getString("id"), "name", shop.get("name"), "pic_url", shop.get("logo"), "mch_name", shop.get("name"),
                    "price", goods.isEmpty() ? "0.00" : money(goods.get(0).get("price")).toString(), "original_price", "",
                    "sales", sales, "virtual_sales", String.valueOf(sales), "num", String.valueOf(goods.size()), "unit", "",
                    "self_delivery", shop.get("self_delivery"), "express_delivery", "1", "distance", Math.max(km, 0), "km", km));
        }
        return rows;
    }

    static JSONObject shop(Store s, int id) {
        JSONObject shop = s.shop(id);
        if (shop == null) {
            throw new ShopServer.Refuse("店铺不存在");
        }
        return shop;
    }

    static List<JSONObject> shopGoods(Store s, JSONObject shop) {
        return Store.filter(GoodsRoutes.visible(s), g -> g.getIntValue("mch_id") == shop.getIntValue("id"));
    }

    /** A shop as LBBusinessOnlineShop (and the goods detail's mch) reads it. */
    static JSONObject shopInfo(JSONObject shop) {
        return o("id", shop.get("id"), "name", shop.get("name"), "logo", shop.get("logo"), "address", shop.get("address"),
                "tel", shop.get("tel"), "service_tel", shop.get("tel"), "notice", shop.get("notice"),
                "business", shop.get("business"), "main_content", shop.get("business"), "score", shop.getString("score"),
                "latitude", shop.getString("latitude"), "longitude", shop.getString("longitude"), "summary", shop.get("notice"));
    }

    /** Sorts rows by their "km" (unknown last), drops that key and returns one page of 10. */
    private static List<JSONObject> pageByDistance(List<JSONObject> rows, int page) {
        rows.sort(Comparator.comparingDouble(x -> Store.sortKey(x.getDoubleValue("km"))));
        List<JSONObject> out = Store.page(rows, page, 10);
        for (JSONObject x : out) {
            x.remove("km");
        }
        return out;
    }
}
