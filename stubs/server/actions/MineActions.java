package server.actions;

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
        if (!c.arg("tel").matches("\\d{11}")) throw Call.fail("Wrong phone number");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("tel", c.arg("tel"));
        rec.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.store.insert("sms", rec);
        return null;
    }

    /** The newest record of the route's collection (the app's latest version). */
    public static Object latest(Call c) {
        List<Map<String, Object>> all = c.store.records(c.route.collection);
        if (all.isEmpty()) throw Call.fail("Not found");
        return c.reply(all.get(all.size() - 1), "record");
    }

    /** Marks the record named by the route's key= (a web page's sign-in key) as the caller's. */
    public static Object claim(Call c) {
        Map<String, Object> rec = c.find(true);
        rec.put("userId", c.needUser());
        return c.reply(rec, "record");
    }

    /**
     * Checks "code" against the last code sent to "mobile" (or, without one, to the caller's
     * phone), then runs the route's then= action (default update) without the code.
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
        if (sent == null || !sent.equals(c.arg("code"))) throw Call.fail("Wrong verification code");
        c.args.remove("code");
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
     * The level of the user "userId" (else the caller) from the user's activity score: the highest
     * of the seeded levels whose score it reaches. Answers score, level, title and vip (1 for a VIP).
     */
    public static Object level(Call c) {
        Object id = c.arg("userId").isEmpty() ? c.needUser() : c.arg("userId");
        Map<String, Object> user = c.store.byId("users", id);
        if (user == null) throw Call.fail("No such user");
        long score = number(user.get("score"));
        Map<String, Object> level = null;
        for (Map<String, Object> l : c.store.records("levels")) {
            if (number(l.get("score")) <= score && (level == null || number(l.get("level")) > number(level.get("level")))) {
                level = l;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("score", score);
        out.put("level", level == null ? 0 : number(level.get("level")));
        out.put("title", level == null ? "" : level.get("title"));
        out.put("vip", "1".equals(String.valueOf(user.get("isVip"))) ? 1 : 0);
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

    private static long number(Object v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
