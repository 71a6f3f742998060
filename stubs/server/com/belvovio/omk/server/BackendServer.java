// Stands in for the app's backend, which can't be had: answers the 61 paths that
// http/IHttpService.java calls, from in-memory state seeded from /seed.json, on 127.0.0.1.
package com.belvovio.omk.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.IntBinaryOperator;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {

    static final String HOUR = "_h";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, JSONObject>> routes = new HashMap<>();
    private final Set<String> paged = new HashSet<>();
    private final Map<String, byte[]> images = new HashMap<>();
    final String base;
    final Random random = new Random();
    JSONObject db;
    Map<String, byte[]> uploads;
    Map<String, String> smsCodes;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on " + server.base + "/");
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        new UserApi(this);
        new OrderApi(this, new CatalogApi(this));
        on("Home/Upload/upload", this::upload);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public synchronized void reset() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            db = JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        for (String name : db.keySet()) {
            for (JSONObject row : all(name)) {
                for (String key : new ArrayList<>(row.keySet())) {
                    if (key.endsWith(HOUR)) {
                        // Unlike a backend with stored data, each key ending in _h holds an offset
                        // in hours that becomes an absolute millisecond time under the key without
                        // the suffix on every reset. For example, x_h of 1.5 becomes x = now +
                        // 5400000, so seeded times stay relative to startup.
                        long ms = (long) (row.getDoubleValue(key) * 3600000L);
                        row.put(key.substring(0, key.length() - HOUR.length()), now + ms);
                        row.remove(key);
                    }
                }
            }
        }
        uploads = new HashMap<>();
        smsCodes = new HashMap<>();
    }

    void on(String path, Function<Req, JSONObject> handler) {
        routes.put(path, handler);
    }

    void onPaged(String path, Function<Req, JSONObject> handler) {
        paged.add(path);
        routes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if (path.startsWith("img/") && "GET".equals(ex.getRequestMethod())) {
                byte[] png = image(path.substring(4).replaceAll("\\.\\w+$", ""));
                reply(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
            Function<Req, JSONObject> handler = routes.get(path);
            JSONObject answer;
            synchronized (this) {
                try {
                    answer = handler == null ? fail("接口不存在") : handler.apply(new Req(params));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = fail("服务器错误");
                }
            }
            if (paged.contains(path) && !answer.containsKey("totalPages")) {
                answer.put("totalPages", 0);
            }
            String text = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect)
                    .replace("\"/img/", "\"" + base + "/img/");
            reply(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private synchronized byte[] image(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        if (!name.matches("[\\w-]+")) {
            return null;
        }
        byte[] png = images.get(name);
        if (png == null) {
            // Instead of serving stored pictures, any other word-character name is drawn as a
            // 48-pixel square in one colour taken from the low byte of its name's hash, so a given
            // seeded /img/ path always shows the same tile.
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
            png = png(48, (x, y) -> rgb);
            images.put(name, png);
        }
        return png;
    }

    /** Serves text as a QR code under the given /img/ path, and returns that path. */
    String qr(String path, String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            images.put(path.replaceAll("^/img/|\\.\\w+$", ""), png(240, (x, y) -> m.get(x, y) ? 0 : 0xffffff));
            return path;
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A square PNG of the given size, each pixel's RGB from rgb(x, y). */
    private static byte[] png(int size, IntBinaryOperator rgb) throws IOException {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, rgb.applyAsInt(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private JSONObject upload(Req r) {
        String data = r.s("files").replaceFirst("^data:[^,]*,", "").replace(' ', '+');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return fail("上传失败");
        }
        String name = "upload" + (uploads.size() + 1);
        uploads.put(name, bytes);
        return ok(base + "/img/" + name + ".png");
    }

    // ---- state helpers ----

    @SuppressWarnings("unchecked")
    List<JSONObject> all(String table) {
        JSONArray rows = db.getJSONArray(table);
        if (rows == null) {
            rows = new JSONArray();
            db.put(table, rows);
        }
        return (List<JSONObject>) (List<?>) rows;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return all(table).stream().filter(test).collect(Collectors.toList());
    }

    JSONObject find(String table, String key, String value) {
        for (JSONObject row : all(table)) {
            if (value != null && value.equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    JSONObject insert(String table, String idKey, JSONObject row) {
        int max = 0;
        for (JSONObject o : all(table)) {
            max = Math.max(max, o.getIntValue(idKey));
        }
        row.put(idKey, String.valueOf(max + 1));
        row.put("create_time", System.currentTimeMillis());
        all(table).add(row);
        return row;
    }

    JSONObject user(Req r) {
        return find("users", "user_id", r.s("user_id"));
    }

    JSONObject userOut(JSONObject u) {
        JSONObject o = u.clone();
        o.remove("password");
        o.remove("pay_password");
        return o;
    }

    void ledger(JSONObject u, String kind, String num, String intro) {
        JSONObject row = new JSONObject();
        row.put("user_id", u.getString("user_id"));
        row.put("kind", kind);
        row.put("num", num);
        row.put("intro", intro);
        insert("ledger", "log_id", row);
    }

    JSONObject pending(JSONObject u, String kind, String orderId, BigDecimal amount, String method, String cardIds) {
        JSONObject pay = new JSONObject();
        pay.put("user_id", u.getString("user_id"));
        pay.put("kind", kind);
        pay.put("order_id", orderId);
        pay.put("amount", money(amount));
        pay.put("method", method);
        pay.put("card_ids", cardIds);
        pay.put("status", "pending");
        return insert("payments", "logs_id", pay);
    }

    JSONObject payAnswer(JSONObject pay) {
        String id = pay.getString("logs_id");
        // None of these answers is signed. Fixed app ids and a literal sign field mean Alipay's
        // and WeChat Pay's SDKs can't turn them into a real charge, whereas real order strings for
        // those services must carry a valid merchant signature.
        switch (pay.getString("method")) {
            case "money":
                return ok(id);
            case "alipay":
                return ok("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + id
                        + "&total_amount=" + pay.getString("amount") + "&subject=" + pay.getString("kind"));
            default:
                JSONObject wx = new JSONObject();
                wx.put("appid", "wx-stand-in");
                wx.put("partnerid", "1000000001");
                wx.put("prepayid", "prepay" + id);
                wx.put("pay_package", "Sign=WXPay");
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", Long.toHexString(random.nextLong()));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", "stand-in");
                return ok(wx);
        }
    }

    // ---- answers ----

    static JSONObject ok(Object data) {
        JSONObject o = new JSONObject();
        o.put("status", "success");
        o.put("data", data);
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject();
        o.put("status", "error");
        o.put("data", message);
        return o;
    }

    static JSONObject page(List<?> rows, Req r) {
        int page = Math.max(1, r.i("page", 1));
        int limit = r.i("limit", 10) > 0 ? r.i("limit", 10) : 10;
        int from = Math.min(rows.size(), (page - 1) * limit);
        JSONObject o = ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit))));
        o.put("totalPages", (rows.size() + limit - 1) / limit);
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static boolean expired(JSONObject coupon) {
        return coupon.getString("end_date").compareTo(day(System.currentTimeMillis())) < 0;
    }

    static final class Req {
        private final Map<String, String> p;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        int i(String key, int dflt) {
            try {
                return has(key) ? (int) Double.parseDouble(s(key)) : dflt;
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }
}
