package com.google.android.gcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import com.norlatro.system.DropTaskApp;

import rx.schedulers.Schedulers;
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
     * Registers the device with the SNS server again, as sign-in does; the registration carries the
     * current token.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        DropTaskApp.getAppComponent().getRxSnsHelper().registerDevice(false)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> Timber.d("SNS register device response: %s", response),
                        throwable -> Timber.e(throwable, "SNS register device"));
    }

}
