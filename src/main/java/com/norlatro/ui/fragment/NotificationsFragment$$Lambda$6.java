/*
 * View click listener for a dialog that holds two Spinner and List pairs. It captures the
 * fragment, the Dialog, both pairs and an Id when it is built. On a click it passes all of these,
 * plus the clicked View, to _lambda$onMoveTaskClicked$8.
 */
package com.norlatro.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class NotificationsFragment$$Lambda$6 implements View.OnClickListener {
    private final NotificationsFragment arg$1;
    /**
     * The dialog the click came from, kept so the target method receives the same Dialog instance
     * the listener was built for.
     */
    private final Dialog arg$2;
    private final Spinner arg$3;
    private final List arg$4;
    /**
     * Second spinner; arg$3/arg$4 and arg$5/arg$6 are forwarded in the same interleaved order they
     * were captured.
     */
    private final Spinner arg$5;
    private final List arg$6;
    /**
     * Id fixed at construction and sent with every click.
     */
    private final Id arg$7;

    private NotificationsFragment$$Lambda$6(NotificationsFragment notificationsFragment, Dialog dialog, Spinner spinner, List list, Spinner spinner2, List list2, Id id) {
        this.arg$1 = notificationsFragment;
        this.arg$2 = dialog;
        this.arg$3 = spinner;
        this.arg$4 = list;
        this.arg$5 = spinner2;
        this.arg$6 = list2;
        this.arg$7 = id;
    }

    private static View.OnClickListener get$Lambda(NotificationsFragment notificationsFragment, Dialog dialog, Spinner spinner, List list, Spinner spinner2, List list2, Id id) {
        return new NotificationsFragment$$Lambda$6(notificationsFragment, dialog, spinner, list, spinner2, list2, id);
    }

    public static View.OnClickListener lambdaFactory$(NotificationsFragment notificationsFragment, Dialog dialog, Spinner spinner, List list, Spinner spinner2, List list2, Id id) {
        return new NotificationsFragment$$Lambda$6(notificationsFragment, dialog, spinner, list, spinner2, list2, id);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Both lists are raw List and both spinners share a type, so swapping parameters in the
        // factory call would still compile but give the fragment mismatched spinner/list pairs.
        this.arg$1._lambda$onMoveTaskClicked$8(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, view);
    }
}
