/*
 * View click listener that stores only an AlertDialog and forwards each click, with that dialog,
 * to the static `MainActivity._lambda$onDrawerItemClicked$82`, so it needs no activity instance.
 */
package com.norlatro.ui;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DrawerDialogStaticClickListener implements View.OnClickListener {
    /**
     * The listener's only state; it is set once in the constructor and never replaced.
     */
    private final AlertDialog dialog;

    private DrawerDialogStaticClickListener(final AlertDialog dialog) {
        this.dialog = dialog;
    }

    private static View.OnClickListener create(final AlertDialog dialog) {
        return new DrawerDialogStaticClickListener(dialog);
    }

    public static View.OnClickListener newInstance(final AlertDialog dialog) {
        return new DrawerDialogStaticClickListener(dialog);
    }

    @Override
    public void onClick(final View button) {
        MainActivity._lambda$onDrawerItemClicked$82(dialog, button);
    }
}
