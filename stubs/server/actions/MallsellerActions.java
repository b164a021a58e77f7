package server.actions;

import static server.actions.MallbuyerActions.AFTER;
import static server.actions.MallbuyerActions.ASSESS;
import static server.actions.MallbuyerActions.GOODS;
import static server.actions.MallbuyerActions.ORDERS;
import static server.actions.MallbuyerActions.SHOPS;
import static server.actions.MallbuyerActions.fen;
import static server.actions.MallbuyerActions.list;
import static server.actions.MallbuyerActions.map;
import static server.actions.MallbuyerActions.need;
import static server.actions.MallbuyerActions.now;
import static server.actions.MallbuyerActions.num;
import static server.actions.MallbuyerActions.same;
import static server.actions.MallbuyerActions.str;
import static server.actions.MallbuyerActions.where;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.Call;
import server.Store;

/**
 * Named actions of the server stand-in (see StubServer) for the mall, seller side, and the points
 * mall: what the route options cannot compute. A seller is the user whose id
 * a shop (mallShops) names as its userId; the shop's goods, orders, after-sale requests and reviews
 * are the buyer side's records (MallbuyerActions). The points mall: prizes (integralGoods: name,
 * cover, integral, type 1 exchanged / 2 drawn, count, detail, rule, expressFee in fen, chance of a
 * draw in percent) and what users spent on them (integralConsumes: userId, goodsId, type, won,
 * integral, count, isShip 1 nothing to pay / 2 postage unpaid / 3 paid, expressFee, the address).
 * Payments (payBatches) are never completed by billing here; the wallet's may (see paid).
 */
public final class MallsellerActions {
    public static final String CONSUMES = "integralConsumes", PRIZES = "integralGoods", REPLIES = "mallAssessReplies";
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();

    private MallsellerActions() {
    }

    /** The caller's shop; a caller without one is refused. */
    static Map<String, Object> myShop(Call c) {
        List<Map<String, Object>> shops = where(c.store, SHOPS, "userId", c.needUser());
        if (shops.isEmpty()) throw Call.fail("您还没有开通商城店铺");
        return shops.get(0);
    }

    /** A record of the caller's shop named by the request field. */
    static Map<String, Object> ofMyShop(Call c, String coll, String field, String what) {
        Map<String, Object> r = c.store.byId(coll, c.arg(field));
        if (r == null || !same(r.get("businessId"), myShop(c).get("id"))) throw Call.fail(what + "不存在");
        return r;
    }

    /** Newest first (the later added first among the same time), the page p (from 1) of ten. */
    static List<Map<String, Object>> newestPage(Call c, List<Map<String, Object>> all) {
        List<Map<String, Object>> out = new ArrayList<>(all);
        java.util.Collections.reverse(out);
        out.sort((a, b) -> Long.compare(num(b.get("createTime")), num(a.get("createTime"))));
        return MallbuyerActions.page(c, out, 10);
    }

    // ---- the shop ----

    /** businessMyItem: the caller's shop; extension 1 while a bought promotion runs (extensionEnd), else 0. */
    public static Object businessMyItem(Call c) {
        Map<String, Object> v = new LinkedHashMap<>(myShop(c));
        v.put("extension", num(v.get("extensionEnd")) > now() ? 1 : 0);
        return v;
    }

    /**
     * api/business/edit.json: description, faceImg, logo, receiverName, receiverMobile, province,
     * city (ids), receiverAddr of the caller's shop; the place's names come from provinces and cities.
     */
    public static Object businessEdit(Call c) {
        Map<String, Object> shop = myShop(c);
        for (String f : new String[]{"description", "faceImg", "logo", "receiverName", "receiverMobile", "receiverAddr"}) {
            shop.put(f, c.arg(f));
        }
        Map<String, Object> province = c.store.byId("provinces", c.arg("province"));
        Map<String, Object> city = c.store.byId("cities", c.arg("city"));
        if (province != null && city != null) {
            shop.put("provinceId", c.arg("province"));
            shop.put("provinceName", province.get("name"));
            shop.put("cityId", c.arg("city"));
            shop.put("cityName", city.get("name"));
        }
        return null;
    }

