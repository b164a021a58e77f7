package server.actions;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.Call;

/**
 * The server stand-in's computations for the community (routes/guimi.txt) that no route option
 * covers: whether the caller follows a post's author, a user's rights in a circle, comment
 * threads, the sign-in streak and its coins, the activity ranking and offline-event sign-up.
 * Collections: gmPosts, gmComments (a reply is a comment with pid = its thread's first comment),
 * gmCircles, gmCircleFollows, gmCircleAdmins, gmSigns, gmOfflineEvents, gmOfflineSignUps; users
 * (core) and userFollows (userAttention: userId follows attentionUserId).
 */
public final class GuimiActions {
    private static final int PAGE = 10;

    private GuimiActions() {
    }

    static String str(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    static long num(Object v) {
        try {
            return (long) Double.parseDouble(str(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the caller follows the user. */
    static boolean follows(Call c, Object userId) {
        if (c.userId() == null) return false;
        for (Map<String, Object> r : c.store.records("userFollows")) {
            if (same(r.get("userId"), c.userId()) && same(r.get("attentionUserId"), userId)) return true;
        }
        return false;
    }

    /** The caller's role in the circle: 1 for an admin, else 0. */
    static int role(Call c, Object circleId) {
        if (c.userId() == null) return 0;
        for (Map<String, Object> r : c.store.records("gmCircleAdmins")) {
            if (same(r.get("circleId"), circleId) && same(r.get("userId"), c.userId())) return 1;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> rows(Object list) {
        return (List<Map<String, Object>>) list;
    }

    static int page(Call c) {
        return (int) Math.max(1, num(c.arg("p")));
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.min((p - 1) * PAGE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE, all.size())));
    }

    /**
     * A post list: the route's filter, sort and joins, then where=F=v (stored value), followed
     * (authors the caller follows), a page of ten by p, and each author's concernStatus.
     */
    public static Object posts(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] where = c.route.opt("where", "=").split("=", 2);
        if (c.route.has("followed")) c.needUser();
        for (Map<String, Object> r : rows(c.run("list"))) {
            if (!where[0].isEmpty() && !same(r.get(where[0]), where[1])) continue;
            if (c.route.has("followed") && !follows(c, r.get("userId"))) continue;
            r.put("concernStatus", follows(c, r.get("userId")) ? 1 : 0);
            out.add(r);
        }
        return page(out, page(c));
    }

    /** One post, read once more, with the caller's follow of its author and role in its circle. */
    public static Object post(Call c) {
        Map<String, Object> rec = c.find(true);
        rec.put("readNum", num(rec.get("readNum")) + 1);
        Map<String, Object> r = c.joined(rec);
        r.put("concernStatus", follows(c, r.get("userId")) ? 1 : 0);
        r.put("userRole", role(c, r.get("circleId")));
        return r;
    }

    /** Users of a circle (followers or admins), with whether the caller follows each. */
    public static Object users(Call c) {
        List<Map<String, Object>> out = rows(c.run("list"));
        for (Map<String, Object> r : out) r.put("concernStatus", follows(c, r.get("userId")) ? 1 : 0);
        return out;
    }

    /** The menu of a post: share, delete (author or admin), pin and digest (admin), report (others). */
    public static Object permissions(Call c) {
        Map<String, Object> post = c.store.byId("gmPosts", c.arg("postId"));
        if (post == null) throw Call.fail("内容不存在");
        boolean admin = role(c, post.get("circleId")) > 0;
        boolean author = c.userId() != null && same(post.get("userId"), c.userId());
        List<Map<String, Object>> out = new ArrayList<>();
        item(out, "0", "分享");
        if (author || admin) item(out, "/api/post/del.json", "删除");
        if (admin) {
            boolean top = same(post.get("top"), 1), digest = same(post.get("digest"), 1);
            item(out, top ? "/api/post/unPostToTop.json" : "/api/post/postToTop.json", top ? "取消置顶" : "置顶");
            item(out, digest ? "/api/post/unPostToDigest.json" : "/api/post/postToDigest.json", digest ? "取消精华" : "设为精华");
        }
        if (!author) item(out, "/api/post/reportPost.json", "举报");
        return out;
    }

    private static void item(List<Map<String, Object>> out, String uri, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uri", uri);
        m.put("name", name);
        out.add(m);
    }

    /**
     * Pin, digest or delete a post (route option remove): a circle admin may, and for delete the
     * author too; the route's set= values are the change.
     */
    public static Object moderate(Call c) {
        Map<String, Object> post = c.find(true);
        boolean author = same(post.get("userId"), c.needUser());
        if (role(c, post.get("circleId")) == 0 && !(author && c.route.has("remove"))) {
            throw Call.fail("没有权限");
        }
        if (c.route.has("remove")) return c.reply(c.remove(post), "none");
        return c.run("update");
    }

    /** A new comment on a post: counted on the post, whose last reply time it becomes. */
    public static Object comment(Call c) {
        Map<String, Object> post = c.store.byId("gmPosts", c.arg("postId"));
        if (post == null) throw Call.fail("内容不存在");
        Map<String, Object> rec = c.add();
        post.put("replyTime", rec.get("createTime"));
        return c.reply(rec, "none");
    }

    /** A page of a post's comments, each with its replies (pid = the comment) and their count. */
    public static Object comments(Call c) {
        List<Map<String, Object>> out = rows(c.run("list"));
        for (Map<String, Object> r : out) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> x : c.store.records("gmComments")) {
                if (same(x.get("pid"), r.get("id"))) replies.add(c.joined(x));
            }
            r.put("replyNum", replies.size());
            r.put("replyViews", replies);
        }
        return out;
    }

    /** A reply to a comment or to a reply (replyId): it joins the thread of the first comment. */
    public static Object reply(Call c) {
        Map<String, Object> to = c.store.byId("gmComments", c.arg("replyId"));
        if (to == null) throw Call.fail("内容不存在");
        Object pid = str(to.get("pid")).isEmpty() ? to.get("id") : to.get("pid");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("pid", pid);
        rec.put("content", c.arg("content"));
        rec.put("userId", c.needUser());
        rec.put("replyUserId", to.get("userId"));
        rec.put("createTime", System.currentTimeMillis() / 1000);
        return c.reply(c.store.insert("gmComments", rec), "record");
    }

    /** Deletes a comment or a reply (with its replies): its writer or an admin of the post's circle. */
    public static Object deleteComment(Call c) {
        Map<String, Object> rec = c.find(true);
        Map<String, Object> root = str(rec.get("pid")).isEmpty() ? rec : c.store.byId("gmComments", rec.get("pid"));
        Map<String, Object> post = root == null ? null : c.store.byId("gmPosts", root.get("postId"));
        if (!same(rec.get("userId"), c.needUser()) && (post == null || role(c, post.get("circleId")) == 0)) {
            throw Call.fail("没有权限");
        }
        for (Map<String, Object> x : new ArrayList<>(c.store.records("gmComments"))) {
            if (same(x.get("pid"), rec.get("id"))) c.store.remove("gmComments", x);
        }
        c.remove(rec);
        return null;
    }

    /** The circle picker: the circles the caller follows, then every circle. */
    public static Object circleGroups(Call c) {
        List<Object> mine = new ArrayList<>(), hot = new ArrayList<>();
        for (Map<String, Object> f : c.store.records("gmCircleFollows")) {
            Map<String, Object> circle = c.store.byId("gmCircles", f.get("circleId"));
            if (c.userId() != null && same(f.get("userId"), c.userId()) && circle != null) mine.add(circle);
        }
        hot.addAll(c.store.records("gmCircles"));
        List<Object> out = new ArrayList<>();
        out.add(group("关注的圈子", mine));
        out.add(group("热门圈子", hot));
        return out;
    }

    private static Map<String, Object> group(String title, List<Object> circles) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("circleViews", circles);
        return m;
    }

    /** Users by activity: one point per post, comment and sign-in, highest first (top 20). */
    public static Object liveness(Call c) {
        final Map<String, Long> score = new HashMap<>();
        for (String coll : new String[]{"gmPosts", "gmComments", "gmSigns"}) {
            for (Map<String, Object> r : c.store.records(coll)) {
                String u = str(r.get("userId"));
                if (!u.isEmpty()) score.put(u, score.containsKey(u) ? score.get(u) + 1 : 1L);
            }
        }
        List<String> ids = new ArrayList<>(score.keySet());
        Collections.sort(ids, (a, b) -> Long.compare(score.get(b), score.get(a)));
        List<Object> out = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(20, ids.size()))) {
            Map<String, Object> user = c.store.byId("users", id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("userName", user == null ? null : user.get("name"));
            m.put("avatar", user == null ? null : user.get("avatar"));
            m.put("score", score.get(id) + "活跃度");
            out.add(m);
        }
        return out;
    }

