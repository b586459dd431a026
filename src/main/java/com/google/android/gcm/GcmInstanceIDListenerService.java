package com.google.android.gcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

public class GcmInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only that a refresh happened, never the token itself.
        Timber.w("Refreshed token");
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Hook for sending the refreshed token to a server; currently does nothing.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

    }

}
