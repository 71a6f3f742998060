// Part of the backend stand-in: bookings, their payment and life cycle, reviews, and the merchant-side
// admin steps the app doesn't have (dispatch, refund approval).
package com.belvovio.omk.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Arrays;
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

final class OrderApi {

    private final BackendServer s;
    private final CatalogApi catalog;

    OrderApi(BackendServer s, CatalogApi catalog) {
        this.s = s;
        this.catalog = catalog;
        s.on("Home/Apiappiont/yuyue", this::book);
        s.on("Home/Apiappiont/order", this::confirmInfo);
        s.onPaged("Home/Apiappiont/appoint", this::list);
        s.on("Home/Apiappiont/detail", this::detail);
        s.on("Home/Apiappiont/delorder", this::delete);
        s.on("Home/Apiappiont/refund", r -> move(r, "1", "3", "申请退款成功"));
        s.on("Home/Apiappiont/cancelRefund", r -> move(r, "3", "1", "取消退款成功"));
        s.on("Home/Apiappiont/confirmComplete", this::complete);
        s.on("Home/Apiappiont/comment", this::comment);
        s.onPaged("Home/Apiappiont/dianping", this::comments);
        s.on("Home/Apiappiont/pay", this::pay);
        s.on("Home/Apipayment/moneyPay", this::moneyPay);
        s.on("Admin/order/dispatch", r -> move(r, "1", "2", "派单成功"));
        s.on("Admin/order/refunded", this::refunded);
    }

    private JSONObject order(Req r) {
        JSONObject o = s.find("orders", "order_id", r.s("order_id"));
        return o == null || "1".equals(o.getString("deleted")) ? null : o;
    }

    private static boolean owns(JSONObject u, JSONObject order) {
        return u.getString("user_id").equals(order.getString("user_id"));
    }

    private JSONObject book(Req r) {
        JSONObject u = s.user(r);
        JSONObject a = s.find("appoints", "appoint_id", r.s("appoint_id"));
        int num = r.i("num", 0);
        if (u == null) {
            return fail("请先登录");
        }
        if (a == null) {
            return fail("服务不存在");
        }
        if (!r.has("date") || !r.has("time")) {
            return fail("请选择预约时间");
        }
        if (!r.has("addr")) {
            return fail("请选择服务地址");
        }
        if (!r.has("name") || !r.has("tel")) {
            return fail("请填写联系人和电话");
        }
        if (num < 1) {
            return fail("请选择数量");
        }
        JSONObject o = new JSONObject();
        o.put("user_id", u.getString("user_id"));
        for (String k : new String[]{"appoint_id", "shop_id", "cate_id"}) {
            o.put(k, a.getString(k));
        }
        for (String k : new String[]{"city_id", "date", "time", "addr", "name", "tel", "contents"}) {
            o.put(k, r.s(k));
        }
        o.put("num", String.valueOf(num));
        o.put("price", money(a.getBigDecimal("price")));
        o.put("need_pay", money(a.getBigDecimal("price").multiply(BigDecimal.valueOf(num))));
        o.put("svctime", r.s("date") + " " + r.s("time"));
        o.put("status", "0");
        o.put("comment_status", "0");
        o.put("deleted", "0");
        s.insert("orders", "order_id", o);
        JSONObject answer = ok("预约成功");
        answer.put("order_id", o.getString("order_id"));
        return answer;
    }

    private boolean member(JSONObject u, String shopId) {
        return !s.where("members", m -> shopId.equals(m.getString("shop_id"))
                && u.getString("user_id").equals(m.getString("user_id"))).isEmpty();
    }

    private List<JSONObject> usableCoupons(JSONObject u) {
        return s.where("coupons", c -> owns(u, c) && "0".equals(c.getString("state")) && !expired(c));
    }

    private BigDecimal discountPrice(JSONObject u, JSONObject order) {
        JSONObject shop = s.find("shops", "shop_id", order.getString("shop_id"));
        BigDecimal rate = member(u, shop.getString("shop_id")) ? shop.getBigDecimal("discounts") : BigDecimal.ONE;
        return order.getBigDecimal("need_pay").multiply(rate);
    }

