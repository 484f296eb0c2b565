// Stand-in for the Firebase Realtime Database's DataSnapshot: one node of the JSON tree, with its
// key, its children (by key) and its plain value as Long, Integer, String or Boolean.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final String key;
    private final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node == null || node.isJsonNull() ? null : node;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            JsonObject object = node.getAsJsonObject();
            for (String childKey : new TreeSet<>(object.keySet()))
                children.add(new DataSnapshot(childKey, object.get(childKey)));
        }
        return children;
    }

    /**
     * Only String, Boolean, Long and Integer convert here; any other type, such as Double, Map or
     * a model class, throws DatabaseException in this stub, unlike Firebase, which maps those too.
     */
    public <T> T getValue(Class<T> valueType) {
        if (node == null) return null;
        if (node.isJsonPrimitive()) {
            JsonPrimitive value = node.getAsJsonPrimitive();
            if (valueType == String.class && value.isString())
                return valueType.cast(value.getAsString());
            if (valueType == Boolean.class && value.isBoolean())
                return valueType.cast(value.getAsBoolean());
            if (value.isNumber()) {
                BigDecimal number = value.getAsBigDecimal();
                if (valueType == Long.class && fits(number, Long.MIN_VALUE, Long.MAX_VALUE))
                    return valueType.cast(number.longValue());
                if (valueType == Integer.class && fits(number, Integer.MIN_VALUE, Integer.MAX_VALUE))
                    return valueType.cast(number.intValue());
            }
        }
        throw new DatabaseException("Failed to convert value at " + key + " (" + node + ") to " + valueType.getName());
    }

    private static boolean fits(BigDecimal number, long min, long max) {
        return number.compareTo(BigDecimal.valueOf(min)) >= 0 && number.compareTo(BigDecimal.valueOf(max)) <= 0;
    }
}
