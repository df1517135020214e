/*
 * Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser), which no registry here
 * serves: the signed-in user, here always the anonymous one.
 */
package com.google.firebase.auth;

public final class FirebaseUser {

    FirebaseUser() {
    }
}
