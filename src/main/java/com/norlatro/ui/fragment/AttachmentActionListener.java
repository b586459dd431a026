/*
 * Handles delete and download requests coming from the attachment viewer of a TaskFragment.
 * Deletion first asks the fragment's permission collection whether the logged-in user may remove
 * attachments from a task with this creator. Only on approval does it remove the attachment,
 * redraw the attachment list and reload the feed. Downloads fetch a URL from the API for this task
 * and attachment, queue it with the system DownloadManager and confirm with a snackbar. A failed
 * URL request is logged and reported instead.
 */
package com.norlatro.ui.fragment;

import android.app.DownloadManager;
import android.support.design.widget.Snackbar;
import android.text.Spanned;

import com.norlatro.model.WrappedUri;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.task.Attachment;
import com.norlatro.ui.fragment.operator.AttachmentViewFragment;
import com.norlatro.utility.RxUtils;

import timber.log.Timber;

class AttachmentActionListener implements AttachmentViewFragment.AttachmentActionListener {

    final TaskFragment fragment;

    AttachmentActionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAttachmentDeleted(Attachment attachment) {
        fragment.stdCollect().canRemoveAttachments(
                fragment.loggedId.value(), fragment.task.getCreatedBy()).handle(
                fragment.getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
                    @Override
                    public void onActionAllowed() {
                        // The removal is committed before setAttachments runs, so the redrawn list
                        // no longer holds the attachment.
                        fragment.task.getAttachments().edit().remove(attachment).commit();
                        fragment.setAttachments();
                        fragment.loadFeed(0L);
                    }

                    @Override
                    public void onActionDisallowed(String normalViewLabel, Spanned message) {
                        // The list is redrawn even when deletion is refused, so the view again
                        // matches the unchanged task data.
                        fragment.setAttachments();
                        fragment.getDrawerActivity().snackbar(message, normalViewLabel, null, 0);
                    }

                    @Override
                    public void onNotMember() {
                        fragment.getActivity().onBackPressed();
                    }
                }
        );
    }

    @Override
    public void onAttachmentDownloaded(Attachment attachment) {
        fragment.api.getDownloadUrl(fragment.taskId, attachment.id())
                .compose(RxUtils.standardBind(fragment))
                .subscribe((WrappedUri downloadedUrl) -> {
                            DownloadManager.Request request = new DownloadManager
                                    .Request(downloadedUrl.wrappedUri());

                            // The file name serves as both title and description of the download
                            // notification. The notification shows while the download runs, and
                            // the file is listed in the system Downloads UI.
                            request.setDescription(attachment.filename())
                                    .setVisibleInDownloadsUi(true)
                                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                                    .setTitle(attachment.filename());

                            // This lets the media scanner index the stored file, so media files
                            // can appear in gallery apps.
                            request.allowScanningByMediaScanner();
                            // enqueue returns a download id that is discarded here, so this class
                            // cannot track or cancel the download afterwards.
                            fragment.downloadManager.enqueue(request);
                            fragment.getDrawerActivity().snackbar(
                                    String.format("Downloading %s.", attachment.filename()),
                                    Snackbar.LENGTH_SHORT);
                        },
                        (throwable) -> {
                            // Any failure of the URL request ends up here: the error is logged
                            // with Timber, no download is queued, and the user is asked to try
                            // again.
                            Timber.e(throwable, "ERROR");
                            fragment.getDrawerActivity().snackbar("Couldn't download requested file. Please try again.",
                                    Snackbar.LENGTH_SHORT);
                        });
    }
}
