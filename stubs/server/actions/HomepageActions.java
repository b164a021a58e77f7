package server.actions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.Call;

/**
 * Server stand-in actions of the supply/demand part (routes/homepage.txt): the computations that no
 * route option covers. Supply posts live in "supplies" (price in cents, V times in seconds); a post
 * and a refresh need one of the day's free posts left (CoreActions.dayFreeCount).
 */
public final class HomepageActions {
    private HomepageActions() {
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The caller's free posts left today (the home tab's count; the route's collection is supplies). */
    static int left(Call c) {
        return (Integer) CoreActions.dayFreeCount(c);
    }

    /** Saves a new post (api/supply/save.json) when a free post is left; answers its id. */
    public static Object saveSupply(Call c) {
        if (left(c) <= 0) throw Call.fail("今日免费发布条数已用完，请购买发布条数");
        if (c.arg("contents").trim().isEmpty()) throw Call.fail("请输入供求内容");
        Map<String, Object> rec = c.add();
        rec.put("isSoldPur", "2".equals(c.arg("type")) ? 3 : 1);
        rec.put("viewNum", 0);
        rec.put("updateTime", now());
        return str(rec.get("id"));
    }

    /** Moves the caller's post to the top of the lists while a free post is left; else "0". */
    public static Object refreshSupply(Call c) {
        Map<String, Object> rec = c.find(true);
        if (left(c) <= 0) return "0";
        rec.put("updateTime", now());
        return "1";
    }

    /** Switches the caller's post between on sale and sold (1, 2) or wanted and bought (3, 4). */
    public static Object soldOrPur(Call c) {
        Map<String, Object> rec = c.find(true);
        int[] next = {0, 2, 1, 4, 3};
        int type = (int) num(c.arg("type"));
        if (type < 1 || type > 4) throw Call.fail("状态不对");
        rec.put("isSoldPur", next[type]);
        return null;
    }

    /**
     * One post with its owner's and variety's fields; a logged-in viewer other than its owner is
     * remembered once in "supplyViews" (who viewed it).
     */
    public static Object supplyDetail(Call c) {
        Map<String, Object> rec = c.find(true);
        Object user = c.userId();
        if (user != null && !str(user).equals(str(rec.get("userId")))) {
            boolean seen = false;
            for (Map<String, Object> v : c.store.records("supplyViews")) {
                seen |= str(v.get("userId")).equals(str(user)) && str(v.get("objectId")).equals(str(rec.get("id")));
            }
            if (!seen) {
                Map<String, Object> view = new java.util.LinkedHashMap<>();
                view.put("objectType", 1);
                view.put("objectId", rec.get("id"));
                view.put("userId", user);
                view.put("createTime", now());
                c.store.insert("supplyViews", view);
            }
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> out = (Map<String, Object>) c.run("get");
        // an owner who never verified a name or paid a deposit has neither
        for (String f : new String[]{"isRealname", "isBond"}) {
            if (out.get(f) == null) out.put(f, 0);
        }
        return out;
    }

    /**
     * The posts, newest first, or by price with tab 2 (rising, or falling with order 2); filtered by
     * type (1 supply, 2 want-buy), city, variety, owner and a keyword; ten a page (p).
     */
    public static Object supplyList(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        String keyword = c.arg("keyword").toLowerCase();
        for (Map<String, Object> r : c.store.records("supplies")) {
            if (!matches(c, r, "type") || !matches(c, r, "cityId") || !matches(c, r, "varietyId") || !matches(c, r, "userId")) continue;
            if (!keyword.isEmpty() && !str(r.get("contents")).toLowerCase().contains(keyword)) continue;
            found.add(r);
        }
        final boolean byPrice = "2".equals(c.arg("tab"));
        final boolean rising = !"2".equals(c.arg("order"));
        found.sort(new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                if (byPrice) {
                    int d = Double.compare(num(a.get("price")), num(b.get("price")));
                    return rising ? d : -d;
                }
                int d = -Double.compare(num(a.get("updateTime")), num(b.get("updateTime")));
                return d != 0 ? d : -Double.compare(num(a.get("id")), num(b.get("id")));
            }
        });
        int p = Math.max(1, (int) num(c.arg("p")));
        List<Object> page = new ArrayList<>();
        for (int i = (p - 1) * 10; i < Math.min(p * 10, found.size()); i++) page.add(c.joined(found.get(i)));
        return page;
    }

    /** The VIP mark of each user named in userIds (comma-separated): {userId, vip}. */
    public static Object userLevels(Call c) {
        List<Object> out = new ArrayList<>();
        for (String id : c.arg("userIds").split(",")) {
            Map<String, Object> user = c.store.byId("users", id.trim());
            if (user == null) continue;
            Map<String, Object> level = new java.util.LinkedHashMap<>();
            level.put("userId", str(user.get("id")));
            level.put("vip", (int) num(user.get("isVip")));
            out.add(level);
        }
        return out;
    }

    /** The home tab's hot shops: the service providers, most viewed first, ten a page (isType 1). */
    public static Object hotShops(Call c) {
        List<Map<String, Object>> found = new ArrayList<>(c.store.records(c.route.collection));
        found.sort(new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return -Double.compare(num(a.get("views")), num(b.get("views")));
            }
        });
        int p = Math.max(1, (int) num(c.arg("p")));
        List<Object> page = new ArrayList<>();
        for (int i = (p - 1) * 10; i < Math.min(p * 10, found.size()); i++) {
            Map<String, Object> shop = c.joined(found.get(i));
            shop.put("isType", 1);
            page.add(shop);
        }
        return page;
    }

    private static boolean matches(Call c, Map<String, Object> r, String field) {
        String want = c.arg(field);
        return want.isEmpty() || want.equals("0") || want.equals("null") || want.equals(str(r.get(field)));
    }
}
