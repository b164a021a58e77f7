package server.actions;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;
import server.Store;

/**
 * Named actions of the server stand-in (see StubServer) for the mall, buyer side:
 * what the route options cannot compute. A product is kept as the seller's save sends it (prices
 * as yuan text, the specs and the shipping ways as JSON text, covers as comma-separated paths) and
 * shown to the buyer with the fields the app's beans read (money in fen, lists as lists). The cart
 * is grouped by shop; settling makes an account that the order creation turns into one order per
 * shop; payment batches (collection payBatches: batchId, accountsId or orderId, amount, paid) are
 * paid only by whoever marks them paid (billing never does here).
 */
public final class MallbuyerActions {
    public static final String GOODS = "mallGoods", SHOPS = "mallShops", TYPES = "mallTypes", CART = "mallCart",
            ACCOUNTS = "mallAccounts", ORDERS = "mallOrders", BATCHES = "payBatches", ASSESS = "mallAssess",
            HOME = "mallHomeStyles", SPECIALS = "mallSpecials", ADDRESSES = "addresses",
            AFTER = "mallAfterService", CHATINFOS = "chatInfos", CHATMSGS = "chatMessages",
            NOTICES = "notices", STATES = "messageStates";
    private static final Gson GSON = new Gson();

    private MallbuyerActions() {
    }

