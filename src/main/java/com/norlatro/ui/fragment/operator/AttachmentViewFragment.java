/*
 * Shows one task attachment in a dialog with its file name and a square thumbnail, and offers
 * Delete and Download actions. create() hands in the attachment and the task Id. onCreateDialog
 * builds the dialog and binds its views, and onResume fills them, loading the thumbnail from a URI
 * built with the task Id. Both buttons pass the attachment to the listener set by withListener.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.Id;
import com.norlatro.model.task.Attachment;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.ToSquareTransformation;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

public class AttachmentViewFragment extends RxDialogFragment implements Injectable
{
    @Bind(R.id.fragment_attachment_text)
    TextView fileName;

    @Bind(R.id.fragment_attachment_thumbnail)
    ImageView thumbnail;

    private Attachment attachment;
    private Id taskId;
    private AttachmentActionListener listener;

    // lifecycle

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectAppComponent(getDropTaskApplication().getAppComponent());
    }

    @Override
    @SuppressLint("DefaultLocale")
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        View root = View.inflate(getContext(), R.layout.fragment_attachment, null);

        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
                .setView(root)
                .create();

        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, root);

        // The neutral and positive buttons both close the AlertDialog after their callback runs.
        // The listener check covers a fragment that was never given one through withListener.
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Delete", ((dialog1, which) -> {
            if(listener!=null) listener.onAttachmentDeleted(attachment);
        }));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Download", ((dialog1, which) -> {
            if(listener!=null) listener.onAttachmentDownloaded(attachment);
        }));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // attachment and taskId are set only by create() and are not stored in the arguments, so
        // an instance the system rebuilds has them null. In that case the dialog closes instead of
        // showing empty views.
        if(attachment==null) {
            dismiss();
            return;
        }

        // The views are filled here, after onCreateDialog has bound them, and are filled again on
        // every resume.
        fileName.setText(attachment.filename());

        // Picasso loads the image asynchronously into thumbnail and applies ToSquareTransformation
        // before showing it.
        Picasso.with(getContext())
                .load(attachment.thumbnailRequestUri(taskId))
                .transform(new ToSquareTransformation())
                .into(thumbnail);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }

    // dialog stuff

    public AttachmentViewFragment withListener(AttachmentActionListener listener) {
        this.listener = listener;
        return this;
    }

    DropTaskApp getDropTaskApplication() {
        return ((DropTaskApp) getActivity().getApplication());
    }

    /**
     * onResume checks only attachment; taskId is passed unchecked to thumbnailRequestUri.
     */
    public static AttachmentViewFragment create(Attachment attachment, Id taskId)
    {
        AttachmentViewFragment dialog = new AttachmentViewFragment();
        dialog.attachment = attachment;
        dialog.taskId = taskId;
        return dialog;
    }

    public interface AttachmentActionListener
    {
        void onAttachmentDownloaded(Attachment attachment);
        void onAttachmentDeleted(Attachment attachment);
    }
}
