// The server stand-in's cart, order and payment endpoints. Payment channels are a billing stand-in:
// they hand out the order's payment parameters but nothing gets paid, so an order paid online stays
// unpaid; only the shop's own balance and credit line pay for an order.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrderApi {
    /** Orders below this total pay FREIGHT for delivery. */
    static final double FREE_SHIPPING = 500, FREIGHT = 10;

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.on("goods/cart/addCart", r -> addToCart(shop, shop.buyer(r), r.i("goodsId"), Math.max(1, r.first(1, "type")), r.d("number")));
        s.on("addons/live/goods/addCart", r -> addToCart(shop, shop.buyer(r), r.i("goodsId"), 1, r.d("number")) == null);
        s.on("goods/cart/updateGoodsCart", r -> {
            JSONObject line = line(shop, shop.buyer(r), r.i("goodsId"), r.i("type"));
            if (r.d("number") <= 0) throw new ShopServer.Fail(400, "购买数量不能为0");
            checkLine(shop, r.i("type"), r.i("goodsId"), r.d("number"));
            line.put("number", r.d("number"));
            return null;
        });
        s.on("goods/cart/updateSelect", r -> {
            for (JSONObject c : Shop.objs(r.arr("list"))) {
                line(shop, shop.buyer(r), c.getIntValue("goodsId"), c.getIntValue("type")).put("selection", c.getIntValue("selection"));
            }
            return null;
        });
        s.on("goods/cart/delBasket", r -> {
            JSONArray cart = shop.arr(shop.buyer(r), "cart");
            for (JSONObject c : Shop.objs(r.arr("list"))) cart.remove(line(shop, shop.buyer(r), c.getIntValue("goodsId"), c.getIntValue("type")));
            return null;
        });
        s.pub("goods/cart/getBasketCount", r -> r.user == null ? "0" : String.valueOf(shop.arr(shop.buyer(r), "cart").size()));
        s.on("goods/cart/carTab", r -> List.of(UserApi.map("name", "全部"), sift("秒杀", 11), sift("组合包", 18)));
        s.on("goods/cart/getAllBasketApp", r -> cartView(shop, shop.buyer(r), r.s("keywords")));
        s.on("goods/combinations/addDiscountGift", r -> {
            // the gift picked from a 买赠 activity's pool (discountId is its gift's id)
            JSONObject c = combination(shop, r);
            JSONObject gift = Shop.find(Shop.objs(c.getJSONArray("gifts")), "id", r.s("discountId"));
            if (gift == null || gift.getIntValue("goods") != r.i("goodsId")) throw new ShopServer.Fail(400, "该赠品不在活动的赠品池中");
            kept(shop, shop.buyer(r), c).put("gift", gift.get("id"));
            return null;
        });
        s.on("goods/combinations/open", r -> {
            // status 1 unfolded, 0 folded
            kept(shop, shop.buyer(r), combination(shop, r)).put("open", r.i("status") == 1 ? 1 : 0);
            return null;
        });
        s.on("goods/cart/getCouponAmount", r -> {
            JSONObject best = bestCoupon(shop, shop.buyer(r), orderLines(shop, r.arr("list")));
            JSONObject c = UserApi.map("denomination", best == null ? 0 : best.get("denomination"));
            c.put("reminder", best == null ? "" : "已使用优惠券「" + best.get("name") + "」，减<font color='#E62129'>" + best.get("denomination") + "</font>元");
            return c;
        });
        s.on("goods/cart/getALlCouponAmount", r -> {
            List<JSONObject> lines = orderLines(shop, r.arr("list"));
            double total = total(lines);
            JSONObject best = bestCoupon(shop, shop.buyer(r), lines);
            List<JSONObject> coupons = new ArrayList<>();
            for (JSONObject c : myCoupons(shop, shop.buyer(r), 0)) {
                JSONObject v = UserApi.map("name", c.get("name"));
                v.put("title", c.get("title"));
                v.put("description", c.get("description"));
                v.put("denomination", c.getString("denomination"));
                v.put("use_start_date", c.get("useStartDate"));
                v.put("use_end_date", c.get("useEndDate"));
                v.put("is_use", meets(shop, c, lines));
                coupons.add(v);
            }
            JSONObject group = UserApi.map("reminder1", "已选商品" + Shop.round(total) + "元");
            group.put("reminder2", best == null ? "暂无可用优惠券" : "可减" + best.get("denomination") + "元");
            group.put("coupon", coupons);
            JSONObject d = UserApi.map("title", "优惠明细");
            d.put("tj_pre", best == null ? 0 : best.get("denomination"));
            d.put("list", List.of(group));
            return d;
        });
        s.on("promotion/coupon/orderNotReceivedTips", r -> {
            int n = MoreApi.unclaimed(shop, shop.buyer(r)).size();
            if (n > 0) throw new ShopServer.Fail(200926, "您还有" + n + "张优惠券未领取");
            return false;
        });
        s.on("goods/cart/settleAccount", r -> settle(shop, shop.buyer(r), r.arr("list"), r));
        s.on("user/order/submitOrder", r -> submit(shop, r));
        s.on("user/transaction/getGoodsOrderList", r -> {
            int type = r.i("type");
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject o : orders(shop, shop.buyer(r))) {
                int st = o.getIntValue("status"), paid = o.getIntValue("payment");
                boolean keep = type == 0 || type == 1 && st >= 0 && paid == 0 && o.getIntValue("paymentMethod") != 3
                        || type == 2 && st >= 0 && st < 4 && (paid == 1 || o.getIntValue("paymentMethod") == 3)
                        || type == 3 && st == 4 || type == 4 && st == 5;
                if (keep) items.add(0, orderView(shop, o));
            }
            return Shop.page(items, r);
        });
        s.on("user/transaction/getOrderItem", r -> {
            JSONObject o = order(shop, r, r.s("orderNumber"));
            JSONObject v = orderView(shop, o);
            // OrderCommon names the invoice type (-1 none) electronicInvoice, OrderItem its file
            v.put("electronicInvoice", o.getIntValue("invoice") == 0 ? -1 : o.getIntValue("invoice"));
            List<JSONObject> logistics = new ArrayList<>();
            if (o.getIntValue("status") >= 4) {
                JSONObject w = UserApi.map("deliveryCompany", "顺丰速运");
                w.put("deliverySn", v.get("logisticsSn"));
                logistics.add(w);
            }
            v.put("logisticsinfo", logistics);
            return v;
        });
        s.on("user/transaction/goods", r -> {
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject l : Shop.objs(order(shop, r, r.s("orderNumber")).getJSONArray("goods"))) lines.add(lineView(shop, l, null));
            return lines;
        });
        s.on("user/transaction/cancel", r -> {
            JSONObject o = order(shop, r, r.s("orderNumber"));
            if (o.getIntValue("status") < 0 || o.getIntValue("payment") != 0) throw new ShopServer.Fail(400, "该订单不能取消");
            o.put("status", -1);
            for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) {
                JSONObject g = shop.goods(l.get("goodsId"));
                g.put("stock", g.getDoubleValue("stock") + l.getDoubleValue("number"));
            }
            for (Object id : shop.arr(o, "coupon")) mine(shop, shop.buyer(r), id, 1).put("status", 0);
            return null;
        });
        s.on("user/order/comfirmGet", r -> {
            JSONObject o = order(shop, r, r.s("order_id"));
            if (o.getIntValue("status") != 4) throw new ShopServer.Fail(400, "订单尚未发货");
            o.put("status", 5);
            return null;
        });
        for (String path : new String[]{"goods/cart/addGoods", "goods/cart/addGoodsSalesman"}) {
            s.on(path, r -> {
                JSONObject o = order(shop, r, r.s("orderNumber"));
                for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) {
                    if (shop.goods(l.get("goodsId")).getDoubleValue("stock") > 0) addToCart(shop, shop.buyer(r), l.getIntValue("goodsId"), 1, l.getDoubleValue("number"));
                }
                return null;
            });
        }
        s.on("user/orderShipping", r -> {
            JSONObject o = order(shop, r, r.s("orderNo"));
            JSONObject info = UserApi.map("order_number", o.get("orderNumber"));
            List<JSONObject> delivery = new ArrayList<>();
            if (o.getIntValue("status") >= 4) {
                JSONObject d = UserApi.map("delivery_company", "顺丰速运");
                d.put("delivery_sn", "SF" + o.getString("orderNumber").substring(2));
                d.put("quantity", String.valueOf(o.getJSONArray("goods").size()));
                d.put("log", List.of(log("已签收", o.getString("createTime")), log("已发货", o.getString("createTime"))));
                delivery.add(d);
            }
            info.put("delivery", delivery);
            return info;
        });
        s.on("user/orderShippingOld", r -> {
            JSONObject o = order(shop, r, r.s("orderNo"));
            return o.getIntValue("status") >= 4 ? List.of(UserApi.map("ErpOrder", "SF" + o.getString("orderNumber").substring(2))) : List.of();
        });
        s.on("user/logistics", r -> {
            JSONObject o = order(shop, r, r.s("orderNo"));
            List<JSONObject> steps = new ArrayList<>();
            String[] at = o.getString("createTime").split(" ");
            for (String step : o.getIntValue("status") < 4 ? new String[0] : o.getIntValue("status") == 5 ? new String[]{"已签收", "已发货"} : new String[]{"已发货"}) {
                JSONObject l = UserApi.map("explain", step);
                l.put("date", at[0]);
                l.put("time", at[1]);
                steps.add(l);
            }
            return steps;
        });
        s.on("user/account/getAccount", r -> assets(shop.buyer(r)));
        s.on("DeductionAccount/deduction", r -> {
            JSONObject o = order(shop, r, r.s("orderNumber"));
            double amount = Math.min(r.d("amount"), o.getDoubleValue("payableAmount"));
            JSONObject u = shop.buyer(r);
            if (o.getIntValue("payment") != 0 || o.getIntValue("status") < 0) throw new ShopServer.Fail(400, "订单无需支付");
            if (amount <= 0 || amount > u.getDoubleValue("balance")) throw new ShopServer.Fail(400, "余额不足");
            u.put("balance", Shop.round(u.getDoubleValue("balance") - amount));
            log(u, 1, amount, "订单余额抵扣", o.getString("orderNumber"));
            o.put("accountAmount", Shop.round(o.getDoubleValue("accountAmount") + amount));
            o.put("payableAmount", Shop.round(o.getDoubleValue("payableAmount") - amount));
            if (o.getDoubleValue("payableAmount") < 0.01) paid(o);
            return null;
        });

        s.on("user/info/freightLine", r -> {
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject o : orders(shop, shop.buyer(r))) {
                if (o.getIntValue("status") < 1) continue;
                JSONObject l = UserApi.map("name", "订单" + o.get("orderNumber") + (o.getIntValue("status") >= 4 ? " 已发货" : " 待出库"));
                l.put("stringTime", o.get("createTime"));
                lines.add(0, l);
            }
            return lines;
        });
        s.on("user/invoicing_order", r -> {
            for (Object number : r.arr("order_ids")) {
                JSONObject o = order(shop, r, number.toString());
                if (o.getIntValue("status") != 5) throw new ShopServer.Fail(400, "订单" + number + "尚未完成，暂不能开票");
                if (o.get("invoiceFile") == null) {
                    o.put("invoiceFile", "/file/invoice-" + number + ".pdf");
                    shop.files.put(o.getString("invoiceFile"), ("%PDF-1.4 invoice " + number).getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
            }
            return null;
        });
        s.pub("common/getBankInfo", r -> List.of(shop.data.get("bank")));
        s.on("user/order/uploadPayImg", r -> {
            JSONObject o = order(shop, r, r.s("order_id"));
            if (r.arr("img_url").isEmpty()) throw new ShopServer.Fail(400, "请上传转账凭证");
            o.put("payImgs", r.arr("img_url"));
            o.put("payImgFlag", true);
            o.put("payImgRemarks", r.s("remarks"));
            return null;
        });
        s.on("user/order/getPayImg", r -> {
            List<JSONObject> imgs = new ArrayList<>();
            for (Object url : shop.arr(order(shop, r, r.s("order_id")), "payImgs")) imgs.add(UserApi.map("img_url", url));
            return imgs;
        });
        s.on("user/transaction/transferAccount", r -> {
            JSONObject o = order(shop, r, r.s("orderId"));
            if (r.arr("picture").isEmpty()) throw new ShopServer.Fail(400, "请上传转账凭证");
            o.put("payImgs", r.arr("picture"));
            o.put("payImgFlag", true);
            return o.get("payImgs");
        });
        s.on("pay/list", r -> {
            // the cashier asks with order_type and reads its own codes; the legacy screens read
            // PayActivity's codes, ShopUtils.loadPayList (asking nothing) in an object under payList
            if (r.p.containsKey("order_type")) return shop.data.get("payTypes");
            Object legacy = shop.data.get("legacyPayTypes");
            return r.p.containsKey("way") ? legacy : UserApi.map("payList", legacy);
        });
        s.on("recharge/pay/list", r -> {
            // accNo counts the pay ways open to a recharge or coupon-package order;
            // ShopUtils.rechargePay goes on to pay/list only when there is one
            return UserApi.map("accNo", shop.list("legacyPayTypes").size());
        });
        s.on("pay/paymentStatus", r -> order(shop, r, r.s("orderNumber")).getIntValue("payment") == 1);
        for (String path : new String[]{"pay/payOrder", "pay/wechatPay", "pay/aliPay", "pay/unionpay", "pay/fuYouAppPay",
                "pay/agriculturalJspay", "pay/AppWxInvestmentPromotionPayment", "pay/AppZfbInvestmentPromotionPayment"}) {
            s.on(path, r -> billing(shop, r));
        }
        s.on("pay/bankList", r -> shop.arr(shop.buyer(r), "cards"));
        s.on("pay/bankApply", r -> smsTicket(shop, r));
        s.on("pay/bankConfirm", r -> {
            JSONObject card = UserApi.map("id", shop.next());
            card.put("bank_name", r.s("bank_name").isEmpty() ? "银行卡" : r.s("bank_name"));
            String no = r.s("acctno").isEmpty() ? r.s("card_no") : r.s("acctno");
            card.put("acctno", no.length() > 4 ? "**** " + no.substring(no.length() - 4) : no);
            shop.arr(shop.buyer(r), "cards").add(card);
            return card;
        });
        s.on("pay/bankPayApply", r -> {
            order(shop, r, r.s("orderNumber"));
            return smsTicket(shop, r);
        });
        s.on("pay/bankPayConfirm", r -> {
            order(shop, r, r.s("orderNumber"));
            throw new ShopServer.Fail(400, "银行卡支付未成功，订单未支付");
        });
    }

    private static JSONObject sift(String name, int label) {
        JSONObject o = UserApi.map("name", name);
        o.put("goodsLabel", label);
        return o;
    }

    private static JSONObject log(String message, String time) {
        JSONObject o = UserApi.map("message", message);
        o.put("time", time);
        return o;
    }

    /** The buyer's money, as AssetsBean and the asset pages read it. */
    static JSONObject assets(JSONObject u) {
        JSONObject a = new JSONObject(true);
        for (String k : new String[]{"balance", "point", "hongbao", "credit", "gold", "debit", "vogue"}) a.put(k, u.getDoubleValue(k));
        a.put("coupon", Shop.filter(Shop.objs(u.getJSONArray("coupons")), c -> c.getIntValue("status") == 0).size());
        return a;
    }

    /** Refuses number of a cart line: a bundle's (type 9) within its limit and its goods' stock, else the goods' stock. */
    private static void checkLine(Shop shop, int type, int goodsId, double number) {
        if (type == 9) PromoApi.checkPack(shop, goodsId, number);
        else checkStock(shop.goods(goodsId), number);
    }

    private static void checkStock(JSONObject g, double number) {
        if (g == null) throw new ShopServer.Fail(400, "商品不存在");
        if (number > g.getDoubleValue("stock")) {
            throw new ShopServer.Fail(400, g.getDoubleValue("stock") <= 0 ? "商品已售罄" : "库存不足，最多可购买" + g.getIntValue("stock"));
        }
    }

    static Object addToCart(Shop shop, JSONObject buyer, int goodsId, int type, double number) {
        if (number <= 0) throw new ShopServer.Fail(400, "购买数量不能为0");
        // type 9: goodsId is a bundle's id
        if (type == 9) return PromoApi.addPack(shop, buyer, goodsId, number);
        JSONObject line = Shop.find(Shop.filter(Shop.objs(shop.arr(buyer, "cart")), l -> l.getIntValue("type") == type), "goodsId", goodsId);
        checkStock(shop.goods(goodsId), number + (line == null ? 0 : line.getDoubleValue("number")));
        if (line == null) line = newLine(shop, buyer, goodsId, type);
        line.put("number", number + line.getDoubleValue("number"));
        return null;
    }

    /** A new chosen line of the buyer's cart, still without a number. */
    static JSONObject newLine(Shop shop, JSONObject buyer, int goodsId, int type) {
        JSONObject line = UserApi.map("basketId", shop.next());
        line.put("goodsId", goodsId);
        line.put("type", type);
        line.put("selection", 1);
        shop.arr(buyer, "cart").add(line);
        return line;
    }

    private static JSONObject line(Shop shop, JSONObject buyer, int goodsId, int type) {
        for (JSONObject l : Shop.objs(shop.arr(buyer, "cart"))) {
            if (l.getIntValue("goodsId") == goodsId && (type == 0 || l.getIntValue("type") == type)) return l;
        }
        throw new ShopServer.Fail(400, "购物车中没有该商品");
    }

    /** A cart or order line as CartGoods, PlaceGoods and OrderGoods read it. */
    private static JSONObject lineView(Shop shop, JSONObject l, JSONObject buyer) {
        JSONObject g = shop.goods(l.get("goodsId"));
        JSONObject v = shop.goodsView(g, buyer);
        double price = l.containsKey("price") ? l.getDoubleValue("price") : unitPrice(shop, g, l.getDoubleValue("number"), l.getIntValue("type"));
        for (String k : new String[]{"basketId", "cartGoodsId"}) v.put(k, l.get("basketId"));
        for (String k : new String[]{"basketType", "type"}) v.put(k, l.getIntValue("type"));
        v.put("basketStatus", g.getDoubleValue("stock") <= 0 ? 1 : 0);
        v.put("selection", l.getIntValue("selection"));
        v.put("price", price);
        v.put("sellingPrice", price);
        for (String k : new String[]{"number", "cartNumber", "goodsNumber", "buyNumber"}) v.put(k, l.getDoubleValue("number"));
        v.put("totalPrice", Shop.round(price * l.getDoubleValue("number")));
        v.put("isUpdateNumber", 1);
        List<JSONObject> labels = new ArrayList<>();
        for (Object code : v.getJSONArray("label")) labels.add(UserApi.map("type", Integer.parseInt(code.toString())));
        v.put("goodsLabels", labels);
        JSONObject full = shop.fullGift(g.getIntValue("id"));
        if (full != null) v.put("full_combination", List.of(UserApi.map("name", full.get("name"))));
        return v;
    }

    private static Object cartView(Shop shop, JSONObject buyer, String keywords) {
        List<JSONObject> lines = new ArrayList<>();
        List<JSONObject> flash = new ArrayList<>();
        List<JSONObject> packs = new ArrayList<>();
        JSONArray chosen = new JSONArray();
        double selected = 0;
        for (JSONObject l : Shop.objs(shop.arr(buyer, "cart"))) {
            if (l.getIntValue("type") == 9) {
                JSONObject pack = PromoApi.packInCart(shop, l, buyer);
                if (!pack.getString("msg").contains(keywords)) continue;
                packs.add(pack);
                if (l.getIntValue("selection") == 1) {
                    selected += pack.getDoubleValue("allPrice");
                    chosen.add(l);
                }
                continue;
            }
            JSONObject v = lineView(shop, l, buyer);
            if (!v.getString("name").contains(keywords)) continue;
            (l.getIntValue("type") == PromoApi.SECKILL ? flash : lines).add(v);
            if (l.getIntValue("selection") == 1) {
                selected += v.getDoubleValue("totalPrice");
                chosen.add(l);
            }
        }
        if (lines.isEmpty() && flash.isEmpty() && packs.isEmpty()) throw new ShopServer.Fail(201, "购物车还是空的");
        // the lines of a 买赠 activity stand in a group of their own, with its gift pool
        List<JSONObject> pools = new ArrayList<>();
        for (JSONObject c : shop.list("combinations")) {
            List<JSONObject> covered = Shop.filter(lines, v -> v.getIntValue("basketType") == 1 && c.getJSONArray("goods").contains(v.getIntValue("id")));
            if (covered.isEmpty()) continue;
            lines = Shop.filter(lines, v -> !covered.contains(v));
            pools.add(poolGroup(shop, buyer, c, covered));
        }
        packs.addAll(0, pools);
        // seckill lines stand in a group of their own, which the cart's 秒杀 tab keeps
        if (!flash.isEmpty()) {
            JSONObject k = flashSession(shop, flash.get(0).get("id"));
            packs.add(0, group("秒杀", "限时秒杀 " + k.get("startTime") + "-" + k.get("endTime"), "#E62129", flash));
        }
        if (!lines.isEmpty()) packs.add(0, group("自营", "满" + (int) FREE_SHIPPING + "元包邮", "#0890F1", lines));
        JSONObject root = UserApi.map("list", packs);
        JSONObject ship = UserApi.map("moreAmount", Shop.round(Math.max(0, FREE_SHIPPING - selected)));
        ship.put("moreBuyAmount", FREE_SHIPPING);
        root.put("shippingFeeTips", ship);
        // the chosen lines: what their promotion prices save, and what the buyer's coupons cover
        List<JSONObject> bought = orderLines(shop, chosen);
        double special = 0, couponable = 0;
        for (JSONObject c : Shop.objs(chosen)) {
            Double promotion = c.getIntValue("type") == 9 ? null : PromoApi.runningPrice(shop, c.get("goodsId"), c.getIntValue("type"));
            if (promotion != null) special += (shop.goods(c.get("goodsId")).getDoubleValue("price") - promotion) * c.getDoubleValue("number");
        }
        for (JSONObject l : bought) {
            if (couponCovers(shop, buyer, l.getIntValue("goodsId"))) couponable += l.getDoubleValue("price") * l.getDoubleValue("number");
        }
        JSONObject discount = UserApi.map("special", Shop.round(Math.max(0, special)));
        discount.put("single_reduce", 0);
        root.put("discountDetail", discount);
        JSONObject coupon = UserApi.map("couponAmount", Shop.round(couponable));
        double boughtTotal = total(bought);
        coupon.put("unCouponAmount", Shop.round(boughtTotal - couponable));
        root.put("coupon", coupon);
        root.put("rebateInfo", UserApi.map("msg", String.format("已选商品预计返利¥%.2f（订单完成后按订单金额的1%%返利）", boughtTotal / 100)));
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject f : reachedGifts(shop, bought)) gifts.add(cartGift(shop, f));
        root.put("full_combination_gift", gifts);
        return root;
    }

    /** A cart group (CartItem) of goods lines under a tag, chosen when all its lines are. */
    private static JSONObject group(String tag, String msg, String color, List<JSONObject> lines) {
        JSONObject group = UserApi.map("tag", tag);
        group.put("msg", msg);
        group.put("color", color);
        group.put("list", lines);
        group.put("selection", lines.stream().allMatch(v -> v.getIntValue("selection") == 1) ? 1 : 0);
        group.put("basketType", 1);
        return group;
    }

    /**
     * A 买赠 activity's lines as a cart group (CartItem, discountType 4) with its gift pool: one
     * gift to pick, the pick and the fold state as the buyer keeps them.
     */
    private static JSONObject poolGroup(Shop shop, JSONObject buyer, JSONObject c, List<JSONObject> lines) {
        JSONObject group = group("买赠", c.getString("name"), "#FF8A00", lines);
        group.put("limitTip", c.get("describe"));
        group.put("combinationType", 1);
        group.put("combinationId", c.getString("id"));
        group.put("discountType", 4);
        JSONObject kept = Shop.find(Shop.objs(buyer.getJSONArray("pools")), "id", c.get("id"));
        double more = Shop.round(c.getDoubleValue("threshold") - total(Shop.filter(lines, v -> v.getIntValue("selection") == 1)));
        JSONObject pool = UserApi.map("threshold", more > 0 ? String.format("再购%.2f元可任选一种赠品", more) : "已满" + c.get("threshold") + "元，可任选一种赠品");
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject gift : Shop.objs(c.getJSONArray("gifts"))) {
            JSONObject g = shop.goods(gift.get("goods"));
            JSONObject v = UserApi.map("combinationId", c.getString("id"));
            v.put("discountId", gift.get("id"));
            v.put("goodsId", g.get("id"));
            v.put("discountType", 4);
            v.put("name", g.get("name"));
            v.put("picture", "/img/g" + g.get("id") + ".png");
            v.put("number", gift.get("num"));
            v.put("giftPrice", 0);
            v.put("price", "0");
            v.put("select", kept != null && kept.getIntValue("gift") == gift.getIntValue("id") ? 1 : 0);
            gifts.add(v);
        }
        pool.put("poolInfo", gifts);
        pool.put("openStatus", kept == null ? 0 : kept.getIntValue("open"));
        group.put("giftPool", pool);
        return group;
    }

    /** The 买赠 activity a request names (combinationId). */
    private static JSONObject combination(Shop shop, ShopServer.Req r) {
        JSONObject c = Shop.find(shop.list("combinations"), "id", r.s("combinationId"));
        if (c == null) throw new ShopServer.Fail(400, "活动不存在");
        return c;
    }

    /** What the buyer keeps of a 买赠 activity's pool: its gift and its fold state. */
    private static JSONObject kept(Shop shop, JSONObject buyer, JSONObject c) {
        JSONArray pools = shop.arr(buyer, "pools");
        JSONObject kept = Shop.find(Shop.objs(pools), "id", c.get("id"));
        if (kept == null) pools.add(kept = UserApi.map("id", c.get("id")));
        return kept;
    }

    /** The seckill session that sells this goods. */
    private static JSONObject flashSession(Shop shop, Object goodsId) {
        for (JSONObject k : shop.list("seckill")) {
            if (Shop.find(Shop.objs(k.getJSONArray("goods")), "goodsId", goodsId) != null) return k;
        }
        return shop.list("seckill").get(0);
    }

    /** Whether one of the buyer's unused coupons may be used on this goods (a coupon without goods: on all). */
    private static boolean couponCovers(Shop shop, JSONObject buyer, int goodsId) {
        for (JSONObject mine : Shop.objs(shop.arr(buyer, "coupons"))) {
            JSONObject c = Shop.find(shop.list("coupons"), "id", mine.get("coupon"));
            if (mine.getIntValue("status") == 0 && c != null && MoreApi.covers(c, goodsId)) return true;
        }
        return false;
    }

    /** The goods total of the lines a full-gift or 加价购 activity counts: its goods, or all for the whole shop. */
    private static double giftBase(JSONObject f, List<JSONObject> lines) {
        JSONArray goods = f.getJSONArray("goods");
        return total(Shop.filter(lines, l -> goods.isEmpty() || goods.contains(l.getIntValue("goodsId"))));
    }

    /** The full-gift activities whose threshold the order lines reach. */
    private static List<JSONObject> reachedGifts(Shop shop, List<JSONObject> lines) {
        return Shop.filter(shop.list("fullGifts"), f -> giftBase(f, lines) >= f.getDoubleValue("threshold"));
    }

    /** The 加价购 activities (shop.json addOns) whose threshold the order lines reach. */
    private static List<JSONObject> reachedAddOns(Shop shop, List<JSONObject> lines) {
        return Shop.filter(shop.list("addOns"), a -> giftBase(a, lines) >= a.getDoubleValue("threshold"));
    }

    /** How many of an activity's offered goods add_combination_gift_select ({id, goods_id, number}) picks. */
    private static int picked(JSONArray picks, JSONObject a, JSONObject offer) {
        for (JSONObject p : Shop.objs(picks)) {
            if (p.getIntValue("id") == a.getIntValue("id") && p.getIntValue("goods_id") == offer.getIntValue("goods")) return p.getIntValue("number");
        }
        return 0;
    }

    /** The offered goods picked of the 加价购 activities reached, as order lines at their add-on prices. */
    private static List<JSONObject> addOnLines(Shop shop, List<JSONObject> lines, JSONArray picks) {
        List<JSONObject> added = new ArrayList<>();
        for (JSONObject a : reachedAddOns(shop, lines)) {
            for (JSONObject offer : Shop.objs(a.getJSONArray("offers"))) {
                int n = picked(picks, a, offer);
                if (n > 0) added.add(orderLine(offer.get("goods"), n, offer.getDoubleValue("price")));
            }
        }
        return added;
    }

    /**
     * The 加价购 activities reached as the order confirm's cards (PlaceGift): each offered goods at
     * its add-on price with its step (qg_number) and cap (xg_number), and the number picked.
     */
    private static List<JSONObject> addOnCards(Shop shop, JSONObject buyer, List<JSONObject> lines, JSONArray picks) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject a : reachedAddOns(shop, lines)) {
            JSONObject card = UserApi.map("id", a.get("id"));
            card.put("name", a.get("name"));
            card.put("describe", a.get("describe"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject offer : Shop.objs(a.getJSONArray("offers"))) {
                JSONObject g = shop.goods(offer.get("goods"));
                JSONObject item = UserApi.map("id", offer.get("id"));
                item.put("name", g.get("name"));
                item.put("num", offer.get("cap"));
                item.put("select_number", picked(picks, a, offer));
                JSONObject detail = UserApi.map("goods_id", g.get("id"));
                detail.put("price", offer.get("price"));
                detail.put("qg_number", offer.get("step"));
                detail.put("xg_number", offer.get("cap"));
                detail.put("goodList", List.of(shop.goodsView(g, buyer)));
                item.put("detail", detail);
                items.add(item);
            }
            card.put("gift", items);
            cards.add(card);
        }
        return cards;
    }

    /** A reached full-gift activity as the cart's gift row (CartZhmzBean): one gift of its list to pick, free. */
    private static JSONObject cartGift(Shop shop, JSONObject f) {
        JSONObject b = UserApi.map("id", f.get("id"));
        b.put("name", f.get("name"));
        b.put("describe", f.get("describe"));
        b.put("discount_type", 1);
        b.put("discount_condition", 1);
        b.put("max_threshold", f.get("threshold"));
        b.put("is_all", f.getJSONArray("goods").isEmpty() ? 1 : 0);
        List<JSONObject> gifts = new ArrayList<>();
        for (JSONObject gift : Shop.objs(f.getJSONArray("gifts"))) {
            JSONObject g = shop.goods(gift.get("goods"));
            JSONObject v = UserApi.map("id", f.get("id"));
            v.put("gift_id", gift.get("id"));
            v.put("name", g.get("name"));
            v.put("thumbnail", "/img/g" + g.get("id") + ".png");
            v.put("specification", g.get("spec"));
            v.put("manufacturer_name", g.get("maker"));
            v.put("price", 0);
            v.put("quantity", g.get("stock"));
            v.put("threshold", f.get("threshold"));
            v.put("num", gift.get("num"));
            v.put("check_number", 1);
            v.put("select", 0);
            gifts.add(v);
        }
        b.put("gift", gifts);
        return b;
    }

    /**
     * The goods' price for number units in a cart line of this type: the price of the promotion the
     * line came through while that runs, else its own or the ladder tier's that number reaches.
     */
    static double unitPrice(Shop shop, JSONObject g, double number, int type) {
        Double promotion = PromoApi.runningPrice(shop, g.get("id"), type);
        if (promotion != null) return promotion;
        double price = g.getDoubleValue("price");
        JSONObject ladder = Shop.find(shop.list("ladders"), "goods", g.get("id"));
        for (JSONObject tier : Shop.objs(ladder == null ? null : ladder.getJSONArray("tiers"))) {
            if (number >= tier.getDoubleValue("quantity")) price = Math.min(price, tier.getDoubleValue("price"));
        }
        return price;
    }

    /** The goods total of order lines ({goodsId, number, price}). */
    private static double total(List<JSONObject> lines) {
        double total = 0;
        for (JSONObject l : lines) total += l.getDoubleValue("price") * l.getDoubleValue("number");
        return Shop.round(total);
    }

    /**
     * The order lines ({goodsId, number, price}) of chosen cart lines ({type, goodsId, number}) at
     * today's prices: a bundle (type 9, goodsId its id) gives its goods at their shares of its price.
     */
    private static List<JSONObject> orderLines(Shop shop, JSONArray choice) {
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject c : Shop.objs(choice)) {
            double n = c.getDoubleValue("number");
            if (c.getIntValue("type") == 9) {
                for (JSONObject g : Shop.objs(PromoApi.packInCart(shop, c, null).getJSONArray("list"))) lines.add(orderLine(g.get("id"), n, g.getDoubleValue("price")));
                continue;
            }
            JSONObject g = shop.goods(c.get("goodsId"));
            if (g == null) throw new ShopServer.Fail(400, "商品不存在");
            lines.add(orderLine(g.get("id"), n, unitPrice(shop, g, n, c.getIntValue("type"))));
        }
        return lines;
    }

    private static JSONObject orderLine(Object goodsId, double number, double price) {
        JSONObject l = UserApi.map("goodsId", goodsId);
        l.put("number", number);
        l.put("price", price);
        return l;
    }

    /** The buyer's coupons with the given status (0 unused, 1 used), as CouponItem reads them. */
    static List<JSONObject> myCoupons(Shop shop, JSONObject buyer, int status) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject mine : Shop.objs(shop.arr(buyer, "coupons"))) {
            if (mine.getIntValue("status") != status) continue;
            JSONObject c = MoreApi.couponView(shop, Shop.find(shop.list("coupons"), "id", mine.get("coupon")), buyer);
            c.put("status", status);
            items.add(c);
        }
        return items;
    }

    /** One of the buyer's coupons of this id with this status (0 unused, 1 used). */
    private static JSONObject mine(Shop shop, JSONObject buyer, Object id, int status) {
        return Shop.find(Shop.filter(Shop.objs(shop.arr(buyer, "coupons")), c -> c.getIntValue("status") == status), "coupon", id);
    }

    /** Whether the lines meet a coupon: the total of the goods it covers reaches its condition. */
    private static boolean meets(Shop shop, JSONObject c, List<JSONObject> lines) {
        JSONObject coupon = Shop.find(shop.list("coupons"), "id", c.get("id"));
        return total(Shop.filter(lines, l -> MoreApi.covers(coupon, l.getIntValue("goodsId")))) >= c.getDoubleValue("useCondition");
    }

    /** The unused coupon worth most that these lines meet. */
    private static JSONObject bestCoupon(Shop shop, JSONObject buyer, List<JSONObject> lines) {
        JSONObject best = null;
        for (JSONObject c : myCoupons(shop, buyer, 0)) {
            if (meets(shop, c, lines) && (best == null || c.getDoubleValue("denomination") > best.getDoubleValue("denomination"))) best = c;
        }
        return best;
    }

    /** PlaceSureData: the chosen lines with their amounts for a payment method and coupon. */
    private static JSONObject settle(Shop shop, JSONObject buyer, JSONArray choice, ShopServer.Req r) {
        if (choice.isEmpty()) throw new ShopServer.Fail(400, "请选择商品");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject c : Shop.objs(choice)) checkLine(shop, c.getIntValue("type"), c.getIntValue("goodsId"), c.getDoubleValue("number"));
        List<JSONObject> lines = orderLines(shop, choice);
        for (JSONObject l : lines) goods.add(lineView(shop, l, buyer));
        double total = total(lines);
        // the coupons the order meets: the whole-shop ones (couponList) on the goods total, the
        // goods-limited ones (couponPackageList, 品类券) each on its own goods' total
        List<JSONObject> shopWide = new ArrayList<>(), limited = new ArrayList<>();
        for (JSONObject c : myCoupons(shop, buyer, 0)) {
            if (meets(shop, c, lines)) (Shop.find(shop.list("coupons"), "id", c.get("id")).getJSONArray("goods").isEmpty() ? shopWide : limited).add(c);
        }
        // the chosen ones (coupon_select_id; on the first settle the one worth most) of one group, as
        // the pop picks them: the whole-shop group where one of its coupons is chosen
        List<JSONObject> usable = new ArrayList<>(shopWide);
        usable.addAll(limited);
        JSONArray ids = r.arr("coupon_select_id");
        JSONObject best = r.p.get("coupon_select_id") == null ? bestCoupon(shop, buyer, lines) : null;
        if (best != null) ids.add(best.get("id"));
        List<JSONObject> group = shopWide.stream().anyMatch(c -> ids.contains(c.getIntValue("id"))) ? shopWide : limited;
        double couponAmount = 0;
        List<Integer> chosen = new ArrayList<>();
        for (JSONObject c : usable) {
            // PlaceAmount sends back the coupons marked select 1, and the pop's line counts them
            boolean on = group.contains(c) && ids.contains(c.getIntValue("id"));
            c.put("select", on ? 1 : 0);
            if (!on) continue;
            chosen.add(c.getIntValue("id"));
            couponAmount += c.getDoubleValue("denomination");
        }
        couponAmount = Shop.round(couponAmount);
        double freight = total >= FREE_SHIPPING ? 0 : FREIGHT;
        // the discount activities (shop.json discounts, activity 1) on lines at their own price:
        // the one asked for (activityDiscount, its goods id; 0 none), else the one saving most
        List<JSONObject> activities = new ArrayList<>();
        double saving = 0;
        int activity = 0;
        List<JSONObject> discounts = Shop.filter(shop.list("discounts"), x -> x.getIntValue("activity") == 1);
        boolean asked = r.p.get("activityDiscount") != null && r.i("activityDiscount") >= 0;
        for (JSONObject c : Shop.objs(choice)) {
            JSONObject d = Shop.find(discounts, "goods", c.get("goodsId"));
            if (d == null || c.getIntValue("type") != 1) continue;
            JSONObject g = shop.goods(c.get("goodsId"));
            JSONObject info = UserApi.map("id", g.getIntValue("id"));
            info.put("name", g.get("name") + " " + String.valueOf(d.getDoubleValue("rate")).replaceAll("\\.0$", "") + "折");
            activities.add(info);
            double save = Shop.round(unitPrice(shop, g, c.getDoubleValue("number"), 1) * c.getDoubleValue("number") * (1 - d.getDoubleValue("rate") / 10));
            if (asked ? r.i("activityDiscount") == g.getIntValue("id") : save > saving) {
                saving = save;
                activity = g.getIntValue("id");
            }
        }
        double pay = Shop.round(total - couponAmount - saving + freight);
        int method = r.first(1, "paymentMethod");
        if (method < 0) method = 1;
        // the 加价购 goods picked come on top, at their add-on prices
        double added = total(addOnLines(shop, lines, r.arr("add_combination_gift_select")));
        pay = Shop.round(pay + added);
        JSONObject m = new JSONObject(true);
        m.put("totalAmount", Shop.round(total + added));
        m.put("freightAmount", freight);
        m.put("couponAmount", couponAmount);
        m.put("selectedCouponIds", chosen);
        // the pop checks the whole-shop group by its first coupon
        shopWide.sort(Comparator.comparingInt(c -> 1 - c.getIntValue("select")));
        m.put("couponList", shopWide);
        m.put("couponPackageList", limited);
        m.put("showCouponPop", !m.getJSONArray("couponList").isEmpty());
        m.put("accountAmount", method == 2 ? pay : 0);
        m.put("creditAmount", method == 4 ? pay : 0);
        m.put("payAmount", method == 2 || method == 4 ? 0 : pay);
        m.put("paymentMethod", method);
        m.put("paymentMethodList", List.of(0, 1, 2, 3, 4));
        m.put("spendableAccount", buyer.getDoubleValue("balance"));
        m.put("creditCanUseAmount", buyer.getDoubleValue("credit"));
        m.put("invoice", 0);
        m.put("invoiceList", List.of(invoice(0, "不开发票"), invoice(1, "增值税普通发票"), invoice(2, "增值税专用发票")));
        m.put("activityDiscount", activity);
        m.put("activityDiscountList", activities);
        m.put("preferentialAmount", saving);
        m.put("msg", "");
        JSONObject sure = UserApi.map("list", goods);
        sure.put("moneyDetail", m);
        sure.put("choiceGoods", choice);
        // the full gifts reached, with the gifts picked so far (full_combination_gift_select: id, gift_id)
        List<JSONObject> gifts = new ArrayList<>();
        JSONArray picked = r.arr("full_combination_gift_select");
        for (JSONObject f : reachedGifts(shop, lines)) {
            JSONObject p = UserApi.map("id", f.get("id"));
            p.put("name", f.get("name"));
            p.put("describe", f.get("describe"));
            p.put("discount_type", 1);
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject gift : Shop.objs(f.getJSONArray("gifts"))) {
                JSONObject g = shop.goods(gift.get("goods"));
                JSONObject item = UserApi.map("id", gift.get("id"));
                item.put("name", g.get("name"));
                item.put("num", gift.get("num"));
                item.put("select_number", gift.get("num"));
                item.put("select", Shop.filter(Shop.objs(picked), x -> x.getIntValue("id") == f.getIntValue("id")
                        && x.getIntValue("gift_id") == gift.getIntValue("id")).isEmpty() ? 0 : 1);
                JSONObject detail = UserApi.map("goods_id", g.get("id"));
                detail.put("price", 0);
                detail.put("goodList", List.of(shop.goodsView(g, buyer)));
                item.put("detail", detail);
                items.add(item);
            }
            p.put("gift", items);
            gifts.add(p);
        }
        sure.put("full_combination_gift", gifts);
        // the tip bar: how far the order is from the whole shop's full gift, or that it is reached
        for (JSONObject f : Shop.filter(shop.list("fullGifts"), f -> f.getJSONArray("goods").isEmpty())) {
            double more = Shop.round(f.getDoubleValue("threshold") - giftBase(f, lines));
            sure.put("order_full_gift", UserApi.map("remark", more > 0 ? String.format("再购%.2f元可参加「%s」", more, f.get("name"))
                    : "已满足「" + f.get("name") + "」，可在满赠中选择赠品"));
        }
        sure.put("add_combination_gift", addOnCards(shop, buyer, lines, r.arr("add_combination_gift_select")));
        return sure;
    }

    private static JSONObject invoice(int id, String name) {
        JSONObject o = UserApi.map("id", id);
        o.put("name", name);
        return o;
    }

    /** Turns the chosen lines into an order, taking them out of the cart and the stock. */
    private static JSONObject submit(Shop shop, ShopServer.Req r) {
        JSONObject buyer = shop.buyer(r);
        if (UserApi.defaultAddress(shop, buyer) == null) throw new ShopServer.Fail(400, "请先添加收货地址");
        JSONArray choice = r.arr("cartParams");
        JSONObject m = settle(shop, buyer, choice, r).getJSONObject("moneyDetail");
        int method = m.getIntValue("paymentMethod");
        String account = method == 2 ? "balance" : method == 4 ? "credit" : null;
        double pay = m.getDoubleValue(method == 2 ? "accountAmount" : "creditAmount");
        if (account != null && pay > buyer.getDoubleValue(account)) throw new ShopServer.Fail(400, method == 2 ? "余额不足" : "账期额度不足");
        JSONObject o = UserApi.map("orderNumber", "DD" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + shop.next());
        o.put("orderType", 1);
        o.put("createTime", Shop.now());
        o.put("status", 0);
        o.put("paymentMethod", method);
        o.put("remark", r.s("remark"));
        o.put("invoice", r.i("invoice"));
        o.put("referralUserId", r.s("referralCode"));
        JSONObject address = UserApi.defaultAddress(shop, buyer);
        o.put("consignee", address.get("consignee"));
        o.put("mobile", address.get("mobile"));
        o.put("address", address.get("district") + " " + address.get("address"));
        o.put("coupon", m.getJSONArray("selectedCouponIds"));
        for (String k : new String[]{"totalAmount", "freightAmount", "couponAmount", "accountAmount", "creditAmount", "preferentialAmount"}) o.put(k, m.get(k));
        o.put("payableAmount", m.get("payAmount"));
        JSONArray lines = new JSONArray();
        JSONArray cart = shop.arr(buyer, "cart");
        List<JSONObject> bought = orderLines(shop, choice);
        bought.addAll(addOnLines(shop, bought, r.arr("add_combination_gift_select")));
        for (JSONObject l : bought) {
            JSONObject g = shop.goods(l.get("goodsId"));
            lines.add(l);
            g.put("stock", g.getDoubleValue("stock") - l.getDoubleValue("number"));
        }
        // the ordered lines: of the chosen goods or bundle and type (0 any), and selected
        for (JSONObject c : Shop.objs(choice)) {
            int type = c.getIntValue("type");
            cart.removeIf(x -> ((JSONObject) x).getIntValue("goodsId") == c.getIntValue("goodsId")
                    && (type == 0 || ((JSONObject) x).getIntValue("type") == type) && ((JSONObject) x).getIntValue("selection") == 1);
        }
        o.put("goods", lines);
        for (Object id : o.getJSONArray("coupon")) mine(shop, buyer, id, 0).put("status", 1);
        if (account != null) {
            buyer.put(account, Shop.round(buyer.getDoubleValue(account) - pay));
            log(buyer, method == 2 ? 1 : 7, pay, "订单支付", o.getString("orderNumber"));
            paid(o);
        }
        shop.arr(buyer, "orders").add(o);
        JSONObject placed = orderView(shop, o);
        placed.put("payExpireTime", placed.get("cancelTime"));
        return placed;
    }

    /** An order of another type than goods (2 recharge, 3 coupon package), to pay at the cashier. */
    static JSONObject newOrder(Shop shop, JSONObject buyer, int type, double amount) {
        JSONObject o = UserApi.map("orderNumber", (type == 2 ? "CZ" : "QB") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + shop.next());
        o.put("id", shop.next());
        o.put("orderType", type);
        o.put("createTime", Shop.now());
        o.put("status", 0);
        o.put("paymentMethod", 1);
        o.put("totalAmount", Shop.round(amount));
        o.put("payableAmount", Shop.round(amount));
        o.put("goods", new JSONArray());
        shop.arr(buyer, "orders").add(o);
        return o;
    }

    /** Notes a change of one of the buyer's assets in the asset log: type above 0 spent, below 0 received, as the log views read it. */
    static void log(JSONObject u, int type, double amount, String remark, String orderNumber) {
        JSONObject l = UserApi.map("type", type);
        l.put("numerical_value", amount);
        l.put("remark", remark);
        l.put("orderNumber", orderNumber);
        l.put("create_time", Shop.now());
        JSONArray log = u.getJSONArray("log");
        if (log == null) u.put("log", log = new JSONArray());
        log.add(0, l);
    }

    static void paid(JSONObject o) {
        o.put("payment", 1);
        o.put("status", 1);
    }

    static List<JSONObject> orders(Shop shop, JSONObject buyer) {
        return Shop.filter(Shop.objs(shop.arr(buyer, "orders")), o -> o.getIntValue("orderType") <= 1);
    }

    /** One of the buyer's orders (goods, recharge or coupon-package) by its number. */
    static JSONObject order(Shop shop, ShopServer.Req r, String number) {
        JSONObject o = Shop.find(Shop.objs(shop.arr(shop.buyer(r), "orders")), "orderNumber", number);
        if (o == null) throw new ShopServer.Fail(400, "订单不存在");
        return o;
    }

    /** An order as OrderItem and OrderCommon read it. */
    static JSONObject orderView(Shop shop, JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        v.put("id", o.getString("orderNumber"));
        v.put("orderType", Math.max(1, o.getIntValue("orderType")));
        List<Object> ids = new ArrayList<>();
        List<Object> pictures = new ArrayList<>();
        for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) {
            ids.add(l.get("goodsId"));
            pictures.add("/img/g" + l.get("goodsId") + ".png");
        }
        v.put("payment", o.getIntValue("payment"));
        // paid so far: the balance and credit taken, and the payable once it is paid
        v.put("paidAmount", Shop.round(o.getDoubleValue("accountAmount") + o.getDoubleValue("creditAmount")
                + (o.getIntValue("payment") == 1 ? o.getDoubleValue("payableAmount") : 0)));
        v.remove("goods");
        v.remove("coupon");
        v.put("goodsIds", ids);
        v.put("goodsPictures", pictures);
        v.put("cancelTime", v.getIntValue("payment") == 0 && o.getIntValue("status") >= 0
                ? LocalDateTime.parse(o.getString("createTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")) : "");
        v.put("category", 0);
        v.put("transmission", 1);
        // OrderItem: the invoice files (link), invoiceStatus 0 none / 2 issued, url the one to download
        String file = o.getString("invoiceFile");
        v.put("electronicInvoice", file == null ? List.of() : List.of(UserApi.map("link", file)));
        v.put("invoiceStatus", file == null ? 0 : 2);
        v.put("url", file == null ? "" : file);
        v.put("logisticsSn", o.getIntValue("status") >= 4 ? "SF" + o.getString("orderNumber").substring(2) : "");
        return v;
    }

    /** A payment channel's parameters for an unpaid order; the money never arrives. */
    private static Object billing(Shop shop, ShopServer.Req r) {
        String number = r.s("orderNumber").isEmpty() ? r.s("orderId") : r.s("orderNumber");
        JSONObject o = order(shop, r, number);
        if (o.getIntValue("payment") != 0 || o.getIntValue("status") < 0) throw new ShopServer.Fail(400, "订单无需支付");
        String amount = String.format("%.2f", o.getDoubleValue("payableAmount"));
        JSONObject p = UserApi.map("orderId", number);
        p.put("orderNumber", number);
        p.put("amount", amount);
        p.put("orderAmt", String.valueOf(Math.round(o.getDoubleValue("payableAmount") * 100)));
        p.put("orderDate", o.getString("createTime").substring(0, 10).replace("-", ""));
        p.put("goodsName", "订单" + number);
        p.put("order_token", "pay-" + number);
        p.put("prepayid", "pay-" + number);
        p.put("order_info", "/file/pay.html?orderNumber=" + number);
        // Alipay's order string for the SDK's pay call, unsigned: the stand-in holds no merchant key
        JSONObject biz = UserApi.map("out_trade_no", number);
        biz.put("total_amount", amount);
        biz.put("subject", p.get("goodsName"));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // Alipay's app payment order string also needs an app_id and a sign_type next to the sign,
        // and this one carries neither, so Alipay would reject it instead of opening a payment.
        p.put("body", "method=alipay.trade.app.pay&charset=utf-8&version=1.0&timestamp=" + URLEncoder.encode(Shop.now(), StandardCharsets.UTF_8)
                + "&biz_content=" + URLEncoder.encode(biz.toJSONString(), StandardCharsets.UTF_8));
        String type = r.s("payType");
        return type.equals("7") ? p : type.isEmpty() ? p : p.get("order_info");
    }

    private static Object smsTicket(Shop shop, ShopServer.Req r) {
        JSONObject t = UserApi.map("unique_id", "card-" + shop.next());
        t.put("thpinfo", r.s("orderNumber"));
        return t;
    }
}