    private JSONObject confirmInfo(Req r) {
        JSONObject u = s.user(r);
        JSONObject order = order(r);
        if (u == null) {
            return fail("请先登录");
        }
        if (order == null || !owns(u, order)) {
            return fail("订单不存在");
        }
        BigDecimal needPay = order.getBigDecimal("need_pay");
        JSONObject best = usableCoupons(u).stream()
                .filter(c -> c.getBigDecimal("cardmoney").compareTo(needPay) < 0)
                .max(Comparator.comparing(c -> c.getBigDecimal("cardmoney"))).orElse(null);
        JSONObject shop = s.find("shops", "shop_id", order.getString("shop_id"));
        JSONObject info = order.clone();
        info.put("shop_name", shop.getString("shop_name"));
        info.put("huiyuan", member(u, shop.getString("shop_id")) ? "1" : "0");
        JSONObject o = ok(info);
        o.put("order_id", order.getString("order_id"));
        o.put("num", order.getString("num"));
        o.put("card_id_str", best == null ? "false" : best.getString("card_id"));
        o.put("cards_num", String.valueOf(usableCoupons(u).size()));
        o.put("card_money", money(best == null ? needPay : needPay.subtract(best.getBigDecimal("cardmoney"))));
        o.put("discount_money", money(discountPrice(u, order)));
        o.put("appoint_info", catalog.appointOut(s.find("appoints", "appoint_id", order.getString("appoint_id"))));
        return o;
    }