    // ---- values ----

    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return Long.toString(((Double) v).longValue());
        return v.toString();
    }

    static long num(Object v) {
        if (v instanceof Number) return Math.round(((Number) v).doubleValue());
        try {
            return Math.round(Double.parseDouble(str(v).trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Yuan as the seller types it ("9.99") in fen (999). */
    static long fen(Object yuan) {
        try {
            return Math.round(Double.parseDouble(str(yuan).trim()) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    /** A list stored as a list, or as JSON text (as the app sends it). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object v) {
        if (v instanceof List) return (List<Map<String, Object>>) v;
        String s = str(v).trim();
        if (!s.startsWith("[")) return new ArrayList<>();
        try {
            List<Map<String, Object>> out = GSON.fromJson(s, List.class);
            return out == null ? new ArrayList<Map<String, Object>>() : out;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(str(kv[i]), kv[i + 1]);
        return m;
    }

    static String first(String commaList) {
        int c = commaList.indexOf(',');
        return c < 0 ? commaList : commaList.substring(0, c);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static List<Map<String, Object>> where(Store store, String coll, Object... fieldValue) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : store.records(coll)) {
            boolean hit = true;
            for (int i = 0; i + 1 < fieldValue.length; i += 2) hit &= same(r.get(str(fieldValue[i])), fieldValue[i + 1]);
            if (hit) out.add(r);
        }
        return out;
    }

    static Map<String, Object> need(Store store, String coll, Object id, String what) {
        Map<String, Object> r = str(id).isEmpty() ? null : store.byId(coll, id);
        if (r == null) throw Call.fail(what + "不存在");
        return r;
    }

    /** The page the request asks for (p, from 1) of the list. */
    static List<Map<String, Object>> page(Call c, List<Map<String, Object>> all, int size) {
        int p = (int) Math.max(1, num(c.arg("p")));
        int from = Math.min((p - 1) * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }

    // ---- goods ----

    /** The product's specs: id, name, count, dprice and oprice in fen, pic. */
    static List<Map<String, Object>> specs(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> raw = list(g.get("specificas"));
        for (int i = 0; i < raw.size(); i++) {
            Map<String, Object> s = raw.get(i);
            String id = str(s.get("id"));
            out.add(map("id", id.isEmpty() ? str(g.get("id")) + "-" + (i + 1) : id, "name", str(s.get("name")),
                    "count", num(s.get("count")), "dprice", fen(s.get("dprice")), "oprice", fen(s.get("oprice")),
                    "pic", str(s.get("pic"))));
        }
        return out;
    }

    static Map<String, Object> spec(Map<String, Object> g, Object specId) {
        for (Map<String, Object> s : specs(g)) {
            if (same(s.get("id"), specId)) return s;
        }
        throw Call.fail("规格不存在");
    }

    /** The shipping ways of a product: type (1 courier, 2 the shop delivers, 3 pick up) and price in fen. */
    static List<Map<String, Object>> ships(Map<String, Object> g) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : list(g.get("ship"))) out.add(map("type", num(s.get("type")), "price", fen(s.get("price"))));
        return out;
    }

    static long shipPrice(Map<String, Object> g, Object type) {
        for (Map<String, Object> s : ships(g)) {
            if (same(s.get("type"), type)) return (Long) s.get("price");
        }
        throw Call.fail("配送方式不可用");
    }

    static boolean onShelf(Map<String, Object> g) {
        return !same(g.get("goodsStatus"), 2);
    }

    /** How many of the product were sold (paid orders). */
    static long sold(Store store, Object goodsId) {
        long n = 0;
        for (Map<String, Object> o : store.records(ORDERS)) {
            if (num(o.get("payStatus")) != 2) continue;
            for (Map<String, Object> line : list(o.get("data"))) {
                if (same(line.get("goodsId"), goodsId)) n += num(line.get("buyCount"));
            }
        }
        return n;
    }

    /** A product as the buyer's beans read it (GoodsDetailsBean, GoodsListBean, PGGoodsListBean). */
    public static Map<String, Object> goodsView(Store store, Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>(g);
        List<Map<String, Object>> specs = specs(g);
        long count = 0;
        Map<String, Object> cheapest = null;
        for (Map<String, Object> s : specs) {
            count += (Long) s.get("count");
            if (cheapest == null || (Long) s.get("dprice") < (Long) cheapest.get("dprice")) cheapest = s;
        }
        v.put("specificas", specs);
        v.put("shipId", ships(g));
        v.put("goodsCover", str(g.get(g.containsKey("gcover") ? "gcover" : "goodsCover")));
        v.put("goodsUrl", str(g.get(g.containsKey("gurl") ? "gurl" : "goodsUrl")));
        v.put("goodsTitle", str(g.get(g.containsKey("title") ? "title" : "goodsTitle")));
        v.put("discountPrice", cheapest == null ? 0 : cheapest.get("dprice"));
        v.put("originalPrice", cheapest == null ? 0 : cheapest.get("oprice"));
        v.put("goodsCount", count);
        v.put("goodsStatus", onShelf(g) ? 1 : 2);
        long sold = sold(store, g.get("id"));
        v.put("quantityCount", str(sold));
        v.put("sold", sold);
        v.put("assessCount", str(where(store, ASSESS, "goodsId", g.get("id")).size()));
        Map<String, Object> type = store.byId(TYPES, g.get("type"));
        List<Object> typeId = new ArrayList<>();
        typeId.add(map("id", str(g.get("type")), "name", type == null ? "" : str(type.get("name"))));
        v.put("typeId", typeId);
        Map<String, Object> shop = store.byId(SHOPS, g.get("businessId"));
        if (shop != null && !v.containsKey("userId")) v.put("userId", shop.get("userId"));
        if (!v.containsKey("width")) v.put("width", "1");
        if (!v.containsKey("height")) v.put("height", "1");
        return v;
    }

    /** The list view of a product: its first cover only. */
    static Map<String, Object> goodsRow(Store store, Map<String, Object> g) {
        Map<String, Object> v = goodsView(store, g);
        v.put("goodsCover", first(str(v.get("goodsCover"))));
        v.remove("specificas");
        return v;
    }

    /** api/goods/goodsDetail.json?goodsId= */
    public static Object goodsDetail(Call c) {
        Map<String, Object> g = need(c.store, GOODS, c.arg("goodsId"), "商品");
        Map<String, Object> v = goodsView(c.store, g);
        v.put("isCollect", collected(c, "3", g.get("id")) ? 1 : 0);
        return v;
    }

    /** Whether the caller has this object among the favourites (collects: userId, type 3 goods / 7 shop, targetId). */
    static boolean collected(Call c, String type, Object id) {
        if (c.userId() == null) return false;
        return !where(c.store, "collects", "userId", c.userId(), "type", type, "targetId", id).isEmpty();
    }

    /**
     * api/goods/list.json: the goods on the shelf, by keyword (name and title), goodsType (the type
     * or its sub-types), businessId and shop category (typeId); order 1 price, 2 sales, a/d up or
     * down; pages of 10.
     */
    public static Object goodsList(Call c) {
        return goods(c, true);
    }

    /** api/goods/myList.json: a shop's goods for its owner, on and off the shelf (goodStatus filters). */
    public static Object goodsMyList(Call c) {
        return goods(c, false);
    }

    static Object goods(Call c, boolean shelfOnly) {
        String word = c.arg("keyword").toLowerCase();
        String type = c.arg("goodsType");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : c.store.records(GOODS)) {
            if (shelfOnly && !onShelf(g)) continue;
            if (!c.arg("goodStatus").isEmpty() && !same(onShelf(g) ? 1 : 2, c.arg("goodStatus"))) continue;
            if (!c.arg("businessId").isEmpty() && !same(g.get("businessId"), c.arg("businessId"))) continue;
            if (!word.isEmpty() && !(str(g.get("name")) + " " + str(g.get("title"))).toLowerCase().contains(word)) continue;
            if (!type.isEmpty() && !type.equals("0") && !inType(c.store, g.get("type"), type)) continue;
            if (!c.arg("typeId").isEmpty() && !c.arg("typeId").equals("0") && !inType(c.store, g.get("type"), c.arg("typeId"))) continue;
            found.add(goodsRow(c.store, g));
        }
        String order = c.arg("order");
        if (order.length() == 2) {
            final String f = order.charAt(0) == '1' ? "discountPrice" : "sold";
            final int dir = order.charAt(1) == 'a' ? 1 : -1;
            found.sort((a, b) -> dir * Long.compare(num(a.get(f)), num(b.get(f))));
        } else {
            java.util.Collections.reverse(found);
        }
        return page(c, found, 10);
    }

    /** Whether a product of type t is of type want (the same, or one of its sub-types). */
    static boolean inType(Store store, Object t, String want) {
        if (same(t, want)) return true;
        Map<String, Object> type = store.byId(TYPES, t);
        return type != null && same(type.get("parentId"), want);
    }

    /** api/goods/pgGoodsList.json?p=: the goods on the shelf, newest first, pages of 20. */
    public static Object pgGoodsList(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : c.store.records(GOODS)) {
            if (onShelf(g)) found.add(0, goodsRow(c.store, g));
        }
        return page(c, found, 20);
    }

    /** api/goods/guessLike.json?typeId=&goodsId=: other goods of the same type. */
    public static Object guessLike(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : c.store.records(GOODS)) {
            if (onShelf(g) && !same(g.get("id"), c.arg("goodsId")) && inType(c.store, g.get("type"), c.arg("typeId"))) {
                found.add(goodsRow(c.store, g));
            }
        }
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    /** api/goodsorder/orderLike.json?p=: goods the buyer may like after paying, newest first. */
    public static Object orderLike(Call c) {
        return pgGoodsList(c);
    }

    // ---- the mall home and special zones ----

    /** A layout block with its goods (goodsIds) filled in, as goodsId (home) or id (zone). */
    static Map<String, Object> block(Store store, Map<String, Object> b, String idName) {
        Map<String, Object> v = new LinkedHashMap<>(b);
        List<Object> data = new ArrayList<>();
        for (String id : str(b.get("goodsIds")).split(",")) {
            Map<String, Object> g = store.byId(GOODS, id.trim());
            if (g == null || !onShelf(g)) continue;
            Map<String, Object> row = goodsRow(store, g);
            data.add(map(idName, str(g.get("id")), "goodsCover", row.get("goodsCover"), "name", row.get("name"),
                    "discountPrice", row.get("discountPrice"), "originalPrice", row.get("originalPrice")));
        }
        v.put("data", data);
        return v;
    }

    /** api/goods/homePageDetail.json: the mall home's layout blocks, in their order. */
    public static Object homePageDetail(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : c.store.records(HOME)) out.add(block(c.store, b, "goodsId"));
        return out;
    }

    /** api/goods/specialGoods.json?specialId=: a special zone, its title and its blocks. */
    public static Object specialGoods(Call c) {
        Map<String, Object> z = need(c.store, SPECIALS, c.arg("specialId"), "专场");
        List<Object> blocks = new ArrayList<>();
        for (Map<String, Object> b : list(z.get("blocks"))) blocks.add(block(c.store, b, "id"));
        return map("title", z.get("title"), "titleImg", z.get("titleImg"), "data", blocks);
    }

    // ---- goods types ----

    /**
     * api/goodsType.json, api/goodsTypeSecond.json, api/goods/getType.json: the types under pid
     * (none: the first level); with businessId, only those the shop's goods use.
     */
    public static Object types(Call c) {
        String pid = c.arg("pid").isEmpty() || c.arg("pid").equals("-1") ? "" : c.arg("pid");
        String shop = c.arg("businessId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : c.store.records(TYPES)) {
            if (!shop.isEmpty()) {
                if (!pid.isEmpty() && !same(t.get("parentId"), pid)) continue;
                boolean used = false;
                for (Map<String, Object> g : where(c.store, GOODS, "businessId", shop)) used |= inType(c.store, g.get("type"), str(t.get("id")));
                if (!used || (pid.isEmpty() && !same(t.get("parentId"), "0"))) continue;
            } else if (!same(t.get("parentId"), pid.isEmpty() ? "0" : pid)) {
                continue;
            }
            out.add(t);
        }
        return out;
    }

    /** api/goods/goodsTypeImg.json: the first-level types as the home grid reads them. */
    public static Object goodsTypeImg(Call c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : where(c.store, TYPES, "parentId", "0")) {
            out.add(map("typeId", str(t.get("id")), "typeName", t.get("name"), "path", t.get("avatar")));
        }
        return out;
    }

    /** api/goods/goodsAssure.json[?assure=1,2]: the service guarantees (those named, by id or by the value the seller's picker sends). */
    public static Object goodsAssure(Call c) {
        List<Object> out = new ArrayList<>();
        String want = "," + c.arg("assure") + ",";
        for (Map<String, Object> a : c.store.records("mallAssures")) {
            if (c.arg("assure").isEmpty() || want.contains("," + str(a.get("id")) + ",") || want.contains("," + str(a.get("value")) + ",")) out.add(a);
        }
        return out;
    }

    // ---- shops ----

    /** api/business/item.json?businessId=: a shop, with the caller's favourite mark. */
    public static Object businessItem(Call c) {
        Map<String, Object> b = need(c.store, SHOPS, c.arg("businessId"), "店铺");
        Map<String, Object> v = new LinkedHashMap<>(b);
        v.put("isCollect", collected(c, "7", b.get("id")) ? 1 : 0);
        v.put("reNames", b.get("receiverName"));
        v.put("reMobile", b.get("receiverMobile"));
        v.put("reAddress", b.get("receiverAddr"));
        return v;
    }

    /** api/business/list.json?keyword=&p=: shops by name, each with a few of its goods. */
    public static Object businessList(Call c) {
        String word = c.arg("keyword").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> b : c.store.records(SHOPS)) {
            if (!str(b.get("name")).toLowerCase().contains(word)) continue;
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> g : where(c.store, GOODS, "businessId", b.get("id"))) {
                if (onShelf(g) && goods.size() < 3) {
                    Map<String, Object> row = goodsRow(c.store, g);
                    goods.add(map("id", str(g.get("id")), "goodsCover", row.get("goodsCover"), "discountPrice", row.get("discountPrice")));
                }
            }
            Map<String, Object> v = new LinkedHashMap<>(b);
            v.put("data", goods);
            found.add(v);
        }
        return page(c, found, 10);
    }

    // ---- cart ----

    /** api/cart/addGoods_v1.4.json: goodsId, specificasId, num, deliveryType; adds to a line already there. */
    public static Object addToCart(Call c) {
        Object user = c.needUser();
        Map<String, Object> g = need(c.store, GOODS, c.arg("goodsId"), "商品");
        if (!onShelf(g)) throw Call.fail("商品已下架");
        Map<String, Object> s = spec(g, c.arg("specificasId"));
        shipPrice(g, c.arg("deliveryType"));
        long n = Math.max(1, num(c.arg("num")));
        List<Map<String, Object>> lines = where(c.store, CART, "userId", user, "specificasId", s.get("id"));
        Map<String, Object> line = lines.isEmpty() ? null : lines.get(0);
        long total = n + (line == null ? 0 : num(line.get("buyCount")));
        if (total > (Long) s.get("count")) throw Call.fail("库存不足");
        if (line == null) {
            c.store.insert(CART, map("userId", user, "goodsId", str(g.get("id")), "specificasId", s.get("id"),
                    "businessId", str(g.get("businessId")), "buyCount", total, "deliveryType", c.arg("deliveryType"),
                    "createTime", now()));
        } else {
            line.put("buyCount", total);
            line.put("deliveryType", c.arg("deliveryType"));
        }
        return cartSum(c);
    }

    /** api/cart/getCarditemSum.json: how many lines the caller's cart has. */
    public static Object cartSum(Call c) {
        return where(c.store, CART, "userId", c.needUser()).size();
    }

    /** api/cart/myCart.json: the caller's cart by shop. */
    public static Object myCart(Call c) {
        List<Map<String, Object>> shops = new ArrayList<>();
        for (Map<String, Object> line : where(c.store, CART, "userId", c.needUser())) {
            Map<String, Object> g = c.store.byId(GOODS, line.get("goodsId"));
            if (g == null) continue;
            Map<String, Object> s;
            try {
                s = spec(g, line.get("specificasId"));
            } catch (Call.Fail gone) {
                continue;
            }
            Map<String, Object> shop = shopGroup(c.store, shops, g.get("businessId"));
            shop.put("check", false);
            ((List<Object>) shop.get("data")).add(map("goodsId", str(g.get("id")), "goodsName", name(g, s),
                    "goodsCover", first(str(g.get("gcover"))), "specificasId", s.get("id"), "buyCount", line.get("buyCount"),
                    "discountPrice", s.get("dprice"), "originalPrice", s.get("oprice"), "check", false, "inChange", false));
        }
        return shops;
    }

    static String name(Map<String, Object> g, Map<String, Object> spec) {
        String s = str(spec.get("name"));
        return str(g.get("name")) + (s.isEmpty() ? "" : " " + s);
    }

    /** The group of the shop in the list (added when missing): businessId, businessName, data. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> shopGroup(Store store, List<Map<String, Object>> groups, Object businessId) {
        for (Map<String, Object> grp : groups) {
            if (same(grp.get("businessId"), businessId)) return grp;
        }
        Map<String, Object> shop = store.byId(SHOPS, businessId);
        Map<String, Object> grp = map("businessId", str(businessId), "businessName", shop == null ? "" : shop.get("name"),
                "data", new ArrayList<Object>());
        groups.add(grp);
        return grp;
    }

    static Map<String, Object> cartLine(Call c) {
        List<Map<String, Object>> lines = where(c.store, CART, "userId", c.needUser(), "specificasId", c.arg("specificasId"));
        if (lines.isEmpty()) throw Call.fail("购物车里没有这件商品");
        return lines.get(0);
    }

    /** api/cart/updataCount.json: goodsId, specificasId, is (1 one more, 0 one less). */
    public static Object cartCount(Call c) {
        Map<String, Object> line = cartLine(c);
        long n = num(line.get("buyCount")) + (c.arg("is").equals("1") ? 1 : -1);
        Map<String, Object> g = need(c.store, GOODS, line.get("goodsId"), "商品");
        if (n > (Long) spec(g, line.get("specificasId")).get("count")) throw Call.fail("库存不足");
        if (n < 1) throw Call.fail("数量不能少于1");
        line.put("buyCount", n);
        return null;
    }

    /** api/cart/delGoods_v1.4.json: goodsId, specificasId. */
    public static Object cartDelete(Call c) {
        c.store.remove(CART, cartLine(c));
        return null;
    }

    // ---- settling and orders ----

    static int serial;

    static synchronized String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++serial % 1000 + 1000);
    }

    /** One line of an account: the product, spec, count and delivery, priced now. */
    static Map<String, Object> accountLine(Store store, Object goodsId, Object specId, long count, Object delivery) {
        Map<String, Object> g = need(store, GOODS, goodsId, "商品");
        if (!onShelf(g)) throw Call.fail("商品已下架");
        Map<String, Object> s = spec(g, specId);
        if (count < 1) throw Call.fail("请选择数量");
        if (count > (Long) s.get("count")) throw Call.fail("库存不足");
        long limit = num(g.get("limitationCount"));
        if (limit > 0 && count > limit) throw Call.fail("每人限购" + limit + "件");
        return map("goodsId", str(g.get("id")), "specificasId", s.get("id"), "goodsName", name(g, s),
                "goodsCover", first(str(g.get("gcover"))), "buyCount", count, "deliveryType", num(delivery),
                "discountPrice", s.get("dprice"), "originalPrice", s.get("oprice"), "shipPrice", shipPrice(g, delivery),
                "businessId", str(g.get("businessId")));
    }

    /** Stores an account of the lines (grouped by shop, with totals) for the caller. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(Call c, List<Map<String, Object>> lines, boolean fromCart) {
        List<Map<String, Object>> groups = new ArrayList<>();
        long goods = 0, ship = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> grp = shopGroup(c.store, groups, line.get("businessId"));
            if (!grp.containsKey("orderNum")) {
                grp.put("orderNum", number(""));
                grp.put("sumGoodsPrice", 0L);
                grp.put("sumShipPrice", 0L);
            }
            long price = (Long) line.get("discountPrice") * (Long) line.get("buyCount");
            grp.put("sumGoodsPrice", (Long) grp.get("sumGoodsPrice") + price);
            grp.put("sumShipPrice", (Long) grp.get("sumShipPrice") + (Long) line.get("shipPrice"));
            ((List<Object>) grp.get("data")).add(line);
            goods += price;
            ship += (Long) line.get("shipPrice");
        }
        return c.store.insert(ACCOUNTS, map("userId", c.needUser(), "data", groups, "orderGoodsPrice", goods,
                "orderShipPrice", ship, "fromCart", fromCart, "createTime", now()));
    }

    static Map<String, Object> accountView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("accountsId", str(a.get("id")));
        return v;
    }

    /** api/goodsorder/setAccounts_v1.4.json (buy now): goodsId, specificasId, num, deliveryType; one shop, one line. */
    public static Object setAccounts(Call c) {
        c.needUser();
        List<Map<String, Object>> lines = new ArrayList<>();
        lines.add(accountLine(c.store, c.arg("goodsId"), c.arg("specificasId"), num(c.arg("num")), c.arg("deliveryType")));
        Map<String, Object> v = accountView(account(c, lines, false));
        Map<String, Object> grp = list(v.get("data")).get(0);
        Map<String, Object> one = new LinkedHashMap<>(grp);
        one.put("data", list(grp.get("data")).get(0));
        v.put("data", one);
        return v;
    }

    /** api/goodsorder/setCartAccounts_v1.4.json: specificasIds (comma-separated) of the caller's cart. */
    public static Object setCartAccounts(Call c) {
        Object user = c.needUser();
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String id : c.arg("specificasIds").split(",")) {
            for (Map<String, Object> line : where(c.store, CART, "userId", user, "specificasId", id.trim())) {
                lines.add(accountLine(c.store, line.get("goodsId"), line.get("specificasId"), num(line.get("buyCount")),
                        line.get("deliveryType")));
            }
        }
        if (lines.isEmpty()) throw Call.fail("请选择商品");
        return accountView(account(c, lines, true));
    }

    /**
     * api/goodsorder/orderCreate.json: accountsId, shipId (an address of the caller's), userNote
     * ({"orderNum":"note"}): one unpaid order per shop of the account; the goods leave the stock and
     * the cart. Answers the account's id.
     */
    public static Object orderCreate(Call c) {
        Object user = c.needUser();
        Map<String, Object> a = need(c.store, ACCOUNTS, c.arg("accountsId"), "结算单");
        if (!same(a.get("userId"), user)) throw Call.fail("结算单不存在");
        if (!where(c.store, ORDERS, "accountsId", a.get("id")).isEmpty()) throw Call.fail("订单已生成");
        Map<String, Object> address = c.store.byId(ADDRESSES, c.arg("shipId"));
        if (address == null || !same(address.get("userId"), user)) throw Call.fail("请选择收货地址！");
        Map<String, Object> notes = new LinkedHashMap<>();
        try {
            Map<String, Object> parsed = GSON.fromJson(c.arg("userNote"), Map.class);
            if (parsed != null) notes = parsed;
        } catch (JsonParseException e) {
            // no notes
        }
        for (Map<String, Object> grp : list(a.get("data"))) {
            for (Map<String, Object> line : list(grp.get("data"))) {
                Map<String, Object> g = need(c.store, GOODS, line.get("goodsId"), "商品");
                takeStock(g, line.get("specificasId"), num(line.get("buyCount")));
                if (Boolean.TRUE.equals(a.get("fromCart"))) {
                    for (Map<String, Object> cart : where(c.store, CART, "userId", user, "specificasId", line.get("specificasId"))) {
                        c.store.remove(CART, cart);
                    }
                }
            }
        }
        for (Map<String, Object> grp : list(a.get("data"))) {
            List<Object> lines = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> line : list(grp.get("data"))) {
                Map<String, Object> l = new LinkedHashMap<>(line);
                l.put("id", str(a.get("id")) + "-" + str(grp.get("orderNum")) + "-" + (++i));
                l.put("isAssess", 0);
                l.put("isReturn", 1);
                l.put("imagePath", new ArrayList<Object>());
                lines.add(l);
            }
            Map<String, Object> shop = c.store.byId(SHOPS, grp.get("businessId"));
            long goods = num(grp.get("sumGoodsPrice")), ship = num(grp.get("sumShipPrice"));
            c.store.insert(ORDERS, map("userId", user, "accountsId", str(a.get("id")), "orderNum", grp.get("orderNum"),
                    "businessId", grp.get("businessId"), "businessName", grp.get("businessName"),
                    "customerId", shop == null ? "" : str(shop.get("userId")), "data", lines,
                    "goodsAmount", goods, "shipPirce", ship, "payAmount", goods + ship, "orderAmount", goods + ship,
                    "orderStatus", 1, "payStatus", 1, "shippingStatus", 1, "isRemind", false,
                    "deliveryUserName", address.get("name"), "mobile", address.get("mobile"),
                    "province", address.get("provinceName"), "city", address.get("cityName"),
                    "deliveryAddress", address.get("address"), "userNote", str(notes.get(str(grp.get("orderNum")))),
                    "createTime", now()));
        }
        return str(a.get("id"));
    }

    /** Takes count of the spec out of the product's stock (kept in its specificas). */
    static void takeStock(Map<String, Object> g, Object specId, long count) {
        List<Map<String, Object>> raw = list(g.get("specificas"));
        List<Map<String, Object>> specs = specs(g);
        for (int i = 0; i < specs.size(); i++) {
            if (!same(specs.get(i).get("id"), specId)) continue;
            long left = (Long) specs.get(i).get("count") - count;
            if (left < 0) throw Call.fail("库存不足");
            Map<String, Object> s = new LinkedHashMap<>(raw.get(i));
            s.put("id", specs.get(i).get("id"));
            s.put("count", str(left));
            raw.set(i, s);
        }
        g.put("specificas", GSON.toJson(raw));
    }

    // ---- orders ----

    /** The caller's order named by orderId (or id). */
    static Map<String, Object> myOrder(Call c) {
        Object id = c.arg("orderId").isEmpty() ? c.arg("id") : c.arg("orderId");
        Map<String, Object> o = c.store.byId(ORDERS, id);
        if (o == null || !same(o.get("userId"), c.needUser())) throw Call.fail("订单不存在");
        return o;
    }

    /** The order's tab: 1 unpaid, 2 to ship, 3 shipped, 4 to review, 0 none of those. */
    static int tab(Map<String, Object> o) {
        if (num(o.get("orderStatus")) == 1) {
            if (num(o.get("payStatus")) == 1) return 1;
            return num(o.get("shippingStatus")) == 1 ? 2 : 3;
        }
        if (num(o.get("orderStatus")) == 2) {
            for (Map<String, Object> line : list(o.get("data"))) {
                if (num(line.get("isAssess")) == 1) return 4;
            }
        }
        return 0;
    }

    /** api/goodsorder/user.json?type=&p=[&orderNum=]: the caller's orders of a tab (0 all), newest first. */
    public static Object userOrders(Call c) {
        int type = (int) num(c.arg("type"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> o : where(c.store, ORDERS, "userId", c.needUser())) {
            if (type != 0 && tab(o) != type) continue;
            if (!c.arg("orderNum").isEmpty() && !str(o.get("orderNum")).contains(c.arg("orderNum"))) continue;
            found.add(0, o);
        }
        return page(c, found, 10);
    }

    /** api/goodsorder/getUserOrderCount_V1.2.json: how many of the caller's orders each tab holds, 5 after-sale. */
    public static Object userOrderCount(Call c) {
        long[] n = new long[6];
        for (Map<String, Object> o : where(c.store, ORDERS, "userId", c.needUser())) n[tab(o)]++;
        for (Map<String, Object> a : where(c.store, AFTER, "userId", c.needUser())) {
            if (num(a.get("runStatus")) == 1) n[5]++;
        }
        return map("1", n[1], "2", n[2], "3", n[3], "4", n[4], "5", n[5]);
    }

    /** api/goodsorder/item.json?orderId=: one order of the caller's, or of the caller's shop. */
    public static Object orderItem(Call c) {
        Map<String, Object> o = c.store.byId(ORDERS, c.arg("orderId"));
        if (o == null) throw Call.fail("订单不存在");
        Map<String, Object> shop = c.store.byId(SHOPS, o.get("businessId"));
        if (!same(o.get("userId"), c.needUser()) && (shop == null || !same(shop.get("userId"), c.userId()))) {
            throw Call.fail("订单不存在");
        }
        return o;
    }

    /** api/goodsorder/cancel.json: orderId, an unpaid order; its goods go back to the stock. */
    public static Object orderCancel(Call c) {
        Map<String, Object> o = myOrder(c);
        if (tab(o) != 1) throw Call.fail("只能取消未付款的订单");
        for (Map<String, Object> line : list(o.get("data"))) {
            Map<String, Object> g = c.store.byId(GOODS, line.get("goodsId"));
            if (g != null) takeStock(g, line.get("specificasId"), -num(line.get("buyCount")));
        }
        o.put("orderStatus", 3);
        return null;
    }

    /** api/goodsorder/orderDel.json: orderId, an order that is over (received, cancelled or failed). */
    public static Object orderDelete(Call c) {
        Map<String, Object> o = myOrder(c);
        if (num(o.get("orderStatus")) == 1) throw Call.fail("订单还未完成");
        c.store.remove(ORDERS, o);
        return null;
    }

    /** api/goodsorder/remindDelivery.json: orderId, paid and not yet shipped. */
    public static Object remindDelivery(Call c) {
        Map<String, Object> o = myOrder(c);
        if (tab(o) != 2) throw Call.fail("订单不在待发货状态");
        if (Boolean.TRUE.equals(o.get("isRemind"))) throw Call.fail("已提醒商家发货");
        o.put("isRemind", true);
        return null;
    }

    /** api/goodsorder/confirmReceiving.json: orderId, shipped; its goods wait for a review. */
    public static Object confirmReceiving(Call c) {
        Map<String, Object> o = myOrder(c);
        if (tab(o) != 3) throw Call.fail("订单还未发货");
        o.put("orderStatus", 2);
        o.put("receivingTime", now());
        for (Map<String, Object> line : list(o.get("data"))) line.put("isAssess", 1);
        return null;
    }

    // ---- payment (never completed by billing here) ----

    /**
     * What the user owes (fen) for the unpaid orders of an account (accountsId) or for one unpaid
     * order (orderId); refuses when there is none to pay. For whoever makes a payment batch of the
     * mall (here, and the wallet's pay of types 51 and 52).
     */
    public static long orderAmount(Store store, Object user, String accountsId, String orderId) {
        List<Map<String, Object>> orders = accountsId.isEmpty()
                ? where(store, ORDERS, "id", orderId, "userId", user) : where(store, ORDERS, "accountsId", accountsId, "userId", user);
        if (orders.isEmpty()) throw Call.fail("订单不存在");
        long amount = 0;
        for (Map<String, Object> o : orders) {
            if (tab(o) != 1) throw Call.fail("订单已支付或已取消");
            amount += num(o.get("payAmount"));
        }
        return amount;
    }

    /** A new unpaid payment batch of the caller for an account or an order. */
    static Map<String, Object> batch(Call c, String channel) {
        Object user = c.needUser();
        long amount = orderAmount(c.store, user, c.arg("accountsId"), c.arg("orderId"));
        return c.store.insert(BATCHES, map("batchId", number("P"), "userId", user, "accountsId", c.arg("accountsId"),
                "orderId", c.arg("orderId"), "amount", amount, "channel", channel, "paid", 0, "createTime", now()));
    }

    /** api/pay/wxGoodsBuy.json, api/pay/wxOrderGoodsBuy.json: the WeChat prepay order of a new unpaid batch. */
    public static Object wxPay(Call c) {
        Map<String, Object> b = batch(c, "wx");
        return map("batchId", b.get("batchId"), "partnerid", "", "prepayid", "wx" + b.get("batchId"), "package", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", str(b.get("createTime")), "sign", "");
    }

    /** api/pay/alipayGoodsBuy.json, api/pay/alipayOrderGoodsBuy.json: the Alipay order string of a new unpaid batch. */
    public static Object alipay(Call c) {
        Map<String, Object> b = batch(c, "alipay");
        return map("batchId", b.get("batchId"), "payUrl", "out_trade_no=" + b.get("batchId") + "&total_amount=" + num(b.get("amount")) / 100.0);
    }

    /** api/pay/payStatus.json?batchId=: ok once the batch is paid (its orders are then paid too). */
    public static Object payStatus(Call c) {
        List<Map<String, Object>> found = where(c.store, BATCHES, "batchId", c.arg("batchId"));
        if (found.isEmpty() || num(found.get(0).get("paid")) != 1) throw Call.fail("订单未支付");
        paid(c.store, found.get(0));
        return str(found.get(0).get("batchId"));
    }

    /**
     * Marks the orders of a paid batch (its accountsId or orderId) paid, once: for whoever pays a
     * batch (the wallet's payment, never billing here).
     */
    public static void paid(Store store, Map<String, Object> batch) {
        List<Map<String, Object>> orders = str(batch.get("accountsId")).isEmpty()
                ? where(store, ORDERS, "id", batch.get("orderId")) : where(store, ORDERS, "accountsId", batch.get("accountsId"));
        for (Map<String, Object> o : orders) {
            if (tab(o) != 1) continue;
            o.put("payStatus", 2);
            o.put("paymentTime", now());
            o.put("batchId", batch.get("batchId"));
        }
    }

    // ---- reviews ----

    /** A user's name and avatar (users: name, avatar). */
    static Map<String, Object> user(Store store, Object id) {
        Map<String, Object> u = store.byId("users", id);
        return u == null ? new LinkedHashMap<String, Object>() : u;
    }

    /** api/goodsAssess/list.json?goodsId=&p=: a product's reviews, newest first, with the shop's replies (mallAssessReplies: assessId, content). */
    public static Object assessList(Call c) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : where(c.store, ASSESS, "goodsId", c.arg("goodsId"))) {
            Map<String, Object> v = new LinkedHashMap<>(a);
            Map<String, Object> u = user(c.store, a.get("userId"));
            boolean anonymous = num(a.get("anonymous")) == 1;
            v.put("userName", anonymous ? "匿名用户" : str(u.get("name")));
            v.put("avatar", anonymous ? "" : str(u.get("avatar")));
            List<Map<String, Object>> replies = where(c.store, "mallAssessReplies", "assessId", a.get("id"));
            v.put("data", replies);
            v.put("countAssess", replies.size());
            found.add(0, v);
        }
        return page(c, found, 10);
    }

    /**
     * api/goodsAssess/save.json: goodsId, content, star, anonymous, orderGoodsId (the order), url;
     * a received goods of the caller's that waits for its review.
     */
    public static Object assessSave(Call c) {
        Object user = c.needUser();
        Map<String, Object> o = c.store.byId(ORDERS, c.arg("orderGoodsId"));
        Map<String, Object> line = null;
        if (o != null && same(o.get("userId"), user)) {
            for (Map<String, Object> l : list(o.get("data"))) {
                if (same(l.get("goodsId"), c.arg("goodsId")) && num(l.get("isAssess")) == 1) line = l;
            }
        }
        if (line == null) throw Call.fail("没有待评价的商品");
        long star = num(c.arg("star"));
        if (star < 1 || star > 5) throw Call.fail("请给商品打分");
        line.put("isAssess", 2);
        Map<String, Object> rec = c.fields();
        rec.put("userId", user);
        rec.put("goodsName", line.get("goodsName"));
        rec.put("createTime", now());
        c.store.insert(ASSESS, rec);
        return null;
    }

    // ---- chat ----
    // chatInfos: one per user and conversation (id = the app's userGroupInfoId): userId, toUserId,
    // businessId, groupId (the conversation), kind 5 chat with a user or shop, 6 a customer of my
    // shop, unRead, content and sendTime of the last message. chatMessages: groupId, userId,
    // content (the app's JSON text), sendTime.

    /**
     * api/message/contactBusiness.json (buyer to a shop), api/message/contactCustomer.json (shop to
     * a buyer): toUserId, businessId; the caller's side of the conversation, made when missing.
     */
    public static Object contact(Call c) {
        Object user = c.needUser();
        Map<String, Object> shop = c.store.byId(SHOPS, c.arg("businessId"));
        String to = c.arg("toUserId");
        if (to.isEmpty() && shop != null && c.route.path.contains("contactBusiness")) to = str(shop.get("userId"));
        if (to.isEmpty() || same(to, user)) throw Call.fail("不能和自己聊天");
        boolean buyer = c.route.path.contains("contactBusiness");
        List<Map<String, Object>> mine = where(c.store, CHATINFOS, "userId", user, "toUserId", to, "businessId", c.arg("businessId"));
        if (!mine.isEmpty()) return mine.get(0);
        Map<String, Object> info = c.store.insert(CHATINFOS, map("userId", user, "toUserId", to, "businessId", c.arg("businessId"),
                "kind", buyer || c.arg("businessId").isEmpty() ? 5 : 6, "unRead", 0, "createTime", now()));
        info.put("groupId", str(info.get("id")));
        c.store.insert(CHATINFOS, map("userId", to, "toUserId", user, "businessId", c.arg("businessId"), "groupId", info.get("groupId"),
                "kind", buyer && !c.arg("businessId").isEmpty() ? 6 : 5, "unRead", 0, "createTime", now()));
        return info;
    }

    static Map<String, Object> myInfo(Call c, String idArg) {
        Map<String, Object> info = c.store.byId(CHATINFOS, c.arg(idArg));
        if (info == null || !same(info.get("userId"), c.needUser())) throw Call.fail("会话不存在");
        return info;
    }

    /** api/message/getMessageUserGroupInfoView.json?userGroupInfoId=: who the caller talks to. */
    public static Object chatView(Call c) {
        Map<String, Object> info = myInfo(c, "userGroupInfoId");
        Map<String, Object> shop = c.store.byId(SHOPS, info.get("businessId"));
        return map("toUserName", str(user(c.store, info.get("toUserId")).get("name")),
                "businessName", shop == null || num(info.get("kind")) == 6 ? "" : shop.get("name"));
    }

    /**
     * api/message/getMessageInfo.json?userGroupInfoId=&endSendTime=|beginSendTime=: ten messages
     * before endSendTime (none: the last ten), or all after beginSendTime; oldest first. The
     * caller has read them.
     */
    public static Object chatMessages(Call c) {
        Map<String, Object> info = myInfo(c, "userGroupInfoId");
        long end = num(c.arg("endSendTime")), begin = num(c.arg("beginSendTime"));
        boolean after = !c.arg("beginSendTime").isEmpty();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : where(c.store, CHATMSGS, "groupId", info.get("groupId"))) {
            long t = num(m.get("sendTime"));
            if (after ? t > begin : end == 0 || t < end) found.add(m);
        }
        if (!after && found.size() > 10) found = found.subList(found.size() - 10, found.size());
        info.put("unRead", 0);
        return found;
    }

    /** api/message/sendMsg.json: content, userGroupInfoId; the other side gets it unread. */
    public static Object chatSend(Call c) {
        Map<String, Object> info = myInfo(c, "userGroupInfoId");
        if (c.arg("content").trim().isEmpty()) throw Call.fail("消息不能为空");
        long t = now();
        Map<String, Object> m = c.store.insert(CHATMSGS, map("groupId", info.get("groupId"), "userId", c.needUser(),
                "content", c.arg("content"), "sendTime", t));
        for (Map<String, Object> side : where(c.store, CHATINFOS, "groupId", info.get("groupId"))) {
            side.put("content", m.get("content"));
            side.put("sendTime", t);
            if (!same(side.get("userId"), c.needUser())) side.put("unRead", num(side.get("unRead")) + 1);
        }
        return map("userId", str(c.needUser()), "id", str(m.get("id")));
    }

    /** api/logoutMessage.json: id (a userGroupInfoId of the caller's); leaving the chat, all read. */
    public static Object chatLeave(Call c) {
        myInfo(c, "id").put("unRead", 0);
        return null;
    }

    /** api/user/ping.user.json?u=, api/user/userList.json?userIds=: the users' faces. */
    public static Object userFaces(Call c) {
        List<Object> out = new ArrayList<>();
        for (String id : (c.arg("u") + "," + c.arg("userIds")).split(",")) {
            Map<String, Object> u = c.store.byId("users", id.trim());
            if (!id.trim().isEmpty() && u != null) out.add(map("userId", str(u.get("id")), "face", str(u.get("avatar")), "name", u.get("name")));
        }
        return out;
    }

    /** The caller's conversations of a kind (5 or 6), last message first, as the chat lists read them. */
    static List<Map<String, Object>> chats(Call c, int kind) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> info : where(c.store, CHATINFOS, "userId", c.needUser(), "kind", kind)) {
            if (num(info.get("sendTime")) == 0) continue;
            Map<String, Object> v = new LinkedHashMap<>(info);
            Map<String, Object> u = user(c.store, info.get("toUserId"));
            Map<String, Object> shop = c.store.byId(SHOPS, info.get("businessId"));
            v.put("name", kind == 5 && shop != null ? shop.get("name") : str(u.get("name")));
            v.put("avatar", kind == 5 && shop != null ? shop.get("logo") : str(u.get("avatar")));
            v.put("unReadCount", info.get("unRead"));
            found.add(v);
        }
        found.sort((a, b) -> Long.compare(num(b.get("sendTime")), num(a.get("sendTime"))));
        return found;
    }

    /**
     * api/message/getUserMessageChatSecond.json (kind 5), getBusinessMessageChatSecond.json (kind
     * 6): the caller's conversations sent before endSendTime, ten at a time.
     */
    public static Object chatList(Call c) {
        long end = num(c.arg("endSendTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> v : chats(c, c.route.path.contains("Business") ? 6 : 5)) {
            if (end == 0 || num(v.get("sendTime")) < end) found.add(v);
        }
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    // ---- the message centre ----
    // A group's messages are computed from the records they tell of: 1 announcements and 10 system
    // notices (collection notices, to everyone: messageType, title, message, type or codeType,
    // targetId, createTime), 3 the caller's orders and after-sales as buyer or shop, 4 the shipments
    // of their orders, 7 comments on the caller's posts and replies to the caller's comments, 8
    // likes of those, 9 follows of the caller; 5 and 6 are the chats. messageStates (userId,
    // messageType, readTime, deleteTime) keeps what the caller has read and deleted of a group.

    /** What the caller has read and deleted of a message type; stored when keep. */
    static Map<String, Object> state(Call c, int type, boolean keep) {
        List<Map<String, Object>> found = where(c.store, STATES, "userId", c.needUser(), "messageType", type);
        if (!found.isEmpty()) return found.get(0);
        Map<String, Object> st = map("userId", c.needUser(), "messageType", type, "readTime", -1, "deleteTime", -1);
        return keep ? c.store.insert(STATES, st) : st;
    }

    /** A post's or comment's content (the app's JSON text: type, message, url, img) as a map. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> content(Object json) {
        try {
            Map<String, Object> m = GSON.fromJson(str(json), Map.class);
            if (m != null) return m;
        } catch (JsonParseException e) {
            // plain text
        }
        return map("type", "1", "message", str(json));
    }

    /** A message as ModelTwoBean reads it: its time, its content as JSON text, and who it came from. */
    static Map<String, Object> msg(Store store, Object time, Object from, Map<String, Object> content) {
        Map<String, Object> u = user(store, from);
        return map("sendTime", num(time), "content", GSON.toJson(content), "actionUserId", str(from),
                "messageUserName", str(u.get("name")), "messageUserAvatar", str(u.get("avatar")),
                "messageUserSignature", str(u.get("signature")));
    }

    /** The content of a comment or like message (MsgContentBean): the post it is on, and the caller's words it answers. */
    static Map<String, Object> about(int codeType, Object postId, Map<String, Object> said, Map<String, Object> source) {
        return map("type", str(said.get("type")), "message", said.get("message"), "codeType", codeType, "id", str(postId),
                "sourceMessage", str(source.get("message")), "sourceType", num(source.get("type")),
                "sourceUrl", str(source.get("img")).isEmpty() ? first(str(source.get("url"))) : str(source.get("img")));
    }

    /** The comment a reply answers (a comment is its own). */
    static Map<String, Object> rootOf(Store store, Map<String, Object> comment) {
        return str(comment.get("pid")).isEmpty() ? comment : store.byId("gmComments", comment.get("pid"));
    }

    /** The post a comment or reply is on. */
    static Object postOf(Store store, Map<String, Object> comment) {
        Map<String, Object> root = rootOf(store, comment);
        return root == null ? "" : root.get("postId");
    }

    static final String[] ORDER_NEWS = {"订单已关闭", "订单已提交，等待付款", "订单已付款，等待发货", "订单已发货", "订单已确认收货"};

    /** The caller's messages of a type (1, 3, 4, 7-10), newest first, without those the caller deleted. */
    static List<Map<String, Object>> messages(Call c, int type) {
        Object me = c.needUser();
        Store s = c.store;
        List<Map<String, Object>> out = new ArrayList<>(), none = new ArrayList<>();
        for (Map<String, Object> n : where(s, NOTICES, "messageType", type)) {
            out.add(msg(s, n.get("createTime"), null, map("title", n.get("title"), "message", n.get("message"),
                    "type", num(n.get("type")), "codeType", num(n.get("codeType")), "id", str(n.get("targetId")))));
        }
        for (Map<String, Object> o : type == 3 || type == 4 ? s.records(ORDERS) : none) {
            boolean buyer = same(o.get("userId"), me);
            if (!buyer && !same(o.get("customerId"), me)) continue;
            long t = Math.max(Math.max(num(o.get("createTime")), num(o.get("paymentTime"))),
                    Math.max(num(o.get("deliveryTime")), num(o.get("receivingTime"))));
            Map<String, Object> line = list(o.get("data")).isEmpty() ? map() : list(o.get("data")).get(0);
            if (type == 3) {
                out.add(msg(s, t, null, map("title", "订单" + str(o.get("orderNum")), "codeType", buyer ? "1101" : "1201",
                        "message", ORDER_NEWS[num(o.get("orderStatus")) == 2 ? 4 : tab(o)], "id", str(o.get("id")))));
            } else if (buyer && num(o.get("deliveryTime")) > 0) {
                out.add(msg(s, o.get("deliveryTime"), null, map("message", "您的订单已发货：" + str(line.get("goodsName")),
                        "goodsCover", line.get("goodsCover"), "codeType", "1111", "id", str(o.get("id")))));
            }
        }
        for (Map<String, Object> a : type == 3 ? s.records(AFTER) : none) {
            boolean buyer = same(a.get("userId"), me);
            if (!buyer && !same(a.get("contact"), me)) continue;
            List<Map<String, Object>> events = list(a.get("events"));
            Map<String, Object> last = events.isEmpty() ? map() : events.get(events.size() - 1);
            out.add(msg(s, last.get("time"), null, map("title", "售后" + str(a.get("orderAfterServiceNumber")),
                    "message", str(last.get("name")), "codeType", buyer ? "1041" : "1501", "id", str(a.get("id")))));
        }
        for (Map<String, Object> cm : type == 7 ? s.records("gmComments") : none) {
            if (same(cm.get("userId"), me)) continue;
            Map<String, Object> root = rootOf(s, cm);
            Map<String, Object> post = root == null ? null : s.byId("gmPosts", root.get("postId"));
            Map<String, Object> source = cm == root && post != null && same(post.get("userId"), me) ? post : null;
            if (source == null && root != null && same(cm.get("replyUserId"), me)) {
                source = root;
                for (Map<String, Object> x : s.records("gmComments")) {
                    if (x == cm) break;
                    if (same(x.get("userId"), me) && (x == root || same(x.get("pid"), root.get("id")))) source = x;
                }
            }
            if (source == null) continue;
            Map<String, Object> m = msg(s, cm.get("createTime"), cm.get("userId"),
                    about(source == post ? 3001 : 3002, root.get("postId"), content(cm.get("content")), content(source.get("content"))));
            m.put("actionObjectId", str(cm.get("id")));
            out.add(m);
        }
        for (Map<String, Object> d : type == 8 ? s.records("gmPostDigs") : none) {
            Map<String, Object> post = s.byId("gmPosts", d.get("postId"));
            if (post == null || !same(post.get("userId"), me) || same(d.get("userId"), me)) continue;
            out.add(msg(s, d.get("createTime"), d.get("userId"),
                    about(3003, post.get("id"), map("type", "1", "message", "赞了您的帖子"), content(post.get("content")))));
        }
        for (Map<String, Object> d : type == 8 ? s.records("gmCommentDigs") : none) {
            Map<String, Object> cm = s.byId("gmComments", d.get("commentId"));
            if (cm == null || !same(cm.get("userId"), me) || same(d.get("userId"), me)) continue;
            out.add(msg(s, d.get("createTime"), d.get("userId"),
                    about(3004, postOf(s, cm), map("type", "1", "message", "赞了您的评论"), content(cm.get("content")))));
        }
        for (Map<String, Object> f : type == 9 ? where(s, "userFollows", "attentionUserId", me) : none) {
            Map<String, Object> m = msg(s, f.get("createTime"), f.get("userId"),
                    map("message", str(user(s, f.get("userId")).get("name")) + "关注了您"));
            m.put("concernStatus", where(s, "userFollows", "userId", me, "attentionUserId", f.get("userId")).isEmpty() ? "0" : "1");
            out.add(m);
        }
        long deleted = num(state(c, type, false).get("deleteTime"));
        out.removeIf(m -> num(m.get("sendTime")) <= deleted);
        Collections.reverse(out);
        out.sort((a, b) -> Long.compare(num(b.get("sendTime")), num(a.get("sendTime"))));
        return out;
    }

    /**
     * api/message/getAnnouncementList.json, getMessageSysOrder, getMessageSysShopping,
     * findMessageSys{Comment,Dig,Concern,Advice} (the route's type=): the caller's messages of the
     * type sent before endSendTime, ten at a time, newest first; the type is then read.
     */
    public static Object messageList(Call c) {
        int type = Integer.parseInt(c.route.opt("type", "1"));
        long end = num(c.arg("endSendTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> m : messages(c, type)) {
            if (end == 0 || num(m.get("sendTime")) < end) found.add(m);
        }
        state(c, type, true).put("readTime", now());
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    /**
     * api/message/getMessageGroup.json: the caller's message groups, one per message type 1-10
     * (the group's id is its type), each with its newest message and how many are unread (2, the
     * official service, has none here).
     */
    public static Object messageGroups(Call c) {
        List<Object> out = new ArrayList<>();
        for (int type = 1; type <= 10; type++) {
            boolean chat = type == 5 || type == 6;
            List<Map<String, Object>> items = chat ? chats(c, type) : messages(c, type);
            long unread = 0, read = num(state(c, type, false).get("readTime"));
            for (Map<String, Object> v : items) unread += chat ? num(v.get("unRead")) : num(v.get("sendTime")) > read ? 1 : 0;
            out.add(map("id", str(type), "messageType", type, "content", items.isEmpty() ? "" : items.get(0).get("content"),
                    "sendTime", items.isEmpty() ? 0 : items.get(0).get("sendTime"), "unReadCount", unread));
        }
        return out;
    }

    /** api/getMessageUnRead.json: how many of the caller's messages are unread, over all groups. */
    public static Object messageUnRead(Call c) {
        long n = 0;
        for (Object g : (List<?>) messageGroups(c)) n += num(((Map<?, ?>) g).get("unReadCount"));
        return n;
    }

    /**
     * api/message/delMessageGroupInfoAll.json: userGroupId (a group's id, its type); the caller's
     * messages of the group go: the chats leave the list until a new message, the others up to now.
     */
    public static Object messageDeleteAll(Call c) {
        int type = (int) num(c.arg("userGroupId"));
        if (type == 5 || type == 6) {
            for (Map<String, Object> info : where(c.store, CHATINFOS, "userId", c.needUser(), "kind", type)) {
                info.put("sendTime", 0);
                info.put("unRead", 0);
            }
        } else {
            state(c, type, true).put("deleteTime", now());
        }
        return null;
    }

    // ---- shipments ----

    /**
     * api/goodsorder/getShipTraces.json?orderId= (an order), api/afterService/getAfterServiceLogisticsInfo.json?afterServiceId=
     * (a return): the carrier and number, and what the stand-in knows of the way (it tracks no
     * parcels): sent, and received.
     */
    public static Object shipTraces(Call c) {
        Map<String, Object> r;
        if (c.route.path.contains("afterService")) {
            r = c.store.byId(AFTER, c.arg("afterServiceId"));
        } else {
            r = c.store.byId(ORDERS, c.arg("orderId"));
        }
        if (r == null || str(r.get("shippingCode")).isEmpty()) throw Call.fail("暂无物流信息");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> traces = new ArrayList<>();
        if (num(r.get("receivingTime")) > 0) {
            traces.add(map("acceptTime", f.format(new Date(num(r.get("receivingTime")) * 1000)), "acceptStation", "已签收"));
        }
        traces.add(map("acceptTime", f.format(new Date(num(r.get("deliveryTime")) * 1000)),
                "acceptStation", "卖家已发货，" + str(r.get("shippingName")) + " 运单号 " + str(r.get("shippingCode"))));
        return map("shipName", r.get("shippingName"), "shipCode", r.get("shippingCode"), "data", traces);
    }

    // ---- after-sale ----
    // mallAfterService: orderAfterServiceNumber, userId, orderId, lineIds (the order lines), businessId,
    // businessName, contact (the shop owner), serverType 1 refund / 2 return and refund, refundReasons,
    // refundReasonsName, refundMemo, refundAmount (fen), orderStruts (0 not received, 1 received),
    // url, goodsCover, goodsName; orderAfterServiceStatus 1 applied, 2 accepted, 3 returned goods sent,
    // 4 refunded, 5 closed; acceptResult 1 accepted / 2 refused (the seller's answer); runStatus 1
    // refunding, 2 returning, 3 refunded, 4 refused, 5 cancelled; shippingName, shippingCode, deliveryTime
    // of a return; events (name, message, time).

    /** The lines of an order of the caller's that an after-sale request may take (paid, none in after-sale yet). */
    static List<Map<String, Object>> refundable(Map<String, Object> o, String lineId) {
        if (num(o.get("payStatus")) != 2 || num(o.get("orderStatus")) > 2) throw Call.fail("订单未付款，不能申请售后");
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> l : list(o.get("data"))) {
            if ((lineId.isEmpty() || same(l.get("id"), lineId)) && num(l.get("isReturn")) <= 1) lines.add(l);
        }
        if (lines.isEmpty()) throw Call.fail("商品已在售后中");
        return lines;
    }

    /** The order holding a line id (lines are ids of the form order-line). */
    static Map<String, Object> orderOfLine(Call c, String lineId) {
        for (Map<String, Object> o : where(c.store, ORDERS, "userId", c.needUser())) {
            for (Map<String, Object> l : list(o.get("data"))) {
                if (same(l.get("id"), lineId)) return o;
            }
        }
        throw Call.fail("订单不存在");
    }

    /** The most the lines may get back (fen): their goods, and the shipping with the whole order. */
    static long refundMax(Map<String, Object> o, List<Map<String, Object>> lines, boolean whole) {
        long max = whole ? num(o.get("shipPirce")) : 0;
        for (Map<String, Object> l : lines) max += num(l.get("discountPrice")) * num(l.get("buyCount"));
        return max;
    }

    /** api/afterService/getUnRefundAmount.json?goodsOrderId=: the most a line (or a whole order) may get back, in fen. */
    public static Object unRefundAmount(Call c) {
        String id = c.arg("goodsOrderId");
        Map<String, Object> whole = c.store.byId(ORDERS, id);
        if (whole != null && same(whole.get("userId"), c.needUser())) return refundMax(whole, refundable(whole, ""), true);
        Map<String, Object> o = orderOfLine(c, id);
        return refundMax(o, refundable(o, id), false);
    }

    /**
     * api/afterService/save.json (one line: orderGoodsItemId), api/afterService/saveAll.json (the
     * whole order: orderId): serverType, refundReasons, refundReasonsName, refundMemo, refundAmount
     * (yuan), orderStatus (0 not received, 1 received), url.
     */
    public static Object afterSave(Call c) {
        boolean whole = c.route.path.contains("saveAll");
        Map<String, Object> o = whole ? myOrder(c) : orderOfLine(c, c.arg("orderGoodsItemId"));
        List<Map<String, Object>> lines = refundable(o, whole ? "" : c.arg("orderGoodsItemId"));
        long amount = fen(c.arg("refundAmount"));
        if (amount <= 0) throw Call.fail("请填写退款金额");
        if (amount > refundMax(o, lines, whole)) throw Call.fail("退款金额超出可退金额");
        long type = num(c.arg("serverType"));
        if (type != 1 && type != 2) throw Call.fail("请选择售后类型");
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            l.put("isReturn", 2);
            ids.add(l.get("id"));
        }
        o.put("alterServiceStatus", 2);
        Map<String, Object> shop = c.store.byId(SHOPS, o.get("businessId"));
        List<Object> events = new ArrayList<>();
        events.add(map("name", "买家申请售后", "message", c.arg("refundReasonsName"), "time", now()));
        c.store.insert(AFTER, map("orderAfterServiceNumber", number("S"), "userId", c.needUser(), "orderId", str(o.get("id")),
                "lineIds", ids, "businessId", o.get("businessId"), "businessName", o.get("businessName"),
                "contact", shop == null ? "" : str(shop.get("userId")), "serverType", type, "refundReasons", c.arg("refundReasons"),
                "refundReasonsName", c.arg("refundReasonsName"), "refundMemo", c.arg("refundMemo"), "refundAmount", amount,
                "orderStruts", num(c.arg("orderStatus")), "url", c.arg("url").isEmpty() ? null : c.arg("url"),
                "goodsCover", lines.get(0).get("goodsCover"), "goodsName", lines.get(0).get("goodsName"),
                "orderAfterServiceStatus", 1, "runStatus", type == 2 ? 2 : 1, "events", events, "createTime", now()));
        return null;
    }

    static Map<String, Object> myAfter(Call c) {
        Object id = c.arg("afterServiceId").isEmpty() ? c.arg("afterServiceNumber") : c.arg("afterServiceId");
        for (Map<String, Object> a : where(c.store, AFTER, "userId", c.needUser())) {
            if (same(a.get("id"), id) || same(a.get("orderAfterServiceNumber"), id)) return a;
        }
        throw Call.fail("售后单不存在");
    }

    /** The order lines of an after-sale request, back out of (or done with) the after-sale. */
    static void linesBack(Store store, Map<String, Object> a, int isReturn) {
        Map<String, Object> o = store.byId(ORDERS, a.get("orderId"));
        if (o == null) return;
        for (Map<String, Object> l : list(o.get("data"))) {
            if (list(a.get("lineIds")).contains(l.get("id"))) l.put("isReturn", isReturn);
        }
        o.put("alterServiceStatus", isReturn == 1 ? 1 : 3);
    }

    /** api/afterService/userAfterServiceList_V1.2.json[?endTime=]: the caller's requests, newest first, ten before endTime. */
    public static Object afterList(Call c) {
        long end = num(c.arg("endTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : where(c.store, AFTER, "userId", c.needUser())) {
            if (end == 0 || num(a.get("createTime")) < end) found.add(0, a);
        }
        return found.size() > 10 ? found.subList(0, 10) : found;
    }

    /** api/afterService/findAfterServerGoodsListView.json?afterServerNumbers=a,b: each request's goods, by number. */
    public static Object afterGoods(Call c) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String n : c.arg("afterServerNumbers").split(",")) {
            for (Map<String, Object> a : where(c.store, AFTER, "orderAfterServiceNumber", n.trim())) {
                List<Object> goods = new ArrayList<>();
                Map<String, Object> o = c.store.byId(ORDERS, a.get("orderId"));
                for (Map<String, Object> l : o == null ? new ArrayList<Map<String, Object>>() : list(o.get("data"))) {
                    if (!list(a.get("lineIds")).contains(l.get("id"))) continue;
                    goods.add(map("goodsCover", l.get("goodsCover"), "goodsName", l.get("goodsName"),
                            "orderGoodsPrice", num(l.get("discountPrice")), "refundCount", str(l.get("buyCount"))));
                }
                out.put(n.trim(), goods);
            }
        }
        return out;
    }

    /** api/afterService/getAfterService.json?afterServiceId=: one request of the caller's with its progress. */
    public static Object afterItem(Call c) {
        Map<String, Object> a = myAfter(c);
        Map<String, Object> v = new LinkedHashMap<>(a);
        List<Object> steps = new ArrayList<>();
        for (Map<String, Object> e : list(a.get("events"))) {
            steps.add(map("itemName", e.get("name"), "message", e.get("message"), "time", num(e.get("time")), "pass", 1,
                    "acceptResult", e.get("acceptResult"), "receiptMessage", e.get("receiptMessage")));
        }
        if (num(a.get("orderAfterServiceStatus")) == 1) {
            steps.add(map("itemName", "等待商家处理", "message", "", "time", 0, "pass", 0));
        }
        v.put("processList", steps);
        return v;
    }

    /** api/afterService/userUnDoApply_V1.2.json: afterServiceNumber; the buyer withdraws a request not yet refunded. */
    public static Object afterUndo(Call c) {
        Map<String, Object> a = myAfter(c);
        if (num(a.get("orderAfterServiceStatus")) >= 4) throw Call.fail("售后已结束");
        a.put("orderAfterServiceStatus", 5);
        a.put("runStatus", 5);
        ((List<Object>) a.get("events")).add(map("name", "买家取消售后", "message", "", "time", now()));
        linesBack(c.store, a, 1);
        return null;
    }

    /** api/afterService/shippingCode_V1.2.json: afterServiceNumber (its number or id), shippingName, shippingCode of the returned goods. */
    public static Object afterShip(Call c) {
        Map<String, Object> a = myAfter(c);
        if (num(a.get("serverType")) != 2 || num(a.get("orderAfterServiceStatus")) != 2) throw Call.fail("商家同意退货后才能发货");
        if (c.arg("shippingCode").trim().isEmpty()) throw Call.fail("请填写运单号");
        a.put("shippingName", c.arg("shippingName"));
        a.put("shippingCode", c.arg("shippingCode"));
        a.put("deliveryTime", now());
        a.put("orderAfterServiceStatus", 3);
        ((List<Object>) a.get("events")).add(map("name", "买家已退货", "message", c.arg("shippingName") + " " + c.arg("shippingCode"), "time", now()));
        return null;
    }

    /** api/afterService/uploadDataInServiceDispute.json: afterServiceId, content, url; the buyer asks the platform to step in. */
    public static Object afterDispute(Call c) {
        Map<String, Object> a = myAfter(c);
        if (c.arg("content").trim().isEmpty()) throw Call.fail("请填写问题描述");
        a.put("dispute", map("content", c.arg("content"), "url", c.arg("url"), "time", now()));
        ((List<Object>) a.get("events")).add(map("name", "申请平台介入", "message", c.arg("content"), "time", now()));
        return null;
    }

    /** api/materialData/getOfficialServiceTel.json: the official service's phone. */
    public static Object officialTel(Call c) {
        List<Map<String, Object>> tel = c.store.records("officialService");
        if (tel.isEmpty()) throw Call.fail("暂无客服电话");
        return str(tel.get(0).get("tel"));
    }

    // ---- the seller's ship calls on a buyer's order (routes in mallseller.txt) ----

    /** The order named by orderId, of a shop of the caller's. */
    static Map<String, Object> shopOrder(Call c) {
        Map<String, Object> o = c.store.byId(ORDERS, c.arg("orderId"));
        Map<String, Object> shop = o == null ? null : c.store.byId(SHOPS, o.get("businessId"));
        if (shop == null || !same(shop.get("userId"), c.needUser())) throw Call.fail("订单不存在");
        return o;
    }

    /** api/goodsorder/confirmSend.json: orderId; the seller sends a paid order's goods. */
    public static Object confirmSend(Call c) {
        Map<String, Object> o = shopOrder(c);
        if (tab(o) != 2) throw Call.fail("订单不在待发货状态");
        o.put("shippingStatus", 2);
        o.put("deliveryTime", now());
        return null;
    }

    /** api/goodsorder/shipBinding.json: orderId, shipName, shipCode; the carrier and number of a sent order. */
    public static Object shipBinding(Call c) {
        Map<String, Object> o = shopOrder(c);
        if (num(o.get("shippingStatus")) != 2) throw Call.fail("订单还未发货");
        if (c.arg("shipCode").trim().isEmpty()) throw Call.fail("请填写运单号");
        o.put("shippingName", c.arg("shipName"));
        o.put("shippingCode", c.arg("shipCode"));
        return null;
    }
}
