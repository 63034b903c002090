// The shop's state for the server stand-in: seeded from stubs/data/shop.json (users, goods,
// categories, coupons, ...), then changed by the requests (sessions, carts, orders, uploads).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Shop {
    final JSONObject data;
    final Map<String, JSONObject> sessions = new HashMap<>();
    /** The customer a salesman's session acts for. */
    final Map<String, JSONObject> acting = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 100;

    Shop(ShopServer server) throws IOException {
        data = seed();
        for (JSONObject room : list("live")) {
            files.put("/file/live" + room.getIntValue("id") + ".mp4", new byte[16]);
            for (JSONObject replay : objs(room.getJSONArray("replays"))) files.put("/file/replay" + replay.get("id") + ".mp4", new byte[16]);
        }
        for (JSONObject video : list("videos")) files.put("/file/video" + video.get("id") + ".mp4", new byte[16]);
        for (JSONObject episode : PromoApi.episodes(this)) files.put(episode.getString("url"), new byte[16]);
        files.put("/file/app.apk", new byte[16]);
        for (JSONObject g : list("goods")) {
            files.put("/file/report-" + g.get("id") + ".pdf", ("%PDF-1.4 report " + g.get("name")).getBytes(StandardCharsets.UTF_8));
        }
        files.put("/file/invoice-DD202501050001.pdf", "%PDF-1.4 invoice DD202501050001".getBytes(StandardCharsets.UTF_8));
        files.put("/file/pay.html", "<html><body>收银台(模拟)：订单未支付</body></html>".getBytes(StandardCharsets.UTF_8));
    }

    /** Back to the seeded state: the data file afresh, no sessions and no codes sent. */
    void reseed() throws IOException {
        data.clear();
        data.putAll(seed());
        sessions.clear();
        acting.clear();
        sms.clear();
    }

    private static JSONObject seed() throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8));
    }

    /** Hands the buyer an unused coupon of this id. */
    void giveCoupon(JSONObject buyer, int coupon) {
        JSONObject got = UserApi.map("coupon", coupon);
        got.put("status", 0);
        arr(buyer, "coupons").add(got);
    }

    /** stubs/data/shop.json of the project: found from the working directory or the class path. */
    private static File dataFile() {
        String given = System.getProperty("angpai.data");
        if (given != null) return new File(given);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        try {
            File classes = new File(Shop.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (!new File(dir, "stubs/data/shop.json").exists()) dir = classes.getParentFile().getParentFile();
        } catch (Exception ignored) {
        }
        return new File(dir, "stubs/data/shop.json");
    }

    List<JSONObject> list(String key) {
        return objs(data.getJSONArray(key));
    }

    static List<JSONObject> objs(JSONArray a) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) items.add(a.getJSONObject(i));
        return items;
    }

    JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    static JSONObject find(List<JSONObject> items, String key, Object value) {
        for (JSONObject o : items) {
            if (String.valueOf(o.get(key)).equals(String.valueOf(value))) return o;
        }
        return null;
    }

    static <T> List<T> filter(List<T> items, Predicate<T> keep) {
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    int next() {
        return ++seq;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file and answers its path on the stand-in. */
    String store(String name, byte[] bytes) {
        String path = "/upload/" + next() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return path;
    }

    JSONObject user(Object id) {
        return find(list("users"), "id", id);
    }

    /** A new session for u (acting for customer, if given); a salesman's token says so. */
    String login(JSONObject u, JSONObject customer) {
        String token = (u.getBooleanValue("salesman") ? "salesman-" : "user-") + UUID.randomUUID();
        sessions.put(token, u);
        if (customer != null) acting.put(token, customer);
        return token;
    }

    /** Whom a request buys for: the user, or the customer a salesman acts for. */
    JSONObject buyer(ShopServer.Req r) {
        return acting.getOrDefault(r.token, r.user);
    }

    JSONObject goods(Object id) {
        return find(list("goods"), "id", id);
    }

    JSONObject cate(Object id) {
        return find(list("categories"), "id", id);
    }

    /** A goods as the app's beans name its fields, with the buyer's cart count and favourite. */
    JSONObject goodsView(JSONObject g, JSONObject buyer) {
        JSONObject v = new JSONObject(true);
        int id = g.getIntValue("id");
        for (String k : new String[]{"id", "goods_id", "goodsId"}) v.put(k, id);
        for (String k : new String[]{"name", "goods_name", "goodsName"}) v.put(k, g.get("name"));
        for (String k : new String[]{"img", "thumbnail", "picture", "cover", "picUrl", "pic"}) v.put(k, "/img/g" + id + ".png");
        JSONObject picture = new JSONObject();
        picture.put("url", "/img/g" + id + ".png");
        picture.put("watermark", "/img/g" + id + ".png");
        v.put("pictures", new JSONArray(List.of(picture)));
        for (String k : new String[]{"sellingPrice", "price", "initializeSellingPrice"}) v.put(k, g.get("price"));
        for (String k : new String[]{"retailPrice", "marketPrice"}) v.put(k, g.get("retail"));
        v.put("mly", String.format("%.0f%%", 100 * (1 - g.getDoubleValue("price") / g.getDoubleValue("retail"))));
        v.put("specification", g.get("spec"));
        for (String k : new String[]{"manufacturerName", "manufacturer_name", "manufacturer"}) v.put(k, g.get("maker"));
        for (String k : new String[]{"quantity", "stockNum", "stock", "maximum"}) v.put(k, g.get("stock"));
        v.put("minimum", 1);
        v.put("fixed_buy", 1);
        // the middle pack (quantities go in its steps) and the case count, where the goods has them
        for (String k : new String[]{"packages_r", "piece"}) if (g.containsKey(k)) v.put(k, g.get(k));
        v.put("unit", g.get("unit"));
        v.put("expirationDate", g.get("exp"));
        v.put("productionDate", g.get("prod"));
        for (String k : new String[]{"licenseNumber", "license_number", "cert_number"}) v.put(k, g.get("approval"));
        v.put("barCode", g.get("barCode"));
        v.put("dosageForm", g.get("form"));
        v.put("sales", g.get("sold"));
        v.put("goodsStatus", 1);
        v.put("priceEnable", buyer != null);
        v.put("cartBasketType", 1);
        v.put("cartBasketCount", buyer == null ? 0 : inCart(buyer, id));
        v.put("favoriteStatus", buyer != null && arr(buyer, "favourites").contains(id) ? 1 : 0);
        v.put("label", new JSONArray());
        v.put("goodsTag", new JSONArray());
        promotions(g, v);
        JSONObject brand = find(list("brands"), "id", g.get("brand"));
        v.put("brandId", g.getIntValue("brand"));
        v.put("brandName", brand == null ? "" : brand.get("name"));
        v.put("logo", brand == null ? "" : brand.get("logo"));
        v.put("categoryId", g.get("cate"));
        return v;
    }

    /**
     * The activities a goods is in, as label codes (36 flash sale, 14 group buy, 22 full gift,
     * 18 bundle, 47 add-on purchase, 43 rebate) with each one's text, and its ladder as promotionInfo
     * (price_type 1).
     */
    private void promotions(JSONObject g, JSONObject v) {
        int id = g.getIntValue("id");
        JSONArray label = v.getJSONArray("label");
        for (JSONObject k : list("seckill")) {
            JSONObject sg = find(objs(k.getJSONArray("goods")), "goodsId", id);
            if (sg == null) continue;
            label.add("36");
            v.put("flashSaleMessage", String.format("限时秒杀¥%.2f，每日%s-%s", sg.getDoubleValue("price"), k.get("startTime"), k.get("endTime")));
        }
        for (JSONObject b : list("groupBuys")) {
            JSONObject gb = find(objs(b.getJSONArray("goods")), "goods", id);
            if (gb == null) continue;
            label.add("14");
            v.put("groupPurchaseSaleMessage", String.format("%s¥%.2f，%s%s起拼", b.get("title"), gb.getDoubleValue("price"), gb.get("minimum"), g.get("unit")));
        }
        JSONObject full = fullGift(id);
        if (full != null) {
            label.add("22");
            v.put("activity_combination_info", List.of(UserApi.map("detail", full.get("describe"))));
        }
        for (JSONObject p : list("packs")) {
            if (!p.getJSONArray("goods").contains(id)) continue;
            label.add("18");
            List<String> names = new ArrayList<>();
            for (Object other : p.getJSONArray("goods")) names.add(goods(other).getString("name"));
            String message = String.format("%s¥%.2f（%s）", p.get("name"), p.getDoubleValue("price"), String.join("+", names));
            v.put("combination_pack_info", message);
            v.put("salesmanCombinationMessage", message);
        }
        for (JSONObject a : list("addOns")) {
            if (!a.getJSONArray("goods").contains(id)) continue;
            label.add("47");
            v.put("add_combination_info", List.of(UserApi.map("detail", a.get("describe"))));
        }
        // rebate/goodsList: every goods in stock earns the 1% rebate
        if (g.getDoubleValue("stock") > 0) {
            label.add("43");
            v.put("goodsRebateRule", "订单完成后按订单金额的1%返利");
        }
        JSONObject ladder = find(list("ladders"), "goods", id);
        if (ladder != null) {
            JSONArray tiers = new JSONArray();
            for (JSONObject t : objs(ladder.getJSONArray("tiers"))) {
                JSONObject tier = UserApi.map("number", t.get("quantity"));
                tier.put("price", t.get("price"));
                tiers.add(tier);
            }
            JSONObject info = UserApi.map("price_type", 1);
            info.put("differential_price", tiers);
            // below the first tier the goods sells at its own price
            info.put("qg_number", tiers.getJSONObject(0).get("number"));
            v.put("promotionInfo", info);
        }
    }

    /** The full-gift activity on a group of goods (not the whole shop) that holds this goods, or null. */
    JSONObject fullGift(int goodsId) {
        for (JSONObject f : list("fullGifts")) {
            if (f.getJSONArray("goods").contains(goodsId)) return f;
        }
        return null;
    }

    /** What only the goods detail shows: its video, full-gift card and discount badge. */
    void detailPromotions(JSONObject g, JSONObject v, JSONObject buyer) {
        int id = g.getIntValue("id");
        v.put("hasVideo", 0);
        for (JSONObject video : list("videos")) {
            if (!video.getJSONArray("goods").contains(id) || v.getIntValue("hasVideo") == 1) continue;
            v.put("hasVideo", 1);
            v.put("video", "/file/video" + video.get("id") + ".mp4");
        }
        JSONObject full = fullGift(id);
        if (full != null) {
            JSONObject card = new JSONObject(true);
            for (String k : new String[]{"id", "name", "describe", "start_time", "end_time"}) card.put(k, full.get(k));
            List<JSONObject> items = new ArrayList<>();
            for (Object other : full.getJSONArray("goods")) items.add(goodsView(goods(other), buyer));
            card.put("item", items);
            v.put("full_combination_info", card);
        }
        JSONObject discount = find(list("discounts"), "goods", id);
        if (discount != null) v.put("ladanInfo", UserApi.map("discount", discount.get("rate")));
    }

    List<JSONObject> goodsViews(List<JSONObject> goods, JSONObject buyer) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject g : goods) views.add(goodsView(g, buyer));
        return views;
    }

    double inCart(JSONObject buyer, int goodsId) {
        double n = 0;
        for (JSONObject line : objs(arr(buyer, "cart"))) {
            if (line.getIntValue("goodsId") == goodsId && line.getIntValue("type") != 9) n += line.getDoubleValue("number");
        }
        return n;
    }

    /** One page of items, under the names of every page bean the app uses. */
    static JSONObject page(List<?> all, ShopServer.Req r) {
        int size = Math.max(1, r.first(20, "pageSize", "page_size", "per_page", "rows", "limit"));
        int no = Math.max(1, r.first(1, "pageNumber", "page", "p"));
        int last = Math.max(1, (all.size() + size - 1) / size);
        List<?> items = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        JSONObject p = new JSONObject(true);
        p.put("data", items);
        p.put("list", items);
        p.put("total", all.size());
        p.put("per_page", size);
        p.put("current_page", no);
        p.put("pageNumber", no);
        p.put("last_page", last);
        p.put("totalPage", last);
        return p;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
