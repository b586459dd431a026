// Stand-in for Firebase's FirebaseInstanceIdService (not served by any registry). Token refreshes are
// not rebuilt: the host calls onTokenRefresh on the running service.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}
