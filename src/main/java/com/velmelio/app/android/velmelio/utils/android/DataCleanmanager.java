/*
 * Measures and empties the app's internal and external cache folders by walking them recursively.
 * getTotalCacheSize adds both trees and formats the sum; clearAllCache empties both but keeps the
 * folders themselves.
 */
package com.velmelio.app.android.velmelio.utils.android;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The size of the app's caches (internal and external), and their clearing. */
public class DataCleanmanager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null; size counts null as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Example: 1536 bytes gives 1.50KB; Locale.CHINA keeps the decimal point a dot.
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds; the folder stays. */
    private static void delete(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Recursing first empties a subfolder so child.delete can remove it; a failed delete
            // is ignored.
            delete(child);
            child.delete();
        }
    }
}
