/*
 * Dialog click listener that hands the DialogInterface and the int supplied by the dialog
 * framework straight to `_lambda$onDrawerItemClicked$78` on the captured MainActivity.
 */
package com.norlatro.ui;

import android.content.DialogInterface;

final class DrawerDialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    private DrawerDialogClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    private static DialogInterface.OnClickListener create(final MainActivity activity) {
        return new DrawerDialogClickListener(activity);
    }

    public static DialogInterface.OnClickListener newInstance(final MainActivity activity) {
        return new DrawerDialogClickListener(activity);
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int ordinal) {
        // The int is forwarded unchanged, and nothing here checks its range.
        activity._lambda$onDrawerItemClicked$78(dialogInterface, ordinal);
    }
}
