// Part of the backend stand-in: accounts, addresses, ledgers, coupons, gifts, recharge, sign-in.
package com.belvovio.omk.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.belvovio.omk.server.BackendServer.Req;
import static com.belvovio.omk.server.BackendServer.dec;
import static com.belvovio.omk.server.BackendServer.expired;
import static com.belvovio.omk.server.BackendServer.fail;
import static com.belvovio.omk.server.BackendServer.money;
import static com.belvovio.omk.server.BackendServer.ok;
import static com.belvovio.omk.server.BackendServer.page;

final class UserApi {

    static final int SIGN_POINTS = 10;
    private final BackendServer s;

    UserApi(BackendServer s) {
        this.s = s;
        s.on("Home/Apiuser/login", this::login);
        s.on("Home/Apiuser/sendsms", this::sendSms);
        s.on("Home/Apiuser/register", this::register);
        s.on("Home/Apiuser/member", r -> info(s.user(r)));
        s.on("Home/Infor/index", r -> info(s.user(r)));
        s.on("Home/Apiuser/newPwd", r -> setByMobile(r, "password"));
        s.on("Home/Infor/payPwd", r -> setByMobile(r, "pay_password"));
        s.on("Home/Infor/checkname", r -> !r.has("nickname") ? fail("昵称不能为空")
                : s.find("users", "nickname", r.s("nickname")) != null ? fail("昵称已被占用") : ok("昵称可以使用"));
        s.on("Home/Infor/nickname", this::nickname);
        s.on("Home/Infor/face", this::face);
        s.on("Home/Infor/wxbind", this::wxLogin);
        s.on("Home/Infor/wxresiter", this::wxBind);
        s.on("Home/Infor/wxdel", this::wxUnbind);
        s.on("Home/Infor/mobile", this::mobile);
        s.onPaged("Home/Infor/addrList", r -> mine(r, "addresses"));
        s.on("Home/Infor/addr", r -> saveAddress(r, false));
        s.on("Home/Infor/editaddr", r -> saveAddress(r, true));
        s.onPaged("Home/Infor/moneylogs", r -> ledger(r, "money"));
        s.onPaged("Home/Infor/integrallogs", r -> ledger(r, "integral"));
        s.onPaged("Home/Infor/prestigelogs", r -> ledger(r, "prestige"));
        s.onPaged("Home/Apiuser/CouponCard", this::coupons);
        s.onPaged("Home/Infor/exchange", this::gifts);
        s.on("Home/Infor/money", this::recharge);
        s.on("Home/Infor/recharge", this::cardRecharge);
        s.on("Home/Apindex/signMsg", this::signMsg);
        s.on("Home/Apindex/signing", this::signing);
    }

    private JSONObject info(JSONObject u) {
        return u == null ? fail("请先登录") : ok(s.userOut(u));
    }

    private JSONObject loggedIn(JSONObject u) {
        JSONObject o = ok(s.userOut(u));
        o.put("user_id", u.getString("user_id"));
        return o;
    }

    private JSONObject login(Req r) {
        String account = r.s("account");
        for (JSONObject u : s.all("users")) {
            boolean match = !account.isEmpty()
                    && (account.equals(u.getString("mobile")) || account.equals(u.getString("email")));
            if (match && r.s("password").equals(u.getString("password"))) {
                return loggedIn(u);
            }
        }
        return fail("账号或密码错误");
    }

    private JSONObject sendSms(Req r) {
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        String code = String.valueOf(100000 + s.random.nextInt(900000));
        s.smsCodes.put(r.s("mobile"), code);
        System.out.println("SMS code for " + r.s("mobile") + ": " + code);
        return ok(code);
    }

    private String checkCode(Req r) {
        String code = s.smsCodes.get(r.s("mobile"));
        if (code == null || !code.equals(r.s("scode"))) {
            return "验证码错误";
        }
        return null;
    }

