/*
 * RxJava Action0 that hands a captured List and Spinner to the static _lambda$onItemSelected$1
 * each time it runs.
 */
package com.norlatro.ui.fragment;

import android.widget.Spinner;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action0;

final class NotificationsFragment$1$$Lambda$2 implements Action0 {
    /**
     * The same list object the caller passed in, so updates made through it stay visible to the
     * caller.
     */
    private final List arg$1;
    private final Spinner arg$2;

    private NotificationsFragment$1$$Lambda$2(List list, Spinner spinner) {
        this.arg$1 = list;
        this.arg$2 = spinner;
    }

    private static Action0 get$Lambda(List list, Spinner spinner) {
        return new NotificationsFragment$1$$Lambda$2(list, spinner);
    }

    public static Action0 lambdaFactory$(List list, Spinner spinner) {
        return new NotificationsFragment$1$$Lambda$2(list, spinner);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // The list comes first and the spinner second, matching the order of the factory's
        // parameters.
        NotificationsFragment$1._lambda$onItemSelected$1(this.arg$1, this.arg$2);
    }
}
