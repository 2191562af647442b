// Local stand-in for the app's PHP shop server: shares (reviews) with likes, collections and replies, fans and follows, and the H5 page's calls.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static shopserver.Store.money;
import static shopserver.Store.o;

class SocialRoutes {

    static void register(Map<String, ShopServer.Route> m) {
        // Same-city shares: newest first, or hottest (is_hot=1), or nearest (is_near=1).
        m.put("api/goods/comment-list", r -> {
            JSONObject me = r.userOrNull();
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            List<JSONObject> all = Store.filter(r.s.shares, x -> true);
            Collections.reverse(all);
            if (r.i("is_hot", 0) == 1) {
                all.sort((a, b) -> b.getJSONArray("likes").size() - a.getJSONArray("likes").size());
            } else if (r.i("is_near", 0) == 1) {
                all.sort(Comparator.comparingDouble(x -> Store.sortKey(Store.distanceKm(lat, lng, x.get("latitude"), x.get("longitude")))));
            }
            return o("list", rows(r.s, me, Store.page(all, r.page(), Math.max(1, r.i("limit", 20)))));
        });
        m.put("api/order/my-comment-list", r -> {
            JSONObject me = r.user();
            List<JSONObject> mine = Store.filter(r.s.shares, x -> x.getIntValue("user_id") == me.getIntValue("id"));
            Collections.reverse(mine);
            return o("list", rows(r.s, me, Store.page(mine, r.page(), Math.max(1, r.i("limit", 15)))));
        });
        m.put("api/order/my-comment-cang-list", r -> {
            JSONObject me = r.user();
            List<JSONObject> kept = Store.filter(r.s.shares, x -> x.getJSONArray("cangs").contains(me.getInteger("id")));
            Collections.reverse(kept);
            return o("list", rows(r.s, me, Store.page(kept, r.page(), Math.max(1, r.i("limit", 20)))));
        });
        // A review of a goods or a same-city share, one per goods_list element.
        m.put("api/order/comment", r -> {
            JSONObject me = r.user();
            JSONArray items = JSON.parseArray(r.need("goods_list", "请填写评价内容"));
            JSONObject order = null;
            if (r.i("order_id", 0) != 0) {
                order = GoodsRoutes.myOrder(r, r.i("order_id", 0));
            }
            JSONArray ids = new JSONArray();
            for (Object it : items) {
                JSONObject item = (JSONObject) it;
                JSONArray pics = item.getJSONArray("uploaded_pic_list");
                if (pics == null || pics.isEmpty()) {
                    pics = item.getJSONArray("pic_list");
                }
                if (pics == null || pics.isEmpty()) {
                    throw new ShopServer.Refuse("请上传图片");
                }
                if (item.getString("content") == null || item.getString("content").trim().isEmpty()) {
                    throw new ShopServer.Refuse("请填写评价内容");
                }
                JSONObject share = o("id", Store.nextId(r.s.shares), "user_id", me.get("id"), "goods_id", item.getIntValue("goods_id"),
                        "title", item.getString("title") == null ? "" : item.get("title"), "content", item.get("content"), "pic_list", pics,
                        "video_url", item.getString("video_url") == null ? "" : item.get("video_url"),
                        "video_thumb", item.getString("video_thumb") == null ? "" : item.get("video_thumb"),
                        "score", item.getIntValue("score"), "address", r.opt("address") == null ? "" : r.opt("address"),
                        "latitude", r.opt("latitude"), "longitude", r.opt("longitude"), "likes", new JSONArray(),
                        "cangs", new JSONArray(), "order_id", r.i("order_id", 0), "addtime", Store.now());
                r.s.shares.add(share);
                ids.add(share.get("id"));
            }
            if (order != null) {
                order.put("is_comment", 1);
            }
            return o("comment_ids", ids);
        });
        m.put("api/order/comment-detail", r -> {
            JSONObject me = r.userOrNull();
            JSONObject x = share(r.s, r.i("comment_id", 0));
            JSONObject author = author(r.s, x);
            JSONObject g = r.s.goods(x.getIntValue("goods_id"));
            return o("id", x.getString("id"), "goods_id", x.getString("goods_id"), "avatar_url", author.get("avatar_url"),
                    "nickname", author.get("nickname"), "title", x.get("title"), "content", x.get("content"), "address", x.get("address"),
                    "cover_pic", g == null ? "" : g.get("cover_pic"), "name", g == null ? "" : g.get("name"),
                    "price", g == null ? "0.00" : money(g.get("price")).toString(),
                    "is_zan", has(x, "likes", me), "is_cang", has(x, "cangs", me), "zan", String.valueOf(x.getJSONArray("likes").size()),
                    "cang", String.valueOf(x.getJSONArray("cangs").size()), "ping", String.valueOf(pings(r.s, x).size()),
                    "pic_list", x.get("pic_list"), "video_thumb", x.get("video_thumb"), "video_url", x.get("video_url"),
                    "score", x.get("score"), "addtime", x.get("addtime"));
        });
        m.put("api/order/comment-zan", r -> toggle(share(r.s, r.i("comment_id", 0)), "likes", r.user()));
        m.put("api/order/comment-cang", r -> toggle(share(r.s, r.i("comment_id", 0)), "cangs", r.user()));
        m.put("api/order/comment-ping", r -> {
            JSONObject me = r.user();
            JSONObject x = share(r.s, r.i("comment_id", 0));
            JSONObject ping = o("id", Store.nextId(r.s.pings), "comment_id", x.get("id"), "user_id", me.get("id"),
                    "content", r.need("content", "评论不能为空"), "likes", new JSONArray(), "addtime", Store.now());
            r.s.pings.add(ping);
            return o("ping_id", ping.get("id"));
        });
        m.put("api/order/comment-ping-list", r -> {
            JSONObject me = r.userOrNull();
            List<JSONObject> list = pings(r.s, share(r.s, r.i("comment_id", 0)));
            Collections.reverse(list);
            JSONArray out = new JSONArray();
            for (JSONObject p : Store.page(list, r.page(), Math.max(1, r.i("limit", 20)))) {
                JSONObject author = author(r.s, p);
                out.add(o("id", p.getString("id"), "avatar_url", author.get("avatar_url"), "nickname", author.get("nickname"),
                        "content", p.get("content"), "zan", String.valueOf(p.getJSONArray("likes").size()),
                        "is_zan", has(p, "likes", me), "addtime", p.get("addtime")));
            }
            return o("list", out);
        });
        m.put("api/order/comment-ping-zan", r -> {
            JSONObject p = Store.byId(r.s.pings, r.i("ping_id", 0));
            if (p == null || p.getIntValue("comment_id") != r.i("comment_id", 0)) {
                throw new ShopServer.Refuse("评论不存在");
            }
            return toggle(p, "likes", r.user());
        });

        m.put("mobile/user/my-fans-list", r -> fans(r, "to", "from"));
        m.put("mobile/user/my-follow-list", r -> fans(r, "from", "to"));

        // The H5 page's merchant payment code.
        m.put("mobile/order/get-mch-qrcode", r -> {
            JSONObject me = r.user();
            if (me.getIntValue("mch_id") == 0) {
                throw new ShopServer.Refuse("您还不是商户");
            }
            return o("url", r.s.base + "/img/mch-qrcode-" + me.getIntValue("mch_id") + ".png", "mch_id", me.get("mch_id"));
        });
        // Phone top-up from the H5 page: a recharge order and the Alipay order string; it stays unpaid.
        m.put("api/recharge/submit", r -> {
            JSONObject me = r.user();
            String mobile = r.need("mobile", "请输入手机号");
            if (!mobile.matches(AccountRoutes.MOBILE_RE)) {
                throw new ShopServer.Refuse("手机号格式不正确");
            }
            BigDecimal price = money(r.opt("pay_price"));
            if (price.signum() <= 0) {
                throw new ShopServer.Refuse("请选择充值金额");
            }
            JSONObject order = o("id", Store.nextId(r.s.recharges), "order_no", r.s.orderNo("R"), "user_id", me.get("id"),
                    "mobile", mobile, "pay_price", price, "send_price", money(r.opt("send_price")), "pay_type", r.opt("pay_type"),
                    "is_pay", 0, "addtime", Store.now());
            r.s.recharges.add(order);
            return GoodsRoutes.alipayOrderInfo(order.getString("order_no"), price, "话费充值 " + mobile);
        });
    }

