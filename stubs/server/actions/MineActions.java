package server.actions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.Call;

/**
 * Named actions of the server stand-in for part "mine" (account, profile, social): SMS codes, and
 * the counts and lookups that the route options do not cover. Collections: users, sms.
 */
public final class MineActions {
    private static final Random RANDOM = new Random();

    private MineActions() {
    }

    /** Sends (stores) a fresh 6-digit code for the phone "tel"; no SMS leaves this machine. */
    public static Object sendSms(Call c) {
        if (!c.arg("tel").matches("\\d{11}")) throw Call.fail("手机号格式错误");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("tel", c.arg("tel"));
        rec.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.store.insert("sms", rec);
        return null;
    }

    /** The newest record of the route's collection (the app's latest version). */
    public static Object latest(Call c) {
        List<Map<String, Object>> all = c.store.records(c.route.collection);
        if (all.isEmpty()) throw Call.fail("内容不存在");
        return c.reply(all.get(all.size() - 1), "record");
    }

    /** Marks the record named by the route's key= (a web page's sign-in key) as the caller's. */
    public static Object claim(Call c) {
        Map<String, Object> rec = c.find(true);
        rec.put("userId", c.needUser());
        return c.reply(rec, "record");
    }

    /**
     * Checks "code" (or the request field the route's code= names) against the last code sent to
     * "mobile" (or, without one, to the caller's phone), then runs the route's then= action
     * (default update) without the code.
     */
    public static Object smsChecked(Call c) {
        String phone = c.arg("mobile");
        if (phone.isEmpty()) {
            Map<String, Object> user = c.store.byId("users", c.needUser());
            phone = user == null ? "" : String.valueOf(user.get("mobile"));
        }
        String sent = null;
        for (Map<String, Object> r : c.store.records("sms")) {
            if (phone.equals(r.get("tel"))) sent = (String) r.get("code");
        }
        String code = c.route.opt("code", "code");
        if (sent == null || !sent.equals(c.arg(code))) throw Call.fail("验证码错误");
        c.args.remove(code);
        return c.run(c.route.opt("then", "update"));
    }

    /** The caller's record of the collection (route option mine), or an empty one when there is none. */
    public static Object own(Call c) {
        Map<String, Object> rec = c.find(false);
        return rec == null ? new LinkedHashMap<String, Object>() : c.reply(rec, "record");
    }

    /** Stores the request as the caller's record of the collection (mine): a new one or over the old one. */
    public static Object upsert(Call c) {
        return c.run(c.find(false) == null ? "add" : "update");
    }

    /**
     * The level of the user "userId" (else the caller): the user's level (0 when none) with its
     * seeded title, the user's activity score, and vip (1 for a VIP).
     */
    public static Object level(Call c) {
        Object id = c.arg("userId").isEmpty() ? c.needUser() : c.arg("userId");
        Map<String, Object> user = c.store.byId("users", id);
        if (user == null) throw Call.fail("用户不存在");
        return levelOf(c, user);
    }

