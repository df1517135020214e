/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), which
 * no registry here serves: one database kept in memory for the process, as a tree of paths.
 * Writes go through DatabaseReference; listeners are called on the main thread when the value at
 * their path changes.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    /** The root node: child key to a leaf value or to a nested Map node. */
    private final Map<String, Object> mRoot = new LinkedHashMap<>();
    private final List<Registration> mListeners = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    // ---- used by DatabaseReference ----

    /** Writes each value (null removes) at its path, then tells the listeners whose value changed. */
    synchronized void write(Map<List<String>, Object> values) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : mListeners) {
            before.add(copy(valueAt(registration.path)));
        }
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            put(entry.getKey(), copy(entry.getValue()));
        }
        List<Registration> registrations = new ArrayList<>(mListeners);
        for (int i = 0; i < registrations.size(); i++) {
            Object now = copy(valueAt(registrations.get(i).path));
            if (!Objects.equals(before.get(i), now)) {
                dispatch(registrations.get(i), now);
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener);
        mListeners.add(registration);
        dispatch(registration, valueAt(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = mListeners.size() - 1; i >= 0; i--) {
            Registration registration = mListeners.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                mListeners.remove(i);
            }
        }
    }

    private void dispatch(Registration registration, Object value) {
        String key = registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1);
        DataSnapshot snapshot = new DataSnapshot(key, copy(value));
        mMainHandler.post(() -> {
            boolean stillListening;
            synchronized (this) {
                stillListening = mListeners.contains(registration);
            }
            if (stillListening) {
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    private Object valueAt(List<String> path) {
        Object node = mRoot;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            mRoot.clear();
            if (value instanceof Map) {
                mRoot.putAll((Map<String, Object>) value);
            }
            return;
        }
        // walk down, turning leaves on the way into nodes
        List<Map<String, Object>> nodes = new ArrayList<>();
        Map<String, Object> node = mRoot;
        for (String segment : path.subList(0, path.size() - 1)) {
            nodes.add(node);
            Object child = node.get(segment);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(segment, child);
            }
            node = (Map<String, Object>) child;
        }
        nodes.add(node);
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // a node without children does not exist
        for (int i = nodes.size() - 1; i > 0; i--) {
            if (nodes.get(i).isEmpty()) {
                nodes.get(i - 1).remove(path.get(i - 1));
            }
        }
    }

    /** A deep copy, so that stored values and snapshots share no Map with callers; empty nodes drop. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                copy.put(String.valueOf(entry.getKey()), child);
            }
        }
        return copy.isEmpty() ? null : copy;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
