/*
 * Stand-in for Firebase Auth (com.google.firebase.auth.AuthResult): the result of a sign-in.
 */
package com.google.firebase.auth;

public final class AuthResult {

    private final FirebaseUser mUser;

    AuthResult(FirebaseUser user) {
        mUser = user;
    }

    public FirebaseUser getUser() {
        return mUser;
    }
}
