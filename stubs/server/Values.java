package server;

/** How the server stand-in compares stored values: as text, or as numbers when both are numbers. */
final class Values {
    private Values() {
    }

    /** The value as text; a whole number without ".0"; null as "". */
    static String str(Object v) {
        if (v == null) return "";
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
        }
        return v.toString();
    }

    /** The value as a number, or null when it is none. */
    static Double num(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.valueOf(str(v).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean same(Object a, Object b) {
        return str(a).equals(str(b));
    }

    /** Numbers by value, anything else as text; a missing value sorts first. */
    static int compare(Object a, Object b) {
        Double x = num(a), y = num(b);
        if (x != null && y != null) return Double.compare(x, y);
        return str(a).compareTo(str(b));
    }
}
