/*
 * Func1 that captures a String and, for each CreateAuthTokenResponse emitted, returns
 * NotificationsFragment._lambda$openUri$15 applied to that string and the response.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.network.CreateAuthTokenResponse;

import rx.functions.Func1;

final class OpenUriFunc implements Func1 {
    /**
     * Fixed per instance, so each distinct string needs its own function from lambdaFactory$.
     */
    private final String uri;

    private OpenUriFunc(String str) {
        this.uri = str;
    }

    private static Func1 createInstance(String str) {
        return new OpenUriFunc(str);
    }

    public static Func1 lambdaFactory$(String str) {
        return new OpenUriFunc(str);
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$openUri$15(this.uri, (CreateAuthTokenResponse) obj);
    }
}
