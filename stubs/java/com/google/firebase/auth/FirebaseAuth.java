/*
 * Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth), which no registry here
 * serves. Anonymous sign-in succeeds locally: the first sign-in creates a user, which stays the
 * signed-in user for the life of the process. The returned Task is the real one of
 * play-services-tasks, already complete, so its listeners run on the main thread.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private FirebaseUser mCurrentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    /** The signed-in user, or null before the first sign-in. */
    public synchronized FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (mCurrentUser == null) {
            mCurrentUser = new FirebaseUser();
        }
        return Tasks.forResult(new AuthResult(mCurrentUser));
    }
}