    // ---- daily sign-in: one gmSigns record per user and day (date yyyy-MM-dd), with its coins

    static String day(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    static Set<String> signDays(Call c, Object userId) {
        Set<String> days = new HashSet<>();
        for (Map<String, Object> r : c.store.records("gmSigns")) {
            if (same(r.get("userId"), userId)) days.add(str(r.get("date")));
        }
        return days;
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    static int streak(Set<String> days) {
        int offset = days.contains(day(0)) ? 0 : -1, n = 0;
        while (days.contains(day(offset - n))) n++;
        return n;
    }

    /** Signs the caller in for today: coins by the streak so far (1, 2, 4, 6, 8, then 10). */
    public static Object sign(Call c) {
        Object user = c.needUser();
        Set<String> days = signDays(c, user);
        if (days.contains(day(0))) throw Call.fail("今天已签到");
        int before = streak(days);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("userId", user);
        rec.put("date", day(0));
        rec.put("coins", before == 0 ? 1 : Math.min(10, before * 2));
        rec.put("createTime", new Date().getTime() / 1000);
        c.store.insert("gmSigns", rec);
        return 1;
    }

    public static Object signCount(Call c) {
        Set<String> days = signDays(c, c.needUser());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("continueCount", streak(days));
        m.put("isSign", days.contains(day(0)) ? 1 : 0);
        return m;
    }

    /** The caller's sign-in dates of this month. */
    public static Object signHistory(Call c) {
        List<String> out = new ArrayList<>();
        String month = day(0).substring(0, 8);
        for (String d : signDays(c, c.needUser())) {
            if (d.startsWith(month)) out.add(d);
        }
        Collections.sort(out);
        return out;
    }

    /** The caller's coins: the sum earned by signing in, less what the points mall took. */
    public static Object coins(Call c) {
        long sum = 0;
        for (Map<String, Object> r : c.store.records("gmSigns")) {
            if (same(r.get("userId"), c.needUser())) sum += num(r.get("coins"));
        }
        return sum - MallsellerActions.spent(c.store, c.needUser());
    }

    /** Users by their current streak, longest first (top 20). */
    public static Object streakRanking(Call c) {
        Set<String> users = new HashSet<>();
        for (Map<String, Object> r : c.store.records("gmSigns")) users.add(str(r.get("userId")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : users) {
            int n = streak(signDays(c, id));
            if (n == 0) continue;
            Map<String, Object> user = c.store.byId("users", id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("userId", id);
            m.put("name", user == null ? null : user.get("name"));
            m.put("avatar", user == null ? null : user.get("avatar"));
            m.put("continueCount", n);
            out.add(m);
        }
        Collections.sort(out, (a, b) -> Long.compare(num(b.get("continueCount")), num(a.get("continueCount"))));
        return out.subList(0, Math.min(20, out.size()));
    }

    /** offLineGet: the event named by id, its price (kept in fen) in yuan, as the detail and sign-up show it. */
    public static Object offLineGet(Call c) {
        Map<String, Object> event = c.joined(c.find(true));
        event.put("price", BigDecimal.valueOf(num(event.get("price")), 2).stripTrailingZeros().toPlainString());
        return event;
    }

    /**
     * Offline-event sign-up: a free event (price empty or 0) signs the caller up and answers 1; a
     * paid one answers 0, so the app asks for payment, which never succeeds here.
     */
    public static Object signUp(Call c) {
        Map<String, Object> event = c.store.byId("gmOfflineEvents", c.arg("activityId"));
        if (event == null) throw Call.fail("内容不存在");
        if (!same(event.get("status"), 1)) throw Call.fail("活动已结束");
        if (num(event.get("price")) > 0) return 0;
        for (Map<String, Object> r : c.store.records("gmOfflineSignUps")) {
            if (same(r.get("activityId"), event.get("id")) && same(r.get("userId"), c.needUser())) {
                throw Call.fail("您已报名");
            }
        }
        c.add();
        return 1;
    }

    /**
     * wxActMember / alipayActMember: an unpaid order for a paid event and the request its payer
     * takes (route option wx: WeChat Pay's fields, else Alipay's order); neither ever pays here.
     */
    public static Object payOrder(Call c) {
        Map<String, Object> event = c.store.byId("gmOfflineEvents", c.arg("activityId"));
        if (event == null) throw Call.fail("内容不存在");
        Map<String, Object> rec = c.add();
        rec.put("batchId", "gm" + rec.get("id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("batchId", rec.get("batchId"));
        if (c.route.has("wx")) {
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("partnerid", "");
            pay.put("prepayid", "wx" + rec.get("batchId"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", str(rec.get("createTime")));
            pay.put("sign", "");
            out.put("payUrl", pay);
        } else {
            out.put("payUrl", "out_trade_no=" + rec.get("batchId") + "&total_amount=" + num(event.get("price")) / 100.0);
        }
        return out;
    }
}
