// The server stand-in's catalogue endpoints: home page, categories, search and filters, goods
// detail, favourites and browsing history.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Each handler is a lambda registered under a path with s.pub or s.on; it reads the request r and
 * returns the response value. Handlers registered with pub reach the buyer only through
 * buyer(shop, r) or behind an r.user check, so they also run without a login. Handlers registered
 * with on call shop.buyer(r) directly. Favourites, history and the cart are changed in the buyer's
 * own arrays, so a later request sees the change.
 */
final class GoodsApi {

    /**
     * Runs once per server; every lambda reads shop's lists when its request arrives, not at
     * registration, so data changed by one handler shows in the next call.
     */
    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.pub("common/getConfig", r -> shop.data.get("config"));
        s.pub("common/getAndroidAppInfo", r -> shop.data.get("app"));
        // True as soon as the recharge list holds one entry, false for an empty list.
        s.pub("common/rechargeSwitch", r -> !shop.list("recharge").isEmpty());
        s.pub("promotion/ad/intact/style_info", r -> shop.data.get("styles"));
        s.pub("promotion/ad/intact/judge_pass", r -> {
            // The notice of the buyer's licences that have expired or expire within 30 days.
            StringBuilder msg = new StringBuilder();
            // Without a login the loop runs over an empty list, so shop.buyer(r) is never asked.
            // The answer is then is_tag 0 with an empty msg.
            for (JSONObject l : r.user == null ? List.<JSONObject>of() : Shop.objs(shop.arr(shop.buyer(r), "licence"))) {
                // Only the two states matched below add text; any other state of a licence adds
                // nothing. For one expired licence named A with licenceTime T, msg becomes
                // "您的A已于T过期，请及时更新。" and is_tag 1.
                String state = UserApi.licenceState(l);
                if (state.equals("已过期")) msg.append("您的").append(l.get("name")).append("已于").append(l.get("licenceTime")).append("过期，请及时更新。");
                else if (state.equals("即将过期")) msg.append("您的").append(l.get("name")).append("将于").append(l.get("licenceTime")).append("过期，请及时更新。");
            }
            JSONObject v = UserApi.map("is_tag", msg.length() > 0 ? 1 : 0);
            v.put("msg", msg.toString());
            return v;
        });
        s.pub("promotion/ad/index", r -> {
            JSONObject home = new JSONObject(true);
            // Banners without a position key form the carousel. Banners with a position only
            // appear in the slot or poster that names it.
            home.put("banner", Shop.filter(shop.list("banners"), b -> !b.containsKey("position")));
            // the picture slots: the banners placed at each
            for (String slot : new String[]{"indexTopApp", "indexTopAppRight", "mainpushappA", "mainpushappB", "mainpushappC", "mainpushappD", "mainpushmiddle", "mainpushappE", "recommendPic"}) {
                // A banner whose position is none of these slots and not specialPoster is left out
                // of the home answer.
                home.put(slot, Shop.filter(shop.list("banners"), b -> slot.equals(b.getString("position"))));
            }
            // a goods list's poster: the one placed for its page (page_name is its columnType)
            for (JSONObject b : shop.list("banners")) {
                // Each matching banner overwrites the key, so when several posters name the same
                // page the last in the list wins.
                if ("specialPoster".equals(b.getString("position")) && r.s("page_name").equals(b.getString("page_name"))) home.put("specialPoster", b);
            }
            home.put("app_entry", shop.list("entries"));
            // The entry count, the service switch and the other fixed values here do not depend on
            // the data.
            home.put("app_entry_num", 5);
            home.put("show_service", true);
            home.put("appBottomMenu", shop.list("bottomMenu"));
            List<JSONObject> notices = new ArrayList<>();
            // Each news item becomes a notice with target_type 4, its id as adId, and its title as
            // both name and title.
            for (JSONObject n : shop.list("news")) {
                JSONObject b = UserApi.map("adId", n.get("id"));
                b.put("target_type", 4);
                b.put("name", n.get("title"));
                b.put("title", n.get("title"));
                notices.add(b);
            }
            home.put("index_content", notices);
            List<JSONObject> broadcast = new ArrayList<>();
            // One broadcast line per order of each user, naming only the order's first goods line.
            // A shop whose business_name is S and whose order starts with goods X gives "S 采购了X".
            for (JSONObject u : shop.list("users")) {
                for (JSONObject o : OrderApi.orders(shop, u)) {
                    JSONObject g = shop.goods(o.getJSONArray("goods").getJSONObject(0).get("goodsId"));
                    broadcast.add(UserApi.map("business_name", u.get("business_name") + " 采购了" + g.get("name")));
                }
            }
            home.put("Broadcast", broadcast);
            home.put("coupon", MoreApi.couponViews(shop, shop.list("coupons"), r));
            return home;
        });
        s.pub("promotion/ad/intact/activity_floor", r -> {
            JSONObject floor = new JSONObject(true);
            // Sorts a new list, so the order of shop.list("goods") itself is untouched. The
            // negated sold count gives best sellers first; the sort is stable, so ties keep
            // catalogue order.
            List<JSONObject> bySales = new ArrayList<>(shop.list("goods"));
            bySales.sort(Comparator.comparingInt(g -> -g.getIntValue("sold")));
            // subList(0, 6) needs at least six goods in the catalogue.
            floor.put("hotProduct", actTitle("爆款热卖", shop.goodsViews(bySales.subList(0, 6), buyer(shop, r))));
            // Brand goods are those whose brand field is above 0.
            floor.put("jingpinProduct", actTitle("品牌精选", shop.goodsViews(Shop.filter(shop.list("goods"), g -> g.getIntValue("brand") > 0), buyer(shop, r))));
            JSONObject buyer = buyer(shop, r);
            JSONObject session = flashSession(shop);
            // With no seckill session at all the flashSaleData key is left out.
            if (session != null) {
                JSONObject flash = timed(actTitle("限时秒杀", flashGoods(shop, session, buyer)));
                flash.put("startTime", PromoApi.todayAtText(session.getString("startTime")));
                flash.put("endTime", PromoApi.todayAtText(session.getString("endTime")));
                floor.put("flashSaleData", flash);
            }
            // the zones' special-price goods
            List<JSONObject> specials = new ArrayList<>();
            // Every goods entry of every menu of every zone is shown at its zone price through
            // PromoApi.special.
            for (JSONObject z : shop.list("zones")) {
                for (JSONObject m : Shop.objs(z.getJSONArray("menus"))) {
                    for (JSONObject sp : Shop.objs(m.getJSONArray("goods"))) specials.add(PromoApi.special(shop, sp, buyer));
                }
            }
            floor.put("specialFlash", timed(actTitle("特价专区", specials)));
            // the discounted goods at their discount
            List<JSONObject> discounted = new ArrayList<>();
            for (JSONObject d : shop.list("discounts")) {
                // Each discount entry is shown at the price PromoApi.runningPrice gives for it,
                // and as a DISCOUNT cart line.
                discounted.add(atPrice(shop.goodsView(shop.goods(d.get("goods")), buyer), PromoApi.runningPrice(shop, d.get("goods"), PromoApi.DISCOUNT), PromoApi.DISCOUNT));
            }
            floor.put("promotional", actTitle("促销", discounted));
            // the full-gift activities' goods
            Set<Object> giftIds = new LinkedHashSet<>();
            for (JSONObject f : shop.list("fullGifts")) giftIds.addAll(f.getJSONArray("goods"));
            List<JSONObject> gifts = new ArrayList<>();
            for (Object id : giftIds) gifts.add(shop.goodsView(shop.goods(id), buyer));
            floor.put("buyGift", actTitle("换购", gifts));
            floor.put("groupPurchaseData", actTitle("拼团", groupGoods(shop, buyer)));
            return floor;
        });
        s.pub("promotion/ad/intact/diy_floor", r -> {
            List<JSONObject> floors = new ArrayList<>();
            // One floor per top-level category (parentId 0), holding its own goods and those of
            // its direct children. For category 2 named X, the url text is
            // {"title":"X","newCategoryLabelId":2}.
            for (JSONObject c : Shop.filter(shop.list("categories"), c -> c.getIntValue("parentId") == 0)) {
                JSONObject f = actTitle(c.getString("name"), shop.goodsViews(inCate(shop, c.getIntValue("id")), buyer(shop, r)));
                f.put("img", c.get("icon"));
                f.put("target_type", 3);
                f.put("url", "{\"title\":\"" + c.get("name") + "\",\"newCategoryLabelId\":" + c.get("id") + "}");
                floors.add(f);
            }
            return floors;
        });
        // Each lambda keeps its own path value. The path with "one" lists the categories under 1;
        // the other path lists those under 3.
        for (String path : new String[]{"big_health_diy_one_floor", "big_health_diy_two_floor"}) {
            s.pub("promotion/ad/intact/" + path, r -> {
                List<JSONObject> floors = new ArrayList<>();
                for (JSONObject c : Shop.filter(shop.list("categories"), c -> c.getIntValue("parentId") == (path.contains("one") ? 1 : 3))) {
                    JSONObject f = actTitle(c.getString("name"), shop.goodsViews(inCate(shop, c.getIntValue("id")), buyer(shop, r)));
                    f.put("img", c.get("icon"));
                    floors.add(f);
                }
                return floors;
            });
        }
        s.pub("goods/ad/indexChineseHerb", r -> {
            // ChRootBean: the herb categories (under 3) as shortcuts, their goods newest first
            JSONObject herb = new JSONObject(true);
            herb.put("ChineseHerbBanner", Shop.filter(shop.list("banners"), b -> !b.containsKey("position")));
            List<JSONObject> shortcuts = new ArrayList<>();
            for (JSONObject c : Shop.filter(shop.list("categories"), c -> c.getIntValue("parentId") == 3)) {
                JSONObject b = UserApi.map("name", c.get("name"));
                b.put("img", c.get("icon"));
                b.put("targetType", 3);
                b.put("url", "{\"title\":\"" + c.get("name") + "\",\"newCategoryLabelId\":" + c.get("id") + "}");
                shortcuts.add(b);
            }
            herb.put("ChineseHerbNavigation", shortcuts);
            // the gallery's two columns: the banners placed at each
            for (String k : new String[]{"ChineseHerbClinicColumn", "ChineseHerbAuthenticMedicinalMaterials"}) herb.put(k, Shop.filter(shop.list("banners"), b -> k.equals(b.getString("position"))));
            herb.put("ChineseHerbCustomize", new JSONArray());
            // The goods of category 3 and its direct children, sorted by the prod text with the
            // largest first.
            List<JSONObject> goods = new ArrayList<>(inCate(shop, 3));
            goods.sort(Comparator.comparing((JSONObject g) -> g.getString("prod")).reversed());
            List<JSONObject> views = shop.goodsViews(goods, buyer(shop, r));
            // Index i of views matches index i of goods, which assumes goodsViews gives one view
            // per goods in the same order.
            for (int i = 0; i < goods.size(); i++) {
                // a herb's execution standard and where it grows
                views.get(i).put("licenseNumber", goods.get(i).get("standard"));
                views.get(i).put("origin", goods.get(i).get("origin"));
            }
            JSONObject newGoods = UserApi.map("name", "新品上架");
            newGoods.put("list", views);
            herb.put("ChineseHerbNewGoods", newGoods);
            return herb;
        });
        s.pub("promotion/ad/intact/brand_floor", r -> {
            // one block per brand: its picture and goods, opening its goods list
            List<JSONObject> blocks = new ArrayList<>();
            for (JSONObject b : shop.list("brands")) {
                // Goods match a brand by equals on the raw brand and id values, so both must be
                // stored as the same type.
                JSONObject block = actTitle(b.getString("name"), shop.goodsViews(Shop.filter(shop.list("goods"), g -> g.get("brand").equals(b.get("id"))), buyer(shop, r)));
                block.put("img", b.get("logo"));
                block.put("target_type", 3);
                JSONObject words = UserApi.map("title", b.get("name"));
                // brandId is sent as a string inside the url JSON, e.g.
                // {"title":"N","brandId":"4"}.
                words.put("brandId", String.valueOf(b.get("id")));
                block.put("url", words.toJSONString());
                blocks.add(block);
            }
            JSONObject f = actTitle("品牌专区", blocks);
            f.put("brand", brands(shop));
            return f;
        });
        s.pub("promotion/ad/intact/recommended_floor", r -> Shop.page(recommended(shop, r), r));
        s.pub("promotion/ad/intact/checkLiveStatus", r -> {
            JSONObject live = Shop.find(shop.list("live"), "is_live", 1);
            // Answers the id of the live entry Shop.find picks with is_live 1, or 0 when none is
            // live.
            return live == null ? 0 : live.getIntValue("id");
        });
        s.pub("promotion/ad/adIndexByPosition", r -> {
            List<JSONObject> ads = new ArrayList<>();
            // Only banners whose position equals the request's position, then paged.
            for (JSONObject b : shop.list("banners")) if (r.s("position").equals(b.getString("position"))) ads.add(b);
            return Shop.page(ads, r);
        });
        for (String path : new String[]{"goods/ad/byPage", "promotion/ad/byPage"}) {
            // Both paths share one handler, each registered with its own path.
            s.pub(path, r -> {
                // the clinic area's page is its goods, as HomeItem entries
                if (r.s("pageName").equals("clinic")) return homeItems(shop.goodsViews(Shop.filter(shop.list("goods"), g -> shop.data.getJSONArray("clinicGoods").contains(g.getIntValue("id"))), buyer(shop, r)));
                List<JSONObject> banners = Shop.filter(shop.list("banners"), b -> !b.containsKey("position"));
                JSONObject units = new JSONObject(true);
                for (String name : new String[]{"flashSalePoster", "pointsCoupon", "tieredPoster", "bigHealthBanner", "franchisePoster", "banner"}) {
                    // Each of the six units holds the same position-less banners.
                    units.put(name, unit(name, banners));
                }
                // subList(0, 6) needs at least six goods with stock.
                units.put("detailRecommendFor", unit("detailRecommendFor", homeItems(recommended(shop, r).subList(0, 6))));
                return units;
            });
        }
        s.pub("GoodsCate/clinicMenu", r -> clinicMenu(shop, 0));
        s.pub("promotion/ad/newsInfo", r -> {
            // Looked up by the id as a string; an unknown id ends the request with a 400 failure.
            JSONObject n = Shop.find(shop.list("news"), "id", r.s("id"));
            if (n == null) throw new ShopServer.Fail(400, "公告不存在");
            return n;
        });
        s.pub("getKeyword", r -> words(shop, "keyword"));
        s.pub("goods/search/hotWords", r -> {
            // HotWord shows hotWords and searches by keywords
            List<JSONObject> words = words(shop, "hotWords");
            // Each entry carries the word twice, as hotWords and as keywords.
            for (JSONObject w : words) w.put("keywords", w.get("hotWords"));
            return words;
        });
        s.pub("goods/search/suggest", r -> {
            // HuntItemName: searchType 0 the goods whose name holds the word, with their maker; 1 the
            // distinct makers whose name holds it or whose goods' names do; 2 the hot words and
            // category names that hold it
            String key = r.s("keyWords").toLowerCase();
            int type = r.i("searchType");
            List<JSONObject> hints = new ArrayList<>();
            // An empty keyword gives an empty list for every searchType, and a searchType other
            // than 0, 1 or 2 also gives an empty list.
            if (key.isEmpty()) return hints;
            Set<String> names = new LinkedHashSet<>();
            for (JSONObject g : shop.list("goods")) {
                boolean named = g.getString("name").toLowerCase().contains(key);
                // Type 0 adds one hint per matching goods, so two goods with the same name give
                // two hints. The names set stays empty for this type.
                if (named && type == 0) {
                    JSONObject hint = UserApi.map("name", g.get("name"));
                    hint.put("firstManufacturer", g.get("maker"));
                    hints.add(hint);
                }
                // For type 1 a maker is added once, though several of its goods match.
                if (type == 1 && (named || g.getString("maker").toLowerCase().contains(key))) names.add(g.getString("maker"));
            }
            if (type == 2) {
                for (Object w : shop.data.getJSONArray("hotWords")) names.add(w.toString());
                for (JSONObject c : shop.list("categories")) names.add(c.getString("name"));
                // The set holds a word once, even when it is both a hot word and a category name.
                // Only entries containing the key survive.
                names.removeIf(n -> !n.toLowerCase().contains(key));
            }
            for (String n : names) hints.add(UserApi.map("name", n));
            return hints;
        });