    private static JSONObject share(Store s, int id) {
        JSONObject x = Store.byId(s.shares, id);
        if (x == null) {
            throw new ShopServer.Refuse("内容不存在");
        }
        return x;
    }

    private static JSONObject author(Store s, JSONObject x) {
        JSONObject u = s.user(x.getIntValue("user_id"));
        return u != null ? u : o("nickname", "已注销用户", "avatar_url", s.base + "/img/avatar-default.png");
    }

    private static List<JSONObject> pings(Store s, JSONObject share) {
        return Store.filter(s.pings, p -> p.getIntValue("comment_id") == share.getIntValue("id"));
    }

    private static int has(JSONObject x, String key, JSONObject me) {
        return me != null && x.getJSONArray(key).contains(me.getInteger("id")) ? 1 : 0;
    }

    /** Adds or removes the user in a like/collect set; answers the new state and count. */
    private static Object toggle(JSONObject x, String key, JSONObject me) {
        JSONArray set = x.getJSONArray(key);
        if (!set.remove(me.getInteger("id"))) {
            set.add(me.getInteger("id"));
        }
        return o("status", set.contains(me.getInteger("id")) ? 1 : 0, "count", set.size());
    }

    /** Share rows as SameCityCommentBean reads them. */
    private static JSONArray rows(Store s, JSONObject me, List<JSONObject> shares) {
        JSONArray out = new JSONArray();
        for (JSONObject x : shares) {
            JSONObject author = author(s, x);
            out.add(o("id", x.getString("id"), "pic_list", x.get("pic_list"), "avatar_url", author.get("avatar_url"),
                    "nickname", author.get("nickname"), "address", x.get("address"), "title", x.get("title"), "content", x.get("content"),
                    "zan", String.valueOf(x.getJSONArray("likes").size()), "is_zan", has(x, "likes", me), "goods_id", x.getString("goods_id")));
        }
        return out;
    }

    /** Fans (who follow me) or follows (whom I follow). */
    private static Object fans(ShopServer.Req r, String mine, String other) {
        JSONObject me = r.user();
        JSONArray out = new JSONArray();
        for (JSONObject f : Store.page(Store.filter(r.s.follows, f -> f.getIntValue(mine) == me.getIntValue("id")), r.page(), 20)) {
            JSONObject u = r.s.user(f.getIntValue(other));
            if (u != null) {
                out.add(o("id", u.get("id"), "avatar_url", u.get("avatar_url"), "nickname", u.get("nickname"), "signature", u.get("signature")));
            }
        }
        return o("list", out);
    }
}
