// The server stand-in's account endpoints: login (password, SMS), the user, multi-store accounts,
// addresses, invoice titles, qualifications, messages, feedback and purchase requests.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class UserApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        Shop shop = s.shop;
        s.pub("user/login/userLogin", r -> {
            JSONObject u = account(shop, r.s("username"));
            if (u == null || !u.getString("password").equals(r.s("password"))) {
                throw new ShopServer.Fail(400, "账号或密码错误");
            }
            return shop.login(u, null);
        });
        // There is no WeChat here: an auth code stands for the WeChat user it would name.
        s.pub("user/login/wxLogin", r -> {
            JSONObject u = Shop.find(shop.list("users"), "openid", openid(r.s("code")));
            if (u != null && u.get("password") != null) return map("token", shop.login(u, null));
            JSONObject wx = map("openid", openid(r.s("code")));
            wx.put("unionid", "u-" + r.s("code"));
            throw new ShopServer.Fail(200947, "请绑定账号", wx);
        });
        s.pub("user/login/wxBind", r -> {
            JSONObject u = account(shop, r.s("username"));
            if (u == null || !u.getString("password").equals(r.s("password")) || r.s("openid").isEmpty()) {
                throw new ShopServer.Fail(400, "账号或密码错误");
            }
            u.put("openid", r.s("openid"));
            return shop.login(u, null);
        });
        // Settings binds the logged-in account to the WeChat user the code names, or unbinds it.
        s.on("user/info/wxBind", r -> {
            if (r.s("code").isEmpty()) throw new ShopServer.Fail(400, "微信授权失败");
            r.user.put("openid", openid(r.s("code")));
            return null;
        });
        s.on("user/info/wxUnbind", r -> {
            if (r.user.get("openid") == null) throw new ShopServer.Fail(400, "未绑定微信");
            r.user.put("openid", null);
            return null;
        });
        s.pub("user/register/sendSms", r -> {
            String mobile = r.s("phone").replaceAll("\\D", "");
            if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail(400, "手机号格式不正确");
            // The six-digit code is only kept in memory under the digits-only mobile, replacing
            // any earlier code for it; unlike a real SMS service, no text message goes out, and
            // ShopServer.smsCode reads the code back.
            shop.sms.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.pub("user/register/verification", r -> {
            checkCode(shop, r.s("phone"), r.s("code"));
            return null;
        });
        s.pub("user/register/userRegister", r -> {
            if (r.s("username").isEmpty() || account(shop, r.s("username")) != null) throw new ShopServer.Fail(400, "该账号已存在");
            JSONObject u = map("id", shop.next());
            for (String k : new String[]{"username", "password", "mobile", "openid"}) u.put(k, r.p.get(k));
            u.put("name", r.s("legalEntity"));
            u.put("business_name", r.s("name"));
            u.put("person", u.get("id"));
            u.put("type", 1);
            shop.data.getJSONArray("users").add(u);
            return shop.login(u, null);
        });
        s.pub("user/common/sendSms", r -> {
            String mobile = mobile(r.s("mobile"));
            if (!mobile.matches("1\\d{10}")) throw new ShopServer.Fail(400, "手机号格式不正确");
            if (r.i("type") != 3 && account(shop, mobile) == null) throw new ShopServer.Fail(400, "该手机号未注册");
            shop.sms.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.pub("user/common/verifySms", r -> {
            checkCode(shop, r.s("mobile"), r.s("code"));
            return null;
        });
        s.pub("user/login/codeLogin", r -> {
            checkCode(shop, r.s("mobile"), r.s("code"));
            return shop.login(account(shop, r.s("mobile")), null);
        });
        s.pub("user/accountSecurity/verifyResetPassword", r -> {
            checkCode(shop, r.s("mobile"), r.s("code"));
            JSONObject u = account(shop, r.s("username"));
            if (u == null || !u.getString("mobile").equals(r.s("mobile"))) {
                throw new ShopServer.Fail(400, "用户名与手机号不匹配");
            }
            u.put("password", r.s("password"));
            return null;
        });
        s.on("user/accountSecurity/findMobile", r -> map("mobile", r.user.get("mobile")));
        s.on("user/accountSecurity/mobileChange", r -> {
            checkCode(shop, r.s("mobile"), r.s("code"));
            r.user.put("mobile", r.s("mobile"));
            return map("mobile", r.s("mobile"));
        });
        s.on("user/login/invalid", r -> {
            r.user.put("password", null);
            shop.sessions.values().removeIf(u -> u == r.user);
            return true;
        });
        s.on("user/info/userInfo", r -> userView(shop, r));
        s.on("user/info/myHomePage", r -> userView(shop, r));
        s.on("user/info/myHomePageApp", r -> userView(shop, r));
        s.on("user/info/salesman", r -> ywyView(r.user));
        s.on("user/common/multipleList", r -> {
            JSONObject me = shop.buyer(r);
            JSONObject a = map("username", me.get("name"));
            a.put("business_name", me.get("business_name"));
            a.put("mobile", me.get("mobile"));
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject u : shop.list("users")) {
                if (u.get("person").equals(me.get("person")) && u.get("password") != null) items.add(accountItem(u));
            }
            a.put("list", items);
            return a;
        });
        s.on("user/common/changeUser", r -> {
            JSONObject u = shop.user(r.s("id"));
            if (u == null || !u.get("person").equals(r.user.get("person"))) throw new ShopServer.Fail(400, "无权切换到该账号");
            return shop.login(u, null);
        });
        s.on("user/common/userList", r -> {
            String key = r.s("keywords");
            List<JSONObject> items = new ArrayList<>();
            for (Object id : shop.arr(r.user, "customers")) {
                JSONObject u = shop.user(id);
                if (u.getString("business_name").contains(key) || u.getString("username").contains(key)) items.add(accountItem(u));
            }
            return Shop.page(items, r);
        });
        s.on("user/common/chooseUser", r -> {
            if (!shop.arr(r.user, "customers").contains(r.i("user_id"))) throw new ShopServer.Fail(400, "该客户不属于您");
            return shop.login(r.user, shop.user(r.i("user_id")));
        });
        s.on("user/info/deliveryAddress", r -> address(shop, r));
        s.pub("common/district", r -> Shop.filter(shop.list("regions"), g -> g.getIntValue("pid") == r.i("pid")));
        s.on("user/invoicing", r -> invoices(shop, r));
        s.on("user/qualification/getUserQualification", r -> qualView(shop, shop.buyer(r)));
        s.on("salesman/center/customer_qualifications_info", r -> qualView(shop, customer(shop, r, r.i("clientid"))));
        s.on("user/qualification/licence", r -> {
            // each licence with its state (已过期, 即将过期, 正常) as its value
            List<JSONObject> licences = new ArrayList<>();
            for (JSONObject l : Shop.objs(shop.arr(shop.buyer(r), "licence"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(l);
                item.put("value", licenceState(l));
                licences.add(item);
            }
            JSONObject q = map("licence", licences);
            q.put("button", "更新资质");
            return q;
        });
        s.on("user/qualification/popLicence", r -> {
            List<JSONObject> due = new ArrayList<>();
            for (JSONObject l : Shop.objs(shop.arr(shop.buyer(r), "licence"))) {
                if (!licenceState(l).equals("正常")) due.add(l);
            }
            return due;
        });
        s.on("user/qualification/submitQualification", r -> submitQual(shop, shop.buyer(r), r.i("userType"), r.arr("certificates")));
        s.on("salesman/center/customer_qualifications_submit", r ->
                submitQual(shop, customer(shop, r, r.i("clientid")), r.i("userType"), r.arr("certificates")) == null);
        s.on("user/qualification/getNeedQualification", r -> {
            JSONObject q = qualView(shop, shop.buyer(r));
            JSONObject need = new JSONObject(true);
            for (String k : new String[]{"pharmacy", "clinic", "chain", "business"}) need.put(k, q.get(k));
            return need;
        });
        s.on("user/qualification/confirm", r -> qualView(shop, shop.buyer(r)));

        s.on("user/message/systemMessage", r -> Shop.page(messages(shop, r, "system"), r));
        s.on("user/message/feedbackMessage", r -> Shop.page(messages(shop, r, "feedback"), r));
        s.on("user/message/proposalMessage", r -> Shop.page(messages(shop, r, "proposal"), r));
        for (String kind : new String[]{"System", "Feedback", "Proposal"}) {
            s.on("user/message/read" + kind + "Message", r -> {
                JSONObject m = Shop.find(messages(shop, r, kind.toLowerCase()), "id", r.s("id"));
                if (m == null) throw new ShopServer.Fail(400, "消息不存在");
                shop.arr(r.user, "read").add(m.getIntValue("id"));
                return null;
            });
        }
        s.on("user/message/getUnreadMessageNumber", r -> {
            int n = 0;
            for (String kind : new String[]{"system", "feedback", "proposal"}) {
                n += Shop.filter(messages(shop, r, kind), m -> m.getIntValue("read") == 0).size();
            }
            return n;
        });
        s.on("user/info/addFeedback", r -> {
            if (r.s("content").isEmpty()) throw new ShopServer.Fail(400, "请填写反馈内容");
            JSONObject m = message(shop, r, "feedback");
            m.put("title", r.s("type"));
            m.put("type", r.s("type"));
            m.put("mobile", r.s("mobile"));
            return null;
        });
        s.on("user/info/addProposal", r -> {
            if (r.s("name").isEmpty()) throw new ShopServer.Fail(400, "请填写商品名称");
            JSONObject m = message(shop, r, "proposal");
            for (String k : new String[]{"name", "specification", "manufacturer", "leaveMessage", "price", "quantity", "expirationTime"}) {
                m.put(k, r.p.get(k));
            }
            m.put("title", r.s("name"));
            m.put("content", r.s("leaveMessage"));
            return null;
        });
        s.on("user/info/myProposal", r -> Shop.page(messages(shop, r, "proposal"), r));
    }

    /** The WeChat user (openid) a WeChat sign-in code names. */
    private static String openid(String code) {
        return "o-" + code;
    }

    /** A licence's state: 已过期 once past its licenceTime, 即将过期 within 30 days of it, else 正常. */
    static String licenceState(JSONObject l) {
        LocalDate end = LocalDate.parse(l.getString("licenceTime"));
        return end.isBefore(LocalDate.now()) ? "已过期" : end.isBefore(LocalDate.now().plusDays(30)) ? "即将过期" : "正常";
    }

    static JSONObject map(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** The account a login name or mobile names (the first, for a mobile shared by several). */
    private static JSONObject account(Shop shop, String name) {
        for (JSONObject u : shop.list("users")) {
            if (u.get("password") != null && (name.equals(u.get("username")) || name.equals(u.get("mobile")))) return u;
        }
        return null;
    }

    /**
     * The mobile of an SMS request: sendSms gets it AES-encrypted (the app's OKHttp.postSms) and
     * URL-encoded once more, the other calls plain.
     */
    private static String mobile(String value) {
        if (value.matches("\\d+")) return value;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            byte[] bytes = Base64.getDecoder().decode(URLDecoder.decode(value, StandardCharsets.UTF_8));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    private static void checkCode(Shop shop, String mobile, String code) {
        if (code.isEmpty() || !code.equals(shop.sms.get(mobile))) throw new ShopServer.Fail(400, "验证码错误");
        if (account(shop, mobile) == null && !mobile.matches("1\\d{10}")) throw new ShopServer.Fail(400, "手机号格式不正确");
    }

    static JSONObject accountItem(JSONObject u) {
        JSONObject a = map("id", u.getString("id"));
        a.put("username", u.get("username"));
        a.put("business_name", u.get("business_name"));
        a.put("mobile", u.get("mobile"));
        return a;
    }

    /** A customer of the salesman making the request. */
    private static JSONObject customer(Shop shop, ShopServer.Req r, int id) {
        if (!shop.arr(r.user, "customers").contains(id)) throw new ShopServer.Fail(400, "该客户不属于您");
        return shop.user(id);
    }

    /** The user as XUserBean reads it: for a salesman acting for a customer, that customer. */
    private static JSONObject userView(Shop shop, ShopServer.Req r) {
        JSONObject u = shop.buyer(r);
        JSONObject v = map("token", r.token);
        // a salesman has no shop account of his own until he chooses a customer
        JSONObject info = map("username", u.getBooleanValue("salesman") ? "" : u.get("username"));
        info.put("type", u.get("type"));
        info.put("rebateType", 1);
        info.put("business_name", u.get("business_name"));
        info.put("mobile", u.get("mobile"));
        v.put("user_info", info);
        JSONObject contact = accountItem(u);
        contact.put("username", u.get("name"));
        contact.put("email", u.get("email"));
        contact.put("qq", u.get("qq"));
        contact.put("contact_number", u.get("mobile"));
        contact.put("invitation_code", u.get("invitation_code"));
        v.put("contact_info", contact);
        v.put("manager_user", shop.data.get("manager"));
        v.put("delivery_address", defaultAddress(shop, u));
        v.put("assets", OrderApi.assets(u));
        v.put("licence", u.get("licence"));
        if (r.user.getBooleanValue("salesman")) v.put("ywy_user_info", ywyView(r.user));
        return v;
    }

    static JSONObject ywyView(JSONObject u) {
        if (!u.getBooleanValue("salesman")) throw new ShopServer.Fail(400, "您不是业务员");
        JSONObject v = map("user_name", u.get("name"));
        for (String k : new String[]{"code", "group_name", "total_commission", "draw_commission", "sign"}) v.put(k, u.get(k));
        v.put("menu", List.of("工作台", "商城", "购物车", "我的"));
        return v;
    }

    private static JSONObject addressView(JSONObject a) {
        JSONObject v = new JSONObject(true);
        v.putAll(a);
        v.put("expressDeliveryName", "物流配送");
        v.put("freightDescription", "满500元包邮");
        return v;
    }

    static JSONObject defaultAddress(Shop shop, JSONObject u) {
        List<JSONObject> all = Shop.objs(shop.arr(u, "addresses"));
        JSONObject d = Shop.find(all, "isDefault", 1);
        return d != null ? addressView(d) : all.isEmpty() ? null : addressView(all.get(0));
    }

    /** method: none the default address, 1 add, 2 edit, 3 delete, 4 make default, 5 the list. */
    private static Object address(Shop shop, ShopServer.Req r) {
        JSONObject u = shop.buyer(r);
        JSONArray all = shop.arr(u, "addresses");
        int method = r.i("method");
        if (method == 0) {
            JSONObject d = defaultAddress(shop, u);
            if (d == null) throw new ShopServer.Fail(400, "暂无收货地址");
            return d;
        }
        if (method == 5) return all;
        JSONObject a = method == 1 ? new JSONObject(true) : Shop.find(Shop.objs(all), "id", r.s("deliver_id"));
        if (a == null) throw new ShopServer.Fail(400, "收货地址不存在");
        if (method == 3) {
            all.remove(a);
        } else if (method == 4) {
            for (JSONObject o : Shop.objs(all)) o.put("isDefault", o == a ? 1 : 0);
        } else {
            if (r.s("cust_name").isEmpty() || r.s("detail_address").isEmpty()) throw new ShopServer.Fail(400, "请填写收货人和详细地址");
            if (method == 1) {
                a.put("id", shop.next());
                a.put("isDefault", all.isEmpty() ? 1 : 0);
                all.add(a);
            }
            a.put("consignee", r.s("cust_name"));
            a.put("mobile", r.s("mobile"));
            StringBuilder district = new StringBuilder();
            for (String k : new String[]{"province_code", "city_code", "county_code"}) {
                JSONObject region = Shop.find(shop.list("regions"), "id", r.i(k));
                a.put(k, r.i(k));
                district.append(region == null ? "" : region.getString("name") + " ");
            }
            a.put("district", district.toString().trim());
            a.put("address", r.s("detail_address"));
        }
        return all;
    }

    /** method 4 lists the invoice titles, 3 deletes invoice_id; else the InvoBean body is saved (id 0 adds). */
    private static Object invoices(Shop shop, ShopServer.Req r) {
        JSONArray all = shop.arr(shop.buyer(r), "invoices");
        if (r.i("method") == 4) return all;
        if (r.i("method") == 3) {
            all.remove(Shop.find(Shop.objs(all), "id", r.s("invoice_id")));
            return all;
        }
        if (r.s("customer_name").isEmpty()) throw new ShopServer.Fail(400, "请填写发票抬头");
        JSONObject inv = r.i("id") == 0 ? map("id", shop.next()) : Shop.find(Shop.objs(all), "id", r.s("id"));
        if (inv == null) throw new ShopServer.Fail(400, "发票信息不存在");
        for (String k : new String[]{"type", "customer_name", "taxpayer_identity_number", "open_bank", "account_number", "address", "phone", "img_url", "remarks"}) {
            inv.put(k, r.p.get(k));
        }
        if (r.i("id") == 0) all.add(inv);
        return inv;
    }

    /** QualBean: the user's uploads per qualification type, and licences expired or due. */
    private static JSONObject qualView(Shop shop, JSONObject u) {
        JSONObject q = u.getJSONObject("qualification");
        if (q == null) u.put("qualification", q = map("userType", u.getIntValue("type")));
        JSONObject auth = map("userType", q.get("userType"));
        auth.put("authType", 1);
        List<JSONObject> expired = new ArrayList<>();
        List<JSONObject> due = new ArrayList<>();
        for (JSONObject l : Shop.objs(shop.arr(u, "licence"))) {
            String state = licenceState(l);
            if (state.equals("已过期")) expired.add(l);
            else if (state.equals("即将过期")) due.add(l);
        }
        // 0 nothing uploaded, 1 under review, 3 refused (with its reason), 6 passed but a licence has expired, 2 passed
        String refused = q.getString("refuseReason");
        auth.put("authState", q.getJSONObject("files") == null ? 0 : q.getBooleanValue("review") ? 1
                : refused != null ? 3 : !expired.isEmpty() ? 6 : 2);
        auth.put("authRefuseReason", refused == null ? "" : refused);
        JSONObject v = map("authentication", auth);
        for (String name : new String[]{"pharmacy", "clinic", "chain", "business"}) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject t : shop.list("qualTypes")) {
                JSONObject item = new JSONObject(true);
                item.putAll(t);
                List<JSONObject> pictures = new ArrayList<>();
                JSONObject files = q.getJSONObject("files");
                for (Object url : files == null ? new JSONArray() : shop.arr(files, t.getString("qualifyTypeId"))) {
                    pictures.add(map("url", url));
                }
                item.put("qualifyPicture", pictures);
                items.add(item);
            }
            v.put(name, items);
        }
        v.put("expire", expired);
        v.put("expireWill", due);
        v.put("expireStatusName", !expired.isEmpty() ? "已过期" : !due.isEmpty() ? "即将过期" : "正常");
        return v;
    }

    /** Keeps the pictures per type (each qualifyPicture a comma-joined list); review follows. */
    private static Object submitQual(Shop shop, JSONObject u, int userType, JSONArray certificates) {
        JSONObject files = new JSONObject(true);
        for (Object c : certificates) {
            if (!(c instanceof JSONObject)) continue;
            JSONObject cert = (JSONObject) c;
            JSONArray urls = new JSONArray();
            for (String url : cert.getString("qualifyPicture").split(",")) if (!url.isEmpty()) urls.add(url);
            files.put(cert.getString("qualifyTypeId"), urls);
        }
        if (files.isEmpty()) throw new ShopServer.Fail(400, "请上传资质图片");
        JSONObject q = map("userType", userType == 0 ? u.get("type") : userType);
        q.put("files", files);
        q.put("review", true);
        u.put("qualification", q);
        return null;
    }

    /** The messages of a kind to the buyer: their own and, for notices, those to everyone. */
    private static List<JSONObject> messages(Shop shop, ShopServer.Req r, String kind) {
        JSONObject u = shop.buyer(r);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject m : shop.list("messages")) {
            if (!m.getString("kind").equals(kind) || m.getIntValue("user") != 0 && m.getIntValue("user") != u.getIntValue("id")) continue;
            JSONObject v = new JSONObject(true);
            v.putAll(m);
            v.put("creatTime", m.get("createTime"));
            v.put("read", shop.arr(r.user, "read").contains(m.getIntValue("id")) ? 1 : 0);
            v.put("readType", 1);
            items.add(0, v);
        }
        return items;
    }

    /** A new message from the buyer (feedback or purchase request), with its uploaded pictures. */
    private static JSONObject message(Shop shop, ShopServer.Req r, String kind) {
        JSONObject m = map("id", shop.next());
        m.put("user", shop.buyer(r).getIntValue("id"));
        m.put("kind", kind);
        m.put("content", r.s("content"));
        m.put("createTime", Shop.now());
        m.put("picture", r.arr("picture"));
        m.put("reply", "");
        shop.data.getJSONArray("messages").add(m);
        return m;
    }
}
