/*
 * Turns a dialog button press into a call to the static _lambda$alertNotMember$41. The dialog and
 * the pressed button's index are passed along unchanged.
 */
package com.norlatro.ui.fragment;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class NotificationsFragment$$Lambda$40 implements DialogInterface.OnClickListener {
    /**
     * Stateless, so one shared listener serves every dialog that asks lambdaFactory$ for it.
     */
    private static final NotificationsFragment$$Lambda$40 instance = new NotificationsFragment$$Lambda$40();

    private NotificationsFragment$$Lambda$40() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        NotificationsFragment._lambda$alertNotMember$41(dialogInterface, i);
    }
}
