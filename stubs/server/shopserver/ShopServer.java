// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ShopServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final Map<String, Route> routes = new HashMap<>();
    private static HttpServer server;
    private static JsonObject db;

    static {
        CommonRoutes.register(routes);
        WalletRoutes.register(routes);
        ShopRoutes.register(routes);
        OrderRoutes.register(routes);
        CartRoutes.register(routes);
    }

    /** Starts the server; when it already runs, only reloads the seed data (tests call it before each test). */
    public static synchronized void start() {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/shop-data.json"), UTF_8)) {
            db = GSON.fromJson(in, JsonObject.class);
            if (server != null) return;
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", ShopServer::serve); // default executor: one dispatcher thread
        server.start();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(1);
        Route route = routes.get(name);
        boolean img = name.startsWith("img/");
        byte[] body = img ? png(name) : route == null ? new byte[0] : GSON.toJson(answer(route, new Req(ex))).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", img ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(img || route != null ? 200 : 404, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject answer(Route route, Req r) {
        JsonObject out = new JsonObject();
        try {
            Object data;
            synchronized (ShopServer.class) {
                data = route.handle(r);
            }
            out.addProperty("ret_code", 1);
            out.addProperty("msg", "成功");
            if (data != null) out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Refused e) {
            out.addProperty("ret_code", e.code);
            out.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.addProperty("ret_code", 0);
            out.addProperty("msg", "服务器错误: " + e);
        }
        return out;
    }

    /** An 8x8 PNG of one colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, name.hashCode() & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public static JsonObject find(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The field as a string, "" when it is missing. */
    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null ? "" : v.getAsString();
    }

    /** Pay details as the app reads them, under "wxpay": WeChat's request fields for sn. */
    static Map<String, Object> wxpay(String sn) {
        // The sign here is only the hex hash code of sn, and appid and partnerid are fixed,
        // whereas WeChat's app payment takes a prepayid issued by WeChat and a sign computed over
        // these fields with the merchant's key.
        return Map.of("wxpay", Map.of("appid", "wx0", "partnerid", "1", "prepayid", "wx" + sn, "package", "Sign=WXPay",
                "noncestr", sn, "timestamp", System.currentTimeMillis() / 1000, "sign", Integer.toHexString(sn.hashCode())));
    }

    /** Alipay's order string, under the same key. */
    static Map<String, Object> alipay(String sn, String amount) {
        // The string carries only out_trade_no and total_amount, unsigned, whereas an order string
        // for Alipay's app payment holds app_id, method, a biz_content with those two values, and
        // a sign that Alipay checks.
        return Map.of("wxpay", "out_trade_no=" + sn + "&total_amount=" + amount);
    }

    public static JsonObject must(String listName, String key, String value, String refusal) {
        JsonObject o = find(listName, key, value);
        if (o == null) throw new Refused(refusal);
        return o;
    }

    /** The record whose key is the request's field of that name, refused unless its owner field is the caller. */
    static JsonObject mine(Req r, String listName, String key, String owner, String refusal) {
        String me = str(r.user(), "member_id");
        JsonObject record = must(listName, key, r.need(key), refusal);
        if (!me.equals(str(record, owner))) throw new Refused(refusal);
        return record;
    }

    public static int nextId(String listName, String key) {
        int max = 0;
        for (JsonElement e : list(listName)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive()) max = Math.max(max, v.getAsInt());
        }
        return max + 1;
    }

    /** One 1-based page of all: {"list_data", "total_page", "curr_page"}. */
    public static JsonObject page(JsonArray all, int page, int size) {
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); page > 0 && i < Math.min(all.size(), page * size); i++) slice.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list_data", slice);
        o.addProperty("total_page", (all.size() + size - 1) / size);
        o.addProperty("curr_page", page);
        return o;
    }
}
