// Local stand-in for the app's PHP shop server: goods, specs, cart, mall orders, payment, tracking, coupons.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.Store.money;
import static shopserver.Store.o;

class GoodsRoutes {

    static void register(Map<String, ShopServer.Route> m) {
        m.put("api/default/goods-list", r -> o("list", goodsRows(r.s, r.opt("keyword"), r.page(), 10)));
        m.put("queryGoodsByLike", r -> o("list", goodsRows(r.s, r.opt("keyword") != null ? r.opt("keyword") : r.opt("name"), r.page(), 10)));
        m.put("TransferNotBase/mch_cat_goods", r -> {
            int cat = r.i("cat_id", 0);
            JSONArray out = new JSONArray();
            for (JSONObject g : Store.page(Store.filter(visible(r.s), g -> g.getIntValue("cat_id") == cat), r.page(), r.i("page_size", 20))) {
                out.add(o("id", g.get("id"), "name", g.get("name"), "cover_pic", g.get("cover_pic"),
                        "price", money(g.get("price")).toString(), "original_price", g.get("original_price"),
                        "sales", g.getString("sales"), "virtual_sales", g.get("sales"), "unit", g.get("unit"),
                        "cat_id", cat, "goods_num", g.get("num"), "dikou_mon", g.get("dikou_mon")));
            }
            return out;
        });
        m.put("api/default/goods", r -> {
            JSONObject g = visibleGoods(r.s, r.i("id", 0));
            JSONArray pics = new JSONArray();
            for (Object p : g.getJSONArray("pics")) {
                pics.add(o("pic_url", p));
            }
            BigDecimal min = null, max = null;
            for (Object sku : g.getJSONArray("skus")) {
                BigDecimal p = unitPrice(g, (JSONObject) sku);
                min = min == null || p.compareTo(min) < 0 ? p : min;
                max = max == null || p.compareTo(max) > 0 ? p : max;
            }
            JSONObject shop = r.s.shop(g.getIntValue("mch_id"));
            return o("id", g.get("id"), "name", g.get("name"), "price", money(g.get("price")),
                    "original_price", money(g.get("original_price")), "min_price", min, "max_price", max,
                    "cat_id", g.get("cat_id"), "num", g.get("num"), "unit", g.get("unit"), "pic_list", pics,
                    "use_attr", 1, "sales", g.get("sales"), "detail", g.get("detail"), "users", g.get("users"),
                    "dikou", g.getString("dikou_mon"), "dikou_mon", g.get("dikou_mon"), "repayment", 0, "song", 0,
                    "video_url", "", "attr_group_list", JSON.toJSONString(Store.attrGroupList(g)),
                    "mch", shop == null ? null : ShopRoutes.shopInfo(shop));
        });
        m.put("api/default/goods-attr-info", r -> {
            JSONObject g = visibleGoods(r.s, r.i("goods_id", 0));
            List<Integer> ids = Store.attrIds(r.opt("attr_list"));
            JSONObject sku = Store.sku(g, ids);
            if (sku == null) {
                throw new ShopServer.Refuse("规格不存在");
            }
            return o("price", unitPrice(g, sku), "goods_price", money(g.get("price")), "num", sku.get("num"),
                    "pic", sku.getString("pic") == null ? "" : sku.getString("pic"), "no", "",
                    "attr_list", Store.attrList(g, ids));
        });

        m.put("api/cart/add-cart", r -> {
            JSONObject u = r.user();
            JSONObject g = visibleGoods(r.s, r.i("goods_id", 0));
            List<Integer> ids = Store.attrIds(r.opt("attr"));
            JSONObject sku = Store.sku(g, ids);
            if (sku == null) {
                throw new ShopServer.Refuse("请选择规格");
            }
            int num = Math.max(1, r.i("num", 1));
            JSONObject line = Store.first(r.s.carts, c -> c.getIntValue("user_id") == u.getIntValue("id")
                    && c.getIntValue("goods_id") == g.getIntValue("id") && Store.sku(g, Store.attrIds(c.get("attr_ids"))) == sku);
            int have = line == null ? 0 : line.getIntValue("num");
            if (have + num > sku.getIntValue("num")) {
                throw new ShopServer.Refuse("库存不足");
            }
            if (line == null) {
                line = o("id", Store.nextId(r.s.carts), "user_id", u.get("id"), "goods_id", g.get("id"), "attr_ids", new JSONArray(new ArrayList<Object>(ids)), "num", 0);
                r.s.carts.add(line);
            }
            line.put("num", have + num);
            return o("cart_id", line.get("id"));
        });
        m.put("api/cart/list", r -> {
            JSONObject u = r.user();
            List<JSONObject> mine = Store.filter(r.s.carts, c -> c.getIntValue("user_id") == u.getIntValue("id"));
            JSONArray list = new JSONArray();
            Map<Integer, JSONObject> byMch = new LinkedHashMap<>();
            for (JSONObject c : mine) {
                JSONObject g = r.s.goods(c.getIntValue("goods_id"));
                List<Integer> ids = Store.attrIds(c.get("attr_ids"));
                JSONObject sku = Store.sku(g, ids);
                BigDecimal unit = unitPrice(g, sku);
                JSONObject row = o("cart_id", c.get("id"), "goods_id", g.get("id"), "goods_pic", g.get("cover_pic"),
                        "goods_name", g.get("name"), "num", c.get("num"), "max_num", sku.get("num"),
                        "attr_list", Store.attrList(g, ids), "price", unit.multiply(new BigDecimal(c.getIntValue("num"))),
                        "unitPrice", unit, "disabled", sku.getIntValue("num") == 0);
                int mch = g.getIntValue("mch_id");
                if (mch == 0) {
                    list.add(row);
                } else {
                    if (!byMch.containsKey(mch)) {
                        byMch.put(mch, o("id", mch, "name", r.s.shop(mch).get("name"), "list", new JSONArray()));
                    }
                    byMch.get(mch).getJSONArray("list").add(row);
                }
            }
            return o("row_count", mine.size(), "page_count", 1, "list", list, "mch_list", new ArrayList<>(byMch.values()));
        });
        m.put("api/cart/delete", r -> {
            JSONObject u = r.user();
            List<Integer> ids = JSON.parseArray(r.need("cart_id_list", "请选择商品"), Integer.class);
            r.s.carts.removeIf(c -> c.getIntValue("user_id") == u.getIntValue("id") && ids.contains(c.getInteger("id")));
            return o();
        });

        m.put("api/order/get-pay-type", r -> new ShopServer.Raw(o("code", 0, "msg", "ok", "data", r.s.payTypes)));
        m.put("api/order/new-submit-preview", r -> {
            JSONObject u = r.user();
            JSONArray groups = price(r.s, JSON.parseArray(r.need("mch_list", "请选择商品")));
            JSONObject address = chooseAddress(r.s, u, r.i("address_id", 0));
            int[] integral = integral(r.s, u, groups);
            return o("mch_list", groups, "address", address == null ? null : AccountRoutes.address(address),
                    "pay_type_list", r.s.payTypes, "integral", o("forehead", integral[0], "forehead_integral", String.valueOf(integral[1])));
        });
        m.put("api/order/new-submit", r -> {
            JSONObject u = r.user();
            JSONArray groups = price(r.s, JSON.parseArray(r.need("mch_list", "请选择商品")));
            JSONObject order = createOrder(r.s, u, groups, chooseAddress(r.s, u, r.i("address_id", 0)),
                    r.i("payment", 3), "1".equals(r.opt("use_integral")));
            return o("order_id", order.get("id"), "order_no", order.get("order_no"), "pay_price", order.get("pay_price"));
        });
        m.put("api/order/pay-data", r -> {
            JSONObject order = myOrder(r, r.i("order_id", 0));
            if (!"BALANCE_PAY".equals(r.opt("pay_type"))) {
                throw new ShopServer.Refuse("暂不支持该支付方式");
            }
            if (order.getIntValue("is_pay") == 1) {
                throw new ShopServer.Refuse("订单已支付");
            }
            payFromBalance(r.user(), order.getBigDecimal("pay_price"));
            markPaid(order, 3);
            return o();
        });
        m.put("mobile/order/pay-data", r -> {
            JSONObject order = unpaid(myOrder(r, r.i("order_id", 0)));
            return alipayOrderInfo(order.getString("order_no"), order.getBigDecimal("pay_price"), "商城订单");
        });
        m.put("mobile/order/wxapp-pay", r -> {
            JSONObject order = unpaid(myOrder(r, r.i("order_id", 0)));
            String nonce = Long.toHexString(r.s.random.nextLong());
            // The appid, partnerid, prepayid and sign are made here from fixed text and the order
            // number. They are not values issued by WeChat's unified order call, so the WeChat SDK
            // cannot complete a real payment with them.
            return o("appid", "YOUR_WX_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + order.getString("order_no"),
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "LOCAL");
        });
        m.put("api/order/list", r -> {
            JSONObject u = r.user();
            int status = r.i("status", 0);
            List<JSONObject> mine = Store.filter(r.s.orders, x -> x.getIntValue("user_id") == u.getIntValue("id")
                    && (status == 0 || tab(x) == status));
            Collections.reverse(mine);
            int size = Math.max(1, r.i("page_size", 20));
            JSONArray list = new JSONArray();
            for (JSONObject x : Store.page(mine, r.page(), size)) {
                JSONArray goods = new JSONArray();
                for (Object l : x.getJSONArray("goods")) {
                    JSONObject line = (JSONObject) l;
                    goods.add(o("goods_id", line.get("goods_id"), "goods_pic", line.get("goods_pic"), "goods_name", line.get("goods_name"),
                            "num", line.get("num"), "price", line.get("price"), "attr_list", line.get("attr_list")));
                }
                list.add(o("order_id", x.get("id"), "order_no", x.get("order_no"), "addtime", x.get("addtime"),
                        "total_price", x.get("total_price"), "pay_price", x.get("pay_price"), "express_price", x.get("express_price"),
                        "is_pay", x.get("is_pay"), "pay_type", x.get("pay_type"), "is_send", x.get("is_send"),
                        "is_confirm", x.get("is_confirm"), "is_offline", x.get("is_offline"), "apply_delete", 0,
                        "is_comment", x.get("is_comment"), "express", x.getString("express") == null ? "" : x.get("express"),
                        "pay_type_list", r.s.payTypes, "goods_list", goods, "mch", JSON.toJSONString(mchBrief(r.s, x.getIntValue("mch_id")))));
            }
            return o("list", list, "row_count", mine.size(), "page_count", (mine.size() + size - 1) / size);
        });
        m.put("api/order/detail", r -> {
            JSONObject x = myOrder(r, r.i("order_id", 0));
            JSONArray goods = new JSONArray();
            int num = 0;
            for (Object l : x.getJSONArray("goods")) {
                JSONObject line = (JSONObject) l;
                num += line.getIntValue("num");
                goods.add(o("goods_id", line.getString("goods_id"), "order_detail_id", line.getString("id"), "name", line.get("goods_name"),
                        "goods_pic", line.get("goods_pic"), "num", line.get("num"), "total_price", line.get("single_price"),
                        "attr", line.get("attr_list"), "order_refund_enable", 0, "is_order_refund", 0));
            }
            String[] texts = {"", "待付款", "待发货", "待收货", "已完成"};
            return o("order_id", x.get("id"), "order_no", x.get("order_no"), "name", x.get("name"), "mobile", x.get("mobile"),
                    "address", x.get("address"), "addtime", x.get("addtime"), "num", num, "goods_list", goods,
                    "goods_total_price", x.get("goods_price"), "express_price", x.get("express_price"), "discount", 0,
                    "coupon_sub_price", 0, "pay_price", x.get("pay_price"), "total_price", x.get("total_price"),
                    "is_pay", x.get("is_pay"), "pay_type", x.get("pay_type"), "is_send", x.get("is_send"),
                    "is_confirm", x.get("is_confirm"), "is_offline", x.get("is_offline"), "apply_delete", 0,
                    "express", x.get("express"), "express_no", x.get("express_no"), "words", x.get("words"),
                    "status", texts[tab(x)], "integral", x.get("integral"), "shop", mchBrief(r.s, x.getIntValue("mch_id")).getString("name"));
        });
        m.put("api/order/express-detail", r -> {
            JSONObject u = r.user();
            boolean lb = "IN".equals(r.opt("type"));
            JSONObject x = Store.byId(lb ? r.s.lbOrders : r.s.orders, r.i("order_id", 0));
            if (x == null || x.getIntValue("user_id") != u.getIntValue("id")) {
                throw new ShopServer.Refuse("订单不存在");
            }
            if (x.getIntValue("is_send") == 0 || x.getJSONArray("track").isEmpty()) {
                return "[]";
            }
            JSONArray track = new JSONArray();
            for (int i = x.getJSONArray("track").size() - 1; i >= 0; i--) {
                track.add(x.getJSONArray("track").get(i));
            }
            boolean done = x.getIntValue("is_confirm") == 1;
            String pic = lb ? x.getJSONObject("detail").getString("pic") : x.getJSONArray("goods").getJSONObject(0).getString("goods_pic");
            return o("express", x.get("express"), "express_no", x.get("express_no"), "status", done ? 3 : 2,
                    "status_text", done ? "已签收" : "运输中", "words", done ? "已签收" : "运输中", "goods_pic", pic, "list", track);
        });
        m.put("api/order/confirm", r -> {
            confirm(myOrder(r, r.i("order_id", 0)));
            return o();
        });
        m.put("mobile/order/get-qrcode", r -> {
            JSONObject u = r.user();
            String no = r.need("order_no", "订单不存在");
            JSONObject x = Store.first(r.s.orders, o -> no.equals(o.getString("order_no")) && o.getIntValue("user_id") == u.getIntValue("id"));
            if (x == null) {
                throw new ShopServer.Refuse("订单不存在");
            }
            if (x.getIntValue("is_offline") != 1 || x.getIntValue("is_pay") != 1) {
                throw new ShopServer.Refuse("该订单不支持核销");
            }
            return o("url", r.s.base + "/img/qrcode-" + no + ".png");
        });
        m.put("Transfer/get_my_cha", r -> o("price", money(r.user().get("money")).toString()));
        m.put("api/scancodepay/index/get-coupon", r -> {
            r.user();
            if (r.d("price", 0) <= 0) {
                throw new ShopServer.Refuse("请输入正确的金额");
            }
            return o("goods_id", r.s.config.getString("coupon_goods_id"), "payType_list", r.s.payTypes);
        });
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

    static List<JSONObject> visible(Store s) {
        return Store.filter(s.goods, g -> !g.getBooleanValue("hidden"));
    }

    static JSONObject visibleGoods(Store s, int id) {
        JSONObject g = s.goods(id);
        if (g == null || g.getBooleanValue("hidden")) {
            throw new ShopServer.Refuse("商品不存在");
        }
        return g;
    }

    /** Goods rows as LBGoodselect reads them, filtered by keyword. */
    static JSONArray goodsRows(Store s, String keyword, int page, int size) {
        JSONArray out = new JSONArray();
        for (JSONObject g : Store.page(Store.filter(visible(s), g -> keyword == null || g.getString("name").contains(keyword)), page, size)) {
            out.add(o("id", g.get("id"), "name", g.get("name"), "pic_url", g.get("cover_pic"), "price", money(g.get("price")),
                    "original_price", money(g.get("original_price")), "sales", g.getString("sales"), "virtual_sales", g.get("sales"),
                    "num", g.get("num"), "unit", g.get("unit"), "use_attr", 1, "dikou", g.getString("dikou_mon"),
                    "dikou_mon", g.getString("dikou_mon"), "forehead", money(g.get("dikou_mon")), "is_negotiable", 0));
        }
        return out;
    }

    static BigDecimal unitPrice(JSONObject g, JSONObject sku) {
        return money(sku != null && sku.get("price") != null ? sku.get("price") : g.get("price"));
    }

    static JSONObject mchBrief(Store s, int mchId) {
        JSONObject shop = s.shop(mchId);
        return shop == null ? o("id", 0, "name", s.config.getString("self_name"), "logo", "")
                : o("id", shop.get("id"), "name", shop.get("name"), "logo", shop.get("logo"));
    }

    /** Checks and prices the mch_list the app sends, giving the groups the preview shows and the order is made of. */
    static JSONArray price(Store s, JSONArray mchList) {
        int couponGoods = s.config.getIntValue("coupon_goods_id");
        JSONArray out = new JSONArray();
        for (Object grp : mchList) {
            JSONObject group = (JSONObject) grp;
            int mchId = group.getIntValue("mch_id");
            JSONArray lines = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            boolean offline = true, coupon = false;
            JSONArray items = group.getJSONArray("goods_list");
            if (items == null || items.isEmpty()) {
                throw new ShopServer.Refuse("购物车为空");
            }
            for (Object it : items) {
                JSONObject item = (JSONObject) it;
                JSONObject g = s.goods(item.getIntValue("goods_id"));
                if (g == null) {
                    throw new ShopServer.Refuse("商品不存在");
                }
                int num = Math.max(1, item.getIntValue("num"));
                List<Integer> ids = Store.attrIds(item.get("attr"));
                BigDecimal unit;
                JSONArray attrList;
                if (g.getIntValue("id") == couponGoods) {
                    // Scan-to-pay: the amount the user typed is the price.
                    unit = money(item.get("price") != null ? item.get("price") : group.get("total_price"));
                    if (unit.signum() <= 0) {
                        throw new ShopServer.Refuse("请输入正确的金额");
                    }
                    attrList = new JSONArray();
                    coupon = true;
                } else {
                    JSONObject sku = Store.sku(g, ids);
                    if (sku == null) {
                        throw new ShopServer.Refuse("请选择规格");
                    }
                    if (sku.getIntValue("num") < num) {
                        throw new ShopServer.Refuse(g.getString("name") + " 库存不足");
                    }
                    unit = unitPrice(g, sku);
                    attrList = Store.attrList(g, ids);
                    offline &= g.getBooleanValue("offline");
                }
                BigDecimal sum = unit.multiply(new BigDecimal(num));
                total = total.add(sum);
                lines.add(o("id", lines.size() + 1, "goods_id", g.get("id"), "goods_name", g.get("name"), "goods_pic", g.get("cover_pic"),
                        "num", num, "single_price", unit, "price", sum, "attr", item.get("attr"), "attr_list", attrList,
                        "cart_id", item.get("cart_id"), "dikou_mon", g.get("dikou_mon")));
            }
            offline &= !coupon;
            int express = offline || coupon ? 0 : s.config.getIntValue("express_price");
            JSONObject shop = s.shop(mchId);
            JSONArray shopList = new JSONArray();
            if (offline && shop != null) {
                shopList.add(o("id", shop.get("id"), "name", shop.get("name"), "mobile", shop.get("tel"), "address", shop.get("address"),
                        "latitude", shop.getString("latitude"), "longitude", shop.getString("longitude"), "distance", "", "is_default", 1));
            }
            out.add(o("mch_id", mchId, "name", mchBrief(s, mchId).get("name"), "goods_list", lines,
                    "total_price", total.add(new BigDecimal(express)), "level_price", total.add(new BigDecimal(express)),
                    "express_price", express, "offer_rule", o("total_price", 0, "msg", "", "is_allowed", 1),
                    "offline", offline ? "1" : "0", "send_type", offline ? 2 : 1, "shop_list", shopList,
                    "plugin_type", coupon ? 6 : 0, "content", group.getString("content") == null ? "" : group.get("content"),
                    "coupon", coupon));
        }
        return out;
    }

    /** The LB deduction {yuan, integral} the user's integral allows for these groups. */
    static int[] integral(Store s, JSONObject u, JSONArray groups) {
        int rate = Math.max(1, s.config.getIntValue("integral_rate"));
        int yuan = 0;
        for (Object grp : groups) {
            for (Object l : ((JSONObject) grp).getJSONArray("goods_list")) {
                JSONObject line = (JSONObject) l;
                yuan += money(line.get("dikou_mon")).intValue() * line.getIntValue("num");
            }
        }
        yuan = Math.min(yuan, u.getIntValue("integral") / rate);
        return new int[]{yuan, yuan * rate};
    }

    static JSONObject chooseAddress(Store s, JSONObject u, int id) {
        JSONObject a = Store.byId(s.addresses, id);
        if (a != null && a.getIntValue("user_id") == u.getIntValue("id")) {
            return a;
        }
        return Store.first(AccountRoutes.myAddresses(s, u), x -> x.getIntValue("is_default") == 1);
    }

    /** One unpaid order from the priced groups; stock and integral drop, ordered cart lines go. */
    static JSONObject createOrder(Store s, JSONObject u, JSONArray groups, JSONObject address, int payment, boolean useIntegral) {
        boolean offline = true, coupon = false;
        BigDecimal goodsPrice = BigDecimal.ZERO, express = BigDecimal.ZERO;
        JSONArray lines = new JSONArray();
        List<Integer> cartIds = new ArrayList<>();
        String words = "";
        for (Object grp : groups) {
            JSONObject group = (JSONObject) grp;
            offline &= group.getString("offline").equals("1");
            coupon |= group.getBooleanValue("coupon");
            express = express.add(new BigDecimal(group.getIntValue("express_price")));
            words += group.getString("content");
            for (Object l : group.getJSONArray("goods_list")) {
                JSONObject line = (JSONObject) l;
                goodsPrice = goodsPrice.add(line.getBigDecimal("price"));
                line.put("id", lines.size() + 1);
                lines.add(line);
                if (line.getInteger("cart_id") != null) {
                    cartIds.add(line.getInteger("cart_id"));
                }
            }
        }
        if (address == null && !offline && !coupon) {
            throw new ShopServer.Refuse("请选择收货地址");
        }
        int[] integral = useIntegral ? integral(s, u, groups) : new int[]{0, 0};
        for (Object l : lines) {
            JSONObject line = (JSONObject) l;
            JSONObject g = s.goods(line.getIntValue("goods_id"));
            JSONObject sku = Store.sku(g, Store.attrIds(line.get("attr")));
            if (sku != null && g.getIntValue("id") != s.config.getIntValue("coupon_goods_id")) {
                sku.put("num", sku.getIntValue("num") - line.getIntValue("num"));
                g.put("num", g.getIntValue("num") - line.getIntValue("num"));
            }
            g.put("sales", g.getIntValue("sales") + line.getIntValue("num"));
        }
        u.put("integral", u.getIntValue("integral") - integral[1]);
        s.carts.removeIf(c -> c.getIntValue("user_id") == u.getIntValue("id") && cartIds.contains(c.getInteger("id")));
        BigDecimal total = goodsPrice.add(express);
        JSONObject order = o("id", Store.nextId(s.orders), "order_no", s.orderNo("M"), "user_id", u.get("id"),
                "mch_id", groups.getJSONObject(0).get("mch_id"), "addtime", Store.now(), "goods", lines,
                "goods_price", goodsPrice, "express_price", express, "total_price", total,
                "pay_price", total.subtract(new BigDecimal(integral[0])).max(BigDecimal.ZERO),
                "integral", o("forehead", integral[0], "forehead_integral", String.valueOf(integral[1])),
                "is_pay", 0, "pay_type", payment, "is_send", 0, "is_confirm", 0, "is_offline", offline ? 1 : 0,
                "is_comment", 0, "coupon", coupon, "words", words,
                "name", address == null ? "" : address.get("name"), "mobile", address == null ? "" : address.get("mobile"),
                "address", address == null ? "" : AccountRoutes.address(address).get("address"));
        s.orders.add(order);
        return order;
    }

    /** A seed order: one goods line, created as the app would, optionally paid. */
    static void seedOrder(Store s, JSONObject row) {
        JSONObject u = s.user(row.getIntValue("user_id"));
        JSONObject g = s.goods(row.getIntValue("goods_id"));
        JSONArray attr = new JSONArray();
        attr.add(o("attr_id", g.getJSONArray("skus").getJSONObject(0).getJSONArray("ids").get(0)));
        JSONArray mchList = new JSONArray();
        JSONArray items = new JSONArray();
        items.add(o("goods_id", g.get("id"), "num", row.getIntValue("num"), "attr", attr));
        mchList.add(o("mch_id", g.get("mch_id"), "goods_list", items));
        JSONObject order = createOrder(s, u, price(s, mchList), Store.byId(s.addresses, row.getIntValue("address_id")), 3, false);
        if (row.getBooleanValue("paid")) {
            markPaid(order, 3);
        }
    }

    static JSONObject myOrder(ShopServer.Req r, int id) {
        JSONObject u = r.user();
        JSONObject x = Store.byId(r.s.orders, id);
        if (x == null || x.getIntValue("user_id") != u.getIntValue("id")) {
            throw new ShopServer.Refuse("订单不存在");
        }
        return x;
    }

    static JSONObject unpaid(JSONObject order) {
        if (order.getIntValue("is_pay") == 1) {
            throw new ShopServer.Refuse("订单已支付");
        }
        return order;
    }

    static void payFromBalance(JSONObject u, BigDecimal amount) {
        BigDecimal money = money(u.get("money"));
        if (money.compareTo(amount) < 0) {
            throw new ShopServer.Refuse("余额不足");
        }
        u.put("money", money.subtract(amount));
    }

    static void markPaid(JSONObject order, int payType) {
        order.put("is_pay", 1);
        order.put("pay_type", payType);
        order.put("pay_time", Store.now());
        if (order.getBooleanValue("coupon")) {
            // Paying a merchant by scan is finished once paid.
            order.put("is_send", 1);
            order.put("is_confirm", 1);
            order.put("track", new JSONArray());
        }
    }

    /** Confirms receipt of a sent mall or LB order. */
    static void confirm(JSONObject order) {
        if (order.getIntValue("is_send") != 1) {
            throw new ShopServer.Refuse("订单尚未发货");
        }
        if (order.getIntValue("is_confirm") == 1) {
            throw new ShopServer.Refuse("订单已确认收货");
        }
        order.put("is_confirm", 1);
        order.put("confirm_time", Store.now());
        order.getJSONArray("track").add(o("datetime", Store.now(), "detail", "快件已签收，感谢使用顺丰", "memo", ""));
    }

    /** The order-info string PayTask.payV2 takes; nothing here completes the payment. */
    static String alipayOrderInfo(String orderNo, BigDecimal amount, String subject) throws Exception {
        String biz = JSON.toJSONString(o("out_trade_no", orderNo, "total_amount", money(amount).toString(), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        // The app_id is fixed and sign is the text LOCAL, not an RSA2 signature over the other
        // fields, which Alipay checks.
        return "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(Store.now(), "UTF-8") + "&version=1.0&sign=LOCAL";
    }

}
