// Part of the backend stand-in: home content, cities, categories, merchants, services, search,
// points mall and group-buy goods.
package com.belvovio.omk.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.belvovio.omk.server.BackendServer.Req;
import static com.belvovio.omk.server.BackendServer.dec;
import static com.belvovio.omk.server.BackendServer.fail;
import static com.belvovio.omk.server.BackendServer.ok;
import static com.belvovio.omk.server.BackendServer.page;

final class CatalogApi {

    private final BackendServer s;

    CatalogApi(BackendServer s) {
        this.s = s;
        s.on("Home/Apindex/ad_top", r -> ok(s.where("banners", b -> "top".equals(b.getString("position")))));
        s.on("Home/Apindex/ad_middle", r -> ok(s.where("banners", b -> "middle".equals(b.getString("position")))));
        s.on("Home/Apindex/nav", r -> ok(s.all("navs")));
        s.on("Home/Apindex/Appointcate", this::appointCate);
        s.on("Home/Apindex/shoplist", this::nearShops);
        s.on("Home/Apindex/search", this::search);
        s.on("Home/Apindex/City", r -> ok(s.all("cities")));
        s.on("Home/Apindex/areasList", r -> s.find("cities", "city_id", r.s("city_id")) == null ? fail("城市不存在")
                : ok(s.where("areas", a -> r.s("city_id").equals(a.getString("city_id")))));
        s.on("Home/Apindex/cityId", this::cityId);
        s.on("Home/Apindex/parentcate", r -> ok(s.where("cates", c -> "0".equals(c.getString("parent_id")))));
        s.onPaged("Home/Apindex/appoint", this::appoints);
        s.on("Home/Apindex/appoint_detail", this::appointDetail);
        s.onPaged("Home/Apindex/shop_appoint", r -> page(s.where("appoints",
                a -> r.s("shop_id").equals(a.getString("shop_id"))).stream().map(this::appointOut)
                .collect(Collectors.toList()), r));
        s.on("Home/Apindex/shopCate", r -> ok(s.all("shopCates")));
        s.onPaged("Home/Apindex/shop", this::shops);
        s.on("Home/Apindex/shop_detail", this::shopDetail);
        s.on("Home/Apindex/shopCode", r -> {
            JSONObject shop = s.find("shops", "shop_id", r.s("shop_id"));
            return shop == null ? fail("商家不存在")
                    : ok(s.qr(shop.getString("code_img"), "orderoff:" + shop.getString("shop_id")));
        });
        s.onPaged("Home/Integral/index", this::scoreGoods);
        s.on("Home/Integral/detail", r -> {
            JSONObject g = s.find("goods", "goods_id", r.s("goods_id"));
            return g == null ? fail("商品不存在") : ok(g);
        });
        s.on("Home/Integral/exchange", this::exchange);
        s.onPaged("Home/Cloud/index", this::clouds);
        s.on("Home/Cloud/detail", r -> {
            JSONObject g = s.find("clouds", "goods_id", r.s("goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
            JSONObject o = ok(cloudOut(g));
            o.put("detail", o.get("data"));
            return o;
        });
    }

    // ---- services ----

    private boolean inCate(JSONObject appoint, String cat) {
        JSONObject c = s.find("cates", "cate_id", appoint.getString("cate_id"));
        return cat.isEmpty() || cat.equals(appoint.getString("cate_id")) || c != null && cat.equals(c.getString("parent_id"));
    }

    JSONObject appointOut(JSONObject a) {
        JSONObject o = a.clone();
        JSONObject cate = s.find("cates", "cate_id", a.getString("cate_id"));
        JSONObject shop = s.find("shops", "shop_id", a.getString("shop_id"));
        o.put("cate_name", cate == null ? "" : cate.getString("cate_name"));
        o.put("shop_name", shop.getString("shop_name"));
        o.put("d", shop.getString("addr"));
        return o;
    }

    private JSONObject appointCate(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.where("cates", c -> "0".equals(c.getString("parent_id")))) {
            JSONObject o = c.clone();
            o.put("appoints", s.where("appoints", a -> inCate(a, c.getString("cate_id")) && inPlace(a, r))
                    .stream().map(this::appointOut).collect(Collectors.toList()));
            out.add(o);
        }
        return ok(out);
    }

    private static boolean inPlace(JSONObject o, Req r) {
        return (!r.has("city_id") || r.s("city_id").equals(o.getString("city_id")))
                && (!r.has("area_id") || r.s("area_id").equals(o.getString("area_id")));
    }

    private JSONObject appoints(Req r) {
        BigDecimal low = dec(r.s("low_price"));
        BigDecimal high = dec(r.s("hig_price"));
        String key = r.s("keyword");
        return page(s.where("appoints", a -> inCate(a, r.s("cat")) && inPlace(a, r)
                && (a.getString("title").contains(key) || a.getString("intro").contains(key))
                && (low == null || a.getBigDecimal("price").compareTo(low) >= 0)
                && (high == null || a.getBigDecimal("price").compareTo(high) <= 0))
                .stream().map(this::appointOut).collect(Collectors.toList()), r);
    }

    private JSONObject appointDetail(Req r) {
        JSONObject a = s.find("appoints", "appoint_id", r.s("appoint_id"));
        if (a == null) {
            return fail("服务不存在");
        }
        a.put("views", a.getIntValue("views") + 1);
        List<JSONObject> comments = s.where("comments", c -> a.getString("appoint_id").equals(c.getString("appoint_id")));
        double sum = comments.stream().mapToDouble(c -> c.getDoubleValue("score")).sum();
        JSONObject o = ok(appointOut(a));
        o.put("pingnum", String.valueOf(comments.size()));
        o.put("score", comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0);
        o.put("shops", s.find("shops", "shop_id", a.getString("shop_id")));
        return o;
    }

    // ---- merchants ----

    private JSONObject shopOut(JSONObject shop, Req r) {
        JSONObject o = shop.clone();
        BigDecimal lat = dec(r.s("lat"));
        BigDecimal lng = dec(r.s("lng"));
        if (lat != null && lng != null) {
            double dLat = Math.toRadians(shop.getDoubleValue("lat") - lat.doubleValue());
            double dLng = Math.toRadians(shop.getDoubleValue("lng") - lng.doubleValue());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat.doubleValue()))
                    * Math.cos(Math.toRadians(shop.getDoubleValue("lat"))) * Math.pow(Math.sin(dLng / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            o.put("km", km);
            o.put("distance", String.format("%.1fkm", km));
        }
        return o;
    }

    private JSONObject nearShops(Req r) {
        List<JSONObject> rows = s.where("shops", o -> inPlace(o, r)).stream().map(o -> shopOut(o, r))
                .sorted(Comparator.comparingDouble(o -> o.getDoubleValue("km"))).collect(Collectors.toList());
        return ok(rows);
    }

    private boolean inShopCate(JSONObject shop, String cat) {
        if (cat.isEmpty() || cat.equals(shop.getString("cate_id"))) {
            return true;
        }
        JSONObject top = s.find("shopCates", "cate_id", cat);
        return top != null && top.getJSONArray("cat").stream()
                .anyMatch(c -> shop.getString("cate_id").equals(((JSONObject) c).getString("cate_id")));
    }

    private JSONObject shops(Req r) {
        String key = r.s("keyword");
        String sortKey = "";
        switch (r.s("order")) {
            case "1": case "2": sortKey = "reputation"; break;
            case "3": sortKey = "likes"; break;
            case "4": sortKey = "views"; break;
            case "5": sortKey = "favorites"; break;
            case "6": sortKey = "create_time"; break;
            default: break;
        }
        List<JSONObject> rows = s.where("shops", o -> inPlace(o, r) && inShopCate(o, r.s("cat"))
                && o.getString("shop_name").contains(key));
        if (!sortKey.isEmpty()) {
            String k = sortKey;
            rows.sort(Comparator.comparingDouble((JSONObject o) -> o.getDoubleValue(k)).reversed());
        }
        return page(rows, r);
    }

    private JSONObject shopDetail(Req r) {
        JSONObject shop = s.find("shops", "shop_id", r.s("shop_id"));
        if (shop == null) {
            return fail("商家不存在");
        }
        shop.put("views", shop.getIntValue("views") + 1);
        String id = shop.getString("shop_id");
        JSONObject ex = new JSONObject();
        ex.put("shop_id", id);
        ex.put("details", shop.getString("details"));
        ex.put("business_time", shop.getString("business_time"));
        ex.put("discounts", shop.getString("discounts"));
        JSONObject o = ok(shop);
        o.put("detail", shop);
        o.put("ex", ex);
        o.put("appoints", s.where("appoints", a -> id.equals(a.getString("shop_id"))).stream()
                .map(this::appointOut).collect(Collectors.toList()));
        o.put("pics", s.where("shopPics", p -> id.equals(p.getString("shop_id"))));
        return o;
    }

    private JSONObject cityId(Req r) {
        String name = r.s("city_name").replaceAll("市$", "");
        for (JSONObject c : s.all("cities")) {
            if (!name.isEmpty() && c.getString("name").replaceAll("市$", "").equals(name)) {
                return ok(c);
            }
        }
        return fail("暂未开通该城市");
    }

    private JSONObject search(Req r) {
        String key = r.s("search");
        List<JSONObject> out = new ArrayList<>();
        if (key.isEmpty()) {
            return ok(out);
        }
        for (JSONObject shop : s.where("shops", o -> o.getString("shop_name").contains(key))) {
            JSONObject o = new JSONObject();
            o.put("type", "商家");
            o.put("shop_id", shop.getString("shop_id"));
            o.put("shop_name", shop.getString("shop_name"));
            o.put("title", shop.getString("shop_name"));
            o.put("logo", shop.getString("logo"));
            o.put("price", 0);
            out.add(o);
        }
        for (JSONObject a : s.where("appoints", o -> o.getString("title").contains(key))) {
            JSONObject o = new JSONObject();
            o.put("type", "服务");
            o.put("appoint_id", a.getString("appoint_id"));
            o.put("shop_id", a.getString("shop_id"));
            o.put("shop_name", appointOut(a).getString("shop_name"));
            o.put("title", a.getString("title"));
            o.put("logo", a.getString("photo"));
            o.put("price", a.getBigDecimal("price"));
            out.add(o);
        }
        return ok(out);
    }

    // ---- points mall ----

    private JSONObject scoreGoods(Req r) {
        List<JSONObject> rows = new ArrayList<>(s.all("goods"));
        switch (r.s("order")) {
            case "1": rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("create_time")).reversed()); break;
            case "2": rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("exchange_num")).reversed()); break;
            case "3": rows.sort(Comparator.comparingInt(o -> o.getIntValue("integral"))); break;
            default: break;
        }
        return page(rows, r);
    }

    private JSONObject exchange(Req r) {
        JSONObject answer = tryExchange(r);
        answer.put("date", answer.get("data"));
        return answer;
    }

    private JSONObject tryExchange(Req r) {
        JSONObject u = s.user(r);
        JSONObject g = s.find("goods", "goods_id", r.s("goods_id"));
        int num = r.i("num", 0);
        if (u == null) {
            return fail("请先登录");
        }
        if (g == null) {
            return fail("商品不存在");
        }
        if (num < 1) {
            return fail("请选择兑换数量");
        }
        if (!r.has("mobile") || !r.has("addr")) {
            return fail("请填写收货电话和地址");
        }
        if (g.getIntValue("num") - g.getIntValue("exchange_num") < num) {
            return fail("库存不足");
        }
        int had = s.where("exchanges", o -> u.getString("user_id").equals(o.getString("user_id"))
                && g.getString("goods_id").equals(o.getString("goods_id"))).stream().mapToInt(o -> o.getIntValue("num")).sum();
        if (g.getIntValue("limit_num") > 0 && had + num > g.getIntValue("limit_num")) {
            return fail("超出限兑数量");
        }
        int cost = g.getIntValue("integral") * num;
        if (u.getIntValue("integral") < cost) {
            return fail("积分不足");
        }
        u.put("integral", u.getIntValue("integral") - cost);
        g.put("exchange_num", g.getIntValue("exchange_num") + num);
        JSONObject gift = new JSONObject();
        gift.put("user_id", u.getString("user_id"));
        gift.put("goods_id", g.getString("goods_id"));
        gift.put("num", num);
        gift.put("integral", g.getIntValue("integral"));
        gift.put("mobile", r.s("mobile"));
        gift.put("addr", r.s("addr"));
        gift.put("status", "0");
        s.insert("exchanges", "exchange_id", gift);
        s.ledger(u, "integral", "-" + cost, "兑换" + g.getString("title"));
        return ok("兑换成功");
    }

    // ---- group-buy ----

    private JSONObject cloudOut(JSONObject g) {
        long now = System.currentTimeMillis();
        JSONObject o = g.clone();
        o.put("new_bg_date", g.getLongValue("bg_date"));
        o.put("new_end_date", g.getLongValue("end_date"));
        o.put("now_time", now);
        o.put("status", now < g.getLongValue("bg_date") ? "2" : now > g.getLongValue("end_date") ? "1" : "0");
        return o;
    }

    private JSONObject clouds(Req r) {
        return page(s.where("clouds", g -> (!r.has("area_id") || r.s("area_id").equals(g.getString("area_id")))
                && (!r.has("type") || r.s("type").equals(g.getString("type"))))
                .stream().map(this::cloudOut).collect(Collectors.toList()), r);
    }
}
