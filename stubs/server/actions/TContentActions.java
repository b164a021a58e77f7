/*
 * SERVER STAND-IN, named actions of T's supply, news and post routes (stubs/server/routes/t_content.txt)
 * that no route option covers: pictures and feed ads in the lists, the category tree, comments that
 * name their author and the comment they answer, refreshing a post, pin orders (never paid).
 */
package server.actions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;

public final class TContentActions {

    private TContentActions() {
    }

    /**
     * A list whose rows get their first picture as imgUrl and 0 for the zero= fields they lack;
     * with the bare option ad, the newest feed ad (tFeedAds) goes into the first page.
     */
    @SuppressWarnings("unchecked")
    public static Object list(Call c) {
        Map<String, Object> out = (Map<String, Object>) c.run("list");
        for (Object row : (List<Object>) out.get(c.route.opt("as", "list"))) fill(c, (Map<String, Object>) row);
        List<Map<String, Object>> ads = c.store.records("tFeedAds");
        if (c.route.has("ad") && !ads.isEmpty() && num(c.arg("pageNum")) <= 1) out.put("feedAd", ads.get(ads.size() - 1));
        return out;
    }

    /** A record with its pictures (imgUrls, and imgSmallUrls the same) and zero= fields filled. */
    @SuppressWarnings("unchecked")
    public static Object get(Call c) {
        return fill(c, (Map<String, Object>) c.run("get"));
    }

    /** The shops: the users who set up a shop (shop = 1). */
    public static Object shops(Call c) {
        c.args.put("shop", "1");
        return list(c);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> fill(Call c, Map<String, Object> row) {
        Object imgs = row.get("imgUrls");
        List<Object> urls = imgs instanceof List ? (List<Object>) imgs : new ArrayList<>();
        row.put("imgUrls", urls);
        if (!urls.isEmpty()) row.putIfAbsent("imgUrl", urls.get(0));
        row.putIfAbsent("imgSmallUrls", urls);
        for (String f : c.route.items("zero")) row.putIfAbsent(f, 0);
        return row;
    }

    /** The category groups (parentId 0 or none), each with its sub-categories. */
    public static Object categoryTree(Call c) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> r : c.store.records(c.route.collection)) {
            if (num(r.get("parentId")) != 0) continue;
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Map<String, Object> s : c.store.records(c.route.collection)) {
                if (same(s.get("parentId"), r.get("categoryId"))) subs.add(s);
            }
            Map<String, Object> g = new LinkedHashMap<>(r);
            g.put("subSupplyDemandCategoryList", subs);
            groups.add(g);
        }
        return map("supplyDemandCategoryLists", groups);
    }

    /**
     * A comment (parentCommentId -1) or a reply: stored with its author's name and avatar and, for a
     * reply, the author, text and time of the comment it answers.
     */
    public static Object comment(Call c) {
        if (c.arg("content").trim().isEmpty()) throw Call.fail("评论内容不能为空");
        Map<String, Object> rec = c.add();
        Map<String, Object> user = c.store.byId("tUsers", rec.get("userId"));
        rec.put("userName", user == null ? "" : user.get("name"));
        rec.put("userAvatarUrl", user == null ? "" : user.get("avatarUrl"));
        String time = c.route.opt("date", "createdAt");
        Map<String, Object> parent = c.store.byId(c.route.collection, c.args.get("parentCommentId"));
        if (parent != null) {
            rec.put("parentUserId", parent.get("userId"));
            rec.put("parentUserName", parent.get("userName"));
            rec.put("parentContent", parent.get("content"));
            rec.put("parentCommentTime", parent.get(time));
        }
        return c.reply(rec, "record");
    }

    /** Refreshing one's post puts it on top of the lists again. */
    public static Object refresh(Call c) {
        c.args.put("id", c.args.get("supplyDemandId"));
        Map<String, Object> post = c.find(true);
        post.put("createTime", System.currentTimeMillis());
        return null;
    }

    /** Orders a pin package (tGradeSuits) for one's own post: an unpaid order in tGradeOrders. */
    public static Object gradeOrder(Call c) {
        Object me = c.needUser();
        Map<String, Object> post = c.store.byId("tSupplyDemands", c.args.get("id"));
        if (post == null || !same(post.get("userId"), me)) throw Call.fail("帖子不存在");
        Map<String, Object> suit = c.store.first("tGradeSuits", "suitId", c.args.get("suitId"));
        if (suit == null) throw Call.fail("请选择置顶套餐");
        Map<String, Object> order = c.store.insert(c.route.collection, map("userId", me,
                "orderSn", "ZD" + System.currentTimeMillis(), "title", post.get("title") + " " + suit.get("name"),
                "price", suit.get("price"), "status", 0, "supplyDemandId", post.get("id"), "suitId", suit.get("suitId"),
                "createdAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        return map("orderId", order.get("id"));
    }

    /**
     * The pay parameters of one's unpaid pin order. No pay service takes them here (WeChat and the
     * others are plain stand-ins), so the order stays unpaid and the post unpinned.
     */
    public static Object gradePayPre(Call c) {
        Map<String, Object> o = c.store.byId(c.route.collection, c.args.get("orderId"));
        if (o == null || !same(o.get("userId"), c.needUser())) throw Call.fail("订单不存在");
        if (num(o.get("status")) != 0) throw Call.fail("订单不是待付款状态");
        String info = "out_trade_no=\"" + o.get("orderSn") + "\"&subject=\"" + o.get("title") + "\"&total_fee=\"" + o.get("price") + "\"";
        return map("requestString", info, "appId", "", "partnerId", "", "prepayId", "", "packageValue", "", "nonceStr", "",
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    private static double num(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && num(a) == num(b);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
