// Stand-in for Firebase Auth: a Google credential with a non-empty id token signs in locally, no service is called.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public void signOut() {
        // No session is held, so there is nothing to end.
    }

    /**
     * Unlike Firebase, this stub accepts any non-empty token and never contacts a service.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential == null ? null : credential.idToken;
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed or has expired."));
        }
        return Tasks.forResult(new AuthResult() {
        });
    }
}
