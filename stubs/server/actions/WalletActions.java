/* Server stand-in (not the app's backend): the named actions of the wallet's routes (routes/wallet.txt). */
package server.actions;

import java.util.LinkedHashMap;
import java.util.Map;

import server.Call;
import server.Store;

/**
 * A user's wallet is a record of "accounts" (userId; balance, bond, draw in hundredths; password
 * 3DES-encoded as the app sends it), made at zero on first use. Nothing pays money in here: WeChat
 * Pay and Alipay never confirm a top-up. Every payment is a batch of "payBatches" (batchId,
 * userId, type as addOrderPay's, amount in hundredths, paid 0/1, what it pays for) that only the
 * wallet pays (accountPay); payStatus (mallbuyer.txt) then reports it paid. Each change of money
 * is a line of the statement "accountLogs" (explains, memo, price, showPrice, kind 1 in, 2 out).
 * Withdrawal accounts are "bindAccounts" (userId, type 1 Alipay / 2 WeChat, oauthId, oauthName).
 */
public final class WalletActions {
    private static final long YEAR = 365L * 24 * 3600;
    private static final String ACCOUNTS = "accounts", LOGS = "accountLogs", BATCHES = MallbuyerActions.BATCHES;

    private WalletActions() {
    }

    private static long num(Object v) {
        return MallbuyerActions.num(v);
    }

    private static String str(Object v) {
        return MallbuyerActions.str(v);
    }

