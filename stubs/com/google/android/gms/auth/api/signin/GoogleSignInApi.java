// Stand-in for Google Play services' GoogleSignInApi (not served by any registry). Signing in is choosing
// an account: the sign-in intent is the system account chooser, and the host's result intent carries the
// chosen account's e-mail under AccountManager.KEY_ACCOUNT_NAME.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, null, null, null, null);
    }

    /** The account is null when the result carries no account name. */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        final String email = data != null ? data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME) : null;
        return new GoogleSignInResult(email != null ? new GoogleSignInAccount(email) : null);
    }
}
