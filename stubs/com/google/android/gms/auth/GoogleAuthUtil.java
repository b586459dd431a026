// Stand-in for Google Play services' GoogleAuthUtil (not served by any registry): the token for an
// account is "google-token:" + its e-mail, which the project's stub auth server maps back to the account.
package com.google.android.gms.auth;

import android.content.Context;

public final class GoogleAuthUtil {

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope) {
        return "google-token:" + accountName;
    }
}
