/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.framwork.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonTool {
    private static final Gson GSON = new Gson();

    /** Parses a JSON array into a list of {@code type}; an empty or missing text gives an empty list. */
    public static <T> List<T> jsonToArrayEntity(String json, Class<T> type) {
        List<T> list = new ArrayList<T>();
        if (json == null || json.trim().length() == 0) {
            return list;
        }
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }
}
