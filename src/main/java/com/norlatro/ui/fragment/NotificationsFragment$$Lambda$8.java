/*
 * Action0 that passes two Spinners and two Lists, captured when it is built, to the static
 * _lambda$onMoveTaskClicked$9. It takes no input when called.
 */
package com.norlatro.ui.fragment;

import android.widget.Spinner;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action0;

final class NotificationsFragment$$Lambda$8 implements Action0 {
    /**
     * The fields are stored as spinner, list, list2, spinner2; that order differs from the
     * spinner/list/spinner/list order used by the move-task click listener.
     */
    private final Spinner arg$1;
    private final List arg$2;
    private final List arg$3;
    private final Spinner arg$4;

    private NotificationsFragment$$Lambda$8(Spinner spinner, List list, List list2, Spinner spinner2) {
        this.arg$1 = spinner;
        this.arg$2 = list;
        this.arg$3 = list2;
        this.arg$4 = spinner2;
    }

    private static Action0 get$Lambda(Spinner spinner, List list, List list2, Spinner spinner2) {
        return new NotificationsFragment$$Lambda$8(spinner, list, list2, spinner2);
    }

    public static Action0 lambdaFactory$(Spinner spinner, List list, List list2, Spinner spinner2) {
        return new NotificationsFragment$$Lambda$8(spinner, list, list2, spinner2);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // Arguments go out in the same order as the fields, so any change to the factory's
        // parameter order must match the static method's signature.
        NotificationsFragment._lambda$onMoveTaskClicked$9(this.arg$1, this.arg$2, this.arg$3, this.arg$4);
    }
}