    /** Whether the order's money counts as taken (paid, not cancelled or failed). */
    static boolean sold(Map<String, Object> o) {
        return num(o.get("payStatus")) == 2 && num(o.get("orderStatus")) <= 2;
    }

    static long pieces(Map<String, Object> o) {
        long n = 0;
        for (Map<String, Object> l : list(o.get("data"))) n += num(l.get("buyCount"));
        return n;
    }

    /**
     * storeDataManage, api/business/storeDataManage.json: the caller's shop's figures: zsje all
     * orders' money (fen), zssp their pieces, cjje and cjsp the paid ones', tkje and thsp refunded,
     * sjsp goods on the shelf, gdrs users who keep the shop among their favourites, hpl the share of
     * reviews with 4 or 5 stars (percent).
     */
    public static Object storeData(Call c) {
        Map<String, Object> shop = myShop(c);
        long zsje = 0, zssp = 0, cjje = 0, cjsp = 0, tkje = 0, thsp = 0, sjsp = 0;
        for (Map<String, Object> o : where(c.store, ORDERS, "businessId", shop.get("id"))) {
            zsje += num(o.get("payAmount"));
            zssp += pieces(o);
            if (sold(o)) {
                cjje += num(o.get("payAmount"));
                cjsp += pieces(o);
            }
        }
        for (Map<String, Object> a : where(c.store, AFTER, "businessId", shop.get("id"))) {
            if (num(a.get("orderAfterServiceStatus")) != 4) continue;
            tkje += num(a.get("refundAmount"));
            if (num(a.get("serverType")) == 2) thsp += a.get("lineIds") instanceof List ? ((List<?>) a.get("lineIds")).size() : 0;
        }
        long good = 0, all = 0;
        for (Map<String, Object> g : where(c.store, GOODS, "businessId", shop.get("id"))) {
            if (MallbuyerActions.onShelf(g)) sjsp++;
            for (Map<String, Object> a : where(c.store, ASSESS, "goodsId", g.get("id"))) {
                all++;
                if (num(a.get("star")) >= 4) good++;
            }
        }
        long fans = where(c.store, "collects", "type", "7", "targetId", shop.get("id")).size();
        return map("zsje", str(zsje), "zssp", str(zssp), "cjje", str(cjje), "cjsp", str(cjsp), "tkje", str(tkje),
                "thsp", str(thsp), "sjsp", str(sjsp), "gdrs", str(fans), "hpl", all == 0 ? 100 : good * 100 / all);
    }

    /** getBusinessYsOrderCount: how many of the caller's shop's orders are sold (paid). */
    public static Object soldCount(Call c) {
        long n = 0;
        for (Map<String, Object> o : where(c.store, ORDERS, "businessId", myShop(c).get("id"))) {
            if (sold(o)) n++;
        }
        return str(n);
    }

    /**
     * getBusinessOrderCount: the caller's shop's orders unpaid (1), to ship (2), shipped (3),
     * received and waiting for a review (4), and after-sale requests waiting for the seller (5);
     * all 0 for a user without a shop (the mine tab asks every user).
     */
    public static Object orderCount(Call c) {
        long[] n = new long[6];
        List<Map<String, Object>> shops = where(c.store, SHOPS, "userId", c.needUser());
        if (!shops.isEmpty()) {
            for (Map<String, Object> o : where(c.store, ORDERS, "businessId", shops.get(0).get("id"))) n[MallbuyerActions.tab(o)]++;
            for (Map<String, Object> a : where(c.store, AFTER, "businessId", shops.get(0).get("id"))) {
                if (waiting(a)) n[5]++;
            }
        }
        return map("1", n[1], "2", n[2], "3", n[3], "4", n[4], "5", n[5]);
    }

