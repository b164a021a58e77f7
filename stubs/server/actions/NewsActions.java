/*
 * SERVER STAND-IN, named actions of the news part (see stubs/server/README.md): the news comment
 * threads, related news, price quotes and the wiki's hot entries, which no route option covers.
 */
package server.actions;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;

public final class NewsActions {
    private static final String COMMENTS = "newsComments";
    private static final int PAGE = 10;

    private NewsActions() {
    }

    /**
     * findNewsComment (newsId): a news item's comments, each with its replies (replyViews);
     * findNewsCommentReply (id): one comment's replies. Oldest first, 10 after beginTime.
     */
    public static Object comments(Call c) {
        String news = c.arg("newsId");
        double after = number(c.arg("beginTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : byTime(c)) {
            boolean hit = news.isEmpty() ? same(r.get("parentId"), c.arg("id"))
                    : same(r.get("newsId"), news) && text(r.get("parentId")).isEmpty();
            if (hit && number(r.get("createTime")) > after && found.size() < PAGE) {
                found.add(news.isEmpty() ? c.joined(r) : withReplies(c, r));
            }
        }
        return found;
    }

    /**
     * saveNewsCommentReply (replyId, content): a reply to a comment or to one of its replies; it
     * joins the comment's thread and names the author of what it answers.
     */
    public static Object reply(Call c) {
        Object me = c.needUser();
        Map<String, Object> target = c.store.byId(COMMENTS, c.arg("replyId"));
        if (target == null) throw Call.fail("评论不存在");
        Map<String, Object> parent = text(target.get("parentId")).isEmpty() ? target
                : c.store.byId(COMMENTS, target.get("parentId"));
        if (parent == null) throw Call.fail("评论不存在");
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("newsId", parent.get("newsId"));
        rec.put("parentId", parent.get("id"));
        rec.put("content", c.arg("content"));
        rec.put("contentType", c.arg("contentType"));
        rec.put("userId", me);
        rec.put("replyUserId", target.get("userId"));
        rec.put("createTime", System.currentTimeMillis() / 1000);
        parent.put("replyNum", (long) number(parent.get("replyNum")) + 1);
        return c.joined(c.store.insert(COMMENTS, rec));
    }

    /**
     * deleteNewsComment (id): the caller's own comment (with its replies) or reply. A deleted reply
     * answers its comment with the replies left.
     */
    public static Object deleteComment(Call c) {
        Object me = c.needUser();
        Map<String, Object> rec = c.store.byId(COMMENTS, c.arg("id"));
        if (rec == null) throw Call.fail("评论不存在");
        if (!same(rec.get("userId"), me)) throw Call.fail("只能删除自己的评论");
        c.remove(rec);
        Map<String, Object> parent = c.store.byId(COMMENTS, rec.get("parentId"));
        if (parent != null) {
            parent.put("replyNum", Math.max(0, (long) number(parent.get("replyNum")) - 1));
            return withReplies(c, parent);
        }
        for (Map<String, Object> r : new ArrayList<>(c.store.records(COMMENTS))) {
            if (same(r.get("parentId"), rec.get("id"))) c.store.remove(COMMENTS, r);
        }
        Map<String, Object> news = c.store.byId("news", rec.get("newsId"));
        if (news != null) news.put("commentNum", Math.max(0, (long) number(news.get("commentNum")) - 1));
        return c.joined(rec);
    }

    /** findNewsRelate (id, endTime): other news of the same column, newest first, 10 before endTime. */
    public static Object related(Call c) {
        Map<String, Object> news = c.store.byId("news", c.arg("id"));
        if (news == null) throw Call.fail("资讯不存在");
        double before = c.arg("endTime").isEmpty() ? Double.MAX_VALUE : number(c.arg("endTime"));
        List<Map<String, Object>> all = new ArrayList<>(c.store.records("news"));
        all.sort(Comparator.comparingDouble((Map<String, Object> r) -> number(r.get("createTime"))).reversed());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : all) {
            if (r != news && same(r.get("columnId"), news.get("columnId"))
                    && number(r.get("createTime")) < before && found.size() < PAGE) {
                found.add(c.joined(r));
            }
        }
        return found;
    }

    /**
     * trendSave (varietyId, trendVal = [{"price":..,"id":attribute}], cityId): the caller's quotes,
     * each within its attribute's range; the variety's trend is then newly priced.
     */
    @SuppressWarnings("unchecked")
    public static Object trendSave(Call c) {
        Object me = c.needUser();
        List<Map<String, Object>> quotes = new Gson().fromJson(c.arg("trendVal"), List.class);
        if (quotes == null || quotes.isEmpty()) throw Call.fail("请填写价格");
        if (c.arg("cityId").isEmpty()) throw Call.fail("请选择城市");
        for (Map<String, Object> q : quotes) {
            Map<String, Object> attr = c.store.byId("trendAttrs", q.get("id"));
            if (attr == null || !same(attr.get("varietyId"), c.arg("varietyId"))) throw Call.fail("未知的属性");
            double price = number(q.get("price"));
            if (price < number(attr.get("minPrice")) || price > number(attr.get("maxPrice"))) {
                throw Call.fail(attr.get("attribute") + "：价格超出范围");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        for (Map<String, Object> q : quotes) {
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("specialId", text(q.get("id")));
            rec.put("varietyId", c.arg("varietyId"));
            rec.put("cityId", c.arg("cityId"));
            rec.put("offerPrice", text((long) number(q.get("price"))));
            rec.put("userId", me);
            rec.put("createTime", now);
            c.store.insert("trendOffers", rec);
        }
        for (Map<String, Object> trend : c.store.records("trends")) {
            if (same(trend.get("varietyId"), c.arg("varietyId"))) trend.put("newPriceTime", now);
        }
        return null;
    }

    /** wikiEntryLoad: the names of the hot wiki entries. */
    public static Object hotEntries(Call c) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> r : c.store.records("wikis")) {
            if (same(r.get("hot"), 1)) names.add(r.get("name"));
        }
        return names;
    }

    /** wikiEntryitem (keyword): the entry of that name, or no data when there is none. */
    public static Object entry(Call c) {
        return c.reply(c.find(false), "record");
    }

    private static Map<String, Object> withReplies(Call c, Map<String, Object> comment) {
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> r : byTime(c)) {
            if (same(r.get("parentId"), comment.get("id"))) replies.add(c.joined(r));
        }
        Map<String, Object> out = c.joined(comment);
        out.put("replyViews", replies);
        return out;
    }

    private static List<Map<String, Object>> byTime(Call c) {
        List<Map<String, Object>> all = new ArrayList<>(c.store.records(COMMENTS));
        all.sort(Comparator.comparingDouble(r -> number(r.get("createTime"))));
        return all;
    }

    private static String text(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    private static boolean same(Object a, Object b) {
        return text(a).equals(text(b));
    }

    private static double number(Object v) {
        try {
            return Double.parseDouble(text(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
