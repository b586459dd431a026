/*
 * View click listener that forwards each click to `_lambda$onDrawerItemClicked$81` on the captured
 * MainActivity, passing the AlertDialog fixed at construction together with the view that was
 * clicked.
 */
package com.norlatro.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DrawerDialogButtonClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final AlertDialog dialog;

    private DrawerDialogButtonClickListener(final MainActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static View.OnClickListener create(final MainActivity activity, final AlertDialog dialog) {
        return new DrawerDialogButtonClickListener(activity, dialog);
    }

    public static View.OnClickListener newInstance(final MainActivity activity, final AlertDialog dialog) {
        return new DrawerDialogButtonClickListener(activity, dialog);
    }

    @Override
    public void onClick(final View button) {
        // The dialog comes from newInstance, not from the clicked button, so each listener
        // instance is bound to exactly one dialog for its whole life.
        activity._lambda$onDrawerItemClicked$81(dialog, button);
    }
}
