// Stands in for the shop's server: one HTTP server on 127.0.0.1 serving the endpoints the app calls,
// from shop state kept in memory and seeded from stubs/data/shop.json. Replies use the envelope the
// app parses ({"code":200,"message":...,"content":...}); a call that needs a login and carries no
// valid token answers code 401; a path it doesn't serve answers HTTP 404. Whoever starts it points
// the app at it with the system property angpai.server (see startAndPointApp).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class ShopServer {

    /** One endpoint: its reply's content, computed from the request and the shop's state. */
    interface Api {
        Object call(Req r) throws Exception;
    }

    /** Ends a call with another code than 200 and a message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object content;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object content) {
            super(message);
            this.code = code;
            this.content = content;
        }
    }

    final Shop shop;
    private final Map<String, Api> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final HttpServer http;

    private ShopServer() throws IOException {
        shop = new Shop(this);
        UserApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        MoreApi.register(this);
        PromoApi.register(this);
        SalesApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port, with the state seeded afresh. */
    public static ShopServer start() {
        try {
            return new ShopServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts a server and sends every request of the app's HTTP clients to it. */
    public static ShopServer startAndPointApp() {
        ShopServer server = start();
        server.pointApp();
        return server;
    }

    /** Sends every request of the app's HTTP clients to this server. */
    public void pointApp() {
        System.setProperty("angpai.server", address());
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Puts the shop back in the state it was seeded with. */
    public void reset() {
        try {
            shop.reseed();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code "sent" to mobile (there is no SMS here), or null. */
    public String smsCode(String mobile) {
        return shop.sms.get(mobile);
    }

    /** An endpoint that needs a logged-in user. */
    void on(String path, Api api) {
        routes.put(path, api);
    }

    /** An endpoint open to anyone. */
    void pub(String path, Api api) {
        routes.put(path, api);
        open.add(path);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/upload/") || path.startsWith("/file/")) {
                byte[] bytes = shop.files.get(path);
                send(ex, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            String key = path.replaceFirst("^/(api/)?", "").replaceFirst("/$", "");
            // A path that ends in an item's id (.../info/7) is served by the route .../info/{id}.
            String route = routes.containsKey(key) ? key : key.replaceFirst("[^/]*$", "{id}");
            Api api = routes.get(route);
            if (api == null) {
                send(ex, 404, "text/plain", ("no endpoint " + key).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(ex, shop);
            if (!route.equals(key)) r.p.put("id", key.substring(key.lastIndexOf('/') + 1));
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                if (r.user == null && !open.contains(route)) throw new Fail(401, "登录已过期，请重新登录");
                reply.put("content", api.call(r));
                reply.put("code", 200);
                reply.put("message", "success");
            } catch (Fail f) {
                reply.put("content", f.content);
                reply.put("code", f.code);
                reply.put("message", f.getMessage());
            }
            String json = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            // Pictures and files of the stand-in are named by path in its state; the app needs them
            // whole.
            json = json.replaceAll("\"/(img|upload|file)/", "\"" + address() + "/$1/");
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A small square PNG in a colour taken from the picture's name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A request: its fields (query, form, JSON body or multipart), uploaded files and user. */
    static final class Req {
        final JSONObject p = new JSONObject();
        final List<String> files = new ArrayList<>();
        final JSONObject user;
        final String token;
        /** The body when it is a JSON array. */
        JSONArray list;

        Req(HttpExchange ex, Shop shop) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json") && body.length > 0) {
                Object json = JSON.parse(new String(body, StandardCharsets.UTF_8));
                if (json instanceof JSONObject) p.putAll((JSONObject) json);
                else if (json instanceof JSONArray) list = (JSONArray) json;
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), shop);
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            token = String.valueOf(ex.getRequestHeaders().getFirst("token"));
            user = shop.sessions.get(token);
        }

        private void form(String text) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] body, String boundary, Shop shop) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    String file = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    files.add(shop.store(file, value.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    String v = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    p.put(name, head.contains("application/json") ? JSON.parse(v) : v);
                }
            }
        }

        String s(String key) {
            Object v = p.get(key);
            return v == null ? "" : v.toString();
        }

        int i(String key) {
            return (int) d(key);
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The first of the keys that the request carries, as a number. */
        int first(int fallback, String... keys) {
            for (String key : keys) {
                if (!s(key).isEmpty()) return i(key);
            }
            return fallback;
        }

        JSONArray arr(String key) {
            Object v = p.get(key);
            if (v instanceof JSONArray) return (JSONArray) v;
            String text = s(key);
            try {
                if (text.startsWith("[")) return JSON.parseArray(text);
            } catch (RuntimeException e) {
                text = text.substring(1, text.length() - 1);
            }
            JSONArray a = new JSONArray();
            for (String x : text.split(",")) if (!x.trim().isEmpty()) a.add(x.trim());
            return a;
        }
    }
}
