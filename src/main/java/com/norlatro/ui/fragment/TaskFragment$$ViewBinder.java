/*
 * Connects a TaskFragment to the views of its layout through ButterKnife: bind looks up each view
 * by resource id, checks it, casts it to the type of the matching fragment field and assigns it.
 * It also wires three schedule text views to fragment click handlers and reads one integer
 * resource. unbind later clears the view fields so the fragment stops holding views. bind must run
 * before the fragment touches these fields, and after unbind they stay null until bind runs again.
 */
package com.norlatro.ui.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlatro.app.R;
import com.norlatro.widget.RatioImageView;
import com.norlatro.widget.RoundImageButton;
import com.norlatro.widget.flowlayout.FlowLayout;

/**
 * The type parameter lets the same binder serve TaskFragment or a subclass; the fields are
 * assigned directly, so they must not be private, and the binder sits in the fragment's package so
 * package-private fields can be reached.
 */
public class TaskFragment$$ViewBinder<T extends TaskFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step pairs findRequiredView, which throws when the id is absent from source, with
     * castView, which throws when the view is not of the field's type; the quoted text names the
     * field so the failure message points at it. One local view is reused for each lookup and only
     * holds the view of the current step.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lookups are independent of each other, but the first missing id stops bind with an
        // exception, leaving the fields after it unset.
        View view = (View) finder.findRequiredView(source, R.id.fragment_task_scroll_container, "field 'fragmentTaskScrollContainer'");
        target.fragmentTaskScrollContainer = (NestedScrollView) finder.castView(view, R.id.fragment_task_scroll_container, "field 'fragmentTaskScrollContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_cover_image, "field 'coverImage'");
        target.coverImage = (RatioImageView) finder.castView(view, R.id.layout_fragment_task_cover_image, "field 'coverImage'");
        // loadingProgress is stored as a plain View with no castView, so any view type at this id
        // is accepted.
        view = (View) finder.findRequiredView(source, R.id.loading_progress, "field 'loadingProgress'");
        target.loadingProgress = view;
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_cover_container, "field 'coverImageContainer'");
        target.coverImageContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_cover_container, "field 'coverImageContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_cover_indicator, "field 'coverImageIndicator'");
        target.coverImageIndicator = (ImageView) finder.castView(view, R.id.layout_fragment_task_cover_indicator, "field 'coverImageIndicator'");
        // Six RecyclerView fields are bound in this method: activity, assigned, attachments,
        // checklist, reminder and tags.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_activity_recycler, "field 'activityRecycler'");
        target.activityRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_activity_recycler, "field 'activityRecycler'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_activity_progressbar, "field 'activityProgressbar'");
        // activityProgressbar only needs to be a ProgressBar, unlike progressProgressBar further
        // down, which must be a SeekBar.
        target.activityProgressbar = (ProgressBar) finder.castView(view, R.id.layout_fragment_task_activity_progressbar, "field 'activityProgressbar'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_assigned_recycler, "field 'assignedRecycler'");
        target.assignedRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_assigned_recycler, "field 'assignedRecycler'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_unassigned, "field 'unassignedLayout'");
        // unassignedLayout is likewise kept as a plain View without a cast.
        target.unassignedLayout = view;
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_attachments_container, "field 'attachmentsContainer'");
        target.attachmentsContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_attachments_container, "field 'attachmentsContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_attachments_recycler, "field 'attachmentsRecycler'");
        target.attachmentsRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_attachments_recycler, "field 'attachmentsRecycler'");
        // The description names both the field and the click method, so a missing view here is
        // reported as breaking both.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_schedule_due, "field 'scheduleDue' and method 'onClickDueSchedule'");
        target.scheduleDue = (TextView) finder.castView(view, R.id.layout_fragment_task_schedule_due, "field 'scheduleDue'");
        // While a click is being handled, and until the main thread re-enables it, ButterKnife's
        // DebouncingOnClickListener drops further clicks on debounced views, so a fast double tap
        // calls onClickDueSchedule once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is final in the signature so this anonymous listener can capture it; the
                // listener keeps the fragment referenced for as long as the view holds the
                // listener.
                target.onClickDueSchedule();
            }
        });
        // Same pattern as the due view: the field is set, then a debounced listener calls
        // onClickStartSchedule.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_schedule_start, "field 'scheduleStart' and method 'onClickStartSchedule'");
        target.scheduleStart = (TextView) finder.castView(view, R.id.layout_fragment_task_schedule_start, "field 'scheduleStart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStartSchedule();
            }
        });
        // Third and last view given a click listener in this binder; it calls onClickRepeats.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_schedule_repeats_value, "field 'scheduleRepeats' and method 'onClickRepeats'");
        target.scheduleRepeats = (TextView) finder.castView(view, R.id.layout_fragment_task_schedule_repeats_value, "field 'scheduleRepeats'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRepeats();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_checklist_container, "field 'checklistContainer'");
        target.checklistContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_checklist_container, "field 'checklistContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_checklist_recycler, "field 'checklistRecycler'");
        target.checklistRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_checklist_recycler, "field 'checklistRecycler'");
        // The effort buttons, like the progress, importance and urgency buttons below, are only
        // assigned here; this binder sets no click listener on them.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_effort_large_button, "field 'effortLargeButton'");
        target.effortLargeButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_effort_large_button, "field 'effortLargeButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_effort_normal_button, "field 'effortNormalButton'");
        target.effortNormalButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_effort_normal_button, "field 'effortNormalButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_effort_small_button, "field 'effortSmallButton'");
        target.effortSmallButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_effort_small_button, "field 'effortSmallButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_notes_container, "field 'notesContainer'");
        target.notesContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_notes_container, "field 'notesContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_notes_text, "field 'notesText'");
        target.notesText = (TextView) finder.castView(view, R.id.layout_fragment_task_notes_text, "field 'notesText'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_notes_more, "field 'notesMore'");
        target.notesMore = (Button) finder.castView(view, R.id.layout_fragment_task_notes_more, "field 'notesMore'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_progress_completed_button, "field 'progressCompletedButton'");
        target.progressCompletedButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_progress_completed_button, "field 'progressCompletedButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_progress_on_hold_button, "field 'progressOnHoldButton'");
        target.progressOnHoldButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_progress_on_hold_button, "field 'progressOnHoldButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_progress_progress_bar, "field 'progressProgressBar'");
        // The cast requires a SeekBar or a subclass at this id; a plain ProgressBar would make
        // castView throw.
        target.progressProgressBar = (SeekBar) finder.castView(view, R.id.layout_fragment_task_progress_progress_bar, "field 'progressProgressBar'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_progress_started_button, "field 'progressStartedButton'");
        target.progressStartedButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_progress_started_button, "field 'progressStartedButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_reminder_container, "field 'reminderContainer'");
        target.reminderContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_reminder_container, "field 'reminderContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_reminder_recycler, "field 'reminderRecycler'");
        target.reminderRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_reminder_recycler, "field 'reminderRecycler'");
        // Importance and urgency each get four buttons, bound in the order vhigh, high, normal,
        // low.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_importance_vhigh_button, "field 'importanceVHighButton'");
        target.importanceVHighButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_importance_vhigh_button, "field 'importanceVHighButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_importance_high_button, "field 'importanceHighButton'");
        target.importanceHighButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_importance_high_button, "field 'importanceHighButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_importance_normal_button, "field 'importanceNormalButton'");
        target.importanceNormalButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_importance_normal_button, "field 'importanceNormalButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_importance_low_button, "field 'importanceLowButton'");
        target.importanceLowButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_importance_low_button, "field 'importanceLowButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_urgency_vhigh_button, "field 'urgencyVHighButton'");
        target.urgencyVHighButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_urgency_vhigh_button, "field 'urgencyVHighButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_urgency_high_button, "field 'urgencyHighButton'");
        target.urgencyHighButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_urgency_high_button, "field 'urgencyHighButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_urgency_normal_button, "field 'urgencyNormalButton'");
        target.urgencyNormalButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_urgency_normal_button, "field 'urgencyNormalButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_urgency_low_button, "field 'urgencyLowButton'");
        target.urgencyLowButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_urgency_low_button, "field 'urgencyLowButton'");
        // The tag section binds cancel and finish buttons, a container and an edit container, a
        // recycler, a flow layout and an input field.
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_cancel_edit, "field 'tagsCancelEditButton'");
        target.tagsCancelEditButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_tag_cancel_edit, "field 'tagsCancelEditButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_container, "field 'tagsContainer'");
        target.tagsContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_tag_container, "field 'tagsContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_edit_container, "field 'tagsEditContainer'");
        target.tagsEditContainer = (RelativeLayout) finder.castView(view, R.id.layout_fragment_task_tag_edit_container, "field 'tagsEditContainer'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_finish_edit, "field 'tagsFinishEditButton'");
        target.tagsFinishEditButton = (RoundImageButton) finder.castView(view, R.id.layout_fragment_task_tag_finish_edit, "field 'tagsFinishEditButton'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_recycler, "field 'tagsRecycler'");
        target.tagsRecycler = (RecyclerView) finder.castView(view, R.id.layout_fragment_task_tag_recycler, "field 'tagsRecycler'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_flowlayout, "field 'tagsFlowLayout'");
        target.tagsFlowLayout = (FlowLayout) finder.castView(view, R.id.layout_fragment_task_tag_flowlayout, "field 'tagsFlowLayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_fragment_task_tag_input, "field 'tagsInputEdit'");
        // This needs the support design TextInputEditText; a plain EditText at this id fails the
        // cast.
        target.tagsInputEdit = (TextInputEditText) finder.castView(view, R.id.layout_fragment_task_tag_input, "field 'tagsInputEdit'");
        // tagImeAction is an int read from an integer resource through the context of source
        // rather than a view lookup, so it cannot fail as a missing view would, and unbind has no
        // reference to clear for it.
        target.tagImeAction = finder.getContext(source).getResources().getInteger(R.integer.add_tag_ime_action);
    }

    /**
     * unbind sets each view field assigned in bind to null, in the same order, so the fragment
     * drops its view references; tagImeAction is a primitive and keeps its value. Reading a view
     * field after unbind without a new bind gives null.
     */
    @Override
    public void unbind(T target) {
        // No view is looked up here, so unbind does not depend on the views still being attached.
        target.fragmentTaskScrollContainer = null;
        target.coverImage = null;
        target.loadingProgress = null;
        target.coverImageContainer = null;
        target.coverImageIndicator = null;
        target.activityRecycler = null;
        target.activityProgressbar = null;
        target.assignedRecycler = null;
        target.unassignedLayout = null;
        target.attachmentsContainer = null;
        target.attachmentsRecycler = null;
        target.scheduleDue = null;
        target.scheduleStart = null;
        target.scheduleRepeats = null;
        target.checklistContainer = null;
        target.checklistRecycler = null;
        target.effortLargeButton = null;
        target.effortNormalButton = null;
        target.effortSmallButton = null;
        target.notesContainer = null;
        target.notesText = null;
        target.notesMore = null;
        target.progressCompletedButton = null;
        target.progressOnHoldButton = null;
        target.progressProgressBar = null;
        target.progressStartedButton = null;
        target.reminderContainer = null;
        target.reminderRecycler = null;
        target.importanceVHighButton = null;
        target.importanceHighButton = null;
        target.importanceNormalButton = null;
        target.importanceLowButton = null;
        target.urgencyVHighButton = null;
        target.urgencyHighButton = null;
        target.urgencyNormalButton = null;
        target.urgencyLowButton = null;
        target.tagsCancelEditButton = null;
        target.tagsContainer = null;
        target.tagsEditContainer = null;
        target.tagsFinishEditButton = null;
        target.tagsRecycler = null;
        target.tagsFlowLayout = null;
        target.tagsInputEdit = null;
    }
}
