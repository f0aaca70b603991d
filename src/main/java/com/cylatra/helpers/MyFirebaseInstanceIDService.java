/*
 * Reacts to a refreshed Firebase instance ID token by reading the new token, logging only that a
 * refresh happened, and passing the token to sendRegistrationToServer.
 */
package com.cylatra.helpers;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The token value itself is kept out of the log.
        Log.d("MyFirebaseIIDService", "Refreshed token");

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
    }
}
