// Stand-in for Firebase Realtime Database (not served here): the value of a node.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String name) {
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(name) : null);
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null || value == JSONObject.NULL ? null : valueType.cast(value);
    }
}