    private static Map<String, Object> levelOf(Call c, Map<String, Object> user) {
        long level = number(user.get("level"));
        Map<String, Object> named = null;
        for (Map<String, Object> l : c.store.records("levels")) {
            if (number(l.get("level")) == level) named = l;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("score", number(user.get("score")));
        out.put("level", level);
        out.put("title", named == null ? "" : named.get("title"));
        out.put("vip", "1".equals(String.valueOf(user.get("isVip"))) ? 1 : 0);
        return out;
    }

    /**
     * getUsersData: the users named in u (comma-separated ids) with their VIP mark (isVip), level
     * (0 when none) and the name of their passed real-name verification (realName).
     */
    public static Object usersData(Call c) {
        List<Object> out = new ArrayList<>();
        for (String id : c.arg("u").split(",")) {
            Map<String, Object> user = c.store.byId("users", id.trim());
            if (user == null) continue;
            Map<String, Object> real = c.store.first("realNames", "userId", user.get("id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", String.valueOf(user.get("id")));
            row.put("isVip", number(user.get("isVip")));
            row.put("level", number(user.get("level")));
            row.put("realName", real != null && number(real.get("isPass")) == 1 ? real.get("name") : "");
            out.add(row);
        }
        return out;
    }

    /**
     * Adds the caller's address, or changes the one named by id; "usual" 1 makes it the default
     * address (isUsual) and every other address of the caller not. The city's and its province's
     * names are kept with it. Answers the address's id.
     */
    public static Object addressSave(Call c) {
        Object me = c.needUser();
        boolean usual = "1".equals(c.arg("usual"));
        c.args.remove("usual");
        Map<String, Object> city = c.store.byId("cities", c.arg("cityId"));
        Map<String, Object> province = city == null ? null : c.store.byId("provinces", city.get("parentId"));
        c.args.put("cityName", city == null ? "" : city.get("name"));
        c.args.put("provinceName", province == null ? "" : province.get("name"));
        Map<String, Object> rec = c.arg("id").isEmpty() ? c.add() : c.find(true);
        Map<String, Object> fields = c.fields();
        fields.remove("id");
        rec.putAll(fields);
        rec.put("isUsual", usual);
        if (usual) {
            for (Map<String, Object> r : c.store.records(c.route.collection)) {
                if (r != rec && String.valueOf(me).equals(String.valueOf(r.get("userId")))) r.put("isUsual", false);
            }
        }
        return rec.get("id");
    }

    /**
     * The route's list (its filter, mine and page options) as the users that the rows' who= field
     * names: id, name, avatar, signature, and isAttention (1 when the caller follows that user).
     */
    public static Object people(Call c) {
        String who = c.route.opt("who", "userId");
        List<Object> out = new ArrayList<>();
        for (Object row : (List<?>) c.run("list")) {
            Map<String, Object> user = c.store.byId("users", ((Map<?, ?>) row).get(who));
            if (user == null) continue;
            Map<String, Object> person = new LinkedHashMap<>();
            for (String f : new String[]{"id", "name", "avatar", "signature"}) person.put(f, user.get(f));
            person.put("isAttention", follows(c, user.get("id")) ? 1 : 0);
            out.add(person);
        }
        return out;
    }

    /** The route's list of circle follows as the circles, with concernStatus 1 where the caller follows one too. */
    public static Object circles(Call c) {
        List<Object> out = new ArrayList<>();
        for (Object row : (List<?>) c.run("list")) {
            Map<String, Object> circle = c.store.byId("gmCircles", ((Map<?, ?>) row).get("circleId"));
            if (circle == null) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String f : new String[]{"id", "title", "avatar", "postNum", "userConcernNum"}) item.put(f, circle.get(f));
            item.put("concernStatus", has(c, "gmCircleFollows", "circleId", circle.get("id")) ? 1 : 0);
            out.add(item);
        }
        return out;
    }

    /**
     * A user's page (userId): profile, how many they follow, their fans and circles, whether the
     * caller follows them, and how many dynamics of the objectType (none: all) they have.
     */
    public static Object userMsg(Call c) {
        Map<String, Object> user = c.store.byId("users", c.arg("userId"));
        if (user == null) throw Call.fail("用户不存在");
        Object id = user.get("id");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("userId", id);
        for (String f : new String[]{"name", "avatar", "sex", "signature"}) out.put(f, user.get(f));
        out.put("followCount", count(c, "userFollows", "userId", id));
        out.put("fansCount", count(c, "userFollows", "attentionUserId", id));
        out.put("circleCount", count(c, "gmCircleFollows", "userId", id));
        out.put("isAttention", follows(c, id) ? 1 : 0);
        out.put("dynamicNum", dynamics(c, id).size());
        return out;
    }

    /** A user's dynamics (userId; objectType 1 posts, 2 supply and demand, none: both), newest first, ten a page (p). */
    public static Object findUserDynamice(Call c) {
        List<Map<String, Object>> all = dynamics(c, c.arg("userId"));
        int p = Math.max(1, (int) number(c.arg("p")));
        return new ArrayList<>(all.subList(Math.min((p - 1) * 10, all.size()), Math.min(p * 10, all.size())));
    }

    private static List<Map<String, Object>> dynamics(Call c, Object userId) {
        String type = c.arg("objectType");
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> user = c.store.byId("users", userId);
        for (int kind = 1; kind <= 2; kind++) {
            if (!type.isEmpty() && !type.equals(String.valueOf(kind))) continue;
            for (Map<String, Object> r : c.store.records(kind == 1 ? "gmPosts" : "supplies")) {
                if (!same(r.get("userId"), userId)) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("objectType", kind);
                d.put("objectId", r.get("id"));
                d.put("createTime", r.get("createTime"));
                d.put("userName", user == null ? "" : user.get("name"));
                d.put("avatar", user == null ? "" : user.get("avatar"));
                if (kind == 1) {
                    Map<String, Object> circle = c.store.byId("gmCircles", r.get("circleId"));
                    d.put("objectContent", r.get("content"));
                    d.put("item", circle == null ? "" : circle.get("title"));
                    d.put("readNum", r.get("readNum"));
                    d.put("digNum", r.get("digNum"));
                    d.put("commentNum", r.get("commentNum"));
                    d.put("digStatus", has(c, "gmPostDigs", "postId", r.get("id")) ? 1 : 0);
                } else {
                    Map<String, Object> variety = c.store.byId("varieties", r.get("varietyId"));
                    d.put("objectContent", r.get("contents"));
                    d.put("item", variety == null ? "" : variety.get("varietyName"));
                    d.put("readNum", r.get("viewNum"));
                    d.put("soldStatus", r.get("isSoldPur"));
                }
                out.add(d);
            }
        }
        out.sort((a, b) -> Long.compare(number(b.get("createTime")), number(a.get("createTime"))));
        return out;
    }

    /**
     * The caller's favourites (the route's list of favourite records) as the records they point
     * at: ref=field@collection names the pointer; where=field=value keeps only targets with that
     * value; the route's join= and has= options apply to the targets.
     */
    public static Object favorites(Call c) {
        String ref = c.route.opt("ref", "");
        String[] where = c.route.opt("where", "=").split("=", 2);
        List<Object> out = new ArrayList<>();
        for (Object row : (List<?>) c.run("list")) {
            Map<String, Object> target = c.store.byId(ref.substring(ref.indexOf('@') + 1),
                    ((Map<?, ?>) row).get(ref.substring(0, ref.indexOf('@'))));
            if (target == null || (!where[0].isEmpty() && !same(target.get(where[0]), where[1]))) continue;
            out.add(c.joined(target));
        }
        return out;
    }

    /**
     * collectList: the caller's favourites of one type (collects: type, targetId) as the mall's
     * goods (3) or shops with a few of their goods (7), or the service providers (8).
     */
    public static Object collectList(Call c) {
        String type = c.arg("type");
        List<Object> out = new ArrayList<>();
        for (Object row : (List<?>) c.run("list")) {
            Object id = ((Map<?, ?>) row).get("targetId");
            String coll = "3".equals(type) ? "mallGoods" : "7".equals(type) ? "mallShops" : "providers";
            Map<String, Object> target = c.store.byId(coll, id);
            if (target == null) continue;
            if ("3".equals(type)) {
                out.add(MallbuyerActions.goodsRow(c.store, target));
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(target);
            if ("7".equals(type)) {
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> g : c.store.records("mallGoods")) {
                    if (same(g.get("businessId"), target.get("id")) && goods.size() < 3) goods.add(MallbuyerActions.goodsRow(c.store, g));
                }
                item.put("data", goods);
            } else {
                Map<String, Object> kind = c.store.byId("providerTypes", target.get("type"));
                Map<String, Object> city = c.store.byId("cities", target.get("cityId"));
                item.put("typename", kind == null ? "" : kind.get("value"));
                item.put("cityName", city == null ? "" : city.get("name"));
            }
            out.add(item);
        }
        return out;
    }

    private static boolean follows(Call c, Object other) {
        return has(c, "userFollows", "attentionUserId", other);
    }

    /** Whether the caller has a record in the collection whose field is the value. */
    private static boolean has(Call c, String coll, String field, Object value) {
        Object me = c.userId();
        if (me == null) return false;
        for (Map<String, Object> r : c.store.records(coll)) {
            if (same(r.get("userId"), me) && same(r.get(field), value)) return true;
        }
        return false;
    }

    private static int count(Call c, String coll, String field, Object value) {
        int n = 0;
        for (Map<String, Object> r : c.store.records(coll)) {
            if (same(r.get(field), value)) n++;
        }
        return n;
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && (a.equals(b) || (number(a) == number(b) && number(a) != 0)
                || String.valueOf(a).equals(String.valueOf(b)));
    }

    private static long number(Object v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
