/*
 * SERVER STAND-IN, named actions of the courses part (video courses, the turtle hospital and the
 * turtle assistant; see stubs/server/README.md): what no route option covers.
 */
package server.actions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;

public final class CoursesActions {
    /** How many replies a course comment carries in the comment list. */
    private static final int REPLIES = 3;

    private CoursesActions() {
    }

    /** course/commentList: the comments of a course (the route's list), each with its newest replies. */
    @SuppressWarnings("unchecked")
    public static Object comments(Call c) {
        List<Object> rows = (List<Object>) c.run("list");
        for (Object row : rows) {
            Map<String, Object> comment = (Map<String, Object>) row;
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> r : c.store.records("courseReplies")) {
                if (same(r.get("pid"), comment.get("id"))) replies.add(0, named(c, r));
            }
            comment.put("countComments", replies.size());
            comment.put("data", replies.subList(0, Math.min(REPLIES, replies.size())));
        }
        return rows;
    }

    /** A course reply with the names and faces of its author and of the user it answers. */
    private static Map<String, Object> named(Call c, Map<String, Object> reply) {
        Map<String, Object> out = new LinkedHashMap<>(reply);
        Map<String, Object> user = c.store.byId("users", reply.get("userId"));
        Map<String, Object> to = c.store.byId("users", reply.get("replyUserId"));
        out.put("userName", user == null ? null : user.get("name"));
        out.put("userFace", user == null ? null : user.get("avatar"));
        out.put("replyUserName", to == null ? null : to.get("name"));
        return out;
    }

    /** The WeChat prepayment of a new unpaid order (a course or a reward); nothing is ever paid. */
    public static Object wxPay(Call c) {
        Map<String, Object> order = order(c);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("batchId", order.get("id"));
        out.put("partnerid", "");
        out.put("prepayid", "wx" + order.get("id"));
        out.put("package", "Sign=WXPay");
        out.put("noncestr", Long.toHexString(System.nanoTime()));
        out.put("timestamp", String.valueOf(order.get("createTime")));
        out.put("sign", "");
        return out;
    }

    /** The Alipay order string of a new unpaid order (a course or a reward). */
    public static Object alipay(Call c) {
        Map<String, Object> order = order(c);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("payUrl", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("amount"));
        return out;
    }

    /**
     * An unpaid order of the caller for courseId: the course's price (in hundredths), or for a
     * reward (a price field, in yuan) that price, which must be a positive number.
     */
    private static Map<String, Object> order(Call c) {
        c.needUser();
        Map<String, Object> course = c.store.byId("courses", c.arg("courseId"));
        if (course == null) throw Call.fail("课程不存在");
        Object amount = course.get("price");
        if (c.route.path.contains("Rewards")) {
            double price;
            try {
                price = Double.parseDouble(c.arg("price"));
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (price <= 0) throw Call.fail("打赏金额不正确");
            amount = c.arg("price");
        }
        Map<String, Object> order = c.add();
        order.put("amount", amount);
        order.put("paid", 0);
        return order;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.endsWith(".0")) x = x.substring(0, x.length() - 2);
        if (y.endsWith(".0")) y = y.substring(0, y.length() - 2);
        return x.equals(y);
    }
}
