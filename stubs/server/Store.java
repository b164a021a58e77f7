package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server stand-in's memory: named collections of records (field → value maps, in the order
 * they were added), an id counter and an id field per collection, and the login tokens (token →
 * user id). Everything lives in memory; {@link #reset()} empties the collections and loads the seed
 * files again.
 * The server answers one call at a time while holding this object's lock.
 */
public class Store {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, List<Map<String, Object>>> data = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, String> idFields = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();
    private final File seed;

    Store(File seed) {
        this.seed = seed;
        reset();
    }

    /**
     * Empties every collection, then inserts the seed records. Tokens stay valid, so that a call
     * still on its way from before the reset is not answered "session invalid" (-9), which would
     * log out whoever is signed in now.
     */
    public synchronized void reset() {
        data.clear();
        lastIds.clear();
        File[] files = seed.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) return;
        java.util.Arrays.sort(files);
        for (File file : files) {
            try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                Map<String, List<Map<String, Object>>> all = GSON.fromJson(in,
                        new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {}.getType());
                if (all == null) continue;
                for (Map.Entry<String, List<Map<String, Object>>> e : all.entrySet()) {
                    for (Map<String, Object> rec : e.getValue()) insert(e.getKey(), rec);
                }
            } catch (Exception e) {
                throw new IllegalStateException("bad seed file " + file + ": " + e, e);
            }
        }
    }

    /** The records of a collection, oldest first (the live list). */
    public synchronized List<Map<String, Object>> records(String coll) {
        List<Map<String, Object>> list = data.get(coll);
        if (list == null) data.put(coll, list = new ArrayList<>());
        return list;
    }

    /** The name of a collection's id field: "id" unless a route line says otherwise (id=...). */
    public synchronized String idField(String coll) {
        String f = idFields.get(coll);
        return f == null ? "id" : f;
    }

    synchronized void setIdField(String coll, String field) {
        String old = idFields.put(coll, field);
        if (old != null && !old.equals(field)) {
            System.err.println("server: collection " + coll + " has two id fields: " + old + ", " + field);
        }
    }

    /** Stores a record, giving it the next id unless it has one; answers the stored record. */
    public synchronized Map<String, Object> insert(String coll, Map<String, Object> rec) {
        Map<String, Object> r = new LinkedHashMap<>(rec);
        String idField = idField(coll);
        Long last = lastIds.get(coll);
        long n = last == null ? 0 : last;
        Object id = r.get(idField);
        if (id == null || Values.str(id).isEmpty()) {
            r.put(idField, ++n);
        } else if (Values.num(id) != null) {
            n = Math.max(n, Values.num(id).longValue());
        }
        lastIds.put(coll, n);
        records(coll).add(r);
        return r;
    }

    /** The first record whose field equals the value (compared as text), or null. */
    public synchronized Map<String, Object> first(String coll, String field, Object value) {
        for (Map<String, Object> r : records(coll)) {
            if (Values.same(r.get(field), value)) return r;
        }
        return null;
    }

    /** The record with this id, or null. */
    public synchronized Map<String, Object> byId(String coll, Object id) {
        return first(coll, idField(coll), id);
    }

    public synchronized void remove(String coll, Map<String, Object> rec) {
        records(coll).remove(rec);
    }

    /** A fresh login token for the user id. */
    public synchronized String token(Object userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    /** The user id a token stands for, or null for a missing or unknown token. */
    public synchronized Object userOf(Object token) {
        return token == null ? null : tokens.get(Values.str(token));
    }
}
