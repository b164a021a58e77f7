/* Server stand-in (not the app's backend): the named actions of the service providers' routes (routes/providers.txt), for what no route option computes. */
package server.actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Call;

/**
 * Providers live in "providers" (one per user; a membership runs until endTime, in seconds, which
 * only a paid order sets), their goods in "providerGoods", the yearly fee in "typePrices" and the
 * promotion packages in "extensionPrices". Pay orders are kept unpaid in
 * "providerOrders": WeChat Pay and Alipay never report success here.
 */
public final class ProvidersActions {
    private static final String PROVIDERS = "providers";

    private ProvidersActions() {
    }

    /**
     * providerList: the providers whose membership runs, by type (type), city (cityId) or province
     * (provinceId, through the city's parentId), newest first, or nearest first in mode t=3 when a
     * point (lat, lng) is sent; page p (from 1) of s.
     */
    public static Object providerList(Call c) {
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> r : c.store.records(PROVIDERS)) {
            if (num(r.get("endTime")) <= now) continue;
            if (!c.arg("type").isEmpty() && !same(r.get("type"), c.arg("type"))) continue;
            if (!c.arg("cityId").isEmpty() && !same(r.get("cityId"), c.arg("cityId"))) continue;
            if (!c.arg("provinceId").isEmpty()) {
                Map<String, Object> city = c.store.byId("cities", r.get("cityId"));
                if (city == null || !same(city.get("parentId"), c.arg("provinceId"))) continue;
            }
            found.add(r);
        }
        Collections.reverse(found);
        if (c.arg("t").equals("3") && !c.arg("lat").isEmpty() && !c.arg("lng").isEmpty()) {
            final double lat = num(c.arg("lat")), lng = num(c.arg("lng"));
            found.sort((a, b) -> Double.compare(distance(lat, lng, a), distance(lat, lng, b)));
        }
        int size = (int) Math.max(1, num(c.arg("s")) > 0 ? num(c.arg("s")) : 10);
        int page = (int) Math.max(1, num(c.arg("p")));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            rows.add(c.joined(found.get(i)));
        }
        return rows;
    }

    /**
     * providerItem: the provider named by providerId, counted as viewed once more, with its goods
     * and supply counts and whether the caller has it among the favourites (type 8).
     */
    public static Object providerItem(Call c) {
        Map<String, Object> rec = c.store.byId(PROVIDERS, c.arg("providerId"));
        if (rec == null) throw Call.fail("服务商不存在");
        rec.put("views", (long) num(rec.get("views")) + 1);
        Map<String, Object> out = c.joined(rec);
        out.put("goodsCount", count(c, "providerGoods", "providerId", rec.get("id")));
        out.put("supplyCount", count(c, "supplies", "userId", rec.get("userId")));
        int collected = 0;
        for (Map<String, Object> r : c.store.records("collects")) {
            if (same(r.get("type"), 8) && same(r.get("targetId"), rec.get("id")) && c.userId() != null
                    && same(r.get("userId"), c.userId())) collected = 1;
        }
        out.put("isCollect", collected);
        return out;
    }

    /** providerMyItem: the caller's own provider, or no data when the caller has none. */
    public static Object providerMyItem(Call c) {
        return c.reply(c.store.first(PROVIDERS, "userId", c.needUser()), "record");
    }

    /**
     * providerSave: the caller applies as a provider (once); the new provider has no membership
     * until its fee is paid. Answers the fee and the provider's id.
     */
    public static Object providerSave(Call c) {
        if (c.store.first(PROVIDERS, "userId", c.needUser()) != null) throw Call.fail("已经入驻过了！");
        Map<String, Object> rec = c.add();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("price", fee(c));
        out.put("providerId", rec.get("id"));
        return out;
    }

    /**
     * getProvinceAndCityByLocation: the province and city that a map place names ("广东省",
     * "佛山市"), found by their names in provinces and cities (a city of that province first).
     */
    public static Object cityByLocation(Call c) {
        Map<String, Object> province = byName(c.store.records("provinces"), c.arg("province"), null);
        Map<String, Object> city = byName(c.store.records("cities"), c.arg("city"), province);
        if (city == null) throw Call.fail("无法识别所在城市：" + c.arg("city"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("province", province);
        out.put("city", city);
        return out;
    }

    /** The record whose name the place's name starts with ("佛山" for "佛山市"), of the province when given. */
    private static Map<String, Object> byName(List<Map<String, Object>> records, String place, Map<String, Object> province) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : records) {
            String name = str(r.get("name"));
            if (name.isEmpty() || !place.startsWith(name)) continue;
            if (province == null || same(r.get("parentId"), province.get("id"))) return r;
            if (found == null) found = r;
        }
        return found;
    }

    /** getTypePrice: the yearly prices (renewing a provider, VIP, deposit), in hundredths. */
    public static Object typePrice(Call c) {
        List<Map<String, Object>> prices = c.store.records("typePrices");
        return prices.isEmpty() ? null : prices.get(0);
    }

    /** addGoods: a good of the caller's provider; answers its id. */
    public static Object addGoods(Call c) {
        Map<String, Object> provider = c.store.first(PROVIDERS, "userId", c.needUser());
        if (provider == null) throw Call.fail("您还不是服务商");
        Map<String, Object> rec = c.add();
        rec.put("providerId", provider.get("id"));
        return rec.get("id");
    }

    /** wxProvider, shopExtensionPayWx: an unpaid order and the WeChat Pay request for it. */
    public static Object wxPay(Call c) {
        Map<String, Object> order = order(c);
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("partnerid", "");
        pay.put("prepayid", "wx" + order.get("id"));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(System.nanoTime()));
        pay.put("timestamp", String.valueOf(order.get("createTime")));
        pay.put("sign", "");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("batchId", order.get("id"));
        if (c.route.path.contains("shopExtension")) out.putAll(pay);
        else out.put("payUrl", pay);
        return out;
    }

    /** alipayProvider, alipayShopExtension: an unpaid order and the Alipay order string for it. */
    public static Object alipay(Call c) {
        Map<String, Object> order = order(c);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("batchId", order.get("id"));
        out.put("payUrl", "out_trade_no=" + order.get("id") + "&total_amount=" + order.get("amount"));
        return out;
    }

    /** A new unpaid order of the caller: the provider fee, or the chosen promotion package's price. */
    private static Map<String, Object> order(Call c) {
        c.needUser();
        if (c.store.byId(PROVIDERS, c.arg("providerId")) == null) throw Call.fail("服务商不存在");
        Object amount = fee(c);
        if (c.route.path.contains("Extension")) {
            Map<String, Object> choice = c.store.byId("extensionPrices", c.arg("chooseId"));
            if (choice == null) throw Call.fail("请选择推广套餐");
            amount = choice.get("price");
        }
        Map<String, Object> order = c.add();
        order.put("amount", amount);
        order.put("paid", 0);
        return order;
    }

    /** The yearly provider fee in yuan, from the yearly prices (providerPriceXF, in hundredths). */
    private static Object fee(Call c) {
        List<Map<String, Object>> prices = c.store.records("typePrices");
        double fee = prices.isEmpty() ? 0 : num(prices.get(0).get("providerPriceXF")) / 100;
        return fee == Math.rint(fee) ? String.valueOf((long) fee) : String.valueOf(fee);
    }

    private static int count(Call c, String coll, String field, Object value) {
        int n = 0;
        for (Map<String, Object> r : c.store.records(coll)) {
            if (same(r.get(field), value)) n++;
        }
        return n;
    }

    /** Metres between the point and the record's lat/lng (haversine). */
    private static double distance(double lat, double lng, Map<String, Object> r) {
        double dLat = Math.toRadians(num(r.get("lat")) - lat), dLng = Math.toRadians(num(r.get("lng")) - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(num(r.get("lat")))) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String str(Object v) {
        if (v instanceof Number && ((Number) v).doubleValue() == Math.rint(((Number) v).doubleValue())) {
            return Long.toString(((Number) v).longValue());
        }
        return v == null ? "" : v.toString();
    }

    private static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    private static double num(Object v) {
        try {
            return Double.parseDouble(str(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
