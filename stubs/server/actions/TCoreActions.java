package server.actions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;

/** Named actions of T's core routes (stubs/server/routes/t_core.txt) that no route option covers. */
public final class TCoreActions {

    private TCoreActions() {
    }

    /** The newest record of the route's collection (the splash ad), or an empty reply. */
    public static Object latest(Call c) {
        List<Map<String, Object>> all = c.store.records(c.route.collection);
        return all.isEmpty() ? null : c.joined(all.get(all.size() - 1));
    }

    /** Sends (stores) a code for "mobile" as V's MineActions.sendSms does; answers its time (codeTimestamp). */
    public static Object sendCode(Call c) {
        c.args.put("tel", c.arg("mobile"));
        MineActions.sendSms(c);
        return map("codeTimestamp", System.currentTimeMillis());
    }

    /** Sets a new password for the user of this mobile number (its code checked before) and logs the user in. */
    public static Object resetPassword(Call c) {
        Map<String, Object> user = c.store.first(c.route.collection, "username", c.arg("mobile"));
        if (user == null) throw Call.fail("该手机号未注册");
        user.put("passwordMd5", c.arg("passwordMd5"));
        Map<String, Object> out = c.joined(user);
        out.put("sessionToken", c.store.token(user.get("id")));
        return out;
    }

    /** Push switch settingId (1 post comments, 2 their replies, 3 news comments, 4 their replies) set to value. */
    public static Object pushSwitch(Call c) {
        String[] names = {"enablePostCommentPush", "enablePostCommentReplyPush", "enableNewsCommentPush", "enableNewsCommentReplyPush"};
        int i = c.arg("settingId").isEmpty() ? 0 : (int) Double.parseDouble(c.arg("settingId"));
        if (i < 1 || i > names.length) throw Call.fail("该开关不存在");
        c.store.byId(c.route.collection, c.needUser()).put(names[i - 1], c.args.get("value"));
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static long num(Object v) {
        return v == null || String.valueOf(v).isEmpty() ? 0 : (long) Double.parseDouble(String.valueOf(v));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(num(a)).equals(String.valueOf(num(b)));
    }

    private static Map<String, Object> user(Call c) {
        Map<String, Object> u = c.store.byId("tUsers", c.needUser());
        if (u == null) throw new Call.Fail(-9, "请先登录");
        return u;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Daily check-in: once a day, 5 points each time. */
    public static Object checkIn(Call c) {
        Map<String, Object> u = user(c);
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            if (same(r.get("userId"), u.get("id")) && today().equals(r.get("day"))) throw Call.fail("今天已经签到过了");
        }
        c.store.insert(c.route.collection, map("userId", u.get("id"), "day", today()));
        u.put("userScore", num(u.get("userScore")) + 5);
        return map("tips", "签到成功，积分+5，当前积分" + u.get("userScore"));
    }

    /** Shake: three chances a day (then code 1141); wins the first prize of tShakePrizes still in stock. */
    public static Object shake(Call c) {
        Map<String, Object> u = user(c);
        int used = 0;
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            if (same(r.get("userId"), u.get("id")) && today().equals(r.get("day"))) used++;
        }
        if (used >= 3) throw new Call.Fail(1141, "今天的机会已经用完了，明天再来吧");
        Map<String, Object> shake = c.store.insert(c.route.collection, map("userId", u.get("id"), "day", today()));
        for (Map<String, Object> prize : c.store.records("tShakePrizes")) {
            if (num(prize.get("stock")) <= 0) continue;
            prize.put("stock", num(prize.get("stock")) - 1);
            u.put("userScore", num(u.get("userScore")) + num(prize.get("scoreValue")));
            return map("type", 1, "shakeId", shake.get("id"), "name", prize.get("name"), "scoreValue", num(prize.get("scoreValue")));
        }
        return map("type", 0);
    }

    /** A reply page of rows under name, with T's haveNext and firstTimestamp. */
    private static Object page(Call c, List<Map<String, Object>> rows, String name) {
        int size = (int) Math.max(1, num(c.args.get("pageSize")) == 0 ? 10 : num(c.args.get("pageSize")));
        int pageNum = (int) Math.max(1, num(c.args.get("pageNum")));
        int from = Math.min((pageNum - 1) * size, rows.size()), to = Math.min(from + size, rows.size());
        long stamp = num(c.args.get("firstTimestamp"));
        return map(name, new ArrayList<>(rows.subList(from, to)), "haveNext", to < rows.size() ? 1 : 0,
                "firstTimestamp", stamp > 0 ? stamp : System.currentTimeMillis());
    }