    /** An after-sale request the seller has to answer, or whose returned goods came back. */
    static boolean waiting(Map<String, Object> a) {
        long status = num(a.get("orderAfterServiceStatus"));
        return (status == 1 && a.get("acceptResult") == null) || status == 3;
    }

    // ---- goods ----

    /** GoodsMyList: the caller's shop's goods, on and off the shelf (goodStatus, goodsType, keyword, order as api/goods/list.json). */
    public static Object goodsMyList(Call c) {
        c.args.put("businessId", str(myShop(c).get("id")));
        return MallbuyerActions.goodsMyList(c);
    }

    /** goodsStatus, api/goods/goodsStatus.json: id, gstatus 1 on the shelf / 2 off, of the caller's shop's product. */
    public static Object goodsStatus(Call c) {
        Map<String, Object> g = ofMyShop(c, GOODS, "id", "商品");
        long status = num(c.arg("gstatus"));
        if (status != 1 && status != 2) throw Call.fail("商品状态有误");
        if (status == 1 && MallbuyerActions.specs(g).isEmpty()) throw Call.fail("商品还没有规格");
        g.put("goodsStatus", status);
        return null;
    }

    /** api/goods/getTypeParam.json?id=: the parameters a product of the type describes (mallTypeParams: typeId, parameter). */
    public static Object typeParam(Call c) {
        List<Object> params = new ArrayList<>();
        for (Map<String, Object> p : where(c.store, "mallTypeParams", "typeId", c.arg("id"))) params.add(map("parameter", p.get("parameter")));
        return map("param", params);
    }

