package server.actions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.Call;

/**
 * Server stand-in actions of the supply/demand part (routes/homepage.txt): the computations that no
 * route option covers. Supply posts live in "supplies" (price in cents, V times in seconds); a post
 * and a refresh need one of the day's free posts or a bought one left (CoreActions.dayFreeCount).
 * A paid pin (flag 2) or promotion (flag 1) runs until topEnd / extensionEnd (seconds).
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

    /** The caller's posts left: today's free ones and the bought ones (the home tab's count; the route's collection is supplies). */
    static int left(Call c) {
        return (Integer) CoreActions.dayFreeCount(c);
    }

    /** Takes one of the caller's bought posts (users' boughtPosts) once today's free ones are used up. */
    static void use(Call c) {
        Map<String, Object> user = c.store.byId("users", c.needUser());
        long bought = user == null ? 0 : (long) num(user.get("boughtPosts"));
        if (bought > 0 && left(c) <= bought) user.put("boughtPosts", bought - 1);
    }

    /** Saves a new post (api/supply/save.json) when a free post is left; answers its id. */
    public static Object saveSupply(Call c) {
        if (left(c) <= 0) throw Call.fail("今日免费发布条数已用完，请购买发布条数");
        if (c.arg("contents").trim().isEmpty()) throw Call.fail("请输入供求内容");
        use(c);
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
        use(c);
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
        expire(c.store);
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
        // the seconds left of the pin and the promotion
        out.put("endTopTime", (int) Math.max(0, num(rec.get(END.get("2"))) - now()));
        out.put("endExtensionTime", (int) Math.max(0, num(rec.get(END.get("1"))) - now()));
        return out;
    }

    /** A seller's or my posts (the route's list, ended pins dropped), each with isBuy 1 once a supply order of it is paid, else 0. */
    @SuppressWarnings("unchecked")
    public static Object soldOrPurList(Call c) {
        expire(c.store);
        List<Object> rows = (List<Object>) c.run("list");
        for (Object row : rows) {
            Map<String, Object> post = (Map<String, Object>) row;
            post.put("isBuy", MallbuyerActions.where(c.store, "supplyOrders", "supplyId", post.get("id"), "paid", 1).isEmpty() ? 0 : 1);
        }
        return rows;
    }

    /**
     * The posts, those pinned first, then newest first, by price with tab 2 (rising, or falling with
     * order 2), or nearest to the caller's location ("lng,lat") with tab 3; filtered by
     * type (1 supply, 2 want-buy), city, variety, owner and a keyword; ten a page (p).
     */
    public static Object supplyList(Call c) {
        expire(c.store);
        List<Map<String, Object>> found = new ArrayList<>();
        String keyword = c.arg("keyword").toLowerCase();
        for (Map<String, Object> r : c.store.records("supplies")) {
            if (!matches(c, r, "type") || !matches(c, r, "cityId") || !matches(c, r, "varietyId") || !matches(c, r, "userId")) continue;
            if (!keyword.isEmpty() && !str(r.get("contents")).toLowerCase().contains(keyword)) continue;
            found.add(r);
        }
        final boolean byPrice = "2".equals(c.arg("tab"));
        final boolean rising = !"2".equals(c.arg("order"));
        final String[] here = c.arg("location").split(",");
        final boolean near = "3".equals(c.arg("tab")) && here.length == 2 && num(here[0]) != 0;
        found.sort(new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                int pin = Boolean.compare(flags(b).contains("2"), flags(a).contains("2"));
                if (pin != 0) return pin;
                if (near) {
                    return Double.compare(distance(a, here), distance(b, here));
                }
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
        return users(c, c.arg("userIds"));
    }

    private static List<Object> users(Call c, String ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids.split(",")) {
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

    /**
     * Settles buying one listed item (api/setAccounts.json, goodsId = the post): the bill the
     * confirm screen shows, kept in the route's collection under its accountsId.
     */
    public static Object setAccounts(Call c) {
        Object me = c.needUser();
        Map<String, Object> post = c.store.byId("supplies", c.arg("goodsId"));
        if (post == null) throw Call.fail("供求不存在");
        if (str(post.get("userId")).equals(str(me))) throw Call.fail("不能购买自己的供求");
        if (num(post.get("price")) <= 0) throw Call.fail("价格面议，请联系卖家");
        int count = Math.max(1, (int) num(c.arg("num")));
        Map<String, Object> bill = new java.util.LinkedHashMap<>();
        bill.put("userId", me);
        bill.put("supplyId", post.get("id"));
        bill.put("num", count);
        bill.put("orderGoodsPrice", (long) num(post.get("price")) * count);
        bill.put("orderShipPrice", 0);
        bill.put("createTime", now());
        bill = c.store.insert(c.route.collection, bill);
        bill.put("accountsId", str(bill.get("id")));
        return bill;
    }

    /** Makes the caller's unpaid order of a settled bill (accountsId, shipId = address); answers its id. */
    public static Object orderCreate(Call c) {
        Object me = c.needUser();
        Map<String, Object> bill = c.store.byId("supplyAccounts", c.arg("accountsId"));
        if (bill == null || !str(bill.get("userId")).equals(str(me))) throw Call.fail("请重新结算");
        Map<String, Object> order = c.add();
        order.put("supplyId", bill.get("supplyId"));
        order.put("amount", bill.get("orderGoodsPrice"));
        order.put("paid", 0);
        return str(order.get("id"));
    }

    /**
     * The order a payment is for: the caller's order of a bill (accountsId), or a new unpaid order
     * of publishing quota (chooseId of supplyPrices), or of pinning (model 2) or promoting (model 1)
     * a post (chooseId of supplyTopPrices / supplyExPrices).
     */
    static Map<String, Object> payOrder(Call c) {
        Object me = c.needUser();
        if (!c.arg("accountsId").isEmpty()) {
            for (Map<String, Object> o : c.store.records(c.route.collection)) {
                if (str(o.get("accountsId")).equals(c.arg("accountsId")) && str(o.get("userId")).equals(str(me))) return o;
            }
            throw Call.fail("订单不存在");
        }
        String prices = c.arg("model").isEmpty() ? "supplyPrices" : "2".equals(c.arg("model")) ? "supplyTopPrices" : "supplyExPrices";
        Map<String, Object> choice = c.store.byId(prices, c.arg("chooseId"));
        if (choice == null) throw Call.fail("请选择套餐");
        Map<String, Object> order = new java.util.LinkedHashMap<>();
        order.put("userId", me);
        order.put("kind", prices);
        order.put("chooseId", choice.get("id"));
        order.put("supplyId", c.arg("supplyId"));
        order.put("amount", choice.get("price"));
        order.put("paid", 0);
        order.put("createTime", now());
        return c.store.insert(c.route.collection, order);
    }

    /** A WeChat prepay for the order; WeChat Pay never confirms it here, so it stays unpaid. */
    public static Object wxPay(Call c) {
        Map<String, Object> order = payOrder(c);
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        out.put("batchId", str(order.get("id")));
        out.put("partnerid", "");
        out.put("prepayid", "wx" + str(order.get("id")));
        out.put("package", "Sign=WXPay");
        out.put("noncestr", Long.toHexString(System.nanoTime()));
        out.put("timestamp", str(now()));
        out.put("sign", "");
        return out;
    }

    /** The Alipay order string for the order; Alipay never confirms it here, so it stays unpaid. */
    public static Object alipay(Call c) {
        Map<String, Object> order = payOrder(c);
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        out.put("batchId", str(order.get("id")));
        out.put("payUrl", "out_trade_no=" + str(order.get("id")) + "&total_amount=" + str(order.get("amount")));
        return out;
    }

    /** Whether any of the caller's posts is pinned (2) or promoted (1) now. */
    public static Object topStatus(Call c) {
        expire(c.store);
        Object me = c.needUser();
        boolean top = false, extension = false;
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            if (!str(r.get("userId")).equals(str(me))) continue;
            for (String flag : str(r.get("isTopOrExtension")).split(",")) {
                top |= flag.equals("2");
                extension |= flag.equals("1");
            }
        }
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        out.put("is_top", top);
        out.put("is_extension", extension);
        return out;
    }

    /**
     * A seller's supply centre header (userId): the user's name, picture and signature, how many
     * supply (gCount) and want-buy (qCount) posts, whether the caller follows them, their provider.
     */
    public static Object userSupplyMsg(Call c) {
        Map<String, Object> user = c.store.byId("users", c.arg("userId"));
        if (user == null) throw Call.fail("用户不存在");
        String id = str(user.get("id"));
        int g = 0, q = 0;
        for (Map<String, Object> r : c.store.records("supplies")) {
            if (!str(r.get("userId")).equals(id)) continue;
            if ("2".equals(str(r.get("type")))) q++;
            else g++;
        }
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        out.put("userId", id);
        for (String f : new String[]{"name", "avatar", "signature", "mobile"}) out.put(f, str(user.get(f)));
        out.put("sex", (int) num(user.get("sex")));
        out.put("gCount", str(g));
        out.put("qCount", str(q));
        int following = 0;
        for (Map<String, Object> f : c.store.records("userFollows")) {
            if (c.userId() != null && str(f.get("userId")).equals(str(c.userId())) && str(f.get("attentionUserId")).equals(id)) following = 1;
        }
        out.put("isAttention", following);
        Map<String, Object> provider = c.store.first("providers", "userId", user.get("id"));
        out.put("providerId", provider == null ? "" : str(provider.get("id")));
        return out;
    }

    /**
     * Moves the caller's pin (type 2) or promotion (type 1) from the post that has it to another of
     * the caller's posts (supplyId); isTopOrExtension lists a post's flags, comma-separated.
     */
    public static Object moveFlag(Call c) {
        expire(c.store);
        Object me = c.needUser();
        String flag = "2".equals(c.arg("type")) ? "2" : "1";
        Map<String, Object> target = c.store.byId("supplies", c.arg("supplyId"));
        if (target == null || !str(target.get("userId")).equals(str(me))) throw Call.fail("供求不存在");
        for (Map<String, Object> r : c.store.records("supplies")) {
            List<String> flags = flags(r);
            if (!str(r.get("userId")).equals(str(me)) || !flags.contains(flag)) continue;
            if (r == target) return null;
            flags.remove(flag);
            if (flags.isEmpty()) r.remove("isTopOrExtension");
            else r.put("isTopOrExtension", String.join(",", flags));
            List<String> to = flags(target);
            to.add(flag);
            target.put("isTopOrExtension", String.join(",", to));
            if (r.containsKey(END.get(flag))) target.put(END.get(flag), r.remove(END.get(flag)));
            return null;
        }
        throw Call.fail("没有可更换的" + ("2".equals(flag) ? "置顶" : "推广"));
    }

    /** Where a post keeps the end of its pin (flag 2) and of its promotion (flag 1). */
    private static final Map<String, String> END = new java.util.HashMap<>();

    static {
        END.put("2", "topEnd");
        END.put("1", "extensionEnd");
    }

    /** A paid pin or promotion: the flag, running the tier's days ("3天") on from now or from its running end. */
    static void flag(Map<String, Object> post, String flag, Map<String, Object> tier) {
        List<String> flags = flags(post);
        if (!flags.contains(flag)) flags.add(flag);
        post.put("isTopOrExtension", String.join(",", flags));
        long days = (long) num(str(tier.get("time")).replaceAll("\\D", ""));
        post.put(END.get(flag), Math.max(now(), (long) num(post.get(END.get(flag)))) + days * 86400);
    }

    /** Drops the pins and promotions whose end has passed: such a post goes back to its place. */
    static void expire(server.Store store) {
        for (Map<String, Object> r : store.records("supplies")) {
            List<String> flags = flags(r);
            for (String flag : END.keySet()) {
                if (num(r.get(END.get(flag))) <= 0 || num(r.get(END.get(flag))) > now()) continue;
                flags.remove(flag);
                r.remove(END.get(flag));
                if (flags.isEmpty()) r.remove("isTopOrExtension");
                else r.put("isTopOrExtension", String.join(",", flags));
            }
        }
    }

    private static List<String> flags(Map<String, Object> post) {
        List<String> out = new ArrayList<>();
        for (String f : str(post.get("isTopOrExtension")).split(",")) {
            if (!f.isEmpty()) out.add(f);
        }
        return out;
    }

    /** How far a post is from a place (lng, lat), in degrees; a post without its place is farthest. */
    static double distance(Map<String, Object> post, String[] here) {
        if (str(post.get("lng")).isEmpty() || str(post.get("lat")).isEmpty()) return Double.MAX_VALUE;
        double dx = num(post.get("lng")) - num(here[0]), dy = num(post.get("lat")) - num(here[1]);
        return dx * dx + dy * dy;
    }

    private static boolean matches(Call c, Map<String, Object> r, String field) {
        String want = c.arg(field);
        return want.isEmpty() || want.equals("0") || want.equals("null") || want.equals(str(r.get(field)));
    }
}
