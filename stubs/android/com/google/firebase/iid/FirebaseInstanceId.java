/*
 * Stand-in for Firebase's FirebaseInstanceId (firebase-iid needs a Firebase project's
 * configuration that the app does not ship). There is no push service here: no token, as before
 * the first registration succeeds.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