    /** The messages between the caller and toUserId, newest first, with the sender's name. */
    public static Object conversation(Call c) {
        Object me = user(c).get("id"), other = c.args.get("toUserId");
        long stamp = num(c.args.get("firstTimestamp"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            boolean between = same(r.get("fromUserId"), me) && same(r.get("toUserId"), other)
                    || same(r.get("fromUserId"), other) && same(r.get("toUserId"), me);
            if (!between || stamp > 0 && num(r.get("createTime")) > stamp) continue;
            Map<String, Object> row = new LinkedHashMap<>(r);
            Map<String, Object> from = c.store.byId("tUsers", r.get("fromUserId"));
            if (from != null) row.put("fromUserName", from.get("name"));
            if (from != null) row.put("fromUserAvatarUrl", from.get("avatarUrl"));
            rows.add(0, row);
        }
        return page(c, rows, "privateMessageLists");
    }

    /** The caller's conversations: one per other user, with the latest message, newest first. */
    public static Object sessions(Call c) {
        Object me = user(c).get("id");
        Map<Long, Map<String, Object>> byUser = new LinkedHashMap<>();
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            Object other = same(r.get("fromUserId"), me) ? r.get("toUserId") : same(r.get("toUserId"), me) ? r.get("fromUserId") : null;
            if (other == null) continue;
            Map<String, Object> u = c.store.byId("tUsers", other);
            byUser.remove(num(other));
            byUser.put(num(other), map("toUserId", num(other), "toUserName", u == null ? null : u.get("name"),
                    "toUserAvatarUrl", u == null ? null : u.get("avatarUrl"), "content", r.get("content"), "createdAt", r.get("createdAt")));
        }
        List<Map<String, Object>> rows = new ArrayList<>(byUser.values());
        java.util.Collections.reverse(rows);
        return page(c, rows, "privateMessageSessionLists");
    }

    /** The lines of an order request ([{productId, num}]) with the products' names, pictures and prices. */
    private static List<Map<String, Object>> lines(Call c, String field) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object items = c.args.get(field);
        if (!(items instanceof List) || ((List<?>) items).isEmpty()) throw Call.fail("请选择商品");
        for (Object o : (List<?>) items) {
            Map<?, ?> item = (Map<?, ?>) o;
            Map<String, Object> p = c.store.byId("tProducts", item.get("productId"));
            if (p == null) throw Call.fail("商品不存在");
            out.add(map("productId", num(item.get("productId")), "name", p.get("name"), "num", Math.max(1, num(item.get("num"))),
                    "price", p.get("discountPrice"), "pictureUrl", p.get("pictureUrl"), "categoryId", p.get("categoryId")));
        }
        return out;
    }

    private static double total(List<Map<String, Object>> lines) {
        double sum = 0;
        for (Map<String, Object> l : lines) sum += Double.parseDouble(String.valueOf(l.get("price"))) * num(l.get("num"));
        return Math.round(sum * 100) / 100.0;
    }

    /** The prices of the cart's lines before ordering (no delivery fee, no coupons here). */
    public static Object orderPre(Call c) {
        user(c);
        double sum = total(lines(c, "orderCommitPreItems"));
        return map("deliveryFee", 0, "balance", 0, "orderCommitPres", java.util.Collections.singletonList(
                map("payType", 1, "priceProduct", sum, "priceExpressFee", 0, "priceCoupon", 0, "priceTotal", sum)));
    }

    /** Stores an unpaid order of the request's lines; type 1 from the cart, 2 (service) bought at once. */
    private static Object order(Call c, String field, int type) {
        Map<String, Object> u = user(c);
        List<Map<String, Object>> lines = lines(c, field);
        double sum = total(lines);
        Map<String, Object> o = map("userId", u.get("id"), "type", type, "orderStatus", 0,
                "payType", c.args.containsKey("payType") ? num(c.args.get("payType")) : 1,
                "priceProduct", sum, "priceExpressFee", 0, "priceCoupon", 0, "priceTotal", sum,
                "name", lines.get(0).get("name"), "pictureUrl", lines.get(0).get("pictureUrl"), "orderDetailsItems", lines,
                "createTime", System.currentTimeMillis(),
                "createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String f : new String[]{"contactName", "contactPhone", "province", "city", "district", "provinceCode", "cityCode", "districtCode"}) {
            if (c.args.containsKey(f)) o.put(f, c.args.get(f));
        }
        if (c.args.containsKey("detailsAddress")) {
            o.put("detailAddress", c.args.get("detailsAddress"));
            // the app sends the whole area (province, city, district) as its province
            o.put("address", c.arg("province") + c.arg("detailsAddress"));
        }
        Map<String, Object> stored = c.store.insert(c.route.collection, o);
        stored.put("orderSn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", num(stored.get("orderId"))));
        return map("orderId", stored.get("orderId"));
    }

    public static Object commitOrder(Call c) {
        return order(c, "orderCommitItems", 1);
    }

    public static Object buyNow(Call c) {
        return order(c, "orderCommit2Items", 2);
    }

    /** The delivery address of the caller's latest order (empty before the first one). */
    public static Object lastAddress(Call c) {
        Object me = user(c).get("id");
        Map<String, Object> last = null;
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            if (same(r.get("userId"), me) && r.get("detailAddress") != null) last = r;
        }
        return last == null ? null : c.joined(last);
    }

    /**
     * The pay parameters of the caller's unpaid order. This stands in for the pay services, which
     * are not rebuilt: the order string names the order, and no pay service takes it, so the order
     * stays unpaid.
     */
    public static Object payPre(Call c) {
        Map<String, Object> o = c.store.byId(c.route.collection, c.args.get("orderId"));
        if (o == null || !same(o.get("userId"), user(c).get("id"))) throw Call.fail("订单不存在");
        if (num(o.get("orderStatus")) != 0) throw Call.fail("订单不是待付款状态");
        String info = "out_trade_no=\"" + o.get("orderSn") + "\"&subject=\"" + o.get("name") + "\"&total_fee=\"" + o.get("priceTotal") + "\"";
        return map("requestString", info, "appId", "", "partnerId", "", "prepayId", "", "packageValue", "", "nonceStr", "",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }
}
