/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.ValueEventListener): told
 * the value at a path, first when it is added and then each time that value changes.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
