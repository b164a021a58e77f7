package server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call being answered by the server stand-in: the route it matched, the request's fields
 * (query, form, JSON body or multipart parts, where an uploaded file's field holds the file's URL)
 * and the caller. Runs the route's action and builds the reply envelope. A named action
 * ({@code server.actions.<Part>Actions.<method>(Call)}) gets this object and may use its public
 * helpers: arg, userId, needUser, fields, find, add, remove, joined, reply, run, fail.
 */
public class Call {
    /** Request fields that carry the session token; never stored. */
    static final List<String> TOKEN_FIELDS = Arrays.asList("token_id", "sessionToken");
    static final List<String> PAGE_FIELDS = Arrays.asList("p", "page", "pageNum", "pageNo");
    static final List<String> SIZE_FIELDS = Arrays.asList("pageSize", "size", "rows");

    public final Store store;
    public final Route route;
    public final Map<String, Object> args;
    /** True for a T call ({@code t/<code>}): T's envelope, object replies at the top level. */
    public final boolean t;
    /** URLs of the files uploaded with this call, in order. */
    public final List<String> files;
    private Object user;
    private String token;

    /** A refusal: the reply carries this status (V) or code (T, 0 giving "1") and the message. */
    public static class Fail extends RuntimeException {
        public final int status;

        public Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    Call(Store store, Route route, Map<String, Object> args, boolean t, List<String> files) {
        this.store = store;
        this.route = route;
        this.args = args;
        this.t = t;
        this.files = files;
        for (String f : TOKEN_FIELDS) {
            if (user == null) user = store.userOf(args.get(f));
        }
    }

    public static Fail fail(String message) {
        return new Fail(0, message);
    }

    /** The caller's user id, or null when the call has no known token. */
    public Object userId() {
        return user;
    }

    /** The caller's user id; a call without a known token is refused as session invalid (-9). */
    public Object needUser() {
        if (user == null) throw new Fail(-9, "请先登录");
        return user;
    }

    /** A request field as text ("" when absent). */
    public String arg(String name) {
        return Values.str(args.get(name));
    }

