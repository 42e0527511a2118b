// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** A request's fields: query string, urlencoded or multipart body; file parts as name → byte length. */
public class Req {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    final Map<String, String> fields = new HashMap<>();
    public final Map<String, Long> files = new HashMap<>();

    Req(HttpExchange ex) throws IOException {
        form(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(new String(body, ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else {
            form(new String(body, UTF_8));
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
    }

    /** body holds the raw bytes as ISO-8859-1 chars, so lengths are byte counts. */
    private void multipart(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || end < 0) continue;
            String head = part.substring(0, end), content = part.substring(end + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher file = FILE.matcher(head), name = NAME.matcher(head);
            if (file.find()) files.put(utf8(file.group(1)), (long) content.length());
            else if (name.find()) fields.put(utf8(name.group(1)), utf8(content));
        }
    }

    private static String utf8(String raw) {
        return new String(raw.getBytes(ISO_8859_1), UTF_8);
    }

    public String str(String name) {
        return fields.get(name);
    }

    public String need(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) throw new Refused("缺少参数 " + name);
        return v;
    }

    public int integer(String name, int dflt) {
        String v = str(name);
        try {
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + name + " 不正确");
        }
    }

    public double num(String name) {
        try {
            return Double.parseDouble(need(name).trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数 " + name + " 不正确");
        }
    }

    /** The caller, by the token field; an unknown token answers ret_code -1. */
    public JsonObject user() {
        String token = str("token");
        JsonObject u = token == null ? null : ShopServer.find("users", "token", token);
        if (u == null) throw new Refused(-1, "登录已过期");
        return u;
    }
}
