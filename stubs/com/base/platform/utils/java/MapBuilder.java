/* Replacement for the maker's base library (com.base), which no registry serves: called members only. */
package com.base.platform.utils.java;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a request's arguments: {@code new MapBuilder<String, Object>().add(k, v).getMap()}. */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new LinkedHashMap<K, V>();

    public MapBuilder<K, V> add(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> getMap() {
        return map;
    }
}
