/*
 * Connects each view field of a SearchHolder to its child view in a row layout, and releases them
 * again. bind looks up every id in the source through the Finder, casts the found view to the
 * field's declared type and stores it on the target, while unbind clears the same twelve fields.
 * SearchHolder's constructor triggers bind through ButterKnife.bind, so the fields are set before
 * any row data is shown.
 */
package com.norlatro.ui.adapter.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.AvatarView;

public class SearchHolder$$ViewBinder<T extends SearchHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the id is absent from the layout, the Finder reports an
        // error quoting the field description passed as the last argument, rather than leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.hts_attachments, "field 'attachments'");
        target.attachments = finder.castView(view, R.id.hts_attachments, "field 'attachments'");
        view = finder.findRequiredView(source, R.id.hts_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.hts_avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.hts_avatar1, "field 'avatar1'");
        target.avatar1 = finder.castView(view, R.id.hts_avatar1, "field 'avatar1'");
        view = finder.findRequiredView(source, R.id.hts_avatar2, "field 'avatar2'");
        target.avatar2 = finder.castView(view, R.id.hts_avatar2, "field 'avatar2'");
        view = finder.findRequiredView(source, R.id.hts_avatar_more, "field 'avatarMore'");
        target.avatarMore = finder.castView(view, R.id.hts_avatar_more, "field 'avatarMore'");
        view = finder.findRequiredView(source, R.id.hts_color_view, "field 'color'");
        // No cast is needed here because color is declared as a plain View.
        target.color = view;
        view = finder.findRequiredView(source, R.id.hts_done, "field 'done'");
        target.done = finder.castView(view, R.id.hts_done, "field 'done'");
        view = finder.findRequiredView(source, R.id.hts_important, "field 'important'");
        target.important = finder.castView(view, R.id.hts_important, "field 'important'");
        view = finder.findRequiredView(source, R.id.hts_location, "field 'location'");
        target.location = finder.castView(view, R.id.hts_location, "field 'location'");
        view = finder.findRequiredView(source, R.id.hts_notes, "field 'notes'");
        target.notes = finder.castView(view, R.id.hts_notes, "field 'notes'");
        view = finder.findRequiredView(source, R.id.hts_reminder, "field 'reminder'");
        target.reminder = finder.castView(view, R.id.hts_reminder, "field 'reminder'");
        view = finder.findRequiredView(source, R.id.hts_title, "field 'title'");
        target.title = finder.castView(view, R.id.hts_title, "field 'title'");
    }

    /**
     * Clears all twelve references set in bind, in the same order, so the target no longer holds
     * the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.attachments = null;
        target.avatar = null;
        target.avatar1 = null;
        target.avatar2 = null;
        target.avatarMore = null;
        target.color = null;
        target.done = null;
        target.important = null;
        target.location = null;
        target.notes = null;
        target.reminder = null;
        target.title = null;
    }
}
