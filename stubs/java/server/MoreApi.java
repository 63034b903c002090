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
            JSONArray mine = shop.arr(shop.buyer(r), "coupons");
            for (Object id : r.arr("couponId")) {
                JSONObject c = Shop.find(shop.list("coupons"), "id", id);
                if (c == null) throw new ShopServer.Fail(400, "优惠券不存在");
                if (Shop.find(Shop.objs(mine), "coupon", c.get("id")) != null) throw new ShopServer.Fail(400, "您已领取过该优惠券");
                JSONObject got = UserApi.map("coupon", c.getIntValue("id"));
                got.put("status", 0);
                mine.add(got);
            }
            return null;
        });
        s.on("user/assets/getCoupon", r -> Shop.page(OrderApi.myCoupons(shop, shop.buyer(r), r.i("status")), r));
    }

    /** Coupons the buyer has not claimed yet. */
    static List<JSONObject> unclaimed(Shop shop, JSONObject buyer) {
        return Shop.filter(shop.list("coupons"), c -> Shop.find(Shop.objs(shop.arr(buyer, "coupons")), "coupon", c.get("id")) == null);
    }

    /** A coupon as CouponItem reads it, with whether the buyer has claimed it. */
    static JSONObject couponView(Shop shop, JSONObject c, JSONObject buyer) {
        JSONObject v = new JSONObject(true);
        v.putAll(c);
        v.remove("goods");
        v.put("coupon_info_id", c.get("id"));
        v.put("receive", buyer != null && !unclaimed(shop, buyer).contains(c) ? 1 : 0);
        v.put("receiveStatus", 0);
        v.put("is_overlay", 0);
        return v;
    }

    static List<JSONObject> couponViews(Shop shop, List<JSONObject> coupons, ShopServer.Req r) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject c : coupons) views.add(couponView(shop, c, GoodsApi.buyer(shop, r)));
        return views;
    }
}
