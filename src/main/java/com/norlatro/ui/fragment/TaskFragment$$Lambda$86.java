/*
 * Implements AttachmentAdapter.AttachmentClickedListener for one TaskFragment, so each attachment
 * click reported by the adapter is handed with its Attachment to that fragment's handler.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.task.Attachment;
import com.norlatro.ui.adapter.attachment.AttachmentAdapter;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskFragment$$Lambda$86 implements AttachmentAdapter.AttachmentClickedListener {
    /**
     * Fixed at construction, so every click goes to this fragment, and the listener keeps it
     * reachable for as long as the adapter holds the listener.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$86(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void onAttachmentClicked(Attachment attachment) {
        // The Attachment is passed on as received, with no null check.
        this.fragment._lambda$onViewCreated$87(attachment);
    }

    private static AttachmentAdapter.AttachmentClickedListener get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$86(taskFragment);
    }

    public static AttachmentAdapter.AttachmentClickedListener lambdaFactory$(TaskFragment taskFragment) {
        // Builds a new listener for each call, tied to the given fragment.
        return new TaskFragment$$Lambda$86(taskFragment);
    }
}
