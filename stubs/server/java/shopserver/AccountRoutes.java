// Local stand-in for the app's PHP shop server: auth, SMS codes, user profile, real name, areas, addresses, account closing.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import static shopserver.Store.o;

class AccountRoutes {

    static final String MOBILE_RE = "^(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57]|19[89]|166)[0-9]{8}$";

    static void register(Map<String, ShopServer.Route> m) {
        m.put("mobile/auth/send-sms-code", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            if (!mobile.matches(MOBILE_RE)) {
                throw new ShopServer.Refuse("手机号格式不正确");
            }
            String type = r.opt("type") == null ? "login" : r.opt("type");
            if (type.equals("reg") && r.s.userByMobile(mobile) != null) {
                throw new ShopServer.Refuse("手机号已注册");
            }
            if (type.equals("pass") && r.s.userByMobile(mobile) == null) {
                throw new ShopServer.Refuse("该手机号未注册");
            }
            String code = String.format("%06d", r.s.random.nextInt(1000000));
            r.s.sms.put(mobile + "|" + type, code);
            r.s.lastSms.put(mobile, code);
            // The code is only printed to the server console and not sent as a text message. The
            // app's user gets it from this log or from lastSms.
            System.out.println("[shop-server] SMS to " + mobile + " (" + type + "): " + code);
            return o();
        });
        m.put("mobile/auth/login", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            String type = String.valueOf(r.opt("type"));
            JSONObject u = r.s.userByMobile(mobile);
            if (type.equals("password") || type.equals("1")) {
                String password = r.need("password", "密码不能为空");
                if (u == null || !password.equals(u.getString("password"))) {
                    throw new ShopServer.Refuse("账号或密码错误");
                }
            } else {
                checkCode(r, mobile, "login");
                if (u == null) {
                    u = newUser(r.s, mobile);
                    u.put("nickname", "用户" + mobile.substring(7));
                }
            }
            return member(r.s, u, r.s.newToken(u));
        });
        m.put("mobile/auth/reg-user", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            if (r.s.userByMobile(mobile) != null) {
                throw new ShopServer.Refuse("手机号已注册");
            }
            String nickname = r.need("nickname", "请输入昵称");
            checkCode(r, mobile, "reg");
            JSONObject u = newUser(r.s, mobile);
            u.put("nickname", nickname);
            u.put("sex", r.opt("sex") == null ? "" : r.opt("sex"));
            u.put("birthday", r.opt("birthday"));
            u.put("province_id", r.i("province_id", 0));
            u.put("city_id", r.i("city_id", 0));
            u.put("area_id", r.i("area_id", 0));
            return member(r.s, u, r.s.newToken(u));
        });
        m.put("mobile/auth/verify-sms-code", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            String type = r.opt("type") == null ? "login" : r.opt("type");
            String code = r.need("ver_code", "验证码不能为空");
            if (!code.equals(r.s.sms.get(mobile + "|" + type))) {
                throw new ShopServer.Refuse("验证码错误");
            }
            return o();
        });
        m.put("mobile/auth/edit-pass", r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            String password = r.need("password", "请输入密码");
            if (!password.equals(r.opt("confirm_password"))) {
                throw new ShopServer.Refuse("两次密码输入不一致");
            }
            JSONObject u = r.s.userByMobile(mobile);
            if (u == null) {
                throw new ShopServer.Refuse("该手机号未注册");
            }
            checkCode(r, mobile, "pass");
            u.put("password", password);
            return o();
        });
        m.put("api/user/real-name", r -> {
            JSONObject u = r.user();
            String name = r.need("name", "请输入姓名");
            String card = r.need("card", "请输入身份证号");
            if (!card.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new ShopServer.Refuse("身份证号格式不正确");
            }
            u.put("real_name", o("name", name, "card", card, "school", r.opt("school"),
                    "education", r.opt("education"), "gradtime", r.opt("gradtime")));
            u.put("is_real", "1");
            return o();
        });
        m.put("mobile/user/index", r -> {
            JSONObject u = r.user();
            int[] counts = new int[5];
            List<JSONObject> mine = Store.filter(r.s.orders, x -> x.getIntValue("user_id") == u.getIntValue("id"));
            for (JSONObject order : mine) {
                counts[GoodsRoutes.tab(order) - 1]++;
            }
            JSONObject count = o("status_0", counts[0], "status_1", counts[1], "status_2", counts[2],
                    "status_3", counts[3], "status_4", 0, "all", mine.size());
            String[] texts = {"待付款", "待发货", "待收货", "已完成", "售后"};
            JSONObject status = o();
            for (int i = 0; i < texts.length; i++) {
                status.put("status_" + i, o("text", texts[i], "icon", r.s.base + "/img/order-" + i + ".png"));
            }
            return o("order_count", count, "orders", status, "user_info", member(r.s, u, null),
                    "is_mch", u.getIntValue("mch_id") > 0 ? "1" : "0");
        });
        m.put("Task/getuserinfo", r -> {
            JSONObject u = r.user();
            return o("level", 1, "vip_name", "普通会员", "is_vip", 0, "repayment", 0, "d_repayment", 0,
                    "jifen", u.getIntValue("integral"), "is_mch", u.getIntValue("mch_id") > 0 ? 1 : 0,
                    "shen_sum", 0, "mon_huan", 0, "zong_huan", 0);
        });
        m.put("Transfer/delete_user", r -> {
            JSONObject u = r.user();
            r.s.users.remove(u);
            r.s.tokens.values().removeIf(id -> id == u.getIntValue("id"));
            return o();
        });

        // Areas: AreaBean is {code, msg, list}; data.list is sent too.
        m.put("api/default/get-province", r -> areaReply(r.s.areaChildren(0)));
        m.put("api/default/get-city", r -> areaReply(r.s.areaChildren(r.i("id", -1))));
        m.put("api/default/get-area", r -> areaReply(r.s.areaChildren(r.i("id", -1))));
        m.put("queryAreaByParentId", r -> o("list", briefs(r.s.areaChildren(r.i("parentId", r.i("parent_id", r.i("id", 0)))))));
        m.put("queryCurrentLevelAreaById", r -> r.s.areaBrief(r.i("id", 0)));

        m.put("api/user/address-list", r -> {
            JSONObject u = r.user();
            JSONArray list = new JSONArray();
            for (JSONObject a : myAddresses(r.s, u)) {
                list.add(address(a));
            }
            return o("list", list);
        });
        m.put("api/user/address-save", r -> {
            JSONObject u = r.user();
            String name = r.need("name", "收货人不能为空");
            String mobile = r.need("mobile", "手机号码不能为空");
            String detail = r.need("detail", "地址不能为空");
            if (r.i("district_id", 0) == 0) {
                throw new ShopServer.Refuse("请选择地区");
            }
            JSONObject a;
            if (r.opt("address_id") != null) {
                a = mine(r.s, u, r.i("address_id", 0));
            } else {
                a = o("id", Store.nextId(r.s.addresses), "user_id", u.getIntValue("id"),
                        "is_default", myAddresses(r.s, u).isEmpty() ? 1 : 0);
                r.s.addresses.add(a);
            }
            a.put("name", name);
            a.put("mobile", mobile);
            for (String level : new String[]{"province", "city", "district", "town"}) {
                int id = r.i(level + "_id", 0);
                a.put(level + "_id", id);
                String areaName = r.opt(level);
                a.put(level, areaName != null ? areaName : r.s.area(id) == null ? "" : r.s.area(id).getString("name"));
            }
            a.put("detail", detail);
            return o("address_id", a.get("id"));
        });
        m.put("api/user/address-set-default", r -> {
            JSONObject u = r.user();
            JSONObject a = mine(r.s, u, r.i("address_id", 0));
            for (JSONObject x : myAddresses(r.s, u)) {
                x.put("is_default", x == a ? 1 : 0);
            }
            return o();
        });
        m.put("api/user/address-delete", r -> {
            JSONObject u = r.user();
            JSONObject a = mine(r.s, u, r.i("address_id", 0));
            r.s.addresses.remove(a);
            List<JSONObject> rest = myAddresses(r.s, u);
            if (a.getIntValue("is_default") == 1 && !rest.isEmpty()) {
                rest.get(0).put("is_default", 1);
            }
            return o();
        });
        m.put("api/user/address-detail", r -> {
            JSONObject a = mine(r.s, r.user(), r.i("id", 0));
            Integer town = a.getInteger("town_id");
            JSONObject district = o("province", r.s.areaBrief(a.getInteger("province_id")),
                    "city", r.s.areaBrief(a.getInteger("city_id")),
                    "district", r.s.areaBrief(a.getInteger("district_id")), "town", town == null || town == 0 ? o("name", "") : r.s.areaBrief(town));
            return o("address_id", a.get("id"), "name", a.get("name"), "mobile", a.get("mobile"),
                    "detail", a.get("detail"), "longitude", "", "latitude", "", "district", district);
        });
    }

    private static void checkCode(ShopServer.Req r, String mobile, String type) {
        String code = r.need("ver_code", "验证码不能为空");
        if (!code.equals(r.s.sms.get(mobile + "|" + type))) {
            throw new ShopServer.Refuse("验证码错误");
        }
        r.s.sms.remove(mobile + "|" + type);
    }

    private static JSONObject newUser(Store s, String mobile) {
        JSONObject u = o("id", Store.nextId(s.users), "mobile", mobile, "password", "", "nickname", "",
                "avatar_url", s.base + "/img/avatar-default.png", "sex", "", "money", Store.money(0),
                "integral", 0, "is_real", "0", "signature", "", "mch_id", 0);
        s.users.add(u);
        return u;
    }

    /** The member object the login, register and user/index replies carry. */
    static JSONObject member(Store s, JSONObject u, String token) {
        int id = u.getIntValue("id");
        int fans = Store.filter(s.follows, f -> f.getIntValue("to") == id).size();
        int involved = Store.filter(s.postOrders, x -> x.getIntValue("user_id") == id && x.getString("kind").equals("enroll")).size();
        int likeCollect = 0;
        for (JSONObject share : Store.filter(s.shares, x -> x.getIntValue("user_id") == id)) {
            likeCollect += share.getJSONArray("likes").size() + share.getJSONArray("cangs").size();
        }
        JSONObject m = o("id", id, "nickname", u.get("nickname"), "avatar_url", u.get("avatar_url"),
                "binding", u.get("mobile"), "is_distributor", 0, "integral", String.valueOf(u.getIntValue("integral")),
                "money", Store.money(u.get("money")), "blacklist", 0, "is_clerk", 0, "parent", "",
                "is_real", u.getString("is_real"), "sex", u.getString("sex"),
                "constellation", constellation(u.getString("birthday")), "signature", u.getString("signature"),
                "fans", fans, "involved", involved, "like_collect", likeCollect);
        if (token != null) {
            m.put("access_token", token);
        }
        return m;
    }

    /** The star sign of a "Y-M-D" birthday, "" when unknown. */
    static String constellation(String birthday) {
        if (birthday == null || birthday.split("-").length < 3) {
            return "";
        }
        String[] p = birthday.split("-");
        int md = Integer.parseInt(p[1].trim()) * 100 + Integer.parseInt(p[2].trim());
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int i = 0;
        while (i < starts.length && md >= starts[i]) {
            i++;
        }
        return names[i];
    }

    private static ShopServer.Raw areaReply(List<JSONObject> areas) {
        JSONArray list = briefs(areas);
        return new ShopServer.Raw(o("code", 0, "msg", "ok", "list", list, "data", o("list", list)));
    }

    private static JSONArray briefs(List<JSONObject> areas) {
        JSONArray list = new JSONArray();
        for (JSONObject a : areas) {
            list.add(o("id", a.get("id"), "name", a.get("name"), "level", a.get("level")));
        }
        return list;
    }

    static List<JSONObject> myAddresses(Store s, JSONObject u) {
        return Store.filter(s.addresses, a -> a.getIntValue("user_id") == u.getIntValue("id"));
    }

    static JSONObject mine(Store s, JSONObject u, int id) {
        JSONObject a = Store.byId(s.addresses, id);
        if (a == null || a.getIntValue("user_id") != u.getIntValue("id")) {
            throw new ShopServer.Refuse("地址不存在");
        }
        return a;
    }

    /** An address row as LBAddress reads it; address is the full text. */
    static JSONObject address(JSONObject a) {
        String full = a.getString("province") + a.getString("city") + a.getString("district")
                + (a.getString("town") == null ? "" : a.getString("town")) + a.getString("detail");
        return o("id", a.get("id"), "name", a.get("name"), "mobile", a.get("mobile"),
                "province_id", a.get("province_id"), "city_id", a.get("city_id"), "district_id", a.get("district_id"),
                "address", full, "is_default", a.get("is_default"), "province", a.get("province"),
                "city", a.get("city"), "district", a.get("district"), "detail", a.get("detail"));
    }
}