    /**
     * api/goods/save_v1.4.json: a new product of the caller's shop (no id) or a change of one of
     * its products: name, type, ship and specificas (JSON text, yuan), assure, gcover, gurl, title,
     * goodsDetail, memo, limitationCount. Specs without an id get one; a new product is on the shelf.
     */
    public static Object saveGoods(Call c) {
        Map<String, Object> shop = myShop(c);
        if (c.arg("name").trim().isEmpty()) throw Call.fail("商品名称不能为空");
        if (c.store.byId(MallbuyerActions.TYPES, c.arg("type")) == null) throw Call.fail("商品类型不能为空");
        if (list(c.arg("ship")).isEmpty()) throw Call.fail("快递方式不能为空");
        List<Map<String, Object>> specs = list(c.arg("specificas"));
        if (specs.isEmpty()) throw Call.fail("商品规格不能为空");
        if (c.arg("gcover").isEmpty()) throw Call.fail("商品封面不能为空");
        Map<String, Object> g = c.arg("id").isEmpty() ? null : ofMyShop(c, GOODS, "id", "商品");
        if (g == null) {
            g = c.store.insert(GOODS, map("businessId", str(shop.get("id")), "userId", str(c.needUser()), "goodsStatus", 1,
                    "createTime", now()));
        }
        for (String f : new String[]{"name", "type", "ship", "assure", "gcover", "gurl", "title", "goodsDetail", "memo", "limitationCount"}) {
            g.put(f, c.arg(f));
        }
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> s : specs) ids.add(str(s.get("id")));
        int n = 0;
        for (Map<String, Object> s : specs) {
            if (!str(s.get("id")).isEmpty()) continue;
            String id;
            do {
                id = str(g.get("id")) + "-" + (++n);
            } while (ids.contains(id));
            s.put("id", id);
            ids.add(id);
        }
        g.put("specificas", GSON.toJson(specs));
        return null;
    }

    // ---- orders ----

    /** api/goodsorder/business.json?type=&p=[&orderNum=]: the caller's shop's orders of a tab (0 all, 1 unpaid, 2 to ship, 3 shipped). */
    public static Object orders(Call c) {
        int type = (int) num(c.arg("type"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : where(c.store, ORDERS, "businessId", myShop(c).get("id"))) {
            if (type != 0 && MallbuyerActions.tab(o) != type) continue;
            if (!str(o.get("orderNum")).contains(c.arg("orderNum"))) continue;
            found.add(o);
        }
        return newestPage(c, found);
    }

    /** api/goodsorder/updatePirce.json: orderId, amount (yuan), the new price of an unpaid order. */
    public static Object updatePrice(Call c) {
        Map<String, Object> o = ofMyShop(c, ORDERS, "orderId", "订单");
        if (MallbuyerActions.tab(o) != 1) throw Call.fail("只能修改未付款订单的价格");
        long amount = fen(c.arg("amount"));
        if (amount <= 0) throw Call.fail("价格有误");
        o.put("payAmount", amount);
        o.put("orderAmount", amount);
        return null;
    }

    /** api/goodsorder/shipArray.json: the carriers' names (mallCarriers). */
    public static Object carriers(Call c) {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> r : c.store.records("mallCarriers")) names.add(r.get("name"));
        return names;
    }

    // ---- after-sale (fields in MallbuyerActions) ----

    /** api/afterService/businessAfterServiceList_V1.2.json[?endTime=]: the shop's requests, newest first, ten before endTime. */
    public static Object afterList(Call c) {
        long end = num(c.arg("endTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : where(c.store, AFTER, "businessId", myShop(c).get("id"))) {
            if (end == 0 || num(a.get("createTime")) < end) found.add(0, a);
        }
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    /** api/afterService/getBusinesstAfterService.json?afterServiceId=: one request of the shop with its progress. */
    public static Object afterItem(Call c) {
        Map<String, Object> a = ofMyShop(c, AFTER, "afterServiceId", "售后单");
        Map<String, Object> v = new LinkedHashMap<>(a);
        List<Object> steps = new ArrayList<>();
        for (Map<String, Object> e : list(a.get("events"))) {
            steps.add(map("itemName", e.get("name"), "message", e.get("message"), "time", num(e.get("time")), "pass", 1,
                    "acceptResult", e.get("acceptResult"), "receiptMessage", e.get("receiptMessage")));
        }
        if (waiting(a)) steps.add(map("itemName", "等待商家处理", "message", "", "time", 0, "pass", 0));
        v.put("processList", steps);
        return v;
    }

    @SuppressWarnings("unchecked")
    static void event(Map<String, Object> a, Object... kv) {
        Map<String, Object> e = map(kv);
        e.put("time", now());
        ((List<Object>) a.get("events")).add(e);
    }

    /** The request is over with the refund paid back: its goods leave the after-sale. */
    static void refunded(Call c, Map<String, Object> a, String what) {
        a.put("orderAfterServiceStatus", 4);
        a.put("runStatus", 3);
        event(a, "name", what, "message", "退款金额 ¥" + num(a.get("refundAmount")) / 100.0, "acceptResult", 1);
        MallbuyerActions.linesBack(c.store, a, 3);
    }

    /**
     * api/afterService/confirmApply_V1.2.json: afterServiceId; the seller accepts a waiting request:
     * a refund is paid back at once, a return waits for the goods (sent to the shop's address).
     */
    public static Object confirmApply(Call c) {
        Map<String, Object> a = ofMyShop(c, AFTER, "afterServiceId", "售后单");
        if (num(a.get("orderAfterServiceStatus")) != 1 || a.get("acceptResult") != null) throw Call.fail("售后单已处理");
        a.put("acceptResult", 1);
        if (num(a.get("serverType")) == 1) {
            refunded(c, a, "商家同意退款");
        } else {
            Map<String, Object> shop = myShop(c);
            a.put("orderAfterServiceStatus", 2);
            event(a, "name", "商家同意退货", "message", "请将商品寄回", "acceptResult", 1, "receiptMessage",
                    map("deliveryUserName", shop.get("receiverName"), "contact", shop.get("receiverMobile"), "address", shop.get("receiverAddr")));
        }
        return null;
    }

    /** api/afterService/refuseApply_V1.2.json: afterServiceId; the seller refuses a waiting request (the buyer may appeal). */
    public static Object refuseApply(Call c) {
        Map<String, Object> a = ofMyShop(c, AFTER, "afterServiceId", "售后单");
        if (num(a.get("orderAfterServiceStatus")) != 1 || a.get("acceptResult") != null) throw Call.fail("售后单已处理");
        a.put("acceptResult", 2);
        a.put("runStatus", 4);
        event(a, "name", "商家拒绝售后", "message", "", "acceptResult", 2);
        return null;
    }

    /** api/afterService/confirmGoodsReceipt_V1.2.json: afterServiceId; the returned goods arrived, the refund is paid back. */
    public static Object confirmGoodsReceipt(Call c) {
        Map<String, Object> a = ofMyShop(c, AFTER, "afterServiceId", "售后单");
        if (num(a.get("orderAfterServiceStatus")) != 3) throw Call.fail("买家还未退货");
        refunded(c, a, "商家确认收货，退款成功");
        return null;
    }

    // ---- reviews ----

    /** api/goodsAssess/businessList.json?p=: the reviews of the caller's shop's goods, newest first, with the shop's replies. */
    public static Object reviews(Call c) {
        Object shop = myShop(c).get("id");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : c.store.records(ASSESS)) {
            Map<String, Object> g = c.store.byId(GOODS, a.get("goodsId"));
            if (g == null || !same(g.get("businessId"), shop)) continue;
            Map<String, Object> v = new LinkedHashMap<>(a);
            Map<String, Object> u = MallbuyerActions.user(c.store, a.get("userId"));
            boolean anonymous = num(a.get("anonymous")) == 1;
            v.put("userName", anonymous ? "匿名用户" : str(u.get("name")));
            v.put("avatar", anonymous ? "" : str(u.get("avatar")));
            List<Map<String, Object>> replies = where(c.store, REPLIES, "assessId", a.get("id"));
            v.put("data", replies);
            v.put("countAssess", replies.size());
            v.putIfAbsent("goodsName", g.get("name"));
            found.add(v);
        }
        return newestPage(c, found);
    }

    /** api/goodsAssess/saveReply.json: assessId, content; the shop answers a review of its goods. */
    public static Object saveReply(Call c) {
        Map<String, Object> a = c.store.byId(ASSESS, c.arg("assessId"));
        Map<String, Object> g = a == null ? null : c.store.byId(GOODS, a.get("goodsId"));
        if (g == null || !same(g.get("businessId"), myShop(c).get("id"))) throw Call.fail("评价不存在");
        if (c.arg("content").trim().isEmpty()) throw Call.fail("输入不能为空");
        c.store.insert(REPLIES, map("assessId", str(a.get("id")), "userId", c.needUser(), "content", c.arg("content"), "createTime", now()));
        return null;
    }

    // ---- payments (never completed by billing here) ----

    /** A new unpaid payment batch of the caller: type as addOrderPay's, amount in fen, what it pays for. */
    static Map<String, Object> batch(Call c, int type, long amount, Object... what) {
        Map<String, Object> b = map("batchId", MallbuyerActions.number("P"), "userId", c.needUser(), "type", type, "amount", amount,
                "paid", 0, "createTime", now());
        b.putAll(map(what));
        return c.store.insert(MallbuyerActions.BATCHES, b);
    }

    static Object wx(Map<String, Object> b) {
        return map("batchId", b.get("batchId"), "partnerid", "", "prepayid", "wx" + b.get("batchId"), "package", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", str(b.get("createTime")), "sign", "");
    }

    static Object alipay(Map<String, Object> b) {
        return map("batchId", b.get("batchId"), "payUrl", "out_trade_no=" + b.get("batchId") + "&total_amount=" + num(b.get("amount")) / 100.0);
    }

    /** The unpaid batch of a promotion of the caller's shop: chooseId, a package of mallExtensionPrices (price in yuan). */
    static Map<String, Object> promotion(Call c) {
        Map<String, Object> shop = myShop(c);
        if (num(shop.get("extensionEnd")) > now()) throw Call.fail("您的商城店铺正在推广中！");
        Map<String, Object> p = c.store.byId("mallExtensionPrices", c.arg("chooseId"));
        if (p == null) throw Call.fail("请选择套餐");
        return batch(c, 10, fen(p.get("price")), "businessId", str(shop.get("id")), "chooseId", c.arg("chooseId"));
    }

    /**
     * What a paid batch of the seller's or the points mall gives (the wallet pays them; billing
     * never does here): type 10 promotes the shop for the package's days from the end of a running
     * promotion or from now, 16 the prize's postage is paid (isShip 3).
     */
    public static void paid(Store store, Map<String, Object> b) {
        if (num(b.get("type")) == 10) {
            Map<String, Object> shop = store.byId(SHOPS, b.get("businessId"));
            Map<String, Object> p = store.byId("mallExtensionPrices", b.get("chooseId"));
            long days = num(str(p == null ? "" : p.get("time")).replaceAll("\\D", ""));
            if (shop != null) shop.put("extensionEnd", Math.max(now(), num(shop.get("extensionEnd"))) + days * 86400);
        } else {
            Map<String, Object> r = store.byId(CONSUMES, b.get("consumeId"));
            if (r != null) r.put("isShip", 3);
        }
    }

    /** businessExtensionWeiXin: chooseId; the WeChat prepay order of a new unpaid promotion batch. */
    public static Object promotionWx(Call c) {
        return wx(promotion(c));
    }

    /** businessExtensionAliPay: chooseId; the Alipay order string of a new unpaid promotion batch. */
    public static Object promotionAlipay(Call c) {
        return alipay(promotion(c));
    }

    // ---- the points mall ----

    /** The caller's points: the coins of the community's sign-ins less what was spent here (GuimiActions.coins). */
    static long points(Call c) {
        return num(GuimiActions.coins(c));
    }

    /** A prize of the type (1 exchanged, 2 drawn) with stock left. */
    static Map<String, Object> prize(Call c, int type) {
        Map<String, Object> g = need(c.store, PRIZES, c.arg("id"), "奖品");
        if (num(g.get("type")) != type) throw Call.fail(type == 1 ? "该商品只能抽奖" : "该商品只能兑换");
        if (num(g.get("count")) < 1) throw Call.fail("奖品已发完");
        return g;
    }

    /** What a consume record of the prize holds before its address. */
    static Map<String, Object> consume(Call c, Map<String, Object> g, long count, boolean won) {
        return map("userId", c.needUser(), "goodsId", str(g.get("id")), "type", num(g.get("type")), "won", won ? 1 : 0,
                "objectName", g.get("name"), "objectCover", g.get("cover"), "integral", num(g.get("integral")), "count", count,
                "detail", num(g.get("type")) == 1 ? "积分兑换" : won ? "抽奖中奖" : "未中奖",
                "expressFee", num(g.get("expressFee")), "isShip", won && num(g.get("expressFee")) > 0 ? 2 : 1, "createTime", now());
    }

    /** Puts one of the caller's addresses (shipId) on the consume record. */
    static void address(Call c, Map<String, Object> r) {
        Map<String, Object> a = c.store.byId(MallbuyerActions.ADDRESSES, c.arg("shipId"));
        if (a == null || !same(a.get("userId"), c.needUser())) throw Call.fail("请选择地址！");
        r.put("deliveryUserName", a.get("name"));
        r.put("mobile", a.get("mobile"));
        r.put("province", a.get("provinceName"));
        r.put("city", a.get("cityName"));
        r.put("deliveryAddress", a.get("address"));
    }

    /** luckDrawExchange: id, num, shipId; exchanges points for num of a prize, sent to the address. */
    public static Object exchange(Call c) {
        Map<String, Object> g = prize(c, 1);
        long n = Math.max(1, num(c.arg("num")));
        if (n > num(g.get("count"))) throw Call.fail("库存不足！");
        if (points(c) < n * num(g.get("integral"))) throw Call.fail("您的龟币不足");
        Map<String, Object> r = consume(c, g, n, true);
        address(c, r);
        g.put("count", num(g.get("count")) - n);
        return map("id", str(c.store.insert(CONSUMES, r).get("id")));
    }

    /**
     * luckDraw: id; spends the prize's points on a draw, won with the prize's chance (percent).
     * A prize won waits for its address (luckDrawShip); a draw lost is refused with a message.
     */
    public static Object draw(Call c) {
        Map<String, Object> g = prize(c, 2);
        if (points(c) < num(g.get("integral"))) throw Call.fail("您的龟币不足");
        boolean won;
        synchronized (RANDOM) {
            won = RANDOM.nextInt(100) < num(g.get("chance"));
        }
        Map<String, Object> r = c.store.insert(CONSUMES, consume(c, g, 1, won));
        if (!won) throw Call.fail("很遗憾，没有抽中，再接再厉！");
        g.put("count", num(g.get("count")) - 1);
        return map("id", str(r.get("id")), "integral", str(r.get("integral")), "is_ship", r.get("isShip"),
                "objectCover", r.get("objectCover"), "objectName", r.get("objectName"));
    }

    static Map<String, Object> myConsume(Call c, String field) {
        Map<String, Object> r = c.store.byId(CONSUMES, c.arg(field));
        if (r == null || !same(r.get("userId"), c.needUser()) || num(r.get("won")) != 1) throw Call.fail("记录不存在");
        return r;
    }

    /** luckDrawShip: id (a prize won), shipId; where the prize goes. */
    public static Object drawShip(Call c) {
        Map<String, Object> r = myConsume(c, "id");
        if (!str(r.get("deliveryAddress")).isEmpty()) throw Call.fail("已填写收货地址");
        address(c, r);
        return map("id", str(r.get("id")));
    }

    /** The unpaid postage batch of a prize of the caller's (consumeId) whose postage is due. */
    static Map<String, Object> postage(Call c) {
        Map<String, Object> r = myConsume(c, "consumeId");
        if (num(r.get("isShip")) != 2) throw Call.fail("无需支付运费");
        if (str(r.get("deliveryAddress")).isEmpty()) throw Call.fail("请选择地址！");
        return batch(c, 16, num(r.get("expressFee")), "consumeId", str(r.get("id")));
    }

    /** wxIntegralGoods: consumeId; the WeChat prepay order of a new unpaid postage batch. */
    public static Object postageWx(Call c) {
        return wx(postage(c));
    }

    /** alipayIntegralGoods: consumeId; the Alipay order string of a new unpaid postage batch. */
    public static Object postageAlipay(Call c) {
        return alipay(postage(c));
    }

    /** getIntegralGoodsConsumeList: type 0 all the caller spent, 2 the prizes won in draws; newest first, pages of ten. */
    public static Object consumes(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : where(c.store, CONSUMES, "userId", c.needUser())) {
            if (c.arg("type").equals("2") && (num(r.get("type")) != 2 || num(r.get("won")) != 1)) continue;
            found.add(r);
        }
        return newestPage(c, found);
    }

    /** What the user spent in the points mall (for the coins the community counts). */
    public static long spent(Store store, Object user) {
        long n = 0;
        for (Map<String, Object> r : where(store, CONSUMES, "userId", user)) n += num(r.get("integral")) * num(r.get("count"));
        return n;
    }
}