    private JSONObject register(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        if (s.find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (r.s("password").length() < 6) {
            return fail("密码至少6位");
        }
        String bad = checkCode(r);
        if (bad != null) {
            return fail(bad);
        }
        s.smsCodes.remove(mobile);
        JSONObject u = newUser("用户" + mobile.substring(7), "");
        u.put("mobile", mobile);
        u.put("password", r.s("password"));
        u.put("referrer_id", r.s("ftui"));
        return loggedIn(u);
    }

    private JSONObject newUser(String nickname, String face) {
        String nick = nickname;
        for (int n = 2; s.find("users", "nickname", nick) != null; n++) {
            nick = nickname + n;
        }
        JSONObject u = new JSONObject();
        u.put("nickname", nick);
        u.put("face", face);
        u.put("mobile", "");
        u.put("email", "");
        u.put("password", "");
        u.put("pay_password", "");
        u.put("money", "0.00");
        u.put("integral", 0);
        u.put("prestige", 0);
        u.put("weixin", 0);
        u.put("openid", "");
        return s.insert("users", "user_id", u);
    }

    private JSONObject setByMobile(Req r, String field) {
        JSONObject u = s.find("users", "mobile", r.s("mobile"));
        if (!r.has("mobile") || u == null) {
            return fail("该手机号未注册");
        }
        if (r.s("password").length() < 6) {
            return fail("密码至少6位");
        }
        String bad = checkCode(r);
        if (bad != null) {
            return fail(bad);
        }
        s.smsCodes.remove(r.s("mobile"));
        u.put(field, r.s("password"));
        return ok("修改成功");
    }

    private JSONObject nickname(Req r) {
        JSONObject u = s.user(r);
        JSONObject owner = s.find("users", "nickname", r.s("nickname"));
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.has("nickname")) {
            return fail("昵称不能为空");
        }
        if (owner != null && owner != u) {
            return fail("昵称已被占用");
        }
        u.put("nickname", r.s("nickname"));
        return ok("修改成功");
    }

