/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.DatabaseError): why a
 * listener was cancelled. The in-memory database never cancels a listener, so none is created.
 */
package com.google.firebase.database;

public final class DatabaseError {

    private DatabaseError() {
    }
}
