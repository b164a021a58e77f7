package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One line of a route file: {@code <path> <collection> <action> [option ...]}, an option being
 * {@code name=value} or a bare {@code name}; the same option may stand more than once (join, bump).
 * See stubs/server/README.md for the actions and options.
 */
public final class Route {
    public final String path;
    public final String collection;
    public final String action;
    /** The file and line it came from, for messages. */
    public final String where;
    private final Map<String, List<String>> options = new LinkedHashMap<>();

    Route(String line, String where) {
        String[] w = line.trim().split("\\s+");
        if (w.length < 3) throw new IllegalArgumentException(where + ": want <path> <collection> <action>");
        this.path = StubServer.clean(w[0]);
        this.collection = w[1];
        this.action = w[2];
        this.where = where;
        for (int i = 3; i < w.length; i++) {
            int eq = w[i].indexOf('=');
            String name = eq < 0 ? w[i] : w[i].substring(0, eq);
            List<String> vs = options.get(name);
            if (vs == null) options.put(name, vs = new ArrayList<>());
            vs.add(eq < 0 ? "" : w[i].substring(eq + 1));
        }
    }

    public boolean has(String name) {
        return options.containsKey(name);
    }

    /** The option's value ("" for a bare option), or def when it is absent. */
    public String opt(String name, String def) {
        List<String> vs = options.get(name);
        return vs == null ? def : vs.get(0);
    }

    /** Every value the option has, one per time it stands on the line. */
    public List<String> all(String name) {
        List<String> vs = options.get(name);
        return vs == null ? Collections.<String>emptyList() : vs;
    }

    /** The option's comma-separated items (empty when absent). */
    public List<String> items(String name) {
        String v = opt(name, "");
        return v.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(v.split(","));
    }
}
