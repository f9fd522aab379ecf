package com.quariren.json;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object: a map of names to values (String, Number, Boolean, JsonMap, List), printed as JSON.
 */
public class JsonMap extends JsonUtil implements Map<String, Object> {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value instanceof String ? (String) value : toJsonString(value);
    }

    /** The value as a JsonMap, parsing it if it is JSON text. */
    public JsonMap getJsonMap(String key) {
        Object value = values.get(key);
        return value == null || value instanceof JsonMap ? (JsonMap) value : parseObject(value.toString());
    }

    public JsonMap getJsonValue(String key) {
        return getJsonMap(key);
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return values.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return values.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return values.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return values.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return values.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> map) {
        values.putAll(map);
    }

    @Override
    public void clear() {
        values.clear();
    }

    @Override
    public Set<String> keySet() {
        return values.keySet();
    }

    @Override
    public Collection<Object> values() {
        return values.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return values.entrySet();
    }
}