    private JSONObject face(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.has("url")) {
            return fail("请上传头像");
        }
        String url = r.s("url");
        u.put("face", url.startsWith(s.base + "/img/") ? url.substring(s.base.length()) : url);
        return ok("上传成功");
    }

    private JSONObject wxLogin(Req r) {
        if (!r.has("openid")) {
            return fail("授权失败");
        }
        JSONObject u = s.find("users", "openid", r.s("openid"));
        if (u == null) {
            u = newUser(r.has("nickname") ? r.s("nickname") : "微信用户", r.s("headimgurl"));
            u.put("openid", r.s("openid"));
            u.put("weixin", 1);
        }
        return loggedIn(u);
    }

    private JSONObject wxBind(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.has("openid")) {
            return fail("授权失败");
        }
        JSONObject owner = s.find("users", "openid", r.s("openid"));
        if (owner != null && owner != u) {
            return fail("该微信已绑定其他账号");
        }
        u.put("openid", r.s("openid"));
        u.put("weixin", 1);
        return ok("绑定成功");
    }

    private JSONObject wxUnbind(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (u.getIntValue("weixin") != 1) {
            return fail("尚未绑定微信");
        }
        u.put("openid", "");
        u.put("weixin", 0);
        return ok("解绑成功");
    }

    private JSONObject mobile(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        JSONObject owner = s.find("users", "mobile", r.s("mobile"));
        if (owner != null && owner != u) {
            return fail("该手机号已被绑定");
        }
        String bad = checkCode(r);
        if (bad != null) {
            return fail(bad);
        }
        s.smsCodes.remove(r.s("mobile"));
        u.put("mobile", r.s("mobile"));
        return ok("绑定成功");
    }

    private List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        return rows;
    }

    private JSONObject mine(Req r, String table) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        return page(s.where(table, o -> u.getString("user_id").equals(o.getString("user_id"))), r);
    }

    private JSONObject saveAddress(Req r, boolean edit) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        JSONObject a = new JSONObject();
        if (edit) {
            a = s.find("addresses", "addr_id", r.s("addr_id"));
            if (a == null || !a.getString("user_id").equals(u.getString("user_id"))) {
                return fail("地址不存在");
            }
        }
        if (!r.has("name") || !r.has("mobile") || !r.has("addr")) {
            return fail("请填写完整的地址信息");
        }
        for (String k : new String[]{"name", "mobile", "addr", "area_name"}) {
            a.put(k, r.s(k));
        }
        a.put("lng", dec(r.s("lng")) == null ? 0 : dec(r.s("lng")));
        a.put("lat", dec(r.s("lat")) == null ? 0 : dec(r.s("lat")));
        if (!edit) {
            a.put("user_id", u.getString("user_id"));
            s.insert("addresses", "addr_id", a);
        }
        return ok(edit ? "修改成功" : "添加成功");
    }

    private JSONObject ledger(Req r, String kind) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> rows = s.where("ledger", o -> u.getString("user_id").equals(o.getString("user_id"))
                && kind.equals(o.getString("kind")));
        return page(newestFirst(rows).stream().map(o -> {
            JSONObject row = o.clone();
            row.put(kind, o.getString("num"));
            return row;
        }).collect(Collectors.toList()), r);
    }

    private JSONObject coupons(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        // Tabs 1 unused, 2 used, 3 invalid and 4 expired: an unused coupon past its end date.
        String tab = r.s("state");
        String state = tab.equals("2") ? "1" : tab.equals("3") ? "2" : "0";
        return page(s.where("coupons", o -> u.getString("user_id").equals(o.getString("user_id"))
                && state.equals(o.getString("state")) && (!state.equals("0") || expired(o) == tab.equals("4"))), r);
    }

    private JSONObject gifts(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> rows = newestFirst(s.where("exchanges",
                o -> u.getString("user_id").equals(o.getString("user_id"))));
        return page(rows.stream().map(o -> {
            JSONObject g = s.find("goods", "goods_id", o.getString("goods_id"));
            JSONObject row = o.clone();
            row.put("title", g.getString("title"));
            row.put("face_pic", g.getString("face_pic"));
            return row;
        }).collect(Collectors.toList()), r);
    }

    private JSONObject recharge(Req r) {
        JSONObject u = s.user(r);
        BigDecimal amount = dec(r.s("money"));
        if (u == null) {
            return fail("请先登录");
        }
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            return fail("请输入正确的充值金额");
        }
        if (!r.s("code").equals("alipay") && !r.s("code").equals("wx_h5")) {
            return fail("请选择充值方式");
        }
        return s.payAnswer(s.pending(u, "recharge", "", amount, r.s("code"), ""));
    }

    private JSONObject cardRecharge(Req r) {
        JSONObject u = s.user(r);
        JSONObject card = s.find("cards", "card_key", r.s("card_key"));
        if (u == null) {
            return fail("请先登录");
        }
        if (card == null) {
            return fail("充值码不存在");
        }
        if (!card.getString("used_by").isEmpty()) {
            return fail("充值码已被使用");
        }
        BigDecimal value = card.getBigDecimal("value");
        card.put("used_by", u.getString("user_id"));
        card.put("used_time", System.currentTimeMillis());
        u.put("money", money(u.getBigDecimal("money").add(value)));
        s.ledger(u, "money", "+" + money(value), "充值码充值");
        return ok("充值成功，到账" + money(value) + "元");
    }

    private JSONObject signMsg(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        String today = BackendServer.day(System.currentTimeMillis());
        List<String> days = s.where("signs", o -> u.getString("user_id").equals(o.getString("user_id"))
                && o.getString("date").startsWith(today.substring(0, 8)))
                .stream().map(o -> o.getString("date")).sorted().collect(Collectors.toList());
        int continuous = 0;
        Calendar c = Calendar.getInstance();
        if (!days.contains(today)) {
            c.add(Calendar.DATE, -1);
        }
        while (signed(u, BackendServer.day(c.getTimeInMillis()))) {
            continuous++;
            c.add(Calendar.DATE, -1);
        }
        JSONObject data = new JSONObject();
        data.put("is_sign", days.contains(today) ? "1" : "0");
        data.put("days", days);
        data.put("continuous", continuous);
        data.put("integral", SIGN_POINTS);
        return ok(data);
    }

    private boolean signed(JSONObject u, String date) {
        return !s.where("signs", o -> u.getString("user_id").equals(o.getString("user_id"))
                && date.equals(o.getString("date"))).isEmpty();
    }

    private JSONObject signing(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        String today = BackendServer.day(System.currentTimeMillis());
        if (signed(u, today)) {
            return fail("今日已签到");
        }
        JSONObject sign = new JSONObject();
        sign.put("user_id", u.getString("user_id"));
        sign.put("date", today);
        sign.put("integral", SIGN_POINTS);
        s.insert("signs", "sign_id", sign);
        u.put("integral", u.getIntValue("integral") + SIGN_POINTS);
        s.ledger(u, "integral", "+" + SIGN_POINTS, "每日签到");
        return ok("签到成功，获得" + SIGN_POINTS + "积分");
    }
}
