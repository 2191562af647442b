// Local stand-in for the app's PHP shop server: the integral (乐贝) mall: categories, goods, exchange orders.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static shopserver.Store.money;
import static shopserver.Store.o;

/** LB orders are paid with integral when made, so their tabs are 1 unsent, 2 unreceived, 3 finished (0 unpaid stays empty). */
class LbRoutes {

    static final String P = "api/integralmall/integralmall/";

    static void register(Map<String, ShopServer.Route> m) {
        m.put(P + "index", r -> o("banner_list", r.s.lbBanners, "cat_list", r.s.lbCats));
        m.put(P + "goods-list", r -> {
            int cat = r.i("cat_id", 0);
            return o("list", rows(Store.filter(r.s.lbGoods, g -> cat == 0 || g.getIntValue("cat_id") == cat), r.page()));
        });
        m.put(P + "goodsser-list", r -> {
            String keyword = r.opt("keywords");
            return o("list", rows(Store.filter(r.s.lbGoods, g -> keyword == null || g.getString("name").contains(keyword)), r.page()));
        });
        m.put(P + "goods-info", r -> {
            JSONObject g = goods(r.s, r.i("id", 0));
            JSONArray attr = new JSONArray();
            for (Object s : g.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) s;
                JSONArray ids = sku.getJSONArray("ids");
                JSONArray names = new JSONArray();
                for (Object a : Store.attrList(g, ids.toJavaList(Integer.class))) {
                    names.add(o("attr_id", ((JSONObject) a).get("attr_id"), "attr_name", ((JSONObject) a).get("attr_name")));
                }
                attr.add(o("attr_list", names, "num", sku.getString("num"), "integral", g.get("integral"), "price", 0,
                        "pic", g.get("cover_pic"), "no", ""));
            }
            return o("goods", o("id", g.get("id"), "name", g.get("name"), "cover_pic", g.get("cover_pic"), "integral", g.get("integral"),
                    "original_price", money(g.get("original_price")), "price", 0, "virtual_sales", g.get("virtual_sales"),
                    "goods_pic_list", g.get("pics"), "detail", g.get("detail"), "attr", attr, "num", g.get("num"),
                    "cat_id", g.get("cat_id"), "use_attr", 1, "unit", "件"),
                    "attr_group_list", Store.attrGroupList(g));
        });
        m.put(P + "submit-preview", r -> {
            JSONObject u = r.user();
            Object[] line = line(r.s, r.need("goods_info", "请选择商品"));
            JSONObject g = (JSONObject) line[0];
            int num = (Integer) line[2];
            JSONObject a = GoodsRoutes.chooseAddress(r.s, u, r.i("address_id", 0));
            int total = g.getIntValue("integral") * num;
            return o("address", a == null ? null : AccountRoutes.address(a),
                    "goods", o("goods_id", g.get("id"), "name", g.get("name"), "cover_pic", g.get("cover_pic"), "num", num,
                            "attr", line[1], "attr_integral", g.get("integral"), "attr_price", 0, "type", 1),
                    "express_price", 0, "integral", total, "total_price", 0, "num", num, "is_shop", "0", "send_type", 1, "shop_list", "");
        });
        m.put(P + "submit", r -> {
            JSONObject u = r.user();
            Object[] line = line(r.s, r.need("goods_info", "请选择商品"));
            JSONObject g = (JSONObject) line[0];
            JSONObject sku = (JSONObject) line[3];
            int num = (Integer) line[2];
            JSONObject a = GoodsRoutes.chooseAddress(r.s, u, r.i("address_id", 0));
            if (a == null) {
                throw new ShopServer.Refuse("请选择收货地址");
            }
            int total = g.getIntValue("integral") * num;
            if (u.getIntValue("integral") < total) {
                throw new ShopServer.Refuse("乐贝不足");
            }
            u.put("integral", u.getIntValue("integral") - total);
            sku.put("num", sku.getIntValue("num") - num);
            g.put("num", g.getIntValue("num") - num);
            g.put("virtual_sales", g.getIntValue("virtual_sales") + num);
            int id = Store.nextId(r.s.lbOrders);
            JSONArray attr = new JSONArray();
            for (Object x : Store.attrList(g, Store.attrIds(line[1]))) {
                attr.add(o("attr_group_name", ((JSONObject) x).get("attr_group_name"), "attr_name", ((JSONObject) x).get("attr_name")));
            }
            r.s.lbOrders.add(o("id", id, "order_no", r.s.orderNo("L"), "user_id", u.get("id"), "addtime", Store.now(),
                    "goods_id", g.get("id"), "num", num, "integral", total, "express_price", 0, "total_price", 0, "pay_price", 0,
                    "is_pay", 1, "pay_type", 1, "is_send", 0, "is_confirm", 0, "is_offline", 0, "apply_delete", 0,
                    "name", a.get("name"), "mobile", a.get("mobile"), "address", AccountRoutes.address(a).get("address"),
                    "mch", o("id", 0, "name", "乐贝商城", "logo", r.s.base + "/img/lb-logo.png"),
                    "detail", o("id", id, "order_id", id, "goods_id", g.get("id"), "pic", g.get("cover_pic"), "goods_name", g.get("name"),
                            "num", num, "pay_integral", g.get("integral"), "total_price", 0, "attr", attr)));
            return id;
        });
        m.put(P + "list", r -> {
            JSONObject u = r.user();
            int status = r.i("status", 0);
            List<JSONObject> mine = Store.filter(r.s.lbOrders, x -> x.getIntValue("user_id") == u.getIntValue("id") && tab(x) == status);
            Collections.reverse(mine);
            return o("list", Store.page(mine, r.page(), Math.max(1, r.i("page_size", 20))));
        });
        m.put(P + "confirm", r -> {
            JSONObject x = myOrder(r, o -> o.getIntValue("id") == r.i("order_id", 0));
            GoodsRoutes.confirm(x);
            // LBEpressOrder reads confirm_time as a number (seconds).
            x.put("confirm_time", System.currentTimeMillis() / 1000);
            return o();
        });
        // The list's row tap sends the order number as id.
        m.put(P + "clerk-order-details", r -> {
            String id = r.need("id", "订单不存在");
            return myOrder(r, x -> id.equals(x.getString("order_no")) || id.equals(x.getString("id")));
        });
    }

    static int tab(JSONObject order) {
        return GoodsRoutes.tab(order) - 1;
    }

    private static JSONObject goods(Store s, int id) {
        JSONObject g = Store.byId(s.lbGoods, id);
        if (g == null) {
            throw new ShopServer.Refuse("商品不存在");
        }
        return g;
    }

    /** Goods rows as the Goods bean reads them. */
    private static JSONArray rows(List<JSONObject> goods, int page) {
        JSONArray out = new JSONArray();
        for (JSONObject g : Store.page(goods, page, 10)) {
            out.add(o("id", g.get("id"), "name", g.get("name"), "cover_pic", g.get("cover_pic"), "integral", g.getString("integral"),
                    "virtual_sales", g.get("virtual_sales"), "original_price", money(g.get("original_price")), "price", "0",
                    "cat_id", g.get("cat_id"), "goods_num", g.get("num")));
        }
        return out;
    }

    /** {goods, attr, num, sku} from goods_info {goods_id, num, attr:[{attr_id, attr_name}]}, with stock checked. */
    private static Object[] line(Store s, String goodsInfo) {
        JSONObject info = JSON.parseObject(goodsInfo);
        JSONObject g = goods(s, info.getIntValue("goods_id"));
        int num = Math.max(1, info.getIntValue("num"));
        JSONObject sku = Store.sku(g, Store.attrIds(info.get("attr")));
        if (sku == null) {
            throw new ShopServer.Refuse("请选择规格");
        }
        if (sku.getIntValue("num") < num) {
            throw new ShopServer.Refuse("库存不足");
        }
        return new Object[]{g, info.getJSONArray("attr"), num, sku};
    }

    private static JSONObject myOrder(ShopServer.Req r, Predicate<JSONObject> which) {
        JSONObject u = r.user();
        JSONObject x = Store.first(r.s.lbOrders, o -> o.getIntValue("user_id") == u.getIntValue("id") && which.test(o));
        if (x == null) {
            throw new ShopServer.Refuse("订单不存在");
        }
        return x;
    }
}