    Map<String, Object> answer() {
        int status = 1;
        String message = "ok";
        Object data = null;
        try {
            if (route.has("auth")) needUser();
            data = run(route.action);
        } catch (Fail f) {
            status = f.status;
            message = f.getMessage();
        }
        return envelope(t, status, message, data);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> envelope(boolean t, int status, String message, Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (!t) {
            out.put("status", status);
            out.put("message", message);
            if (data != null) out.put("data", data);
            out.put("time", System.currentTimeMillis() / 1000); // the server's clock, which replies such as the mall's countdowns read
            return out;
        }
        if (data instanceof Map) out.putAll((Map<String, Object>) data);
        else if (data != null) out.put("data", data);
        out.put(StubServer.T_CODE, status == 1 ? "0" : status == 0 ? "1" : String.valueOf(status));
        out.put(StubServer.T_INFO, status == 1 ? "" : message);
        return out;
    }

    /** Runs a built-in action by name, or a named one (Class.method). */
    public Object run(String action) {
        switch (action) {
            case "add": return reply(add(), "record");
            case "register": return register();
            case "login": return login();
            case "list": return list();
            case "get": return reply(inc(find(true)), "record");
            case "update": return reply(inc(update()), "record");
            case "delete": return reply(remove(find(true)), "none");
            case "toggle": return toggle();
            case "upload": return reply(null, "files");
            case "ok": return reply(null, "none");
            default: return named(action);
        }
    }

    private Object named(String action) {
        int dot = action.lastIndexOf('.');
        Method m;
        try {
            m = Class.forName("server.actions." + action.substring(0, Math.max(dot, 0)))
                    .getMethod(action.substring(dot + 1), Call.class);
        } catch (ReflectiveOperationException e) {
            throw fail("no action " + action + " (" + route.where + ")");
        }
        try {
            return m.invoke(null, this);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    String idField() {
        return store.idField(route.collection);
    }

    String ownerField() {
        return route.opt("owner", "").isEmpty() ? "userId" : route.opt("owner", "");
    }

    /** An option's items as pairs a=b (a bare item a gives a=a). */
    List<String[]> pairs(String option, String sep) {
        List<String[]> out = new ArrayList<>();
        for (String item : route.items(option)) {
            String[] p = item.split(sep, 2);
            out.add(p.length == 2 ? p : new String[]{item, item});
        }
        return out;
    }

    /** The request's fields as a record to store: without the token, renamed, with set= values. */
    public Map<String, Object> fields() {
        Map<String, Object> rec = new LinkedHashMap<>(args);
        for (String f : TOKEN_FIELDS) rec.remove(f);
        for (String[] p : pairs("rename", ">")) {
            if (rec.containsKey(p[0])) rec.put(p[1], rec.remove(p[0]));
        }
        for (String[] p : pairs("set", "=")) rec.put(p[0], p[1]);
        return rec;
    }

    /** Stores the request's fields as a new record (owner, time, unique and bump options). */
    public Map<String, Object> add() {
        Map<String, Object> rec = fields();
        if (route.has("owner") || route.has("mine")) rec.put(ownerField(), needUser());
        List<String> unique = route.items("unique");
        if (!unique.isEmpty()) {
            for (Map<String, Object> r : store.records(route.collection)) {
                boolean same = true;
                for (String f : unique) same &= Values.same(r.get(f), rec.get(f));
                if (same) throw fail("已存在");
            }
        }
        long now = System.currentTimeMillis();
        // V's beans read times as int seconds; T's as millis
        rec.put(route.opt("time", "createTime"), t ? now : now / 1000);
        if (route.has("date")) {
            rec.put(route.opt("date", ""), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        }
        Map<String, Object> stored = store.insert(route.collection, rec);
        bump(stored, 1);
        return stored;
    }

    /** Removes a record (and takes back its bump= counts); answers it. */
    public Map<String, Object> remove(Map<String, Object> rec) {
        store.remove(route.collection, rec);
        bump(rec, -1);
        return rec;
    }

    private Map<String, Object> update() {
        Map<String, Object> rec = find(true);
        Map<String, Object> f = fields();
        f.remove(idField());
        for (String[] p : pairs("key", "=")) f.remove(p[1]);
        rec.putAll(f);
        return rec;
    }

    private Map<String, Object> inc(Map<String, Object> rec) {
        for (String f : route.items("inc")) {
            Double n = Values.num(rec.get(f));
            rec.put(f, (n == null ? 0 : n.longValue()) + 1);
        }
        return rec;
    }

    private void bump(Map<String, Object> rec, int by) {
        for (String spec : route.all("bump")) {
            Map<String, Object> ref = ref(spec, rec);
            if (ref == null) continue;
            String f = spec.substring(spec.indexOf(':') + 1);
            Double n = Values.num(ref.get(f));
            ref.put(f, (n == null ? 0 : n.longValue()) + by);
        }
    }

    /** The record that spec {@code local@coll[.field]:...} points at from rec, or null. */
    private Map<String, Object> ref(String spec, Map<String, Object> rec) {
        int at = spec.indexOf('@'), colon = spec.indexOf(':', at);
        String coll = spec.substring(at + 1, colon);
        Object v = rec.get(spec.substring(0, at));
        int dot = coll.indexOf('.');
        return dot < 0 ? store.byId(coll, v) : store.first(coll.substring(0, dot), coll.substring(dot + 1), v);
    }

    /**
     * The record the request names by its key= fields (default: the id field), and owned by the
     * caller with mine; null (or a refusal when required) if there is none.
     */
    public Map<String, Object> find(boolean required) {
        List<String[]> keys = pairs("key", "=");
        if (keys.isEmpty()) keys.add(new String[]{idField(), idField()});
        List<String[]> crit = new ArrayList<>();
        for (String[] k : keys) {
            if (!arg(k[1]).isEmpty()) crit.add(new String[]{k[0], arg(k[1])});
        }
        if (route.has("mine")) crit.add(new String[]{ownerField(), Values.str(needUser())});
        if (!crit.isEmpty()) {
            for (Map<String, Object> r : store.records(route.collection)) {
                boolean hit = true;
                for (String[] c : crit) hit &= Values.same(r.get(c[0]), c[1]);
                if (hit) return r;
            }
        }
        if (required) throw fail("内容不存在");
        return null;
    }

    private Object toggle() {
        Map<String, Object> rec = find(false);
        boolean want = rec == null;
        if (route.has("on")) {
            String[] p = route.opt("on", "").split("=", 2);
            want = arg(p[0]).equals(p.length > 1 ? p[1] : "1");
        }
        if (want && rec == null) add();
        if (!want && rec != null) remove(rec);
        return wrap("state", want ? 1 : 0);
    }

    private Object login() {
        List<String[]> ps = loginFields();
        for (Map<String, Object> r : store.records(route.collection)) {
            boolean hit = true;
            for (String[] p : ps) hit &= !arg(p[1]).isEmpty() && Values.same(r.get(p[0]), arg(p[1]));
            if (hit) {
                token = store.token(r.get(idField()));
                return reply(r, "record");
            }
        }
        throw fail("账号或密码错误");
    }

    private Object register() {
        String phone = loginFields().get(0)[0];
        Object value = fields().get(phone);
        if (Values.str(value).isEmpty()) throw fail("请输入手机号");
        if (store.first(route.collection, phone, value) != null) throw fail("该手机号已注册");
        Map<String, Object> rec = add();
        token = store.token(rec.get(idField()));
        return reply(rec, "record");
    }

    private List<String[]> loginFields() {
        List<String[]> ps = pairs("login", "=");
        if (ps.isEmpty()) {
            ps.add(new String[]{"mobile", "mobile"});
            ps.add(new String[]{"password", "password"});
        }
        return ps;
    }

    private Object list() {
        List<Map<String, Object>> found = new ArrayList<>();
        long stamp = (long) orZero(Values.num(args.get("firstTimestamp")));
        for (Map<String, Object> r : store.records(route.collection)) {
            if (listed(r, stamp)) found.add(r);
        }
        String sort = route.opt("sort", null);
        if (sort != null && !sort.startsWith("+")) Collections.reverse(found);
        if (sort != null && !sort.isEmpty()) {
            final boolean up = sort.startsWith("+");
            final String f = up ? sort.substring(1) : sort;
            found.sort((a, b) -> up ? Values.compare(a.get(f), b.get(f)) : Values.compare(b.get(f), a.get(f)));
        }
        if (route.opt("reply", "").equals("count")) return wrap("count", found.size());
        boolean more = false;
        if (route.has("page")) {
            int size = number(SIZE_FIELDS, route.opt("page", "").isEmpty() ? 10 : Integer.parseInt(route.opt("page", "")));
            int page = Math.max(1, number(PAGE_FIELDS, 1));
            int from = Math.min((page - 1) * size, found.size()), to = Math.min(from + size, found.size());
            more = to < found.size();
            found = found.subList(from, to);
        }
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : found) rows.add(joined(r));
        if (!t && !route.has("as")) return rows;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(route.opt("as", "list"), rows);
        if (route.has("page")) {
            out.put("haveNext", more ? 1 : 0);
            out.put("firstTimestamp", stamp > 0 ? stamp : System.currentTimeMillis());
        }
        return out;
    }

    private static double orZero(Double d) {
        return d == null ? 0 : d;
    }

    private int number(List<String> names, int def) {
        for (String n : names) {
            Double d = Values.num(args.get(n));
            if (d != null && d > 0) return d.intValue();
        }
        return def;
    }

    private boolean listed(Map<String, Object> r, long stamp) {
        List<String> any = route.items("any");
        for (String[] p : pairs("filter", "=")) {
            String v = arg(p[1]);
            if (!v.isEmpty() && !any.contains(v) && !Values.same(r.get(p[0]), v)) return false;
        }
        if (route.has("mine") && !Values.same(r.get(ownerField()), needUser())) return false;
        String like = route.opt("like", "");
        int colon = like.indexOf(':');
        if (colon > 0 && !arg(like.substring(0, colon)).isEmpty()) {
            String word = arg(like.substring(0, colon)).toLowerCase();
            boolean hit = false;
            for (String f : like.substring(colon + 1).split(",")) hit |= Values.str(r.get(f)).toLowerCase().contains(word);
            if (!hit) return false;
        }
        for (String[] p : pairs("cursor", "=")) {
            String v = arg(p[1]);
            if (!v.isEmpty() && !v.equals("0") && Values.compare(r.get(p[0]), v) >= 0) return false;
        }
        return !(route.has("page") && stamp > 0
                && Values.compare(r.get(route.opt("time", "createTime")), stamp) > 0);
    }

    /** A copy of the record with the join= and has= fields, and the token after a login. */
    public Map<String, Object> joined(Map<String, Object> rec) {
        Map<String, Object> out = new LinkedHashMap<>(rec);
        for (String spec : route.all("join")) {
            Map<String, Object> ref = ref(spec, rec);
            if (ref == null) continue;
            for (String f : spec.substring(spec.indexOf(':', spec.indexOf('@')) + 1).split(",")) {
                String[] p = f.split(">", 2);
                if (f.equals("*")) {
                    for (Map.Entry<String, Object> e : ref.entrySet()) out.putIfAbsent(e.getKey(), e.getValue());
                } else {
                    out.put(p[p.length - 1], ref.get(p[0]));
                }
            }
        }
        for (String spec : route.all("has")) {
            int at = spec.indexOf('@'), colon = spec.indexOf(':', at);
            boolean has = false;
            if (user != null) {
                for (Map<String, Object> r : store.records(spec.substring(at + 1, colon))) {
                    has |= Values.same(r.get(spec.substring(colon + 1)), rec.get(idField()))
                            && Values.same(r.get(ownerField()), user);
                }
            }
            out.put(spec.substring(0, at), has ? 1 : 0);
        }
        if (token != null) out.put(route.opt("token", t ? "sessionToken" : "token_id"), token);
        return out;
    }

    /** The reply the route's reply= option (else def) asks for, made from the record. */
    public Object reply(Map<String, Object> rec, String def) {
        String kind = route.opt("reply", def);
        switch (kind) {
            case "none": return null;
            case "record": return wrap("data", rec == null ? null : joined(rec));
            case "id": return wrap(idField(), rec.get(idField()));
            case "token": return wrap(route.opt("token", t ? "sessionToken" : "token_id"), token);
            case "files": return wrap("url", files.size() == 1 ? files.get(0) : files);
            default: return wrap(kind, rec == null ? null : rec.get(kind));
        }
    }

    /** Puts the value under as= when given; in T, a value that is no object under its name. */
    Object wrap(String name, Object value) {
        if (!route.has("as") && (!t || value == null || value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(route.opt("as", name), value);
        return out;
    }
}
