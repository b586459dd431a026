/*
 * RxJava Action1 that hands each emitted List, together with the Spinner captured at construction,
 * to the static _lambda$onItemSelected$5.
 */
package com.norlatro.ui.fragment;

import android.widget.Spinner;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class NotificationsFragment$1$$Lambda$6 implements Action1 {
    /**
     * Fixed per instance, so every list emitted to this action is delivered along with the same
     * spinner.
     */
    private final Spinner arg$1;

    private NotificationsFragment$1$$Lambda$6(Spinner spinner) {
        this.arg$1 = spinner;
    }

    private static Action1 get$Lambda(Spinner spinner) {
        return new NotificationsFragment$1$$Lambda$6(spinner);
    }

    public static Action1 lambdaFactory$(Spinner spinner) {
        return new NotificationsFragment$1$$Lambda$6(spinner);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The spinner is the first argument and the emitted list the second.
        NotificationsFragment$1._lambda$onItemSelected$5(this.arg$1, (List) obj);
    }
}
