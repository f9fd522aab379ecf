package com.quariren.json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.quariren.json.annotation.JsonField;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JSON text to and from maps, lists and beans. Objects come back as JsonMap, arrays as List; the parser is lenient
 * (unquoted keys, single quotes); bean names follow @JsonField.
 */
public class JsonUtil {
    private static final FieldNamingStrategy NAMES = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            JsonField name = f.getAnnotation(JsonField.class);
            return name != null ? name.name() : f.getName();
        }
    };
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(NAMES).disableHtmlEscaping().create();

    public static String toJsonString(Object object) {
        if (object instanceof String) return (String) object;
        return GSON.toJson(object);
    }

    public String toJsonString() {
        return toJsonString(this);
    }

    /** The object (or JSON text) as a JsonMap. */
    public static JsonMap toJson(Object object) {
        return parseJsonMap(toJsonString(object));
    }

    private static JsonElement tree(String json) {
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        return com.google.gson.JsonParser.parseReader(reader);
    }

    public static Object parse(String json) {
        return json == null ? null : toJava(tree(json));
    }

    public static JsonMap parseObject(String json) {
        Object parsed = parse(json);
        return parsed instanceof JsonMap ? (JsonMap) parsed : null;
    }

    public static JsonMap parseJsonMap(String json) {
        return parseObject(json);
    }

    public static JsonMap fromJson(String json) {
        return parseObject(json);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String json, Class<T> type) {
        if (Map.class.isAssignableFrom(type)) return (T) parseObject(json);
        return GSON.fromJson(tree(json), type);
    }

    public static <T> T parse(String json, Class<T> type) {
        return parseObject(json, type);
    }

    public static Map<String, Object> toMap(String json) {
        return parseObject(json);
    }

    public static Map<String, Object> toMap(Object bean) {
        return toJson(bean);
    }

    public static <T> List<T> parseArray(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : tree(json).getAsJsonArray()) list.add(GSON.fromJson(element, type));
        return list;
    }

    private static Object toJava(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            JsonMap map = new JsonMap();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) map.put(entry.getKey(), toJava(entry.getValue()));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) list.add(toJava(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isNumber()) {
            BigDecimal number = new BigDecimal(primitive.getAsNumber().toString());
            if (number.scale() <= 0 && number.unscaledValue().bitLength() < 32) return number.intValue();
            if (number.scale() <= 0 && number.unscaledValue().bitLength() < 64) return number.longValue();
            return number;
        }
        return primitive.getAsString();
    }
}
