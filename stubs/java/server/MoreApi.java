// The server stand-in's other endpoints: coupons, uploads, assets, live rooms, study courses and the
// salesman's console.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MoreApi {

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.on("common/uploadPicture", r -> {
            if (r.files.isEmpty()) throw new ShopServer.Fail(400, "请选择图片");
            return r.files;
        });
        s.pub("promotion/coupon/couponHomePage", r -> Shop.page(couponViews(shop, shop.list("coupons"), r), r));
        s.pub("promotion/Coupon/List", r -> couponViews(shop, shop.list("coupons"), r));
        s.on("promotion/coupon/getCoupon", r -> {
            JSONObject u = shop.buyer(r);
            for (Object id : r.arr("couponId")) {
                JSONObject c = Shop.find(shop.list("coupons"), "id", id);
                if (c == null) throw new ShopServer.Fail(400, "优惠券不存在");
                if (Shop.find(Shop.objs(shop.arr(u, "coupons")), "coupon", c.get("id")) != null) throw new ShopServer.Fail(400, "您已领取过该优惠券");
                shop.giveCoupon(u, c.getIntValue("id"));
            }
            return null;
        });
        s.on("user/assets/getCoupon", r -> Shop.page(OrderApi.myCoupons(shop, shop.buyer(r), r.i("status")), r));
        s.pub("promotion/CouponGoodsList", r -> Shop.page(shop.goodsViews(Shop.filter(shop.list("goods"),
                g -> shop.list("coupons").stream().anyMatch(c -> c.getJSONArray("goods").contains(g.getIntValue("id")))), GoodsApi.buyer(shop, r)), r));

        // assets: balance (log type 1), 充值余额 debit (2), red packets (3), gold (4), 爆品金 vogue (5),
        // points (6), credit line (7), 精品积分 boutique (8); a log entry's type is above 0 when spent,
        // below 0 when received
        s.on("user/assets/allAmount", r -> OrderApi.assets(shop.buyer(r)));
        s.on("user/account/getDebit", r -> String.valueOf(shop.buyer(r).getDoubleValue("debit")));
        s.on("user/account/getGoldCoin", r -> String.valueOf(shop.buyer(r).getDoubleValue("gold")));
        s.on("user/account/getVogueCoin", r -> String.valueOf(shop.buyer(r).getDoubleValue("vogue")));
        s.on("user/account/getMemberPoints", r -> shop.buyer(r).getIntValue("point"));
        s.on("user/account/getCredit", r -> {
            JSONObject c = UserApi.map("availableCredit", shop.buyer(r).getDoubleValue("credit"));
            c.put("creditLine", shop.buyer(r).getDoubleValue("creditLine"));
            c.put("creditRepaymentList", log(shop, r, 7));
            return c;
        });
        s.on("HighQualityPoints/highQualityPointsAndItem/{id}", r -> {
            r.p.put("page", r.p.get("id"));
            JSONObject v = UserApi.map("points", shop.buyer(r).getDoubleValue("boutique"));
            v.put("useLogs", Shop.page(log(shop, r, 8), r).get("data"));
            return v;
        });
        s.on("user/account/getCreditOrders", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : OrderApi.orders(shop, shop.buyer(r))) {
                if (o.getIntValue("paymentMethod") != 4) continue;
                JSONObject v = UserApi.map("type", 7);
                v.put("numerical_value", o.get("creditAmount"));
                v.put("remark", "账期支付");
                v.put("orderNumber", o.get("orderNumber"));
                v.put("create_time", o.get("createTime"));
                rows.add(0, v);
            }
            return Shop.page(rows, r);
        });
        String[] logPaths = {"getDebitUse", "getGoldCoinUse", "getVogueCoinItem", "getMemberPointsUse", "getCreditUse"};
        int[] logTypes = {2, 4, 5, 6, 7};
        for (int i = 0; i < logPaths.length; i++) {
            int type = logTypes[i];
            s.on("user/account/" + logPaths[i], r -> Shop.page(log(shop, r, type), r));
        }
        // 金币兑换: at most the buyer's gold, which it takes
        s.on("ExchangeGoldCoins/exchange", r -> {
            JSONObject u = shop.buyer(r);
            double coins = r.d("goldCoins");
            if (coins <= 0) throw new ShopServer.Fail(400, "请输入兑换的金币数量");
            if (coins > u.getDoubleValue("gold")) throw new ShopServer.Fail(400, "金币不足");
            u.put("gold", Shop.round(u.getDoubleValue("gold") - coins));
            OrderApi.log(u, 4, coins, "金币兑换", "");
            return String.valueOf(u.getDoubleValue("gold"));
        });
        s.on("user/assets/useLog", r -> {
            JSONArray types = r.arr("type");
            return Shop.page(Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "log")), l -> types.contains(l.getIntValue("type"))), r);
        });
        s.on("user/assets/getHongbao", r -> Shop.page(Shop.objs(shop.arr(shop.buyer(r), "packets")), r));
        s.on("user/assets/withdrawCash", r -> {
            JSONObject u = shop.buyer(r);
            double amount = r.d("amount");
            if (amount <= 0 || amount > u.getDoubleValue("balance")) throw new ShopServer.Fail(400, "可提现余额不足");
            if (r.s("accountNumber").isEmpty()) throw new ShopServer.Fail(400, "请填写收款账号");
            u.put("balance", Shop.round(u.getDoubleValue("balance") - amount));
            OrderApi.log(u, 1, amount, "提现至" + r.s("bankName"), "");
            // the withdrawal as CashRecd.Item reads it, pending (0) until it is paid out
            JSONObject w = UserApi.map("accountName", r.s("accountName"));
            w.put("accountNumber", r.s("accountNumber"));
            w.put("amount", amount);
            w.put("status", 0);
            w.put("createTime", Shop.now());
            shop.arr(u, "withdrawals").add(0, w);
            return null;
        });
        s.on("user/assets/getWithdrawalRecordApp", r -> {
            List<JSONObject> months = new ArrayList<>();
            for (JSONObject l : Shop.objs(shop.arr(shop.buyer(r), "withdrawals"))) {
                String month = l.getString("createTime").substring(0, 7);
                JSONObject m = Shop.find(months, "createMonth", month);
                if (m == null) months.add(m = UserApi.map("createMonth", month));
                shop.arr(m, "recordList").add(l);
            }
            return Shop.page(months, r);
        });

        // red packets and points
        s.on("promotion/coupon/notReceivedHongbaoPop", r -> {
            List<JSONObject> offers = unclaimedPackets(shop, shop.buyer(r));
            JSONObject pop = UserApi.map("img", offers.isEmpty() ? "" : offers.get(0).get("img"));
            pop.put("hongbao", offers);
            return pop;
        });
        s.on("promotion/coupon/receiveHongbao", r -> {
            List<JSONObject> offers = unclaimedPackets(shop, shop.buyer(r));
            if (offers.isEmpty()) throw new ShopServer.Fail(400, "暂无可领取的红包");
            for (JSONObject o : offers) claimPacket(shop, shop.buyer(r), o);
            return "领取成功";
        });
        s.on("promotion/coupon/hongbaoGetInfo", r -> {
            JSONObject o = shop.list("hongbao").get(0);
            JSONObject v = new JSONObject(true);
            v.putAll(o);
            v.put("is_get", unclaimedPackets(shop, shop.buyer(r)).contains(o) ? 0 : 1);
            v.put("des", List.of(UserApi.map("text", o.get("remark"))));
            v.put("app_hongbao_img", o.get("img"));
            return v;
        });
        s.on("promotion/coupon/hongbaoGet", r -> {
            JSONObject o = Shop.find(unclaimedPackets(shop, shop.buyer(r)), "id", r.s("hongbao_get_id"));
            if (o == null) throw new ShopServer.Fail(400, "红包已领取或不存在");
            claimPacket(shop, shop.buyer(r), o);
            return null;
        });
        s.on("person/PointsHomePage/hongbao", r -> {
            JSONObject v = UserApi.map("point", shop.buyer(r).getIntValue("point"));
            v.put("packet", shop.list("pointsPackets"));
            v.put("rule", List.of(UserApi.map("value", "积分兑换的红包下单时可抵扣")));
            return v;
        });
        s.on("person/redPacket/exchange", r -> {
            JSONObject p = Shop.find(shop.list("pointsPackets"), "id", r.s("packet_id"));
            if (p == null) throw new ShopServer.Fail(400, "红包不存在");
            spendPoints(shop.buyer(r), p.getIntValue("points"), "兑换红包");
            JSONObject offer = UserApi.map("id", "p" + shop.next());
            offer.put("amount", p.get("amount"));
            claimPacket(shop, shop.buyer(r), offer);
            return null;
        });
        s.on("person/exchange/coupon", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject pc : shop.list("pointsCoupons")) {
                JSONObject c = couponView(shop, Shop.find(shop.list("coupons"), "id", pc.get("coupon")), shop.buyer(r));
                c.put("points", pc.get("points"));
                c.put("my_points", shop.buyer(r).getIntValue("point"));
                c.put("money", c.get("denomination"));
                c.put("amount", c.get("useCondition"));
                JSONObject activity = UserApi.map("remarks", c.get("description"));
                activity.put("startTime", c.get("useStartDate"));
                activity.put("endTime", c.get("useEndDate"));
                c.put("activity", activity);
                items.add(c);
            }
            JSONObject page = Shop.page(items, r);
            page.put("userPoints", shop.buyer(r).getIntValue("point"));
            return page;
        });
        s.on("person/exchange/exchangeCoupon", r -> {
            JSONObject pc = Shop.find(shop.list("pointsCoupons"), "coupon", r.s("couponId"));
            if (pc == null) throw new ShopServer.Fail(400, "优惠券不存在");
            spendPoints(shop.buyer(r), pc.getIntValue("points"), "兑换优惠券");
            shop.giveCoupon(shop.buyer(r), pc.getIntValue("coupon"));
            return List.of();
        });

        // recharge and coupon packages: orders paid at the cashier (order types 2 and 3)
        s.on("recharge/index", r -> shop.data.get("recharge"));
        s.on("recharge/order", r -> {
            if (r.d("recharge_amount") <= 0) throw new ShopServer.Fail(400, "请输入充值金额");
            return rechargeOrder(shop, shop.buyer(r), r.d("recharge_amount"));
        });
        s.on("user/transaction/getRechargePackage", r -> rechargePackages(shop));
        s.on("placeOrder/submitPrepaid", r -> {
            JSONObject p = Shop.find(rechargePackages(shop), "id", r.s("id"));
            if (p == null) throw new ShopServer.Fail(400, "充值套餐不存在");
            return rechargeOrder(shop, shop.buyer(r), p.getDoubleValue("price"));
        });
        s.on("user/transaction/rechargePackageOrder", r -> {
            // type 1: the recharge orders (the only type the app asks for)
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject o : Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "orders")), o -> o.getIntValue("orderType") == 2)) {
                JSONObject v = UserApi.map("order_number", o.get("orderNumber"));
                v.put("total_amount", String.valueOf(o.get("totalAmount")));
                v.put("pay_status", o.getIntValue("payment"));
                v.put("create_time", o.get("createTime"));
                v.put("recharge_prize", rechargePrizes(shop, o.getDoubleValue("totalAmount")));
                items.add(0, v);
            }
            return Shop.page(r.i("type") == 1 ? items : List.of(), r);
        });
        s.on("couponPackage/index", r -> {
            JSONObject pack = shop.list("couponPackages").get(0);
            JSONObject v = new JSONObject(true);
            v.putAll(pack);
            List<JSONObject> coupons = new ArrayList<>();
            for (Object id : pack.getJSONArray("coupons")) coupons.add(Shop.find(shop.list("coupons"), "id", id));
            v.put("coupon", coupons);
            v.put("rule", List.of(UserApi.map("tips", "券包内优惠券支付成功后发放至我的资产")));
            v.put("pay_status", Shop.objs(shop.arr(shop.buyer(r), "orders")).stream()
                    .anyMatch(o -> o.getIntValue("orderType") == 3 && o.getIntValue("payment") == 1 && pack.get("id").equals(o.get("package"))) ? 1 : 0);
            return v;
        });
        s.on("couponPackage/order", r -> {
            JSONObject pack = Shop.find(shop.list("couponPackages"), "id", r.s("id"));
            if (pack == null) throw new ShopServer.Fail(400, "券包不存在");
            JSONObject o = OrderApi.newOrder(shop, shop.buyer(r), 3, pack.getDoubleValue("recharge_amount"));
            o.put("package", pack.get("id"));
            JSONObject v = UserApi.map("order_id", o.get("id"));
            v.put("order_number", o.get("orderNumber"));
            v.put("payableAmount", o.get("payableAmount"));
            return v;
        });
        s.on("user/transaction/getCouponPackageOrderList", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject o : Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "orders")), o -> o.getIntValue("orderType") == 3)) {
                JSONObject v = UserApi.map("id", o.get("id"));
                v.put("order_number", o.get("orderNumber"));
                v.put("total_amount", String.valueOf(o.get("totalAmount")));
                v.put("pay_status", o.getIntValue("payment"));
                v.put("create_time", o.get("createTime"));
                v.put("des", List.of(UserApi.map("tips", Shop.find(shop.list("couponPackages"), "id", o.get("package")).get("title"))));
                items.add(0, v);
            }
            return Shop.page(items, r);
        });
    }

    /**
     * The prizes (ChongzMsg) a recharge of amount reaches in the offer RechargeActivity shows: the
     * tiers whose moneyPass it reaches, all of them when the offer stacks (type 1), else the highest;
     * a points tier (type 2) gives its prize_points, the others their prizes' names.
     */
    private static List<JSONObject> rechargePrizes(Shop shop, double amount) {
        JSONObject offer = shop.list("recharge").get(0);
        List<JSONObject> reached = Shop.filter(Shop.objs(offer.getJSONArray("prize")), t -> amount >= t.getDoubleValue("moneyPass"));
        if (offer.getIntValue("type") != 1 && reached.size() > 1) reached = reached.subList(reached.size() - 1, reached.size());
        List<JSONObject> prizes = new ArrayList<>();
        for (JSONObject t : reached) {
            if (t.getIntValue("type") == 2) prizes.add(UserApi.map("name", t.get("prize_points")));
            else for (JSONObject p : Shop.objs(t.getJSONArray("prize"))) prizes.add(UserApi.map("name", p.get("name")));
        }
        return prizes;
    }

    /** An unpaid recharge order (type 2) of this amount, as the cashier is opened with it. */
    private static JSONObject rechargeOrder(Shop shop, JSONObject buyer, double amount) {
        JSONObject o = OrderApi.newOrder(shop, buyer, 2, amount);
        JSONObject v = UserApi.map("order_id", o.get("orderNumber"));
        v.put("order_number", o.get("orderNumber"));
        v.put("payableAmount", o.get("payableAmount"));
        return v;
    }

    /** The recharge offers' tiers as DepositActivity's packages: numbered in order, the tier's title, its moneyPass as price. */
    private static List<JSONObject> rechargePackages(Shop shop) {
        List<JSONObject> packages = new ArrayList<>();
        for (JSONObject offer : shop.list("recharge")) {
            for (JSONObject t : Shop.objs(offer.getJSONArray("prize"))) {
                JSONObject p = UserApi.map("id", packages.size() + 1);
                p.put("name", t.get("title"));
                p.put("price", t.get("moneyPass"));
                packages.add(p);
            }
        }
        return packages;
    }

    static List<JSONObject> log(Shop shop, ShopServer.Req r, int type) {
        return Shop.filter(Shop.objs(shop.arr(shop.buyer(r), "log")), l -> Math.abs(l.getIntValue("type")) == type);
    }

    private static List<JSONObject> unclaimedPackets(Shop shop, JSONObject buyer) {
        return Shop.filter(shop.list("hongbao"), o -> Shop.find(Shop.objs(shop.arr(buyer, "packets")), "offer", o.get("id")) == null);
    }

    /** A red packet for the buyer, as RedPacketBean reads it; its amount joins the red-packet balance. */
    private static void claimPacket(Shop shop, JSONObject buyer, JSONObject offer) {
        JSONObject p = UserApi.map("offer", offer.get("id"));
        p.put("oriMoney", offer.getString("amount"));
        p.put("money", offer.getString("amount"));
        p.put("startTime", Shop.now().substring(0, 10));
        p.put("endTime", java.time.LocalDate.now().plusDays(30).toString());
        p.put("status", 0);
        shop.arr(buyer, "packets").add(p);
        buyer.put("hongbao", Shop.round(buyer.getDoubleValue("hongbao") + offer.getDoubleValue("amount")));
        OrderApi.log(buyer, -3, offer.getDoubleValue("amount"), "领取红包", "");
    }

    private static void spendPoints(JSONObject buyer, int points, String remark) {
        if (points > buyer.getIntValue("point")) throw new ShopServer.Fail(400, "积分不足");
        buyer.put("point", buyer.getIntValue("point") - points);
        OrderApi.log(buyer, 6, points, remark, "");
    }

    /** Coupons the buyer has not claimed yet. */
    static List<JSONObject> unclaimed(Shop shop, JSONObject buyer) {
        return Shop.filter(shop.list("coupons"), c -> Shop.find(Shop.objs(shop.arr(buyer, "coupons")), "coupon", c.get("id")) == null);
    }

    /** Whether the coupon may be used on this goods: a coupon without goods is for all. */
    static boolean covers(JSONObject coupon, int goodsId) {
        return coupon.getJSONArray("goods").isEmpty() || coupon.getJSONArray("goods").contains(goodsId);
    }

    /** A coupon as CouponItem reads it, with whether the buyer has claimed it. */
    static JSONObject couponView(Shop shop, JSONObject c, JSONObject buyer) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("goods");
        v.put("coupon_info_id", c.get("id"));
        v.put("receive", buyer != null && !unclaimed(shop, buyer).contains(c) ? 1 : 0);
        v.put("receiveStatus", 0);
        v.put("is_overlay", c.getIntValue("is_overlay"));
        return v;
    }

    static List<JSONObject> couponViews(Shop shop, List<JSONObject> coupons, ShopServer.Req r) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : coupons) views.add(couponView(shop, c, GoodsApi.buyer(shop, r)));
        return views;
    }
}
