// The server stand-in's promotion, lucky-draw, sign-in, rebate, live-room, study and goods-report
// endpoints.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.im.interaction.ImEngine;
import com.aliyun.im.interaction.ImJoinGroupReq;
import com.aliyun.im.interaction.ImLocalEngine;
import com.aliyun.im.interaction.ImLoginReq;
import com.aliyun.im.interaction.ImSdkCallback;
import com.aliyun.im.interaction.ImSdkConfig;
import com.aliyun.im.interaction.ImSdkValueCallback;
import com.aliyun.im.interaction.ImSendMessageToGroupReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

final class PromoApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.pub("superMember/vipInfo", r -> UserApi.map("is_vip", 0));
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
        s.pub("promotion/getMenus", r -> zones(shop));
        s.pub("promotion/background", r -> shop.data.getJSONObject("config").get("zoneBackground"));
        s.pub("promotion/ad/adPromotion", r -> {
            JSONObject p = UserApi.map("promotionalBanner", Shop.filter(shop.list("banners"), b -> !b.containsKey("position")));
            p.put("promotionalCoupon", MoreApi.couponViews(shop, shop.list("coupons"), r));
            p.put("promotionalEntry", shop.list("entries"));
            p.put("promotionalInfo", zones(shop));
            return p;
        });
        s.pub("promotion/autoGoodsList", r -> Shop.page(goods(shop, r, Shop.filter(shop.list("goods"), g -> g.getString("name").contains(r.s("keyWords")))), r));
        s.pub("promotion/specialDistrictChildList", r -> Shop.page(shop.list("districts"), r));
        s.pub("promotion/specialDistrictList", r -> {
            JSONObject d = Shop.find(shop.list("districts"), "id", r.s("specialDistrictId"));
            if (d == null) d = shop.list("districts").get(0);
            JSONObject page = Shop.page(goods(shop, r, ids(shop, d.getJSONArray("goods"))), r);
            page.put("name", d.get("name"));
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
                packs.add(v);
            }
            return Shop.page(packs, r);
        });
        s.pub("promotion/fullCombinationList", r -> shop.list("fullGifts"));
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
            JSONObject a = awards.getJSONObject(RANDOM.nextInt(awards.size()));
            if (a.getIntValue("type") == 1) {
                u.put("hongbao", Shop.round(u.getDoubleValue("hongbao") + a.getDoubleValue("amount")));
                OrderApi.log(u, -3, a.getDoubleValue("amount"), "抽奖获得", "");
            } else if (a.getIntValue("type") == 2) {
                JSONObject got = UserApi.map("coupon", a.getIntValue("coupon"));
                got.put("status", 0);
                shop.arr(u, "coupons").add(got);
            } else if (a.getIntValue("type") == 3) {
                u.put("point", u.getIntValue("point") + a.getIntValue("points"));
                OrderApi.log(u, -6, a.getIntValue("points"), "抽奖获得", "");
            }
            shop.arr(u, "wins").add(a);
            JSONObject v = UserApi.map("get", a);
            v.put("residue_times", drawsLeft(shop, r));
            return v;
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
        s.on("activity/signIn/pageStay", r -> UserApi.map("page", r.i("page")));
        s.on("goods/browse", r -> {
            shop.arr(shop.buyer(r), "browsed").add(r.i("goodsId"));
            return UserApi.map("goodsId", r.i("goodsId"));
        });

        s.pub("rebate/goodsList", r -> Shop.page(goods(shop, r, Shop.filter(shop.list("goods"), g -> g.getDoubleValue("stock") > 0 && g.getString("name").contains(r.s("keyWords")))), r));
        s.on("rebate/byNow", r -> rebates(shop, r, false));
        s.on("rebate/byNo", r -> rebates(shop, r, false));
        s.on("rebate/byMonth", r -> rebates(shop, r, true));
        s.on("rebate/totalAmount", r -> rebates(shop, r, false).get("price"));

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
            return v;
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
            toGroup("live-" + room.get("id"), m.toJSONString());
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
                        JSONObject got = UserApi.map("coupon", gift.getIntValue("coupon"));
                        got.put("status", 0);
                        shop.arr(u, "coupons").add(got);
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
                v.put("is_top", 0);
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
            JSONObject c = UserApi.map("type", r.i("type"));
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

    /** The rooms' IM side: the server is a member of each room's group and posts the chat there (22). */
    private static ImEngine im;

    private static synchronized void toGroup(String group, String data) {
        Quiet quiet = new Quiet();
        if (im == null) {
            im = ImEngine.createEngine();
            im.init(null, new ImSdkConfig());
            ImLoginReq login = new ImLoginReq("server", "", 0, "admin", UUID.randomUUID().toString());
            ImLocalEngine.issue(login);
            im.getInterface().login(login, quiet);
        }
        im.getInterface().getGroupManager().joinGroup(new ImJoinGroupReq(group), quiet);
        im.getInterface().getMessageManager().sendGroupMessage(new ImSendMessageToGroupReq(group, 22, data), quiet);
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

    private static int drawsLeft(Shop shop, ShopServer.Req r) {
        return shop.data.getJSONObject("draw").getIntValue("times") - shop.arr(shop.buyer(r), "wins").size();
    }

    private static JSONObject room(Shop shop, String id) {
        JSONObject room = Shop.find(shop.list("live"), "id", id);
        if (room == null) throw new ShopServer.Fail(400, "直播间不存在");
        return room;
    }

    /** FanliRoot: 1% of each paid goods order as rebate, by order or by month. */
    private static JSONObject rebates(Shop shop, ShopServer.Req r, boolean byMonth) {
        List<JSONObject> items = new ArrayList<>();
        double sum = 0;
        for (JSONObject o : OrderApi.orders(shop, shop.buyer(r))) {
            if (o.getIntValue("payment") != 1) continue;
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
        root.put("msg", "返利按订单金额的1%计算");
        root.put("price", String.format("%.2f", sum));
        return root;
    }
}
