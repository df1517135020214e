/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseReference): a path
 * in the in-memory database of FirebaseDatabase, to write at and to listen to.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseReference {

    private final FirebaseDatabase mDatabase;
    private final List<String> mPath;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        mDatabase = database;
        mPath = Collections.unmodifiableList(path);
    }

    /** The reference at a relative path, e.g. child("payments/abc"). */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(mDatabase, append(pathString));
    }

    /**
     * Sets each value at its relative path under this one (a null value removes it) in one write;
     * other children stay.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            values.put(append(entry.getKey()), entry.getValue());
        }
        mDatabase.write(values);
        return Tasks.forResult(null);
    }

    /** Tells the listener the current value now, and again each time it changes. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.addListener(mPath, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.removeListener(mPath, listener);
    }

    private List<String> append(String pathString) {
        List<String> path = new ArrayList<>(mPath);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        return path;
    }
}
