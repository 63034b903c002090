// The server stand-in's salesman (业务员) endpoints: boards and statistics over the orders of the
// salesman's customers, commissions and withdrawals, visit clock-ins, signature and password.
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SalesApi {
    /** The salesman's commission on a customer's paid goods order. */
    static final double RATE = 0.02;

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.on("salesman/lang_ya_list", r -> board(shop, r, false));
        s.on("salesman/center/salesman_statistics", r -> goodsBoard(shop, r));
        s.on("salesman/customer_buy_list", r -> board(shop, r, true));
        s.on("salesman/center/total_statistics", r -> {
            List<JSONObject> list = new ArrayList<>();
            double sales = 0;
            for (JSONObject c : customers(shop, r)) {
                JSONObject b = UserApi.map("name", c.get("business_name"));
                b.put("total_sales", Shop.round(bought(shop, c)));
                b.put("total_commission", Shop.round(bought(shop, c) * RATE));
                sales += bought(shop, c);
                list.add(b);
            }
            list.sort(Comparator.comparingDouble(b -> -b.getDoubleValue("total_sales")));
            JSONObject root = UserApi.map("total_sales", Shop.round(sales));
            root.put("total_commission", Shop.round(sales * RATE));
            root.put("list", list);
            return root;
        });
        s.on("salesman/center/goods_sale_statistics", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : customers(shop, r)) {
                for (JSONObject o : paid(shop, c)) {
                    for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) {
                        JSONObject g = shop.goods(l.get("goodsId"));
                        JSONObject row = Shop.find(rows, "goodsId", g.get("id"));
                        if (row == null) {
                            rows.add(row = UserApi.map("goodsId", g.get("id")));
                            row.put("picUrl", "/img/g" + g.get("id") + ".png");
                            row.put("goodsName", g.get("name"));
                            row.put("manufacturer", g.get("maker"));
                            row.put("specification", g.get("spec"));
                        }
                        row.put("sumCount", String.valueOf(Integer.parseInt(row.getString("sumCount") == null ? "0" : row.getString("sumCount")) + l.getIntValue("number")));
                        row.put("sumMoney", Shop.round(row.getDoubleValue("sumMoney") + l.getDoubleValue("price") * l.getDoubleValue("number")));
                        shop.arr(row, "buyers").remove(c.get("id"));
                        shop.arr(row, "buyers").add(c.get("id"));
                        row.put("buyerCount", row.getJSONArray("buyers").size());
                    }
                }
            }
            rows.sort(Comparator.comparingDouble(x -> -x.getDoubleValue("sumMoney")));
            return Shop.page(rows, r);
        });
        s.on("salesman/center/customer_statistics", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : customers(shop, r)) {
                if (!c.getString("business_name").contains(r.s("keyword"))) continue;
                JSONObject row = UserApi.map("enterpriseName", c.get("business_name"));
                row.put("userName", c.get("username"));
                row.put("name", c.get("name"));
                row.put("admin", r.user.get("name"));
                row.put("salesman", UserApi.map("name", r.user.get("name")));
                row.put("orderCount", paid(shop, c).size());
                row.put("sumMoney", Shop.round(bought(shop, c)));
                rows.add(row);
            }
            return Shop.page(rows, r);
        });
        s.on("salesman/goods/list", r -> {
            ywy(r);
            List<JSONObject> goods = shop.goodsViews(Shop.filter(shop.list("goods"), g -> g.getString("name").contains(r.s("keywords"))), shop.buyer(r));
            for (JSONObject g : goods) g.put("commission", Shop.round(g.getDoubleValue("price") * RATE));
            return Shop.page(goods, r);
        });
        s.on("salesman/goods/giftList", r -> {
            ywy(r);
            return Shop.page(shop.goodsViews(Shop.filter(shop.list("goods"), g -> g.getString("name").contains(r.s("keywords"))), shop.buyer(r)), r);
        });
        s.on("salesman/commissionItem", r -> {
            List<JSONObject> items = new ArrayList<>();
            if (r.i("type") == 2) {
                items.addAll(Shop.objs(shop.arr(ywy(r), "withdrawals")));
            } else {
                for (JSONObject c : customers(shop, r)) {
                    for (JSONObject o : paid(shop, c)) {
                        JSONObject item = UserApi.map("order_number", o.get("orderNumber"));
                        item.put("mark", c.get("business_name"));
                        item.put("create_time", o.get("createTime"));
                        item.put("commission", String.format("%.2f", o.getDoubleValue("totalAmount") * RATE));
                        items.add(item);
                    }
                }
            }
            return Shop.page(items, r);
        });
        s.on("salesman/commissionCash", r -> {
            JSONObject u = ywy(r);
            double amount = r.d("commission");
            if (amount <= 0 || amount > u.getDoubleValue("draw_commission")) throw new ShopServer.Fail(400, "可提现佣金不足");
            if (r.s("account_number").isEmpty()) throw new ShopServer.Fail(400, "请填写收款账号");
            u.put("draw_commission", String.format("%.2f", u.getDoubleValue("draw_commission") - amount));
            JSONObject w = UserApi.map("create_time", Shop.now());
            w.put("commission", String.format("%.2f", amount));
            w.put("mark", "提现至" + r.s("bank_name"));
            w.put("status", 0);
            shop.arr(u, "withdrawals").add(0, w);
            return null;
        });
        s.on("salesman/ad", r -> Shop.page(Shop.filter(shop.list("banners"), b -> !b.containsKey("position")), r));
        s.on("salesman/sign", r -> {
            ywy(r).put("sign", r.s("sign"));
            return null;
        });
        s.on("salesman/updatePassword", r -> {
            if (!r.s("old_password").equals(ywy(r).getString("password"))) throw new ShopServer.Fail(400, "原密码错误");
            if (r.s("password").length() < 6) throw new ShopServer.Fail(400, "密码至少6位");
            ywy(r).put("password", r.s("password"));
            shop.sessions.values().removeIf(u -> u == r.user);
            return null;
        });
        s.on("salesman/sign/customer_list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : customers(shop, r)) {
                JSONObject v = UserApi.accountItem(c);
                JSONObject a = UserApi.defaultAddress(shop, c);
                v.put("address", a == null ? "" : a.getString("district") + " " + a.getString("address"));
                items.add(v);
            }
            return Shop.page(items, r);
        });
        s.on("salesman/sign/create", r -> {
            JSONObject c = r.s("business_name").isEmpty() ? Shop.find(customers(shop, r), "id", r.s("user_id").isEmpty() ? r.s("id") : r.s("user_id"))
                    : Shop.find(customers(shop, r), "business_name", r.s("business_name"));
            if (c == null) throw new ShopServer.Fail(400, "请选择拜访的客户");
            JSONObject visit = UserApi.map("create_time", Shop.now());
            visit.put("business_name", c.get("business_name"));
            visit.put("address", r.s("address"));
            visit.put("longX", r.s("longX"));
            visit.put("lat", r.s("lat"));
            visit.put("salesman_name", r.user.get("name"));
            shop.arr(r.user, "visits").add(0, visit);
            return null;
        });
        s.on("salesman/sign/list", r -> Shop.page(Shop.objs(shop.arr(ywy(r), "visits")), r));
        s.on("salesman/center/customer_qualifications_list", r -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject c : customers(shop, r)) {
                if (!c.getString("username").contains(r.s("name"))) continue;
                JSONObject v = UserApi.accountItem(c);
                JSONObject q = c.getJSONObject("qualification");
                v.put("status", q == null || q.get("files") == null ? 0 : q.getBooleanValue("review") ? 1 : 2);
                items.add(v);
            }
            return Shop.page(items, r);
        });
    }

    private static JSONObject ywy(ShopServer.Req r) {
        if (!r.user.getBooleanValue("salesman")) throw new ShopServer.Fail(400, "您不是业务员");
        return r.user;
    }

    private static List<JSONObject> customers(Shop shop, ShopServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (Object id : shop.arr(ywy(r), "customers")) list.add(shop.user(id));
        return list;
    }

    private static List<JSONObject> paid(Shop shop, JSONObject customer) {
        return Shop.filter(OrderApi.orders(shop, customer), o -> o.getIntValue("payment") == 1 && o.getIntValue("status") >= 0);
    }

    private static double bought(Shop shop, JSONObject customer) {
        return paid(shop, customer).stream().mapToDouble(o -> o.getDoubleValue("totalAmount")).sum();
    }

    /** 销售榜: the goods the salesman's customers bought in the period, by amount. */
    private static JSONObject goodsBoard(Shop shop, ShopServer.Req r) {
        Map<String, Double> amounts = new LinkedHashMap<>();
        for (JSONObject c : customers(shop, r)) {
            for (JSONObject o : paid(shop, c)) {
                if (!inPeriod(o, r)) continue;
                for (JSONObject l : Shop.objs(o.getJSONArray("goods"))) {
                    amounts.merge(shop.goods(l.get("goodsId")).getString("name"), l.getDoubleValue("price") * l.getDoubleValue("number"), Double::sum);
                }
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, Double> e : amounts.entrySet()) {
            JSONObject b = UserApi.map("goods_name", e.getKey());
            b.put("amount", Shop.round(e.getValue()));
            list.add(b);
        }
        list.sort(Comparator.comparingDouble(b -> -b.getDoubleValue("amount")));
        return UserApi.map("list", list);
    }

    private static boolean inPeriod(JSONObject o, ShopServer.Req r) {
        String day = o.getString("createTime").substring(0, 10);
        return (r.s("start_time").isEmpty() || day.compareTo(r.s("start_time")) >= 0) && (r.s("end_time").isEmpty() || day.compareTo(r.s("end_time")) <= 0);
    }

    /**
     * The boards: salesmen by their customers' purchases, or (customers) the customers themselves,
     * over the paid orders of the period asked for (start_time to end_time, whole days), if any.
     */
    private static JSONObject board(Shop shop, ShopServer.Req r, boolean customers) {
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> people = customers ? customers(shop, r) : Shop.filter(shop.list("users"), u -> u.getBooleanValue("salesman"));
        for (JSONObject p : people) {
            double amount = 0;
            String top = "";
            for (Object id : customers ? List.of(p.get("id")) : shop.arr(p, "customers")) {
                for (JSONObject o : paid(shop, shop.user(id))) {
                    if (!inPeriod(o, r)) continue;
                    amount += o.getDoubleValue("totalAmount");
                    top = shop.goods(o.getJSONArray("goods").getJSONObject(0).get("goodsId")).getString("name");
                }
            }
            String name = customers ? p.getString("business_name") : p.getString("name");
            JSONObject b = UserApi.map("name", name);
            b.put("order_amount", Shop.round(amount));
            b.put("amount", Shop.round(amount));
            b.put("goods_name", top);
            JSONObject rank = UserApi.map("name", name);
            rank.put("from", customers ? "" : p.get("group_name"));
            rank.put("head", "/img/head" + p.get("id") + ".png");
            b.put("rank_data", rank);
            list.add(b);
        }
        list.sort(Comparator.comparingDouble(b -> -b.getDoubleValue("amount")));
        for (int i = 0; i < list.size(); i++) list.get(i).getJSONObject("rank_data").put("rank", String.valueOf(i + 1));
        return UserApi.map("list", list);
    }
}
