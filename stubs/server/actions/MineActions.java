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
}
