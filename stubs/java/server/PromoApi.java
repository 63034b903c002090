// The server stand-in's promotion (zones, specials, group buys, discounts, bundles), lucky-draw and
// red-packet rain, sign-in, rebate, live-room, study and goods-report endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.im.interaction.ImEngine;
import com.aliyun.im.interaction.ImGroupListener;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImLocalEngine;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Answers the app's promotion, lucky-draw, red-packet, sign-in, rebate, live-room, study and
 * goods-report requests from the shop's in-memory JSON lists, with each handler registered on
 * ShopServer through pub or on. Wins, orders, sign-ins, complaints and cart lines are written back
 * into the buyer's own JSON object. Daily sessions (group buys, flash sales, the red-packet rain)
 * are read as hh:mm times on the current day, so their status follows the clock rather than stored
 * dates. The wheel's prize is picked by java.util.Random from the award list, and the draws left
 * are the configured times minus the buyer's kept wins. Live-room chat, pinned goods, prizes and
 * red packets all go through one IM engine, created on first use, which joins each group as
 * "server" and posts with callbacks that ignore every result.
 */
final class PromoApi {
    private static final Random RANDOM = new Random();
    /** The cart line types of goods added through a promotion (the lists' cartBasketType): flash sale, discount, special zone. */
    static final int SECKILL = 2, DISCOUNT = 3, SPECIAL = 5;

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.pub("superMember/vipInfo", r -> {
            // a super member until the day vipUntil says
            JSONObject u = GoodsApi.buyer(shop, r);
            String until = u == null ? null : u.getString("vipUntil");
            boolean vip = until != null && Shop.now().substring(0, 10).compareTo(until) <= 0;
            JSONObject v = UserApi.map("is_vip", vip ? 1 : 0);
            v.put("current_rank_name", u == null ? "" : vip ? "超级会员" : "普通会员");
            v.put("end_time", vip ? until : "");
            return v;
        });
        s.pub("pay/config", r -> {
            JSONObject c = UserApi.map("title", "超级会员");
            c.put("equity", "会员专享价、专属优惠券、免运费");
            c.put("equity_cover", UserApi.map("image", "/img/vip.png"));
            JSONArray buttons = new JSONArray();
            for (String t : new String[]{"开通超级会员", "会员权益", "会员专享商品"}) buttons.add(UserApi.map("title", t));
            c.put("button", buttons);
            return c;
        });
        s.pub("superMember/list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject m : shop.list("vipGoods")) {
                JSONObject g = shop.goodsView(shop.goods(m.get("goods")), GoodsApi.buyer(shop, r));
                g.put("sellingPrice", m.get("price"));
                items.add(g);
            }
            return Shop.page(items, r);
        });
        s.pub("superMember/banner", r -> Shop.filter(shop.list("banners"), b -> "superMember".equals(b.getString("position"))));
        s.pub("promotion/getMenus", r -> zones(shop));
        s.pub("promotion/getMenusById", r -> {
            // /comAllZone opens the 组合 zone (url combZone) without its group id
            JSONObject zone = r.i("groupId") == 0 ? Shop.find(shop.list("zones"), "url", "combZone") : Shop.find(shop.list("zones"), "id", r.s("groupId"));
            List<JSONObject> menus = new ArrayList<>();
            for (JSONObject m : Shop.objs(zone == null ? null : zone.getJSONArray("menus"))) {
                JSONObject v = UserApi.map("id", m.get("id"));
                v.put("tag_id", m.get("id"));
                v.put("name", m.get("name"));
                v.put("url", m.get("url"));
                menus.add(v);
            }
            return menus;
        });
        s.pub("promotion/specialList", r -> {
            // the special-price goods of a zone menu (SpecialType is its url), or of all menus
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject zone : shop.list("zones")) {
                for (JSONObject m : Shop.objs(zone.getJSONArray("menus"))) {
                    if (!r.s("SpecialType").isEmpty() && !r.s("SpecialType").equals(m.getString("url"))) continue;
                    for (JSONObject sp : Shop.objs(m.getJSONArray("goods"))) {
                        JSONObject g = special(shop, sp, GoodsApi.buyer(shop, r));
                        if (g.getString("name").contains(r.s("keyWords"))) items.add(g);
                    }
                }
            }
            return Shop.page(items, r);
        });
        s.pub("promotion/GiftList", r -> {
            // the goods of a 买赠 zone menu (GiftType is its url), or of all its menus
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject zone : shop.list("zones")) {
                for (JSONObject m : Shop.objs(zone.getJSONArray("menus"))) {
                    if (!m.containsKey("fullGift") || !r.s("GiftType").isEmpty() && !r.s("GiftType").equals(m.getString("url"))) continue;
                    for (JSONObject g : giftGoods(shop, m)) {
                        if (!items.contains(g) && g.getString("name").contains(r.s("keyWords"))) items.add(g);
                    }
                }
            }
            return Shop.page(goods(shop, r, items), r);
        });
        s.pub("promotion/groupPurchase/listActivityNew", r -> {
            List<JSONObject> sessions = new ArrayList<>();
            for (JSONObject b : shop.list("groupBuys")) {
                JSONObject v = UserApi.map("id", b.get("id"));
                v.put("title", b.get("title"));
                v.put("status", status(b));
                v.put("isAct", 0);
                v.put("keyword", r.s("keyword"));
                v.put("start_time", todayAtText(b.getString("startTime")));
                v.put("end_time", todayAtText(b.getString("endTime")));
                sessions.add(v);
            }
            return sessions;
        });
        s.pub("promotion/groupPurchase/listGoodsNew", r -> {
            JSONObject b = Shop.find(shop.list("groupBuys"), "id", r.s("id"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject gb : Shop.objs(b == null ? null : b.getJSONArray("goods"))) {
                JSONObject g = shop.goods(gb.get("goods"));
                if (!g.getString("name").contains(r.s("keyword"))) continue;
                JSONObject v = UserApi.map("id", gb.get("id"));
                v.put("name", g.get("name"));
                v.put("picture", "/img/g" + g.get("id") + ".png");
                v.put("specification", g.get("spec"));
                v.put("manufacturer_name", g.get("maker"));
                v.put("expiration_date", g.get("exp"));
                v.put("price", gb.get("price"));
                v.put("selling_price", g.get("price"));
                v.put("limit_buy_message", "");
                v.put("after_discount_price", gb.get("price"));
                v.put("minimum", gb.get("minimum"));
                v.put("maximum", gb.get("maximum"));
                v.put("num", gb.get("minimum"));
                List<JSONObject> joins = groupOrders(shop, gb.getIntValue("id"));
                v.put("people_number_actual", joins.stream().map(o -> o.get("buyer")).distinct().count());
                v.put("buy_number_actual", (int) joined(joins));
                v.put("quantity_virtual", (int) (gb.getDoubleValue("stock") - joined(joins)));
                items.add(v);
            }
            return Shop.page(items, r);
        });
        s.on("promotion/groupPurchase/joinGroup", r -> {
            JSONObject b = null, gb = null;
            for (JSONObject x : shop.list("groupBuys")) {
                JSONObject found = Shop.find(Shop.objs(x.getJSONArray("goods")), "id", r.s("group_purchase_goods_id"));
                if (found != null) {
                    b = x;
                    gb = found;
                }
            }
            if (gb == null) throw new ShopServer.Fail(400, "拼团商品不存在");
            if (status(b) != 1) throw new ShopServer.Fail(400, "拼团未在进行中");
            double n = r.d("number");
            if (n < gb.getDoubleValue("minimum")) throw new ShopServer.Fail(400, "至少需要购买" + gb.get("minimum"));
            if (n > gb.getDoubleValue("maximum")) throw new ShopServer.Fail(400, "最多购买" + gb.get("maximum"));
            if (n > gb.getDoubleValue("stock") - joined(groupOrders(shop, gb.getIntValue("id")))) throw new ShopServer.Fail(400, "拼团库存不足");
            JSONObject g = shop.goods(gb.get("goods"));
            if (n > g.getDoubleValue("stock")) throw new ShopServer.Fail(400, "库存不足，最多可购买" + g.getIntValue("stock"));
            // an unpaid goods order at the group price, paid from the order list
            JSONObject u = shop.buyer(r);
            JSONObject o = UserApi.map("orderNumber", "PT" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + shop.next());
            o.put("orderType", 1);
            o.put("createTime", Shop.now());
            o.put("status", 0);
            o.put("paymentMethod", 1);
            o.put("remark", "拼团：" + b.get("title"));
            o.put("totalAmount", Shop.round(n * gb.getDoubleValue("price")));
            o.put("payableAmount", o.get("totalAmount"));
            JSONObject line = UserApi.map("goodsId", g.get("id"));
            line.put("number", n);
            line.put("price", gb.get("price"));
            o.put("goods", List.of(line));
            o.put("groupGoods", gb.get("id"));
            g.put("stock", g.getDoubleValue("stock") - n);
            shop.arr(u, "orders").add(o);
            return UserApi.map("orderNumber", o.get("orderNumber"));
        });
        s.pub("promotion/promotionActivity", r -> Shop.page(discounted(shop, r, d -> d.getIntValue("activity") == r.i("isActivityPromotion")
                && shop.goods(d.get("goods")).getString("name").contains(r.s("keywords"))), r));
        // discount N keeps the goods at N折 or less
        s.pub("promotion/discountActivityList", r -> Shop.page(discounted(shop, r, d -> d.getIntValue("activity") == 1
                && (r.i("discount") == 0 || d.getDoubleValue("rate") <= r.i("discount"))), r));
        s.pub("goods/goodsInfo/listGoods", r -> {
            // the promoted goods: on discount, with ladder prices or in a flash sale
            List<JSONObject> items = discounted(shop, r, d -> true);
            List<Object> ids = new ArrayList<>();
            for (JSONObject l : shop.list("ladders")) ids.add(l.get("goods"));
            for (JSONObject k : shop.list("seckill")) for (JSONObject sg : Shop.objs(k.getJSONArray("goods"))) ids.add(sg.get("goodsId"));
            for (Object id : ids) {
                if (Shop.find(items, "id", id) == null) items.add(promoted(shop, r, shop.goods(id), 10));
            }
            return Shop.page(Shop.filter(items, g -> g.getString("name").contains(r.s("keywords"))), r);
        });
        s.pub("promotion/background", r -> shop.data.getJSONObject("config").get("zoneBackground"));
        s.pub("promotion/ad/adPromotion", r -> {
            JSONObject p = UserApi.map("promotionalBanner", Shop.filter(shop.list("banners"), b -> !b.containsKey("position")));
            p.put("promotionalCoupon", MoreApi.couponViews(shop, shop.list("coupons"), r));
            p.put("promotionalEntry", shop.list("entries"));
            // the tabs: each zone menu under its tag_id
            List<JSONObject> tabs = new ArrayList<>();
            for (JSONObject zone : shop.list("zones")) {
                // the 组合 zone's menus switch its pages (满赠, 组合购) and label no goods
                if ("combZone".equals(zone.getString("url"))) continue;
                for (JSONObject m : Shop.objs(zone.getJSONArray("menus"))) {
                    JSONObject v = UserApi.map("tag_id", m.get("id"));
                    v.put("name", m.get("name"));
                    tabs.add(v);
                }
            }
            p.put("promotionalInfo", tabs);
            return p;
        });
        s.pub("promotion/autoGoodsList", r -> {
            // goods at their own price: a 加价购 activity's column (ExcListActivity asks for 15) the goods
            // it counts, a 买赠 menu its gift activity's, a DIY menu those it names; no tag_id, the whole catalogue
            JSONObject addOn = Shop.find(shop.list("addOns"), "tag_id", r.s("tag_id"));
            JSONObject menu = menu(shop, r.i("tag_id"));
            List<JSONObject> own = addOn != null ? ids(shop, addOn.getJSONArray("goods"))
                    : menu == null ? shop.list("goods")
                    : menu.containsKey("fullGift") ? giftGoods(shop, menu)
                    : menu.containsKey("goodsIds") ? ids(shop, menu.getJSONArray("goodsIds")) : null;
            if (own != null) return Shop.page(goods(shop, r, Shop.filter(own, g -> g.getString("name").contains(r.s("keyWords")))), r);
            // a zone menu's goods at the zone's price
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject sp : Shop.objs(menu.getJSONArray("goods"))) {
                JSONObject g = special(shop, sp, GoodsApi.buyer(shop, r));
                if (g.getString("name").contains(r.s("keyWords"))) items.add(g);
            }
            return Shop.page(items, r);
        });
        s.pub("promotion/specialDistrictChildList", r -> {
            // the districts inside a special district, as DiySearchItem reads them
            JSONObject[] d = district(shop, r.s("specialDistrictId"));
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject c : Shop.objs(d == null || d[0] != d[1] ? null : d[0].getJSONArray("children"))) {
                JSONObject v = UserApi.map("id", c.get("id"));
                v.put("name", c.get("name"));
                children.add(v);
            }
            return children;
        });
        s.pub("promotion/specialDistrictList", r -> {
            JSONObject[] d = district(shop, r.s("specialDistrictId"));
            if (d == null) d = new JSONObject[]{shop.list("districts").get(0), shop.list("districts").get(0)};
            JSONObject page = Shop.page(goods(shop, r, Shop.filter(ids(shop, d[1].getJSONArray("goods")), g -> g.getString("name").contains(r.s("keyWords")))), r);
            page.put("name", d[0].get("name"));
            return page;
        });
        s.pub("promotion/flashSale/getGroupAndGoods", r -> {
            List<JSONObject> sessions = new ArrayList<>();
            String now = Shop.now().substring(11, 16);
            for (JSONObject k : shop.list("seckill")) {
                JSONObject v = new JSONObject(true);
                v.putAll(k);
                List<JSONObject> items = new ArrayList<>();
                for (JSONObject sg : Shop.objs(k.getJSONArray("goods"))) {
                    JSONObject g = shop.goodsView(shop.goods(sg.get("goodsId")), GoodsApi.buyer(shop, r));
                    g.put("price", sg.get("price"));
                    g.put("sellingPrice", sg.get("price"));
                    g.put("cartBasketType", SECKILL);
                    if (g.getString("name").contains(r.s("keywords"))) items.add(g);
                }
                JSONObject type = UserApi.map("type", 1);
                type.put("result", UserApi.map("goodsList", items));
                v.put("typeList", List.of(type));
                v.put("time", k.get("startTime"));
                v.put("startTime", Shop.now().substring(0, 11) + k.get("startTime") + ":00");
                v.put("endTime", Shop.now().substring(0, 11) + k.get("endTime") + ":00");
                // 1 running, 2 upcoming, 3 over
                v.put("status", now.compareTo(k.getString("startTime")) < 0 ? 2 : now.compareTo(k.getString("endTime")) < 0 ? 1 : 3);
                v.put("now", System.currentTimeMillis());
                sessions.add(v);
            }
            return sessions;
        });
        s.pub("ladderPrice/searchList", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject l : shop.list("ladders")) {
                JSONObject g = shop.goodsView(shop.goods(l.get("goods")), GoodsApi.buyer(shop, r));
                g.put("tieredPricingList", l.get("tiers"));
                if (g.getString("name").contains(r.s("keyWords"))) items.add(g);
            }
            return Shop.page(items, r);
        });
        s.pub("goods/pack/list", r -> {
            List<JSONObject> packs = new ArrayList<>();
            for (JSONObject p : shop.list("packs")) {
                JSONObject v = new JSONObject(true);
                v.putAll(p);
                v.put("items", goods(shop, r, ids(shop, p.getJSONArray("goods"))));
                v.put("num", 1);
                v.put("time", p.get("start_time") + " 至 " + p.get("end_time"));
                packs.add(v);
            }
            return Shop.page(packs, r);
        });
        s.pub("promotion/fullCombinationList", r -> {
            // each activity with its goods (item), as FullListAdapter's grid reads them
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject f : shop.list("fullGifts")) {
                JSONObject v = new JSONObject(true);
                v.putAll(f);
                v.put("item", goods(shop, r, ids(shop, f.getJSONArray("goods"))));
                items.add(v);
            }
            // a bare list: the asked page's rows, none past the last
            return Shop.page(items, r).get("list");
        });
        s.pub("promotion/fullCombinationInfo", r -> {
            JSONObject f = Shop.find(shop.list("fullGifts"), "id", r.s("id"));
            if (f == null) throw new ShopServer.Fail(400, "活动不存在");
            return Shop.page(goods(shop, r, ids(shop, f.getJSONArray("goods"))), r);
        });

        s.on("draw", r -> {
            JSONObject d = shop.data.getJSONObject("draw");
            JSONObject v = UserApi.map("award", d.get("awards"));
            JSONObject set = UserApi.map("draw_id", d.get("id"));
            for (String k : new String[]{"title_img", "turntable_img", "upper_img"}) set.put(k, "/img/wheel-" + k + ".png");
            set.put("under_img", "#FFF5E6");
            v.put("backdrop", set);
            v.put("award_num", d.getJSONArray("awards").size());
            v.put("residue_times", drawsLeft(shop, r));
            v.put("residue_times_desc", "剩余" + drawsLeft(shop, r) + "次抽奖机会");
            v.put("ins", d.get("ins"));
            List<JSONObject> rules = new ArrayList<>();
            for (Object rule : d.getJSONArray("rule")) rules.add(UserApi.map("text", rule));
            v.put("rule_ins", rules);
            return v;
        });
        s.on("draw/award_publicity", r -> {
            List<JSONObject> wins = new ArrayList<>();
            for (JSONObject u : shop.list("users")) {
                for (JSONObject w : Shop.objs(u.getJSONArray("wins"))) {
                    JSONObject v = UserApi.map("user_name", u.getString("business_name"));
                    v.put("award_name", w.get("name"));
                    wins.add(v);
                }
            }
            return wins;
        });
        s.on("draw/prize_draw", r -> {
            if (drawsLeft(shop, r) <= 0) throw new ShopServer.Fail(400, "抽奖次数已用完");
            JSONObject u = shop.buyer(r);
            JSONArray awards = shop.data.getJSONObject("draw").getJSONArray("awards");
            int at = RANDOM.nextInt(awards.size());
            JSONObject a = awards.getJSONObject(at);
            shop.arr(u, "wins").add(award(shop, u, a, "抽奖获得"));
            JSONObject v = UserApi.map("get", a);
            // the won award's place in the award list, 1-based: the wheel's slot
            v.put("position", at + 1);
            v.put("residue_times", drawsLeft(shop, r));
            return v;
        });
        s.on("draw/my_award", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject w : Shop.objs(shop.arr(shop.buyer(r), "wins"))) {
                if (w.getIntValue("type") == 4) continue;
                JSONObject v = UserApi.map("activity_name", shop.data.getJSONObject("draw").get("title"));
                v.put("name", w.get("name"));
                v.put("img", w.get("img"));
                // WheAward (the wheel's own list) reads des, WheMy sys_des
                for (String k : new String[]{"sys_des", "des"}) v.put(k, new String[]{"", "红包已存入我的资产", "优惠券已存入我的资产", "积分已存入我的资产"}[w.getIntValue("type")]);
                v.put("get_time", w.get("get_time"));
                // the wheel's prizes are issued when won
                v.put("send_status", 1);
                items.add(0, v);
            }
            return Shop.page(items, r);
        });
        s.on("draw/zbAward", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject w : Shop.objs(shop.arr(shop.buyer(r), "liveWins"))) {
                JSONObject v = UserApi.map("title", room(shop, w.getString("room")).get("title"));
                v.put("name_full", w.get("name"));
                v.put("type_string", w.get("type"));
                v.put("create_time", w.get("time"));
                items.add(0, v);
            }
            return Shop.page(items, r);
        });
        s.on("hongBaoRain", r -> {
            JSONObject rain = shop.data.getJSONObject("rain");
            JSONObject v = UserApi.map("id", rain.get("id"));
            v.put("title", rain.get("title"));
            v.put("rule", rain.get("rule"));
            v.put("start_time", todayAt(rain.getString("startTime")));
            v.put("end_time", todayAt(rain.getString("endTime")));
            v.put("duration_time", rain.get("duration"));
            v.put("red_interval", rain.get("interval"));
            List<String> ids = new ArrayList<>();
            for (Object id : rain.getJSONArray("awards")) ids.add(String.valueOf(id));
            v.put("award_id", ids);
            return v;
        });
        s.on("hongBaoRain/prize_draw", r -> {
            // each caught packet opens the award it holds; once a day
            JSONObject rain = shop.data.getJSONObject("rain");
            JSONObject u = shop.buyer(r);
            long now = System.currentTimeMillis() / 1000;
            if (r.i("draw_id") != rain.getIntValue("id") || now < todayAt(rain.getString("startTime")) || now >= todayAt(rain.getString("endTime"))) {
                throw new ShopServer.Fail(400, "红包雨未在进行中");
            }
            String today = Shop.now().substring(0, 10);
            if (shop.arr(u, "rainDays").contains(today)) {
                throw new ShopServer.Fail(400, "今日已参与过红包雨");
            }
            List<Object> held = new ArrayList<>(rain.getJSONArray("awards"));
            List<JSONObject> won = new ArrayList<>();
            for (Object id : r.arr("award_id")) {
                if (!held.remove((Object) Integer.valueOf(id.toString()))) throw new ShopServer.Fail(400, "红包不存在");
                JSONObject a = Shop.find(Shop.objs(shop.data.getJSONObject("draw").getJSONArray("awards")), "id", id);
                if (a.getIntValue("type") == 4) continue;
                JSONObject w = award(shop, u, a, "红包雨获得");
                shop.arr(u, "rainWins").add(w);
                won.add(w);
            }
            shop.arr(u, "rainDays").add(today);
            return won;
        });
        s.on("hongBaoRain/my_award", r -> {
            List<JSONObject> items = new ArrayList<>(Shop.objs(shop.arr(shop.buyer(r), "rainWins")));
            Collections.reverse(items);
            return Shop.page(items, r);
        });
        s.on("draw/toDraw", r -> {
            JSONObject v = UserApi.map("can_route", drawsLeft(shop, r) > 0 ? 1 : 0);
            v.put("app_img", "/img/wheel-entry.png");
            v.put("app_url", "/wheel?type=1");
            return v;
        });
        s.on("promotion/get_choujiang_status", r -> {
            JSONObject v = UserApi.map("pan_no", drawsLeft(shop, r) > 0 ? 200 : 0);
            v.put("img", "/img/wheel-entry.png");
            return v;
        });

        s.on("activity/signIn/signTask", r -> {
            if (Shop.now().substring(0, 10).equals(shop.buyer(r).getString("signed"))) throw new ShopServer.Fail(400, "今日已签到");
            return null;
        });
        s.on("activity/signIn/sign", r -> {
            JSONObject u = shop.buyer(r);
            if (Shop.now().substring(0, 10).equals(u.getString("signed"))) throw new ShopServer.Fail(400, "今日已签到");
            u.put("signed", Shop.now().substring(0, 10));
            u.put("point", u.getIntValue("point") + 10);
            OrderApi.log(u, -6, 10, "每日签到", "");
            return null;
        });
        s.on("activity/signIn/pageStay", r -> {
            // a stay on an activity page (1 flash sale, 2 group buy) counts for the day's sign-in task
            JSONObject stay = UserApi.map("page", r.i("page"));
            stay.put("time", Shop.now());
            shop.arr(shop.buyer(r), "pageStays").add(stay);
            JSONObject v = UserApi.map("page", r.i("page"));
            v.put("count", Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "pageStays")),
                    x -> x.getIntValue("page") == r.i("page") && x.getString("time").startsWith(Shop.now().substring(0, 10))).size());
            return v;
        });
        s.on("goods/browse", r -> {
            shop.arr(shop.buyer(r), "browsed").add(r.i("goodsId"));
            return UserApi.map("goodsId", r.i("goodsId"));
        });

        s.pub("rebate/goodsList", r -> Shop.page(goods(shop, r, Shop.filter(shop.list("goods"), g -> g.getDoubleValue("stock") > 0 && g.getString("name").contains(r.s("keyWords")))), r));
        // byNow: the rebates still to come (orders not completed yet); byNo: the ones paid out
        s.on("rebate/byNow", r -> rebates(shop, r, false, o -> o.getIntValue("status") < 5, "订单完成后返利到账，按订单金额的1%计算"));
        s.on("rebate/byNo", r -> rebates(shop, r, false, o -> o.getIntValue("status") == 5, "已到账返利，按订单金额的1%计算"));
        s.on("rebate/byMonth", r -> rebates(shop, r, true, o -> true, "返利按订单金额的1%计算"));
        s.on("rebate/totalAmount", r -> rebates(shop, r, false, o -> true, "").get("price"));

        s.pub("addons/live/live/newList", r -> Shop.page(rooms(shop), r));
        s.pub("videoAdvertisement/list", r -> {
            List<JSONObject> videos = new ArrayList<>();
            for (JSONObject video : shop.list("videos")) {
                JSONObject v = UserApi.map("id", video.get("id"));
                v.put("name", video.get("name"));
                v.put("describe", video.get("describe"));
                v.put("video_url", "/file/video" + video.get("id") + ".mp4");
                v.put("goods_info", shop.goodsViews(ids(shop, video.getJSONArray("goods")), GoodsApi.buyer(shop, r)));
                videos.add(v);
            }
            return Shop.page(videos, r);
        });
        s.pub("addons/live/replay/list", r -> {
            List<JSONObject> replays = new ArrayList<>();
            for (JSONObject room : shop.list("live")) {
                for (JSONObject replay : Shop.objs(room.getJSONArray("replays"))) {
                    JSONObject v = UserApi.map("room_id", room.get("id"));
                    v.put("title", replay.get("title"));
                    v.put("cover", "/img/replay" + replay.get("id") + ".png");
                    v.put("url", "/file/replay" + replay.get("id") + ".mp4");
                    v.put("avatar", room.get("avatar"));
                    v.put("anchor_name", room.get("anchor"));
                    v.put("create_time", replay.get("create_time"));
                    replays.add(v);
                }
            }
            replays.sort((a, b) -> b.getString("create_time").compareTo(a.getString("create_time")));
            return Shop.page(replays, r);
        });
        s.on("client/liveRoom/info/{id}", r -> {
            JSONObject room = room(shop, r.s("id"));
            JSONObject v = UserApi.map("id", room.get("id"));
            v.put("uid", r.user.getIntValue("id"));
            v.put("status", room.get("is_live"));
            v.put("im_appid", "angpai-live");
            v.put("im_sig", UUID.randomUUID().toString());
            // the legacy room's chat is a group of its own, apart from the live host's room group
            v.put("im_group", "liveRoom-" + room.get("id"));
            v.put("url", UserApi.map("play_flv", "/file/live" + room.get("id") + ".mp4"));
            ImLocalEngine.issue(new ImLoginReq(r.user.getString("id"), "", 0, "", v.getString("im_sig")));
            toGroup(shop, v.getString("im_group"), 0, null);
            return v;
        });
        s.on("addons/live/redPacket/grab", r -> {
            JSONObject room = room(shop, r.s("live_id"));
            JSONObject packet = room.getJSONObject("redPacket");
            if (packet == null || packet.getIntValue("id") != r.i("live_packet_id")) throw new ShopServer.Fail(400, "红包不存在");
            grabLive(shop, shop.buyer(r), room, packet, packet.getDoubleValue("amount"), "直播红包");
            return null;
        });
        s.on("addons/live/redRain/grab", r -> {
            JSONObject room = room(shop, r.s("live_id"));
            JSONObject rain = room.getJSONObject("redRain");
            if (rain == null || rain.getIntValue("id") != r.i("live_packet_id") || rain.getIntValue("type") != r.i("type")) {
                throw new ShopServer.Fail(400, "红包雨不存在");
            }
            if (r.i("clicks") <= 0) throw new ShopServer.Fail(400, "未抢到红包");
            // each packet caught (clicks, at most the rain's count) holds the rain's amount
            double amount = Shop.round(Math.min(r.i("clicks"), rain.getIntValue("count")) * rain.getDoubleValue("amount"));
            grabLive(shop, shop.buyer(r), room, rain, amount, "直播红包雨");
            return null;
        });
        s.on("addons/live/live/info", r -> {
            JSONObject room = room(shop, r.s("room_id"));
            JSONObject v = rooms(shop).get(shop.list("live").indexOf(room));
            v.put("status", room.get("is_live"));
            v.put("im_group", "live-" + room.get("id"));
            v.put("uid", r.user.getString("id"));
            v.put("sleep_time", 30);
            for (String k : new String[]{"pull_url", "play_url", "url"}) v.put(k, "/file/live" + room.get("id") + ".mp4");
            JSONObject auth = UserApi.map("user_id", r.user.getString("id"));
            auth.put("nonce", r.token);
            auth.put("timestamp", System.currentTimeMillis() / 1000);
            auth.put("role", "viewer");
            JSONObject im = UserApi.map("app_token", r.token);
            im.put("auth", auth);
            v.put("im_auth", im);
            ImLocalEngine.issue(new ImLoginReq(auth.getString("user_id"), auth.getString("nonce"), auth.getLongValue("timestamp"),
                    auth.getString("role"), r.token));
            toGroup(shop, v.getString("im_group"), 0, null);
            return v;
        });
        s.on("addons/live/live/chatLog", r -> {
            List<JSONObject> log = new ArrayList<>(Shop.objs(room(shop, r.s("room_id")).getJSONArray("chat")));
            java.util.Collections.reverse(log);
            return Shop.page(log, r);
        });
        s.on("addons/live/live/chat", r -> {
            if (r.s("content").isEmpty()) throw new ShopServer.Fail(400, "请输入内容");
            JSONObject m = UserApi.map("name", shop.buyer(r).get("business_name"));
            m.put("business_name", shop.buyer(r).get("business_name"));
            m.put("content", r.s("content"));
            m.put("type", 1);
            JSONObject room = room(shop, r.s("room_id").isEmpty() ? r.s("roomId") : r.s("room_id"));
            shop.arr(room, "chat").add(m);
            m.put("uid", r.user.getString("id"));
            toGroup(shop, "live-" + room.get("id"), 22, m.toJSONString());
            return null;
        });
        s.on("addons/live/live/getGift", r -> {
            JSONObject prize = Shop.find(Shop.objs(room(shop, r.s("room_id")).getJSONArray("prizes")), "id", r.s("id"));
            if (prize == null) throw new ShopServer.Fail(400, "活动不存在");
            JSONObject u = shop.buyer(r);
            List<JSONObject> won = new ArrayList<>();
            for (JSONObject gift : Shop.objs(prize.getJSONArray("gifts"))) {
                JSONObject c = gift.containsKey("coupon") ? Shop.find(shop.list("coupons"), "id", gift.get("coupon")) : null;
                JSONObject w = UserApi.map("prize_type", c == null ? 2 : 1);
                w.put("name", c == null ? gift.get("name") : c.get("name"));
                w.put("denomination", c == null ? 0 : c.get("denomination"));
                w.put("useCondition", c == null ? 0 : c.get("useCondition"));
                w.put("number", gift.get("number"));
                won.add(w);
            }
            // A prize is handed out once; its coupons join the buyer's coupons.
            String key = r.s("room_id") + "-" + prize.get("id");
            if (!shop.arr(u, "livePrizes").contains(key)) {
                shop.arr(u, "livePrizes").add(key);
                for (JSONObject gift : Shop.objs(prize.getJSONArray("gifts"))) {
                    for (int i = 0; gift.containsKey("coupon") && i < gift.getIntValue("number"); i++) {
                        shop.giveCoupon(u, gift.getIntValue("coupon"));
                    }
                }
            }
            return won;
        });
        s.on("addons/live/goods/list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject g : ids(shop, room(shop, r.s("liveRoomId")).getJSONArray("goods"))) {
                if (!g.getString("name").contains(r.s("keyword"))) continue;
                JSONObject v = shop.goodsView(g, shop.buyer(r));
                v.put("liveRoomId", r.i("liveRoomId"));
                v.put("mnum", 1);
                v.put("is_top", g.get("id").equals(room(shop, r.s("liveRoomId")).get("top")) ? 1 : 0);
                v.put("cartBasketStatus", g.getDoubleValue("stock") > 0 ? 0 : 2);
                v.put("expirationTime", g.get("exp"));
                items.add(v);
            }
            return items;
        });
        s.on("addons/live/goods/quantity", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (Object id : r.arr("goodsId")) {
                JSONObject q = UserApi.map("goodsId", Integer.valueOf(id.toString()));
                q.put("quantity", GoodsApi.goods(shop, id.toString()).getDoubleValue("stock"));
                q.put("buy", shop.inCart(shop.buyer(r), q.getIntValue("goodsId")) > 0 ? 0 : 1);
                items.add(q);
            }
            return items;
        });
        s.on("addons/live/focus/check", r -> shop.arr(r.user, "follows").contains(room(shop, r.s("room_id")).getIntValue("id")));
        s.on("addons/live/focus/add", r -> {
            int id = room(shop, r.s("room_id")).getIntValue("id");
            if (!shop.arr(r.user, "follows").contains(id)) shop.arr(r.user, "follows").add(id);
            return null;
        });
        s.on("addons/live/focus/del", r -> {
            shop.arr(r.user, "follows").remove((Object) room(shop, r.s("room_id")).getIntValue("id"));
            return null;
        });
        s.on("addons/live/live/complainList", r -> Shop.page(Shop.objs(shop.arr(r.user, "complaints")), r));
        s.on("addons/live/live/create", r -> {
            if (r.s("remark").isEmpty()) throw new ShopServer.Fail(400, "请填写投诉内容");
            // the form's types: 1 投诉, 2 建议
            JSONObject c = UserApi.map("type", r.i("type"));
            c.put("type_string", r.i("type") == 1 ? "投诉" : "建议");
            c.put("remark", r.s("remark"));
            c.put("create_time", Shop.now());
            shop.arr(r.user, "complaints").add(0, c);
            return null;
        });

        s.on("study/category/list", r -> Shop.page(shop.list("study"), r));
        s.on("study/course/list", r -> {
            JSONObject c = Shop.find(shop.list("study"), "id", r.s("category_id"));
            return Shop.page(c == null ? List.of() : Shop.objs(c.getJSONArray("courses")), r);
        });
        s.on("study/episode/list", r -> Shop.page(Shop.filter(episodes(shop), e -> e.getString("course_id").equals(r.s("course_id"))), r));
        s.on("study/episode/info", r -> {
            JSONObject episode = Shop.find(episodes(shop), "id", r.s("id"));
            if (episode == null) throw new ShopServer.Fail(400, "课程不存在");
            return episode;
        });

        s.on("goods/goodsQualification", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject g : shop.list("goods")) {
                if (!(g.getString("name") + g.getString("maker")).contains(r.s("keyWords"))) continue;
                JSONObject v = UserApi.map("serial_number", g.get("barCode"));
                v.put("img", "/img/g" + g.get("id") + ".png");
                v.put("name", g.get("name"));
                v.put("license_number", g.get("approval"));
                v.put("manufacturer_name", g.get("maker"));
                items.add(v);
            }
            return Shop.page(items, r);
        });
        s.on("user/transaction/getBatch", r -> {
            JSONObject g = Shop.find(shop.list("goods"), "barCode", r.s("serial_number"));
            if (g == null) throw new ShopServer.Fail(400, "暂无资料");
            JSONObject report = UserApi.map("name", g.get("name") + " 检验报告");
            report.put("url", "/file/report-" + g.get("id") + ".pdf");
            return List.of(report);
        });
    }

    /**
     * The rooms' IM side: the server is a member of each room's group and posts the chat there (22).
     * A moment after the first viewer comes into a live room, the room's pinned goods (38) and its
     * prizes (39) are posted there, once each; a viewer coming into a legacy room's group
     * (liveRoom-id) gets its red packet (23) and red rain (37), once each.
     */
    private static ImEngine im;
    private static final long ANCHOR_DELAY_MS = 3000;
    private static final long RAIN_DELAY_MS = 3000;

    private static synchronized void toGroup(Shop shop, String group, int type, String data) {
        Quiet quiet = new Quiet();
        if (im == null) {
            im = ImEngine.createEngine();
            im.init(null, new ImSdkConfig());
            ImLoginReq login = new ImLoginReq("server", "", 0, "admin", UUID.randomUUID().toString());
            ImLocalEngine.issue(login);
            im.getInterface().login(login, quiet);
            im.getInterface().getGroupManager().addGroupListener(new Viewers(shop));
        }
        im.getInterface().getGroupManager().joinGroup(new ImJoinGroupReq(group), quiet);
        if (data != null) im.getInterface().getMessageManager().sendGroupMessage(new ImSendMessageToGroupReq(group, type, data), quiet);
    }

    /** Hears viewers come into the rooms' groups and has the room's pins and prizes posted. */
    private static final class Viewers implements ImGroupListener {
        private final Shop shop;

        Viewers(Shop shop) {
            this.shop = shop;
        }

        @Override
        public void onMemberChange(String groupId, int memberCount, List<String> joinUsers, List<String> leaveUsers) {
            if (groupId.startsWith("liveRoom-")) {
                redPackets(groupId, joinUsers);
                return;
            }
            JSONObject room = groupId.startsWith("live-") ? Shop.find(shop.list("live"), "id", groupId.substring(5)) : null;
            if (room == null || room.getIntValue("is_live") != 1 || joinUsers.stream().allMatch("server"::equals)) return;
            synchronized (room) {
                if (room.getBooleanValue("pushed")) return;
                room.put("pushed", true);
            }
            later(room, ANCHOR_DELAY_MS, () -> {
                if (room.containsKey("top")) {
                    JSONObject pin = UserApi.map("goodsId", room.get("top"));
                    pin.put("is_top", 1);
                    pin.put("is_flash", 0);
                    toGroup(shop, groupId, 38, pin.toJSONString());
                }
                for (JSONObject prize : Shop.objs(room.getJSONArray("prizes"))) {
                    JSONObject m = new JSONObject(true);
                    m.putAll(prize);
                    m.remove("gifts");
                    m.put("room_id", room.get("id"));
                    toGroup(shop, groupId, 39, m.toJSONString());
                }
            });
        }

        /**
         * The legacy room's group (liveRoom-id): a moment after a viewer first comes in, the room's red
         * packet (23) is posted there, and a while later its red rain (37), sent now and lasting its time.
         */
        private void redPackets(String groupId, List<String> joinUsers) {
            JSONObject room = Shop.find(shop.list("live"), "id", groupId.substring(9));
            if (room == null || room.getIntValue("is_live") != 1) return;
            for (String viewer : joinUsers) {
                synchronized (room) {
                    if ("server".equals(viewer) || shop.arr(room, "redViewers").contains(viewer)) continue;
                    shop.arr(room, "redViewers").add(viewer);
                }
                if (room.containsKey("redPacket")) later(room, ANCHOR_DELAY_MS, () -> {
                    JSONObject m = UserApi.map("businessID", "redPacket");
                    m.put("data", UserApi.map("redPacket", UserApi.map("live_packet_id", room.getJSONObject("redPacket").get("id"))));
                    toGroup(shop, groupId, 23, m.toJSONString());
                });
                if (room.containsKey("redRain")) later(room, ANCHOR_DELAY_MS + RAIN_DELAY_MS, () -> {
                    JSONObject rain = room.getJSONObject("redRain");
                    JSONObject r = UserApi.map("live_packet_id", rain.get("id"));
                    for (String k : new String[]{"type", "time", "count"}) r.put(k, rain.get(k));
                    JSONObject data = UserApi.map("time", System.currentTimeMillis() / 1000);
                    data.put("redRain", r);
                    JSONObject m = UserApi.map("businessID", "redRain");
                    m.put("data", data);
                    toGroup(shop, groupId, 37, m.toJSONString());
                });
            }
        }

        /** Runs post after the delay, unless the shop has been seeded afresh meanwhile: then this room is gone. */
        private void later(JSONObject room, long delayMs, Runnable post) {
            CompletableFuture.delayedExecutor(delayMs, TimeUnit.MILLISECONDS).execute(() -> {
                if (shop.list("live").stream().anyMatch(x -> x == room)) post.run();
            });
        }

        @Override
        public void onExit(String groupId) {
        }

        @Override
        public void onMuteChange(String groupId, boolean muteAll, List<String> muteUserList) {
        }

        @Override
        public void onInfoChange(String groupId, String groupMeta) {
        }
    }

    @SuppressWarnings("rawtypes")
    private static final class Quiet implements ImSdkCallback, ImSdkValueCallback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onSuccess(Object data) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    }

    private static List<JSONObject> zones(Shop shop) {
        List<JSONObject> zones = new ArrayList<>();
        for (JSONObject z : shop.list("zones")) {
            JSONObject v = new JSONObject(true);
            v.putAll(z);
            v.put("title", z.get("name"));
            v.remove("menus");
            zones.add(v);
        }
        return zones;
    }

    /** The live rooms without their chat and goods. */
    private static List<JSONObject> rooms(Shop shop) {
        List<JSONObject> rooms = new ArrayList<>();
        for (JSONObject room : shop.list("live")) {
            JSONObject v = new JSONObject(true);
            v.putAll(room);
            v.remove("chat");
            v.remove("goods");
            v.remove("prizes");
            v.remove("replays");
            v.remove("top");
            v.remove("pushed");
            v.remove("redPacket");
            v.remove("redRain");
            v.remove("redViewers");
            v.put("anchor_name", room.get("anchor"));
            v.put("real_online", room.get("online"));
            rooms.add(v);
        }
        return rooms;
    }

    /** The courses' episodes: episode n of course c has the id c * 100 + n and its video on the stand-in. */
    static List<JSONObject> episodes(Shop shop) {
        List<JSONObject> episodes = new ArrayList<>();
        for (JSONObject c : shop.list("study")) {
            for (JSONObject course : Shop.objs(c.getJSONArray("courses"))) {
                JSONArray names = course.getJSONArray("episodes");
                for (int n = 1; n <= names.size(); n++) {
                    JSONObject e = UserApi.map("id", course.getIntValue("id") * 100 + n);
                    e.put("course_id", course.get("id"));
                    e.put("name", names.get(n - 1));
                    e.put("url", "/file/study" + e.get("id") + ".mp4");
                    episodes.add(e);
                }
            }
        }
        return episodes;
    }

    private static List<JSONObject> ids(Shop shop, JSONArray ids) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : ids) goods.add(shop.goods(id));
        return goods;
    }

    private static List<JSONObject> goods(Shop shop, ShopServer.Req r, List<JSONObject> goods) {
        return shop.goodsViews(goods, GoodsApi.buyer(shop, r));
    }

    /** Gives the buyer an award of the wheel or the rain (1 red packet, 2 coupon, 3 points, 4 nothing); the win as kept. */
    private static JSONObject award(Shop shop, JSONObject u, JSONObject a, String remark) {
        if (a.getIntValue("type") == 1) {
            u.put("hongbao", Shop.round(u.getDoubleValue("hongbao") + a.getDoubleValue("amount")));
            OrderApi.log(u, -3, a.getDoubleValue("amount"), remark, "");
        } else if (a.getIntValue("type") == 2) {
            shop.giveCoupon(u, a.getIntValue("coupon"));
        } else if (a.getIntValue("type") == 3) {
            u.put("point", u.getIntValue("point") + a.getIntValue("points"));
            OrderApi.log(u, -6, a.getIntValue("points"), remark, "");
        }
        JSONObject w = new JSONObject(true);
        w.putAll(a);
        w.put("get_time", Shop.now());
        return w;
    }

    /** Credits the buyer amount of a live room's red packet or rain, once for each packet, and keeps it among the live prizes. */
    private static void grabLive(Shop shop, JSONObject u, JSONObject room, JSONObject packet, double amount, String kind) {
        String key = room.get("id") + "-" + packet.get("id");
        if (shop.arr(u, "livePackets").contains(key)) throw new ShopServer.Fail(400, "您已领取过该红包");
        shop.arr(u, "livePackets").add(key);
        JSONObject a = UserApi.map("type", 1);
        a.put("amount", amount);
        award(shop, u, a, kind);
        JSONObject w = UserApi.map("room", room.get("id"));
        w.put("name", String.format("红包%.2f元", amount));
        w.put("type", kind);
        w.put("time", Shop.now());
        shop.arr(u, "liveWins").add(w);
    }

    /** Today at hh:mm ("24:00" is the day's end), in epoch seconds. */
    private static long todayAt(String time) {
        String[] hm = time.split(":");
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
                + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60;
    }

    static String todayAtText(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(todayAt(time) * 1000));
    }

    /** A daily session's state: 1 running, 2 upcoming, 3 over. */
    static int status(JSONObject session) {
        long now = System.currentTimeMillis() / 1000;
        return now < todayAt(session.getString("startTime")) ? 2 : now < todayAt(session.getString("endTime")) ? 1 : 3;
    }

    /** The orders that joined a group-buy goods, each with its buyer's id. */
    private static List<JSONObject> groupOrders(Shop shop, int groupGoods) {
        List<JSONObject> joins = new ArrayList<>();
        for (JSONObject u : shop.list("users")) {
            for (JSONObject o : Shop.objs(u.getJSONArray("orders"))) {
                if (o.getIntValue("groupGoods") != groupGoods || o.getIntValue("status") < 0) continue;
                JSONObject j = UserApi.map("buyer", u.get("id"));
                j.put("number", o.getJSONArray("goods").getJSONObject(0).getDoubleValue("number"));
                joins.add(j);
            }
        }
        return joins;
    }

    private static double joined(List<JSONObject> joins) {
        return joins.stream().mapToDouble(j -> j.getDoubleValue("number")).sum();
    }

    /** A goods as ActivitGoods reads it, at rate 折 of its price (10 is the full price). */
    private static JSONObject promoted(Shop shop, ShopServer.Req r, JSONObject g, double rate) {
        JSONObject v = shop.goodsView(g, GoodsApi.buyer(shop, r));
        v.put("sellingPrice", atRate(g, rate));
        v.put("retailPrice", g.get("retail"));
        v.put("preferentialPercent", rate < 10 ? rate : 0);
        if (rate < 10) v.put("cartBasketType", DISCOUNT);
        v.put("couponAfterPrice", couponAfter(shop, g, v.getDoubleValue("sellingPrice")));
        v.put("isInCart", v.getDoubleValue("cartBasketCount") > 0 ? 1 : 0);
        return v;
    }

    /** The price after the shop's coupon worth most that covers the goods and this price reaches; 0 when none does. */
    private static double couponAfter(Shop shop, JSONObject g, double price) {
        double best = 0;
        for (JSONObject c : shop.list("coupons")) {
            if (MoreApi.covers(c, g.getIntValue("id")) && price >= c.getDoubleValue("useCondition")) best = Math.max(best, c.getDoubleValue("denomination"));
        }
        return best > 0 ? Shop.round(price - best) : 0;
    }

    private static double atRate(JSONObject g, double rate) {
        return Shop.round(g.getDoubleValue("price") * rate / 10);
    }

    /** A special-price goods of a zone menu ({goods, price}) at its zone price. */
    static JSONObject special(Shop shop, JSONObject sp, JSONObject buyer) {
        JSONObject g = shop.goodsView(shop.goods(sp.get("goods")), buyer);
        g.put("price", sp.get("price"));
        g.put("sellingPrice", sp.get("price"));
        g.put("cartBasketType", SPECIAL);
        // a zone line sells at the zone price, whatever its ladder (OrderApi.unitPrice)
        g.remove("promotionInfo");
        return g;
    }

    /** The goods of a 买赠 zone menu: those its full-gift activity counts (every goods for the whole shop's). */
    private static List<JSONObject> giftGoods(Shop shop, JSONObject menu) {
        JSONArray ids = Shop.find(shop.list("fullGifts"), "id", menu.get("fullGift")).getJSONArray("goods");
        return Shop.filter(shop.list("goods"), g -> ids.isEmpty() || ids.contains(g.getIntValue("id")));
    }

    /** The zone menu of this id (its tag_id), or null. */
    static JSONObject menu(Shop shop, int id) {
        for (JSONObject zone : shop.list("zones")) {
            JSONObject m = Shop.find(Shop.objs(zone.getJSONArray("menus")), "id", id);
            if (m != null) return m;
        }
        return null;
    }

    /** The price of a goods in the promotion of a cart line's type while that promotion runs, or null. */
    static Double runningPrice(Shop shop, Object goodsId, int type) {
        if (type == SECKILL) {
            for (JSONObject k : shop.list("seckill")) {
                JSONObject sg = Shop.find(Shop.objs(k.getJSONArray("goods")), "goodsId", goodsId);
                if (sg != null && status(k) == 1) return sg.getDouble("price");
            }
        } else if (type == DISCOUNT) {
            JSONObject d = Shop.find(shop.list("discounts"), "goods", goodsId);
            if (d != null) return atRate(shop.goods(goodsId), d.getDoubleValue("rate"));
        } else if (type == SPECIAL) {
            for (JSONObject zone : shop.list("zones")) {
                for (JSONObject m : Shop.objs(zone.getJSONArray("menus"))) {
                    JSONObject sp = Shop.find(Shop.objs(m.getJSONArray("goods")), "goods", goodsId);
                    if (sp != null) return sp.getDouble("price");
                }
            }
        }
        return null;
    }

    /** The discounted goods that keep takes, at their discount. */
    private static List<JSONObject> discounted(Shop shop, ShopServer.Req r, Predicate<JSONObject> keep) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject d : Shop.filter(shop.list("discounts"), keep)) items.add(promoted(shop, r, shop.goods(d.get("goods")), d.getDoubleValue("rate")));
        return items;
    }

    /** The special district of this id and its top district (the same one for a top district), or null. */
    private static JSONObject[] district(Shop shop, String id) {
        for (JSONObject d : shop.list("districts")) {
            if (d.getString("id").equals(id)) return new JSONObject[]{d, d};
            JSONObject child = Shop.find(Shop.objs(d.getJSONArray("children")), "id", id);
            if (child != null) return new JSONObject[]{d, child};
        }
        return null;
    }

    /** Adds number of a bundle (cart type 9) to the buyer's cart, within its limit and its goods' stock. */
    static Object addPack(Shop shop, JSONObject buyer, int packId, double number) {
        JSONObject line = null;
        for (JSONObject l : Shop.objs(shop.arr(buyer, "cart"))) {
            if (l.getIntValue("type") == 9 && l.getIntValue("goodsId") == packId) line = l;
        }
        double total = number + (line == null ? 0 : line.getDoubleValue("number"));
        checkPack(shop, packId, total);
        if (line == null) line = OrderApi.newLine(shop, buyer, packId, 9);
        line.put("number", total);
        return null;
    }

    /** Refuses number of the bundle of this id outside its limit or beyond its goods' stock. */
    static void checkPack(Shop shop, int packId, double number) {
        JSONObject p = Shop.find(shop.list("packs"), "id", packId);
        if (p == null) throw new ShopServer.Fail(400, "组合包不存在");
        if (number > p.getDoubleValue("maximum")) throw new ShopServer.Fail(400, "最多购买" + p.getIntValue("maximum") + "份");
        if (number < p.getDoubleValue("minimum")) throw new ShopServer.Fail(400, "最少购买" + p.getIntValue("minimum") + "份");
        for (JSONObject g : ids(shop, p.getJSONArray("goods"))) {
            if (number > g.getDoubleValue("stock")) throw new ShopServer.Fail(400, g.get("name") + "库存不足");
        }
    }

    /** A bundle line of the cart as CartItem reads it (combinationType 3): its goods share the pack's price. */
    static JSONObject packInCart(Shop shop, JSONObject line, JSONObject buyer) {
        JSONObject p = Shop.find(shop.list("packs"), "id", line.get("goodsId"));
        double n = line.getDoubleValue("number");
        List<JSONObject> goods = shop.goodsViews(ids(shop, p.getJSONArray("goods")), buyer);
        double whole = goods.stream().mapToDouble(g -> g.getDoubleValue("price")).sum();
        double left = p.getDoubleValue("price");
        for (int i = 0; i < goods.size(); i++) {
            JSONObject v = goods.get(i);
            double share = i == goods.size() - 1 ? Shop.round(left) : Shop.round(p.getDoubleValue("price") * v.getDoubleValue("price") / whole);
            left -= share;
            v.put("price", share);
            v.put("sellingPrice", share);
            for (String k : new String[]{"cartNumber", "number"}) v.put(k, n);
            for (String k : new String[]{"basketId", "cartGoodsId"}) v.put(k, line.get("basketId"));
            v.put("basketType", 9);
            v.put("basketStatus", v.getDoubleValue("stock") < n ? 1 : 0);
            v.put("selection", line.getIntValue("selection"));
        }
        JSONObject c = UserApi.map("tag", "组合包");
        c.put("msg", p.get("name"));
        c.put("color", "#FF5A3C");
        c.put("list", goods);
        c.put("combinationType", 3);
        c.put("basketType", 9);
        c.put("packId", p.get("id"));
        c.put("packNum", n);
        c.put("allPrice", String.valueOf(Shop.round(p.getDoubleValue("price") * n)));
        c.put("selection", line.getIntValue("selection"));
        c.put("minimum", p.get("minimum"));
        c.put("quantity", p.get("maximum"));
        return c;
    }

    private static int drawsLeft(Shop shop, ShopServer.Req r) {
        return shop.data.getJSONObject("draw").getIntValue("times") - shop.arr(shop.buyer(r), "wins").size();
    }

    private static JSONObject room(Shop shop, String id) {
        JSONObject room = Shop.find(shop.list("live"), "id", id);
        if (room == null) throw new ShopServer.Fail(400, "直播间不存在");
        return room;
    }

    /** FanliRoot: 1% of each paid goods order that keep takes, by order or by month, as the search fields filter. */
    private static JSONObject rebates(Shop shop, ShopServer.Req r, boolean byMonth, Predicate<JSONObject> keep, String msg) {
        List<JSONObject> items = new ArrayList<>();
        double sum = 0;
        for (JSONObject o : OrderApi.orders(shop, shop.buyer(r))) {
            if (o.getIntValue("payment") != 1 || !keep.test(o)) continue;
            String created = o.getString("createTime");
            if (!o.getString("orderNumber").contains(r.s("order_number")) || !created.startsWith(r.s("time"))
                    || created.compareTo(r.s("start_time")) < 0 || !r.s("end_time").isEmpty() && created.substring(0, 10).compareTo(r.s("end_time")) > 0) continue;
            double rebate = Shop.round(o.getDoubleValue("totalAmount") / 100);
            sum += rebate;
            String month = o.getString("createTime").substring(0, 7);
            JSONObject f = byMonth ? Shop.find(items, "time", month) : null;
            if (f == null) {
                f = UserApi.map("time", byMonth ? month : o.get("createTime"));
                f.put("create_time", o.get("createTime"));
                f.put("order_number", byMonth ? "" : o.get("orderNumber"));
                items.add(f);
            }
            f.put("rebate_amount", Shop.round(f.getDoubleValue("rebate_amount") + rebate));
            f.put("order_amount", Shop.round(f.getDoubleValue("order_amount") + o.getDoubleValue("totalAmount")));
            f.put("rebate_point", f.getIntValue("rebate_point") + (int) rebate);
            f.put("order_count", f.getIntValue("order_count") + 1);
        }
        JSONObject root = UserApi.map("data", Shop.page(items, r));
        root.put("msg", msg);
        root.put("price", String.format("%.2f", sum));
        return root;
    }
}
