// Stand-in for the pay server (users and sign-in, VIP and coin SKUs, orders, coins, subscriptions), state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PayRoutes {
    static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new Gson();

    static final class User {
        final String id;
        final Map<String, String> accounts = new HashMap<>(); // login type -> third-party code
        boolean vip;
        long expire;
        long coins;
        Map<String, Object> sub; // expireTime, price, channel, status (1 active, 2 cancelling, 0 cancelled)

        User(String id) { this.id = id; }
    }

    /** The running server's pay state, whose users' coins the content server's unlock takes. */
    static PayRoutes current;
    private final Map<String, User> devices = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> vipSkus = new ArrayList<>();
    private final List<Map<String, Object>> coinSkus = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    static void register(StubServer s) {
        PayRoutes p = new PayRoutes();
        current = p;
        p.vipSkus.add(sku("vip_week_wx", 0, 1, 1800, 2800, 0, 1, "周卡"));
        p.vipSkus.add(sku("vip_month_wx", 0, 2, 2500, 3000, 2500, 1, "连续包月"));
        p.vipSkus.add(sku("vip_month_ali", 1, 2, 2500, 3000, 2500, 1, "连续包月"));
        for (int channel = 0; channel < 2; channel++) {
            p.coinSkus.add(Map.of("skuId", "coin_600_" + channel, "channel", channel, "price", 600, "coin", 600, "amount", 0, "totalCoin", 600));
            p.coinSkus.add(Map.of("skuId", "coin_3000_" + channel, "channel", channel, "price", 3000, "coin", 3000, "amount", 500, "totalCoin", 3500));
        }
        s.route("/api/v1/user/info", c -> p.call(c, u -> ok(Map.of("userId", u.id, "userName", "用户" + u.id, "displayId", u.id,
                "avatarUrl", "", "isVip", u.vip, "isPermanentVip", false, "expireDate", u.vip ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(u.expire) : ""))));
        s.route("/api/v1/user/logout", c -> p.call(c, u -> { p.devices.remove(device(c)); return ok(null); }));
        s.route("/api/v1/user/login", c -> p.call(c, u -> p.login(c, u)));
        // Alipay's account auth string carries sign and sign_type fields made with the app's key;
        // this one has no signature, a fixed app_id and a target_id taken from System.nanoTime().
        s.route("/api/v1/user/ali/auth/param", c -> ok(Map.of("authInfo", "apiname=com.alipay.account.auth&app_id=stub&auth_type=AUTHACCOUNT&target_id=" + System.nanoTime())));
        s.route("/api/v1/user/subscribe/info", c -> p.call(c, u -> ok(u.sub)));
        s.route("/api/v1/sku/config", c -> ok(Map.of("isPaid", true, "pkgInfo", Map.of("pkgName", "com.straw.berry.video"))));
        s.route("/api/v1/sku/skuAll", c -> ok(p.vipSkus));
        s.route("/api/v1/sku/recharge/skuAll", c -> ok(p.coinSkus));
        s.route("/api/v1/sku/payment/pay", c -> p.call(c, u -> p.order(u, GSON.fromJson(c.body, JsonObject.class).get("skuId").getAsString())));
        // what WeChat or Alipay tells the server once the user has paid in their app
        s.route("/api/v1/sku/payment/notify", c -> p.paid(c.param("payOrderId")));
        s.route("/api/v1/sku/payment/order", c -> p.call(c, u -> ok(Map.of("paid", p.orders.get(c.param("payOrderId")).get("paid")))));
        s.route("/api/v1/sku/payment/unsubscribe", c -> p.call(c, p::unsubscribe));
        s.route("/api/v1/coin/getUserCoin", c -> p.call(c, u -> ok(Map.of("coins", u.coins))));
        s.route("/api/v1/coin/add", c -> p.call(c, u -> { u.coins += Long.parseLong(c.param("amount")); return ok(Map.of("coins", u.coins)); }));
        s.route("/api/v1/coin/sub", c -> p.call(c, u -> {
            long amount = Long.parseLong(c.param("amount"));
            if (amount > u.coins) return fail(400, "H5001");
            u.coins -= amount;
            // an episode paid with coins ("source-dramaId-num") stays unlocked in the episode list
            String code = c.param("code");
            if (code != null && code.matches(".+-\\d+-\\d+")) ContentRoutes.unlocked.add(code.substring(code.indexOf('-') + 1));
            return ok(Map.of("coins", u.coins));
        }));
        s.route("/api/v1/event", c -> p.call(c, u -> { p.events.add(c.body); return ok(null); }));
    }

    interface UserCall { String handle(User user) throws Exception; }

    /** The calling device's user; a device seen for the first time (or logged out) gets a new guest user. */
    synchronized String call(StubServer.Call c, UserCall handler) throws Exception {
        User user = devices.get(device(c));
        if (user == null) {
            user = new User(String.valueOf(10000 + users.size()));
            users.add(user);
            devices.put(device(c), user);
        }
        return handler.handle(user);
    }

    private static String device(StubServer.Call c) {
        List<String> id = c.headers.get("deviceId");
        return id == null ? "" : id.get(0);
    }

    /** Signs the device in with a WeChat (type 0) or Alipay (type 1) account, binding it to a guest or switching to its user. */
    private String login(StubServer.Call c, User current) {
        String type = c.param("type");
        String code = c.param("thirdPlatformCode");
        User owner = users.stream().filter(u -> code.equals(u.accounts.get(type))).findFirst().orElse(null);
        if (owner == current) return ok(null);
        if (current.accounts.containsKey(type)) return fail(300, "H3016"); // signed in with another account already
        if (owner == null) current.accounts.put(type, code);
        else if (current.accounts.isEmpty()) devices.put(device(c), owner);
        else return fail(300, "H3016");
        return ok(null);
    }

    private String order(User user, String skuId) {
        Map<String, Object> sku = java.util.stream.Stream.concat(vipSkus.stream(), coinSkus.stream())
                .filter(s -> s.get("skuId").equals(skuId)).findFirst().orElse(null);
        if (sku == null) return fail(404, "H2001");
        String id = "order" + (orders.size() + 1);
        orders.put(id, new HashMap<>(Map.of("user", user, "sku", sku, "paid", false)));
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appId", "wx-stand-in");
        pay.put("partnerId", "stand-in");
        pay.put("prepayId", id);
        pay.put("packageValue", "Sign=WXPay");
        pay.put("nonceStr", Long.toHexString(System.nanoTime()));
        pay.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat Pay computes an app payment's sign over these fields with the merchant key; here
        // it is only the hex hash code of the order id joined with the SKU map's text, and appId
        // and partnerId are fixed strings.
        pay.put("sign", Integer.toHexString((id + sku).hashCode()));
        pay.put("aliPayParams", "out_trade_no=" + id + "&total_amount=" + sku.get("price") + "&subject=" + skuId);
        pay.put("payOrderId", id);
        return ok(pay);
    }

    /** A paid order gives its user the coins or the VIP time (and the subscription) it was for; paying twice changes nothing. */
    private synchronized String paid(String orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) return fail(404, "H2002");
        if (!(Boolean) order.get("paid")) {
            order.put("paid", true);
            User u = (User) order.get("user");
            @SuppressWarnings("unchecked") Map<String, Object> sku = (Map<String, Object>) order.get("sku");
            if (sku.containsKey("totalCoin")) {
                u.coins += ((Number) sku.get("totalCoin")).longValue();
            } else {
                u.vip = true;
                u.expire = Math.max(u.expire, System.currentTimeMillis()) + 30 * DAY * ((Number) sku.get("periodCount")).longValue();
                if ((Integer) sku.get("payType") == 2) {
                    u.sub = new HashMap<>(Map.of("expireTime", u.expire, "price", sku.get("renewPrice"), "channel", sku.get("channel"), "status", 1));
                }
            }
        }
        return ok(null);
    }

    /** WeChat contracts end at once; an Alipay contract ends when Alipay confirms, so meanwhile it is in progress (H4041). */
    private String unsubscribe(User u) {
        if (u.sub == null || (Integer) u.sub.get("status") == 0) return fail(400, "H4040");
        if ((Integer) u.sub.get("status") == 2) return fail(400, "H4041");
        if ((Integer) u.sub.get("channel") == 1) {
            u.sub.put("status", 2);
            return fail(400, "H4041");
        }
        u.sub.put("status", 0);
        return ok(null);
    }

    private static Map<String, Object> sku(String id, int channel, int payType, long price, long salePrice, long renewPrice, int periodCount, String name) {
        Map<String, Object> sku = new LinkedHashMap<>();
        sku.put("skuId", id);
        sku.put("channel", channel);
        sku.put("type", payType == 2 ? 2 : 1);
        sku.put("price", price);
        sku.put("salePrice", salePrice);
        sku.put("renewPrice", renewPrice);
        sku.put("isTrial", false);
        sku.put("payType", payType);
        sku.put("name", name);
        sku.put("periodCount", periodCount);
        return sku;
    }

    static String ok(Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", Map.of("code", 200, "messageCode", "", "isSuccess", true));
        body.put("data", data);
        return GSON.toJson(body);
    }

    static String fail(int code, String messageCode) {
        return GSON.toJson(Map.of("message", Map.of("code", code, "messageCode", messageCode, "isSuccess", false)));
    }
}
