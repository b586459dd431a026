/*
 * RxJava Action0 that takes no arguments. When called, it passes the DialogInterface captured at
 * construction to `_lambda$logout$91` on the captured MainActivity.
 */
package com.norlatro.ui;

import android.content.DialogInterface;

import rx.functions.Action0;

final class LogoutAction implements Action0 {
    private final MainActivity activity;
    /**
     * This is fixed at construction, so repeated calls of the same action always pass the same
     * dialog.
     */
    private final DialogInterface dialog;

    private LogoutAction(final MainActivity activity, final DialogInterface dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static Action0 create(final MainActivity activity, final DialogInterface dialog) {
        return new LogoutAction(activity, dialog);
    }

    public static Action0 newInstance(final MainActivity activity, final DialogInterface dialog) {
        return new LogoutAction(activity, dialog);
    }

    @Override
    public void call() {
        activity._lambda$logout$91(dialog);
    }
}
