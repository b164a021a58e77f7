package server.actions;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import server.Call;

/**
 * Named actions of the server stand-in for V core: the counts of the signed-in user that the route
 * options do not cover. Collections: userFollows, collects, supplies.
 */
public final class CoreActions {
    /** Supply posts a user may publish free of charge each day. */
    private static final int FREE_PER_DAY = 3;

    private CoreActions() {
    }

    /** How many users the caller follows, how many follow the caller, and the caller's favourites. */
    public static Object fgcCount(Call c) {
        Object me = c.needUser();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("follow", count(c, "userFollows", "userId", me));
        out.put("fans", count(c, "userFollows", "attentionUserId", me));
        out.put("collect", count(c, "collects", "userId", me));
        return out;
    }

    /** The supply posts left to the caller: the daily allowance less today's posts, plus the bought ones left (boughtPosts). */
    public static Object dayFreeCount(Call c) {
        Object me = c.needUser();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long since = midnight.getTimeInMillis() / 1000;
        int today = 0;
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            Object time = r.get("createTime");
            if (text(r.get("userId")).equals(text(me)) && time instanceof Number && ((Number) time).longValue() >= since) {
                today++;
            }
        }
        Map<String, Object> user = c.store.byId("users", me);
        return Math.max(0, FREE_PER_DAY - today) + (user == null ? 0 : (int) HomepageActions.num(user.get("boughtPosts")));
    }

    private static int count(Call c, String coll, String field, Object value) {
        int n = 0;
        for (Map<String, Object> r : c.store.records(coll)) {
            if (text(r.get(field)).equals(text(value))) n++;
        }
        return n;
    }

    /** A stored value as text, a whole number without ".0". */
    private static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }
}
