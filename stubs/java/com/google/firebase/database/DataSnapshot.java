/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.DataSnapshot): a copy of
 * the value at one path, taken when the event was raised. A node's value is a Map of its children;
 * children come in key order.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DataSnapshot {

    private final String mKey;
    private final Object mValue;

    DataSnapshot(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    /** The last segment of the path; null for the root. */
    public String getKey() {
        return mKey;
    }

    /** A String, number or Boolean for a leaf, a Map for a node, null where nothing is stored. */
    public Object getValue() {
        return mValue;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof Map) {
            for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) mValue).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }
}