    private JSONObject list(Req r) {
        JSONObject u = s.user(r);
        if (u == null) {
            return fail("请先登录");
        }
        List<JSONObject> rows = s.where("orders", o -> owns(u, o) && !"1".equals(o.getString("deleted"))
                && (!r.has("status") || r.s("status").equals(o.getString("status")))
                && (!r.has("comment_status") || r.s("comment_status").equals(o.getString("comment_status"))));
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed());
        return page(rows.stream().map(o -> {
            JSONObject row = o.clone();
            row.put("shop_name", s.find("shops", "shop_id", o.getString("shop_id")).getString("shop_name"));
            row.put("appoints", catalog.appointOut(s.find("appoints", "appoint_id", o.getString("appoint_id"))));
            return row;
        }).collect(Collectors.toList()), r);
    }

    private JSONObject detail(Req r) {
        JSONObject order = order(r);
        if (order == null) {
            return fail("订单不存在");
        }
        JSONObject o = ok(order);
        o.put("detail", order);
        o.put("appoint", catalog.appointOut(s.find("appoints", "appoint_id", order.getString("appoint_id"))));
        o.put("shop", s.find("shops", "shop_id", order.getString("shop_id")));
        return o;
    }

    private JSONObject delete(Req r) {
        JSONObject order = order(r);
        if (order == null) {
            return fail("订单不存在");
        }
        String st = order.getString("status");
        boolean reviewed = "8".equals(st) && "1".equals(order.getString("comment_status"));
        if (!"0".equals(st) && !"4".equals(st) && !reviewed) {
            return fail("该订单不能删除");
        }
        order.put("deleted", "1");
        return ok("0".equals(st) ? "取消订单成功" : "删除订单成功");
    }

    private JSONObject move(Req r, String from, String to, String message) {
        JSONObject order = order(r);
        if (order == null) {
            return fail("订单不存在");
        }
        if (!from.equals(order.getString("status"))) {
            return fail("订单状态不允许该操作");
        }
        order.put("status", to);
        return ok(message);
    }

    private JSONObject complete(Req r) {
        JSONObject answer = move(r, "2", "8", "订单确认完成");
        if ("success".equals(answer.getString("status"))) {
            JSONObject order = order(r);
            JSONObject u = s.find("users", "user_id", order.getString("user_id"));
            order.put("confirm_time", System.currentTimeMillis());
            u.put("prestige", u.getIntValue("prestige") + 1);
            s.ledger(u, "prestige", "+1", "完成订单");
        }
        return answer;
    }

    private JSONObject refunded(Req r) {
        JSONObject answer = move(r, "3", "4", "退款成功");
        JSONObject order = order(r);
        if ("success".equals(answer.getString("status")) && "money".equals(order.getString("pay_method"))) {
            JSONObject u = s.find("users", "user_id", order.getString("user_id"));
            BigDecimal paid = order.getBigDecimal("paid_amount");
            u.put("money", money(u.getBigDecimal("money").add(paid)));
            s.ledger(u, "money", "+" + money(paid), "订单退款");
        }
        return answer;
    }

    private JSONObject comment(Req r) {
        JSONObject u = s.user(r);
        JSONObject order = order(r);
        BigDecimal score = dec(r.s("score"));
        if (u == null) {
            return fail("请先登录");
        }
        if (order == null || !owns(u, order)) {
            return fail("订单不存在");
        }
        if (!"8".equals(order.getString("status")) || !"0".equals(order.getString("comment_status"))) {
            return fail("该订单不能评价");
        }
        if (score == null || score.signum() <= 0 || score.compareTo(BigDecimal.valueOf(5)) > 0) {
            return fail("请为服务评分");
        }
        if (!r.has("contents")) {
            return fail("请填写评价内容");
        }
        JSONObject c = new JSONObject();
        c.put("order_id", order.getString("order_id"));
        c.put("appoint_id", order.getString("appoint_id"));
        c.put("user_id", u.getString("user_id"));
        c.put("score", score);
        c.put("contents", r.s("contents"));
        s.insert("comments", "comment_id", c);
        order.put("comment_status", "1");
        return ok("评价成功");
    }

    private JSONObject comments(Req r) {
        List<JSONObject> rows = s.where("comments", c -> r.s("appoint_id").equals(c.getString("appoint_id")));
        rows.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("create_time")).reversed());
        return page(rows.stream().map(c -> {
            JSONObject u = s.find("users", "user_id", c.getString("user_id"));
            JSONObject who = new JSONObject();
            who.put("nickname", u.getString("nickname"));
            if (!u.getString("face").isEmpty()) {
                who.put("face", u.getString("face"));
            }
            JSONObject row = c.clone();
            row.put("users", who);
            row.putAll(who);
            return row;
        }).collect(Collectors.toList()), r);
    }

    private JSONObject pay(Req r) {
        JSONObject u = s.user(r);
        JSONObject order = order(r);
        String method = r.s("code");
        if (u == null) {
            return fail("请先登录");
        }
        if (order == null || !owns(u, order)) {
            return fail("订单不存在");
        }
        if (!"0".equals(order.getString("status"))) {
            return fail("订单已支付");
        }
        if (!Arrays.asList("money", "alipay", "wx_h5").contains(method)) {
            return fail("请选择付款方式");
        }
        BigDecimal amount = order.getBigDecimal("need_pay");
        String cardIds = "";
        if (r.s("rank_id").equals("0")) {
            List<String> ids = Arrays.stream(r.s("card_ids").split(",")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            List<JSONObject> usable = usableCoupons(u);
            for (String id : ids) {
                JSONObject c = usable.stream().filter(x -> id.equals(x.getString("card_id"))).findFirst().orElse(null);
                if (c == null) {
                    return fail("优惠券不可用");
                }
                amount = amount.subtract(c.getBigDecimal("cardmoney"));
            }
            amount = amount.max(new BigDecimal("0.01"));
            cardIds = String.join(",", ids);
        } else if (r.s("rank_id").equals("1")) {
            if (!member(u, order.getString("shop_id"))) {
                return fail("您不是该店会员");
            }
            amount = discountPrice(u, order);
        }
        return s.payAnswer(s.pending(u, "order", order.getString("order_id"), amount, method, cardIds));
    }

    private JSONObject moneyPay(Req r) {
        JSONObject u = s.user(r);
        JSONObject pay = s.find("payments", "logs_id", r.s("logs_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (pay == null || !owns(u, pay) || !"money".equals(pay.getString("method"))) {
            return fail("支付单不存在");
        }
        JSONObject order = s.find("orders", "order_id", pay.getString("order_id"));
        if (!"pending".equals(pay.getString("status")) || !"0".equals(order.getString("status"))) {
            return fail("订单已支付");
        }
        if (u.getString("pay_password").isEmpty()) {
            return fail("请先设置支付密码");
        }
        if (!u.getString("pay_password").equals(r.s("password"))) {
            return fail("支付密码错误");
        }
        BigDecimal amount = pay.getBigDecimal("amount");
        if (u.getBigDecimal("money").compareTo(amount) < 0) {
            return fail("余额不足");
        }
        u.put("money", money(u.getBigDecimal("money").subtract(amount)));
        s.ledger(u, "money", "-" + money(amount), "订单支付");
        pay.put("status", "paid");
        order.put("status", "1");
        order.put("pay_time", System.currentTimeMillis());
        order.put("pay_method", "money");
        order.put("paid_amount", money(amount));
        order.put("card_ids", pay.getString("card_ids"));
        for (String id : pay.getString("card_ids").split(",")) {
            JSONObject c = s.find("coupons", "card_id", id);
            if (c != null) {
                c.put("state", "1");
            }
        }
        JSONObject a = s.find("appoints", "appoint_id", order.getString("appoint_id"));
        a.put("yuyue_num", a.getIntValue("yuyue_num") + 1);
        return ok("支付成功");
    }
}
