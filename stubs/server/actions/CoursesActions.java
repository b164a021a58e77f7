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

    /** inquiry/item: a question or case (views + 1) with its data type, doctor and answers, oldest first. */
    @SuppressWarnings("unchecked")
    public static Object inquiry(Call c) {
        Map<String, Object> rec = c.find(true);
        rec.put("views", (long) number(rec.get("views")) + 1);
        Map<String, Object> out = (Map<String, Object>) c.reply(rec, "record");
        List<Map<String, Object>> answers = new ArrayList<>();
        for (Map<String, Object> a : c.store.records("inquiryAnswers")) {
            if (!same(a.get("inquiryId"), rec.get("id"))) continue;
            Map<String, Object> answer = new LinkedHashMap<>(a);
            Map<String, Object> doctor = c.store.byId("users", a.get("userId"));
            answer.put("userName", doctor == null ? null : doctor.get("name"));
            answers.add(answer);
        }
        out.put("answers", answers);
        return out;
    }

    /**
     * inquiry/doctorReceiveList (type, p): the caller's patient queue, newest first, 10 a page. Type
     * 2 the questions waiting (nobody's yet, or the caller's not yet answered), 3 those the caller is
     * answering, 4 the caller's with a follow-up question (isAsk 2), 5 the caller's finished ones.
     */
    public static Object doctorAsks(Call c) {
        Object me = doctor(c);
        int type = (int) number(c.arg("type"));
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> r : c.store.records("inquiries")) {
            if (!same(r.get("type"), 1)) continue;
            int status = (int) number(r.get("status"));
            boolean mine = same(r.get("doctorId"), me);
            boolean hit = type == 2 ? status <= 1 && (mine || text(r.get("doctorId")).isEmpty())
                    : type == 3 ? mine && status == 2
                    : type == 4 ? mine && status != 3 && number(r.get("isAsk")) == 2
                    : type == 5 && mine && status == 3;
            if (hit) found.add(0, c.joined(r));
        }
        int page = Math.max(1, (int) number(c.arg("p")));
        return found.subList(Math.min((page - 1) * 10, found.size()), Math.min(page * 10, found.size()));
    }

    /** inquiry/answer (inquiryId, content): a doctor answers an open question, which they then hold. */
    public static Object answer(Call c) {
        Object me = doctor(c);
        Map<String, Object> inquiry = open(c, me);
        if (text(c.arg("content")).trim().isEmpty()) throw Call.fail("解答不能为空");
        c.add();
        inquiry.put("status", 2);
        inquiry.put("doctorId", me);
        return null;
    }

    /** inquiry/setFinish (inquiryId, dataType): a doctor closes a question under a data type. */
    public static Object finish(Call c) {
        Object me = doctor(c);
        Map<String, Object> inquiry = open(c, me);
        if (c.store.byId("inquiryTypes", c.arg("dataType")) == null) throw Call.fail("请选择病例类型");
        inquiry.put("status", 3);
        inquiry.put("dataType", c.arg("dataType"));
        inquiry.put("doctorId", me);
        return null;
    }

    /** The caller, who must be a doctor (userType 3). */
    private static Object doctor(Call c) {
        Map<String, Object> user = c.store.byId("users", c.needUser());
        if (user == null || number(user.get("userType")) != 3) throw Call.fail("您不是医生");
        return user.get("id");
    }

    /** The question named by inquiryId, not finished and not held by another doctor. */
    private static Map<String, Object> open(Call c, Object doctor) {
        Map<String, Object> inquiry = c.store.byId("inquiries", c.arg("inquiryId"));
        if (inquiry == null) throw Call.fail("问诊不存在");
        if (number(inquiry.get("status")) == 3) throw Call.fail("问诊已完成");
        if (!text(inquiry.get("doctorId")).isEmpty() && !same(inquiry.get("doctorId"), doctor)) throw Call.fail("其他医生已接诊");
        return inquiry;
    }

    /**
     * The first record the route's list finds: null when there is none, or with reply=F its
     * field F, refused when there is none.
     */
    @SuppressWarnings("unchecked")
    public static Object first(Call c) {
        List<Object> rows = (List<Object>) c.run("list");
        if (rows.isEmpty()) {
            if (c.route.has("reply")) throw Call.fail("暂无内容");
            return null;
        }
        return c.reply((Map<String, Object>) rows.get(0), "record");
    }

    /**
     * typeCount (fileId): an archive with how often each care was logged, and the circle of its
     * variety.
     */
    @SuppressWarnings("unchecked")
    public static Object turtleCount(Call c) {
        Map<String, Object> file = c.find(true);
        Map<String, Object> out = (Map<String, Object>) c.reply(file, "record");
        String[] names = {"typeChangeWater", "typeClean", "typeBask", "typeFeed", "typeMedicine"};
        int[] counts = new int[names.length];
        for (Map<String, Object> a : c.store.records("turtleActions")) {
            int type = (int) number(a.get("actionType"));
            if (same(a.get("fileId"), file.get("id")) && type >= 1 && type <= names.length) counts[type - 1]++;
        }
        for (int i = 0; i < names.length; i++) out.put(names[i], counts[i]);
        Map<String, Object> variety = c.store.byId("turtleVarieties", file.get("varietyId"));
        Map<String, Object> circle = variety == null ? null : c.store.byId("gmCircles", variety.get("circleId"));
        out.put("circleId", circle == null ? null : circle.get("id"));
        out.put("circleName", circle == null ? null : circle.get("title"));
        return out;
    }

    /**
     * saveFileDetail (varietyId, fileId, type): logs today's care of the caller's archive, once a
     * day for each kind; answers the day's log.
     */
    public static Object turtleAct(Call c) {
        Object me = c.needUser();
        Map<String, Object> file = c.store.byId("turtleFiles", c.arg("fileId"));
        if (file == null || !same(file.get("userId"), me)) throw Call.fail("档案不存在");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        List<Object> day = new ArrayList<>();
        for (Map<String, Object> a : c.store.records("turtleActions")) {
            if (!same(a.get("fileId"), file.get("id")) || !same(a.get("dateTime"), today)) continue;
            if (same(a.get("actionType"), c.arg("type"))) throw Call.fail("今天已经记录过了");
            day.add(a);
        }
        Map<String, Object> act = c.add();
        act.put("dateTime", today);
        day.add(act);
        return day;
    }

    static double number(Object v) {
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.endsWith(".0")) x = x.substring(0, x.length() - 2);
        if (y.endsWith(".0")) y = y.substring(0, y.length() - 2);
        return x.equals(y);
    }
}