    /** Yuan as the app sends them ("9.99", or a price list's "30") in hundredths. */
    private static long fen(Object yuan) {
        try {
            return Math.round(Double.parseDouble(str(yuan).trim()) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The caller's wallet, made at zero when the caller has none yet. */
    private static Map<String, Object> account(Call c) {
        Object me = c.needUser();
        Map<String, Object> account = c.store.first(ACCOUNTS, "userId", me);
        return account != null ? account
                : c.store.insert(ACCOUNTS, MallbuyerActions.map("userId", me, "balance", 0, "bond", 0, "draw", 0));
    }

    /** One line of the caller's statement. */
    private static void log(Call c, String explains, String memo, long price, boolean in) {
        c.store.insert(LOGS, MallbuyerActions.map("userId", c.needUser(), "explains", explains, "memo", memo,
                "price", price, "showPrice", in, "kind", in ? 1 : 2, "createTime", MallbuyerActions.now()));
    }

    /** myAccount: the caller's figures; amounts is all the wallet holds (balance and deposit). */
    public static Object myAccount(Call c) {
        Map<String, Object> a = account(c);
        long balance = num(a.get("balance")), bond = num(a.get("bond"));
        return MallbuyerActions.map("balance", balance, "bond", bond, "draw", num(a.get("draw")), "amounts", balance + bond);
    }

    /** isAccountSetPass: whether the caller has set a wallet password. */
    public static Object isSetPass(Call c) {
        return !str(account(c).get("password")).isEmpty();
    }

    /** updateAccountPassword, once MineActions.smsChecked has checked the code: the new password. */
    public static Object setPassword(Call c) {
        if (c.arg("password").isEmpty()) throw Call.fail("请输入密码");
        account(c).put("password", c.arg("password"));
        return null;
    }

    /** checkAccountPassword: whether the password is the wallet's. */
    public static Object checkPassword(Call c) {
        String set = str(account(c).get("password"));
        if (set.isEmpty()) throw Call.fail("请先设置钱包密码");
        return set.equals(c.arg("password"));
    }

    /** The first record of the route's collection (a price list or rate setting). */
    public static Object setting(Call c) {
        return c.store.records(c.route.collection).isEmpty() ? null : c.reply(c.store.records(c.route.collection).get(0), "record");
    }

    /** getTxQuota: what the caller may withdraw (the balance). */
    public static Object txQuota(Call c) {
        return num(account(c).get("balance"));
    }

    /** The caller's withdrawal account of accountType (1 Alipay, 2 WeChat); refused when none is bound. */
    private static String bound(Call c) {
        String type = c.arg("accountType");
        for (Map<String, Object> b : c.store.records("bindAccounts")) {
            if (MallbuyerActions.same(b.get("userId"), c.needUser()) && MallbuyerActions.same(b.get("type"), type)) {
                return "1".equals(type) ? "支付宝" : "微信";
            }
        }
        throw Call.fail("请先绑定提现账户");
    }

    /** bindingAccount: binds (or binds anew) the caller's account of a type, given the wallet password. */
    public static Object bind(Call c) {
        if (!str(account(c).get("password")).equals(c.arg("password"))) throw Call.fail("密码错误");
        c.args.remove("password");
        return c.run(c.find(false) == null ? "add" : "update");
    }

    /** applyCash: money (yuan) leaves the balance for the bound account, pending payout (draw). */
    public static Object applyCash(Call c) {
        Map<String, Object> a = account(c);
        long money = fen(c.arg("money"));
        if (money <= 0) throw Call.fail("请输入提现金额");
        if (money > num(a.get("balance"))) throw Call.fail("可提现余额不足");
        String to = bound(c);
        a.put("balance", num(a.get("balance")) - money);
        a.put("draw", num(a.get("draw")) + money);
        log(c, "提现", "提现到" + to, money, false);
        return null;
    }

    /** applybond: the paid deposit goes back to the bound account, pending payout (draw). */
    public static Object applyBond(Call c) {
        Map<String, Object> a = account(c);
        long bond = num(a.get("bond"));
        if (bond <= 0) throw Call.fail("您还没有缴纳保证金");
        String to = bound(c);
        a.put("bond", 0);
        a.put("draw", num(a.get("draw")) + bond);
        Map<String, Object> user = c.store.byId("users", c.needUser());
        if (user != null) user.put("isBond", 0);
        log(c, "保证金退回", "退回到" + to, bond, false);
        return null;
    }

    /** userVipTime: the caller's VIP expiry (int seconds). */
    public static Object vipTime(Call c) {
        Map<String, Object> user = c.store.byId("users", c.needUser());
        if (user == null || num(user.get("isVip")) != 1) throw Call.fail("您还不是VIP");
        return MallbuyerActions.map("vipTime", num(user.get("vipTime")));
    }

    // ---- payments ----

    /** A new unpaid batch of the caller: addOrderPay's type (0 a top-up), the price, what it pays for. */
    private static Map<String, Object> batch(Call c, int type, long amount, Object... what) {
        if (amount <= 0) throw Call.fail("订单金额有误");
        Map<String, Object> b = MallbuyerActions.map("batchId", MallbuyerActions.number("W"), "userId", c.needUser(),
                "type", type, "amount", amount, "paid", 0, "createTime", MallbuyerActions.now());
        for (int i = 0; i + 1 < what.length; i += 2) b.put(str(what[i]), what[i + 1]);
        return c.store.insert(BATCHES, b);
    }

    private static long price(Call c, String field) {
        Map<String, Object> prices = c.store.records("typePrices").isEmpty() ? null : c.store.records("typePrices").get(0);
        return prices == null ? 0 : num(prices.get(field));
    }

    /** A record of coll named by the request's field that belongs to the caller. */
    private static Map<String, Object> mine(Call c, String coll, String field, String what) {
        Map<String, Object> r = MallbuyerActions.need(c.store, coll, c.arg(field), what);
        if (!MallbuyerActions.same(r.get("userId"), c.needUser())) throw Call.fail(what + "不存在");
        return r;
    }

    /** The price in hundredths of the package chooseId of a price list (prices in yuan). */
    private static long choice(Call c, String list) {
        Map<String, Object> p = c.store.byId(list, c.arg("chooseId"));
        if (p == null) throw Call.fail("请选择套餐");
        return fen(p.get("price"));
    }

    /**
     * The unpaid batch of an order of addOrderPay's type: 4 pin and 5 promote a supply post, 7 the
     * provider fee, 8 a provider promotion, 9 signing up for a paid offline event, 10 a mall shop's promotion, 12 VIP (the renewal price the pay popup shows), 13 the
     * deposit, 14 renewing a provider, 16 a prize's postage (MallsellerActions), 51 a settled bill (a supply purchase, else the mall's), 52 a
     * mall order. The mall's batches are mallbuyer's (MallbuyerActions.batch), paid the same way.
     * 1 buys a course (its price), 11 rewards a course's teacher (the price sent, in yuan).
     */
    private static Map<String, Object> order(Call c, int type) {
        switch (type) {
            case 1:
            case 11:
                Map<String, Object> course = MallbuyerActions.need(c.store, "courses", c.arg("courseId"), "课程");
                return type == 1 ? batch(c, type, num(course.get("price")), "courseId", course.get("id"))
                        : batch(c, type, fen(c.arg("price")), "courseId", course.get("id"), "price", c.arg("price"));
            case 4:
            case 5:
                return batch(c, type, choice(c, type == 4 ? "supplyTopPrices" : "supplyExPrices"),
                        "supplyId", mine(c, "supplies", "supplyId", "供求").get("id"), "chooseId", c.arg("chooseId"));
            case 6: // publishing quota: a package of supplyPrices
                return batch(c, type, choice(c, "supplyPrices"), "chooseId", c.arg("chooseId"));
            case 7:
            case 14:
                return batch(c, type, price(c, "providerPriceXF"), "providerId", mine(c, "providers", "providerId", "服务商").get("id"));
            case 8:
                return batch(c, type, choice(c, "extensionPrices"), "providerId", mine(c, "providers", "providerId", "服务商").get("id"),
                        "chooseId", c.arg("chooseId"));
            case 9:
                Map<String, Object> event = MallbuyerActions.need(c.store, "gmOfflineEvents", c.arg("activityId"), "活动");
                return batch(c, type, num(event.get("price")), "activityId", event.get("id"), "name", c.arg("name"), "mobile", c.arg("mobile"));
            case 10:
                return MallsellerActions.promotion(c);
            case 16:
                return MallsellerActions.postage(c);
            case 12:
                return batch(c, type, price(c, "vipPriceXF"));
            case 13:
                return batch(c, type, price(c, "userBzj"));
            case 51:
                for (Map<String, Object> o : MallbuyerActions.where(c.store, "supplyOrders", "accountsId", c.arg("accountsId"), "paid", 0)) {
                    if (MallbuyerActions.same(o.get("userId"), c.needUser())) return batch(c, type, num(o.get("amount")), "supplyOrderId", o.get("id"));
                }
                // fall through: a bill of the mall
            case 52:
                Map<String, Object> b = MallbuyerActions.batch(c, "wallet");
                b.put("type", type);
                return b;
            default:
                throw Call.fail("该订单不支持钱包支付");
        }
    }

    private static final Map<Integer, String> WHAT = new LinkedHashMap<>();

    static {
        WHAT.put(0, "钱包充值");
        WHAT.put(1, "购买课程");
        WHAT.put(11, "课程打赏");
        WHAT.put(4, "供求置顶");
        WHAT.put(5, "供求推广");
        WHAT.put(6, "购买发布条数");
        WHAT.put(7, "服务商入驻");
        WHAT.put(8, "服务商推广");
        WHAT.put(9, "活动报名");
        WHAT.put(10, "商城店铺推广");
        WHAT.put(16, "奖品运费");
        WHAT.put(12, "开通VIP");
        WHAT.put(13, "缴纳保证金");
        WHAT.put(14, "服务商续费");
        WHAT.put(51, "订单支付");
        WHAT.put(52, "订单支付");
    }

    /** addOrderPay: a new unpaid batch of the order; answers its batchId. */
    public static Object addOrderPay(Call c) {
        return order(c, (int) num(c.arg("type"))).get("batchId");
    }

    /**
     * accountPay: pays the caller's batch from the wallet. Answers "2" for a wrong password, "3"
     * when the balance is short, "1" once paid: the balance falls by the price, the statement
     * shows it, and what was bought is granted.
     */
    public static Object accountPay(Call c) {
        Map<String, Object> a = account(c);
        Map<String, Object> b = null;
        for (Map<String, Object> r : MallbuyerActions.where(c.store, BATCHES, "batchId", c.arg("batchId"))) {
            if (MallbuyerActions.same(r.get("userId"), c.needUser())) b = r;
        }
        if (b == null) throw Call.fail("订单不存在");
        if (num(b.get("paid")) == 1) throw Call.fail("订单已支付");
        if (str(a.get("password")).isEmpty() || !str(a.get("password")).equals(c.arg("password"))) return "2";
        long amount = num(b.get("amount"));
        if (num(a.get("balance")) < amount) return "3";
        a.put("balance", num(a.get("balance")) - amount);
        b.put("paid", 1);
        b.put("channel", "wallet");
        int type = (int) num(b.get("type"));
        log(c, "钱包支付", WHAT.get(type), amount, false);
        grant(c.store, b, a, type, amount);
        return "1";
    }

    /** What a paid batch gives. */
    private static void grant(Store store, Map<String, Object> b, Map<String, Object> a, int type, long amount) {
        long now = MallbuyerActions.now();
        Map<String, Object> user = store.byId("users", b.get("userId"));
        Map<String, Object> provider = store.byId("providers", b.get("providerId"));
        Map<String, Object> supply = store.byId("supplies", b.get("supplyId"));
        if (type == 1 || type == 11) {
            store.insert(type == 1 ? "courseBuys" : "courseRewards", MallbuyerActions.map("courseId", b.get("courseId"),
                    "userId", b.get("userId"), "price", b.get("price"), "createTime", now));
        } else if (type == 12 && user != null) {
            user.put("isVip", 1);
            user.put("vipTime", Math.max(now, num(user.get("vipTime"))) + YEAR);
        } else if (type == 13) {
            a.put("bond", num(a.get("bond")) + amount);
            if (user != null) user.put("isBond", 1);
        } else if ((type == 7 || type == 14) && provider != null) {
            provider.put("endTime", String.valueOf(Math.max(now, num(provider.get("endTime"))) + YEAR));
        } else if (type == 9) {
            store.insert("gmOfflineSignUps", MallbuyerActions.map("activityId", b.get("activityId"), "name", b.get("name"),
                    "mobile", b.get("mobile"), "userId", b.get("userId"), "isSignUp", "1", "createTime", now));
            Map<String, Object> event = store.byId("gmOfflineEvents", b.get("activityId"));
            event.put("signUpCount", num(event.get("signUpCount")) + 1);
        } else if (type == 8 && provider != null) {
            provider.put("isExtension", 1);
        } else if ((type == 4 || type == 5) && supply != null) {
            HomepageActions.flag(supply, type == 4 ? "2" : "1",
                    store.byId(type == 4 ? "supplyTopPrices" : "supplyExPrices", b.get("chooseId")));
        } else if (type == 6 && user != null) {
            user.put("boughtPosts", num(user.get("boughtPosts")) + num(store.byId("supplyPrices", b.get("chooseId")).get("quantity")));
        } else if (type == 51 && b.containsKey("supplyOrderId")) {
            Map<String, Object> o = store.byId("supplyOrders", b.get("supplyOrderId"));
            if (o != null) o.put("paid", 1);
        } else if (type == 51 || type == 52) {
            MallbuyerActions.paid(store, b);
        } else if (type == 10 || type == 16) {
            MallsellerActions.paid(store, b);
        }
    }

    /** The WeChat Pay request of a batch (never confirmed here). */
    private static Map<String, Object> prepay(Map<String, Object> b) {
        return MallbuyerActions.map("partnerid", "", "prepayid", "wx" + b.get("batchId"), "package", "Sign=WXPay",
                "noncestr", Long.toHexString(System.nanoTime()), "timestamp", str(b.get("createTime")), "sign", "");
    }

    /** The Alipay order of a batch (never confirmed here). */
    private static Object alipay(Map<String, Object> b) {
        return MallbuyerActions.map("batchId", b.get("batchId"),
                "payUrl", "out_trade_no=" + b.get("batchId") + "&total_amount=" + num(b.get("amount")) / 100.0);
    }

    /** A top-up of price yuan, waiting for a payment that never comes here. */
    private static Map<String, Object> topUp(Call c) {
        if (fen(c.arg("price")) < 100) throw Call.fail("充值金额必须大于一元！");
        return batch(c, 0, fen(c.arg("price")));
    }

    /** wxRecharge: a top-up's WeChat Pay request, its fields beside batchId. */
    public static Object wxRecharge(Call c) {
        Map<String, Object> b = topUp(c);
        Map<String, Object> out = prepay(b);
        out.put("batchId", b.get("batchId"));
        return out;
    }

    public static Object alipayRecharge(Call c) {
        return alipay(topUp(c));
    }

    /** wxUserVip, wxUserBzj: the VIP year's or the deposit's WeChat Pay request under payUrl. */
    public static Object wxOrder(Call c) {
        Map<String, Object> b = order(c, c.route.path.contains("Vip") ? 12 : 13);
        return MallbuyerActions.map("batchId", b.get("batchId"), "payUrl", prepay(b));
    }

    /** alipayUserVip, alipayUserBzj: the VIP year's or the deposit's Alipay order. */
    public static Object alipayOrder(Call c) {
        return alipay(order(c, c.route.path.contains("Vip") ? 12 : 13));
    }

    /** alipayOauth: the sign-in request AuthTask takes (Alipay never authorizes it here). */
    public static Object alipayOauth(Call c) {
        return "apiname=com.alipay.account.auth&app_id=&biz_type=openservice&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id="
                + c.needUser() + "&auth_type=AUTHACCOUNT";
    }
}
