/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.platform.utils.java;

public class StringTools {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }
}