        s.pub("goods/category/menu", r -> cateTree(shop, 0));
        s.pub("GoodsCate/cateLabel", r -> cateTree(shop, r.i("parentId")));
        s.pub("goodsCate/cateLabelChild", r -> cateTree(shop, r.i("id")));
        s.pub("goods/search/onCondition", r -> {
            List<JSONObject> keys = new ArrayList<>();
            // An empty skip turns off none of the facet tests, so every filter applies. Only the
            // goods ids are returned, paged.
            for (JSONObject g : search(shop, r, "")) keys.add(UserApi.map("goodsId", g.get("id")));
            return Shop.page(keys, r);
        });
        s.pub("goods/goodsInfo/list", r -> {
            // customizedLabel: a zone menu's tag_id, whose goods show at the zone's price
            JSONObject menu = PromoApi.menu(shop, r.i("customizedLabel"));
            List<JSONObject> goods = new ArrayList<>();
            // The answer keeps the order of goodsIdList. An id matching neither a special entry
            // nor a catalogue goods is dropped without an error.
            for (Object id : r.arr("goodsIdList")) {
                JSONObject g = shop.goods(id);
                JSONObject special = menu == null ? null : Shop.find(Shop.objs(menu.getJSONArray("goods")), "goods", id);
                if (special != null) goods.add(PromoApi.special(shop, special, buyer(shop, r)));
                else if (g != null) goods.add(shop.goodsView(g, buyer(shop, r)));
            }
            return goods;
        });
        // Each facet list is built from a search that skips its own facet but applies all the
        // others. With manufacturer A picked, the dosage form list holds only A's forms, while the
        // manufacturer list still holds every maker that passes the other filters.
        s.pub("goods/search/dosageForm", r -> facet(search(shop, r, "dosageForm"), "form"));
        s.pub("goods/search/specification", r -> facet(search(shop, r, "specification"), "spec"));
        s.pub("goods/search/manufacturers", r -> facet(search(shop, r, "manufacturer"), "maker"));
        s.pub("goods/activityGoodsList", r -> {
            // Type 3 answers an object with two lists; every other type answers a plain list of
            // ten goods.
            if (r.i("type") == 3) {
                // 活动专区: the group buys' goods and the seckill session's, at their prices as on the home
                JSONObject session = flashSession(shop);
                JSONObject act = UserApi.map("group_purchase", groupGoods(shop, buyer(shop, r)));
                act.put("flash", session == null ? List.of() : flashGoods(shop, session, buyer(shop, r)));
                return act;
            }
            List<JSONObject> goods = new ArrayList<>(shop.list("goods"));
            // Type 1 ranks by sold and any other type by stock, largest first. subList(0, 10) then
            // needs at least ten goods.
            goods.sort(Comparator.comparingInt(g -> -g.getIntValue(r.i("type") == 1 ? "sold" : "stock")));
            return shop.goodsViews(goods.subList(0, 10), buyer(shop, r));
        });
        s.pub("goods/goodsInfo/newPersonList", r -> {
            // 新人专享: the goods shop.json offers to new customers
            List<JSONObject> goods = new ArrayList<>();
            // Keeps the order of the newPersonGoods array.
            for (Object id : shop.data.getJSONArray("newPersonGoods")) goods.add(shop.goods(id));
            return shop.goodsViews(goods, buyer(shop, r));
        });
        s.pub("goods/goodsInfo/barCode", r -> {
            JSONObject g = Shop.find(shop.list("goods"), "barCode", r.s("barCode"));
            if (g == null) throw new ShopServer.Fail(400, "未找到该条码对应的商品");
            // Answers only the goods id, for a second request to fetch the detail; an unknown bar
            // code ends with a 400 failure.
            return g.getIntValue("id");
        });
        s.pub("goods/goodsInfo/detail", r -> {
            // goods(...) ends the request with a 400 failure when the id matches no goods.
            JSONObject g = goods(shop, r.s("goodsId"));
            JSONObject v = shop.goodsView(g, buyer(shop, r));
            List<JSONObject> attrs = new ArrayList<>();
            // Five fixed rows, each naming one field of the goods; a goods without the field gets
            // a null value.
            for (String[] a : new String[][]{{"规格", "spec"}, {"剂型", "form"}, {"生产企业", "maker"}, {"批准文号", "approval"}, {"有效期至", "exp"}}) {
                JSONObject row = UserApi.map("name", a[0]);
                row.put("value", g.get(a[1]));
                attrs.add(row);
            }
            v.put("desc_r", attrs);
            v.put("special_drugs", false);
            // the maker's licence picture, which the 生产企业许可证号 row's 复制 shows
            v.put("cert_images", List.of("/img/cert-g" + g.get("id") + ".png"));
            shop.detailPromotions(g, v, buyer(shop, r));
            v.put("expirationStatus", 0);
            List<String> coupons = new ArrayList<>();
            for (JSONObject c : shop.list("coupons")) {
                // Lists the name of every coupon MoreApi.covers accepts for this goods id.
                if (MoreApi.covers(c, g.getIntValue("id"))) coupons.add(c.getString("name"));
            }
            v.put("coupon_info", coupons);
            // Only packets with status 0 are listed, and only with a login.
            if (r.user != null) v.put("hongbaoInfo", Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "packets")), p -> p.getIntValue("status") == 0));
            if (r.user != null) {
                JSONArray seen = shop.arr(shop.buyer(r), "history");
                // The cast makes remove drop the id as a value rather than the element at that
                // index. Without it, viewing goods 3 would remove the fourth history entry.
                // Removing first and then inserting at 0 keeps each goods once, most recently seen
                // first.
                seen.remove((Object) g.getIntValue("id"));
                seen.add(0, g.getIntValue("id"));
            }
            return v;
        });
        s.pub("goods/goodsInfo/instruction", r -> {
            JSONObject g = goods(shop, r.s("id"));
            JSONObject c = shop.cate(g.get("cate"));
            return "<p>【药品名称】" + g.get("name") + "</p><p>【规格】" + g.get("spec") + "</p><p>【剂型】" + g.get("form")
                    + "</p><p>【类别】" + c.get("name") + "</p><p>【批准文号】" + g.get("approval") + "</p><p>【生产企业】"
                    + g.get("maker") + "</p><p>【有效期至】" + g.get("exp") + "</p>";
        });
        s.pub("goods/detailRelation", r -> {
            JSONObject g = goods(shop, r.s("goodsId"));
            // o != g leaves out the viewed goods itself, compared as the same object. The rest
            // share its category exactly, not its parent.
            List<JSONObject> same = Shop.filter(shop.list("goods"), o -> o != g && o.get("cate").equals(g.get("cate")));
            return Shop.page(shop.goodsViews(same, buyer(shop, r)), r);
        });
        s.on("goods/viewDetailLog", r -> {
            // All history goes into one group titled with the first ten characters of Shop.now().
            // An empty history answers an empty list rather than an empty group.
            JSONObject day = UserApi.map("title", Shop.now().substring(0, 10));
            List<JSONObject> seen = new ArrayList<>();
            for (Object id : shop.arr(shop.buyer(r), "history")) seen.add(shop.goodsView(shop.goods(id), shop.buyer(r)));
            day.put("data", seen);
            return seen.isEmpty() ? List.of() : List.of(day);
        });
        s.on("goods/favorite/addGoods", r -> {
            JSONArray mine = shop.arr(shop.buyer(r), "favourites");
            for (Object id : r.arr("ids")) {
                // Each id is checked before it is added. An unknown id ends the request with a
                // failure, and the ids before it in the same request stay added.
                goods(shop, String.valueOf(id));
                // Ids arrive as strings or numbers and are stored as Integer, so the contains test
                // keeps each goods once.
                if (!mine.contains(Integer.valueOf(id.toString()))) mine.add(Integer.valueOf(id.toString()));
            }
            return null;
        });
        s.on("goods/favorite/delGoods", r -> {
            // Removing by Integer value ignores ids not in the favourites.
            for (Object id : r.arr("ids")) shop.arr(shop.buyer(r), "favourites").remove(Integer.valueOf(id.toString()));
            return null;
        });
        s.on("user/info/myCollectionGoods", r -> {
            List<JSONObject> goods = new ArrayList<>();
            for (Object id : shop.arr(shop.buyer(r), "favourites")) goods.add(shop.goodsView(shop.goods(id), shop.buyer(r)));
            return Shop.page(goods, r);
        });
        s.on("user/transaction/frequentPurchase", r -> {
            // Every goods id from every line of the buyer's orders, each once, in first-seen
            // order.
            Set<Object> ids = new LinkedHashSet<>();
            for (JSONObject o : OrderApi.orders(shop, shop.buyer(r))) {
                for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) ids.add(l.get("goodsId"));
            }
            List<JSONObject> goods = new ArrayList<>();
            for (Object id : ids) goods.add(shop.goodsView(shop.goods(id), shop.buyer(r)));
            return Shop.page(goods, r);
        });
        s.on("goods/cart/addGoodsCart", r -> {
            // goodsId: one id, or a list of them (常购清单's 全部加入购物车); one of each is added
            for (Object id : r.arr("goodsId")) OrderApi.addToCart(shop, shop.buyer(r), Integer.parseInt(id.toString()), 1, 1);
            return null;
        });
        s.pub("goods/brandArea/brandByCondition", r -> {
            JSONObject b = UserApi.map("banner", Shop.filter(shop.list("banners"), x -> !x.containsKey("position")));
            // Keeps the brands whose name contains keyWords, matched case-sensitively.
            b.put("list", Shop.filter(brands(shop), x -> x.getString("name").contains(r.s("keyWords"))));
            return b;
        });
    }

    /** The buyer of a request that may come without a login. */
    static JSONObject buyer(Shop shop, ShopServer.Req r) {
        // Without a login this gives null, which goodsView, goodsViews and the price helpers
        // receive as the buyer.
        return r.user == null ? null : shop.buyer(r);
    }

    static JSONObject goods(Shop shop, String id) {
        JSONObject g = shop.goods(id);
        // Used wherever an unknown id must stop the request instead of giving null.
        if (g == null) throw new ShopServer.Fail(400, "商品不存在或已下架");
        return g;
    }

    private static JSONObject actTitle(String name, List<JSONObject> goods) {
        JSONObject t = UserApi.map("name", name);
        t.put("img_backdrop", "");
        // The backdrop picture is always empty and the colour fixed.
        t.put("color_backdrop", "#FFF3E0");
        t.put("list", goods);
        return t;
    }

    /** A block that also carries the server's time (the countdowns read it). */
    private static JSONObject timed(JSONObject t) {
        // Stamps the block with Shop.now() when the answer is built.
        t.put("now", Shop.now());
        return t;
    }

    /** The seckill session running now, else the next one, else the first; null when there is none. */
    private static JSONObject flashSession(Shop shop) {
        JSONObject session = null;
        for (JSONObject k : shop.list("seckill")) {
            // Keeps the first session, in list order, whose PromoApi.status is not 3.
            if (session == null && PromoApi.status(k) != 3) session = k;
        }
        // With every session in status 3, the first session is used all the same; only an empty
        // list gives null.
        if (session == null && !shop.list("seckill").isEmpty()) session = shop.list("seckill").get(0);
        return session;
    }

    /** A seckill session's goods at its seckill prices. */
    private static List<JSONObject> flashGoods(Shop shop, JSONObject session, JSONObject buyer) {
        List<JSONObject> goods = new ArrayList<>();
        // The price comes from the session's own goods entry, not from the goods.
        for (JSONObject sg : Shop.objs(session.getJSONArray("goods"))) goods.add(atPrice(shop.goodsView(shop.goods(sg.get("goodsId")), buyer), sg.get("price"), PromoApi.SECKILL));
        return goods;
    }

    /** The group buys' goods at the group price. */
    private static List<JSONObject> groupGoods(Shop shop, JSONObject buyer) {
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject b : shop.list("groupBuys")) {
            // cartType 0 keeps the cartBasketType that goodsView gave the view.
            for (JSONObject gb : Shop.objs(b.getJSONArray("goods"))) groups.add(atPrice(shop.goodsView(shop.goods(gb.get("goods")), buyer), gb.get("price"), 0));
        }
        return groups;
    }

    /** A goods view at a promotion's price, as a cart line of that type (0 keeps the view's). */
    private static JSONObject atPrice(JSONObject v, Object price, int cartType) {
        // Changes and returns the same view object, setting both price fields to the promotion
        // price.
        v.put("price", price);
        v.put("sellingPrice", price);
        if (cartType > 0) v.put("cartBasketType", cartType);
        return v;
    }

    private static JSONObject unit(String name, List<JSONObject> items) {
        JSONObject u = UserApi.map("name", name);
        u.put("items", items);
        return u;
    }

    /** Goods as HomeItem entries that open their detail. */
    private static List<JSONObject> homeItems(List<JSONObject> goods) {
        // Marks the given views in place and returns the same list.
        for (JSONObject g : goods) g.put("targetType", 2);
        return goods;
    }

    private static List<JSONObject> words(Shop shop, String key) {
        List<JSONObject> words = new ArrayList<>();
        // Every hot word, each wrapped in an object under the given key.
        for (Object w : shop.data.getJSONArray("hotWords")) words.add(UserApi.map(key, w));
        return words;
    }

    /** Goods of the category or of its children, best sellers first. */
    static List<JSONObject> recommended(Shop shop, ShopServer.Req r) {
        // Actually every goods with stock above 0, ranked by sales, largest first. getIntValue
        // gives 0 for a goods without sales, and the stable sort keeps such goods in catalogue
        // order.
        List<JSONObject> goods = shop.goodsViews(Shop.filter(shop.list("goods"), g -> g.getIntValue("stock") > 0), buyer(shop, r));
        goods.sort(Comparator.comparingInt(g -> -g.getIntValue("sales")));
        return goods;
    }

    private static List<JSONObject> inCate(Shop shop, int cate) {
        // Only one level down: with category 1 over 5 over 9, goods in 5 count for 1 but goods in
        // 9 do not. Each goods' category must be found by shop.cate.
        return Shop.filter(shop.list("goods"), g -> g.getIntValue("cate") == cate || shop.cate(g.get("cate")).getIntValue("parentId") == cate);
    }

    private static List<JSONObject> brands(Shop shop) {
        List<JSONObject> brands = new ArrayList<>();
        for (JSONObject b : shop.list("brands")) {
            JSONObject v = new JSONObject(true);
            // A copy of the brand, so adding img and goodsCount leaves the brand entry itself
            // unchanged.
            v.putAll(b);
            v.put("img", b.get("logo"));
            v.put("goodsCount", Shop.filter(shop.list("goods"), g -> g.get("brand").equals(b.get("id"))).size());
            brands.add(v);
        }
        return brands;
    }

    /** NewCateBean: the categories under parent, each with its children. */
    private static List<JSONObject> cateTree(Shop shop, int parent) {
        List<JSONObject> tree = new ArrayList<>();
        for (JSONObject c : Shop.filter(shop.list("categories"), c -> c.getIntValue("parentId") == parent)) {
            JSONObject v = new JSONObject(true);
            v.putAll(c);
            v.put("img", c.get("icon"));
            // Recurses through every level; a category without children gets an empty children
            // list.
            v.put("children", cateTree(shop, c.getIntValue("id")));
            tree.add(v);
        }
        return tree;
    }

    /** CateItem: the categories under parent that hold clinic-area goods, each with its count and its own. */
    private static List<JSONObject> clinicMenu(Shop shop, int parent) {
        List<JSONObject> menu = new ArrayList<>();
        for (JSONObject c : Shop.filter(shop.list("categories"), c -> c.getIntValue("parentId") == parent)) {
            // Counts the clinic goods of the category and its direct children, by the same
            // one-level rule as inCate.
            int count = Shop.filter(inCate(shop, c.getIntValue("id")), g -> clinic(shop, g)).size();
            // A category with no clinic goods is skipped together with its whole subtree, since
            // the recursion only runs for the categories that are kept.
            if (count == 0) continue;
            JSONObject v = UserApi.map("id", c.get("id"));
            v.put("categoryName", c.get("name"));
            v.put("icon", c.get("icon"));
            v.put("count", count);
            v.put("subList", clinicMenu(shop, c.getIntValue("id")));
            menu.add(v);
        }
        return menu;
    }

    private static boolean clinic(Shop shop, JSONObject g) {
        return shop.data.getJSONArray("clinicGoods").contains(g.getIntValue("id"));
    }

    /** The catalogue filtered by the search fields, except the one facet named by skip; sorted. */
    private static List<JSONObject> search(Shop shop, ShopServer.Req r, String skip) {
        String key = r.s("keyWords").toLowerCase();
        // -1 means none of these fields is given, and the category test below is then off.
        int cate = r.first(-1, "newCategoryLabelId", "pharmaCategoryId", "categoryId", "clinicCategoryId");
        // customizedLabel: a zone menu's tag_id keeps its goods
        JSONObject menu = PromoApi.menu(shop, r.i("customizedLabel"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : shop.list("goods")) {
            // The keyword is matched against name, maker, spec and approval run together, all
            // lower case.
            String text = (g.getString("name") + g.getString("maker") + g.getString("spec") + g.getString("approval")).toLowerCase();
            // a keyword (searchType 2) may be a category's name, as the suggestions offer them
            if (r.i("searchType") == 2) {
                JSONObject c = shop.cate(g.get("cate"));
                // For a top-level category only its own name is added; otherwise its parent's name
                // follows it.
                text += (c.getString("name") + (c.getIntValue("parentId") == 0 ? "" : shop.cate(c.get("parentId")).getString("name"))).toLowerCase();
            }
            // A brandId of "null" as text counts as no brand filter. The menu test keeps only
            // goods listed in the zone menu.
            boolean keep = text.contains(key) && (cate < 0 || inCate(shop, cate).contains(g)) && (r.s("clinicCategoryId").isEmpty() || clinic(shop, g))
                    && (r.s("brandId").isEmpty() || r.s("brandId").equals("null") || r.s("brandId").equals(g.getString("brand")))
                    && has(r, skip, "manufacturer", g.getString("maker")) && has(r, skip, "specification", g.getString("spec"))
                    && has(r, skip, "dosageForm", g.getString("form"))
                    && (menu == null || Shop.find(Shop.objs(menu.getJSONArray("goods")), "goods", g.get("id")) != null);
            if (keep) found.add(g);
        }
        // sortType is clamped to 0..6: 1 sorts by sold, 2 by price, 3 by exp, and the rest by id.
        // A sortType of -2 reads as 0 and one of 9 as 6.
        String field = new String[]{"id", "sold", "price", "exp", "id", "id", "id"}[Math.max(0, Math.min(6, r.i("sortType")))];
        // Values shorter than eight characters are formatted as numbers padded to width 12, so
        // text order follows numeric order: 9.5 becomes "        9.50" and sorts before "
        // 12.00". Longer values compare as raw text.
        Comparator<JSONObject> order = Comparator.comparing(g -> g.getString(field).length() < 8 ? String.format("%12.2f", g.getDoubleValue(field)) : g.getString(field));
        // && binds before ||, so the order is descending for sortType 1 or 6, or when sortOrder is
        // 0 and sortType is not 0. sortType 2 with sortOrder 0 gives the highest price first;
        // sortType 0 always gives ascending ids.
        boolean descending = r.i("sortType") == 1 || r.i("sortType") == 6 || r.i("sortOrder") == 0 && r.i("sortType") != 0;
        found.sort(descending ? order.reversed() : order);
        return found;
    }

    private static boolean has(ShopServer.Req r, String skip, String key, String value) {
        JSONArray wanted = r.arr(key);
        // True when this facet is the one skipped, when no value of it is asked for, or when the
        // goods' value is among those asked for.
        return key.equals(skip) || wanted.isEmpty() || wanted.contains(value);
    }

    private static List<String> facet(List<JSONObject> goods, String field) {
        Set<String> values = new LinkedHashSet<>();
        // Distinct values in first-seen order; goods without the field add a single null.
        for (JSONObject g : goods) values.add(g.getString(field));
        return new ArrayList<>(values);
    }
}
