// Stand-in for Google Play services' GoogleSignInAccount (not served by any registry): the signed-in
// account's e-mail.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
