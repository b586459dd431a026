/*
 * Decides what a tap on the cover image of a TaskFragment's task does once the permission check
 * resolves. With no cover yet, the image picker opens straight away. With a cover present, a
 * responsible user gets a dialog to pick a new image or remove the current one. A refusal shows a
 * snackbar, and a non-member leaves the screen.
 */
package com.norlatro.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;

class CoverImagePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    CoverImagePermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        // With no cover, the picker opens for any allowed user; isResponsable is checked only when
        // a cover already exists.
        if(fragment.task.getCoverImage() == null) {
            fragment.pickCoverImage();
        } else if (fragment.isResponsable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

            builder.setTitle("Cover image")
                    .setMessage("Would you like to edit or remove cover image?")
                    .setPositiveButton("Edit", (dialogInterface, id) -> {
                        fragment.pickCoverImage();
                    })
                    .setNeutralButton("Remove", (dialogInterface, id) -> {
                        // Removal commits a null cover before setCoverImage(false) redraws the
                        // cover view, so the view follows the stored state. Dismissing the dialog
                        // changes nothing.
                        fragment.task.resetCoverImage(null).commit();
                        fragment.setCoverImage(false);
                    }).show();
        }
    }

    @Override
    public void onActionDisallowed(String normalViewLabel, Spanned message) {
        fragment.getDrawerActivity().snackbar(message, normalViewLabel, null, 0);
    }

    @Override
    public void onNotMember() {
        fragment.getActivity().onBackPressed();
    }
}
