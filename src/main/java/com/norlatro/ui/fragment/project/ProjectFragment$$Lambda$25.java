/*
 * Adapts a ProjectFragment to Android's DialogInterface.OnClickListener, so that a click in the
 * dialog calls the fragment's _lambda$alertNotMember$26 with the dialog and the clicked button or
 * item value.
 */
package com.norlatro.ui.fragment.project;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class ProjectFragment$$Lambda$25 implements DialogInterface.OnClickListener {
    /**
     * This is the fragment the click is sent to, held for as long as the listener stays attached
     * to a dialog.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$25(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static DialogInterface.OnClickListener get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$25(projectFragment);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$25(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(DialogInterface dialogInterface, int i) {
        // Both arguments are passed on unchanged, so the fragment method does any work of telling
        // buttons apart by i.
        this.arg$1._lambda$alertNotMember$26(dialogInterface, i);
    }
}
