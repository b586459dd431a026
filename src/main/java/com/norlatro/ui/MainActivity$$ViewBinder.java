/*
 * Binds the views of a MainActivity layout to the activity's fields for the ButterKnife library,
 * and clears them again later. bind looks up twenty view ids in a fixed order through the Finder
 * it is given, and stores each cast view in a field of the target. unbind sets the same twenty
 * fields back to null. The fields are written directly from another class in the package, so none
 * of them can be private. Any field added to or removed from one method must also be added to or
 * removed from the other.
 */
package com.norlatro.ui;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

// ButterKnife finds this binder by its class name, so the name must stay as is.
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  public MainActivity$$ViewBinder() {
  }

  /**
   * Runs the same two calls for each field: findRequiredView looks the id up in source through the
   * given Finder, and castView casts the result to the field's type. The quoted text in each call
   * names the field, not the id, so a failed lookup or cast reports which field could not be
   * bound. The first failure ends the method and leaves the later fields unset.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The single view variable is reused for every lookup; only the cast value is kept, in the
    // target's field.
    View view = (View)finder.findRequiredView(source, R.id.appbar, "field \'appbar\'");

    target.appbar = (AppBarLayout)finder.castView(view,
        R.id.appbar,
        "field \'appbar\'");

    // Field and id names do not always match: content comes from content_frame, menu from
    // menu_recycler, addTaskButton from add_button and addAssignedButton from add_assign_button,
    // so match them by the id given here.
    view = (View)finder.findRequiredView(source, R.id.content_frame, "field \'content\'");

    target.content = (FrameLayout)finder.castView(view,
        R.id.content_frame,
        "field \'content\'");

    view = (View)finder.findRequiredView(source, R.id.drawer_layout, "field \'drawerLayout\'");

    target.drawerLayout = (DrawerLayout)finder.castView(view,
        R.id.drawer_layout,
        "field \'drawerLayout\'");

    view = (View)finder.findRequiredView(source, R.id.menu_recycler, "field \'menu\'");

    target.menu = (RecyclerView)finder.castView(view,
        R.id.menu_recycler,
        "field \'menu\'");

    view = (View)finder.findRequiredView(source, R.id.tabs, "field \'tabs\'");

    target.tabs = (TabLayout)finder.castView(view,
        R.id.tabs,
        "field \'tabs\'");

    view = (View)finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");

    target.toolbar = (Toolbar)finder.castView(view,
        R.id.toolbar,
        "field \'toolbar\'");

    // logoutProgress and actionButtonsFrame are both cast to RelativeLayout, so the layout must
    // use that class or a subclass for these ids.
    view = (View)finder.findRequiredView(source, R.id.logout_progress, "field \'logoutProgress\'");

    target.logoutProgress = (RelativeLayout)finder.castView(view,
        R.id.logout_progress,
        "field \'logoutProgress\'");

    view = (View)finder.findRequiredView(source, R.id.action_buttons_frame, "field \'actionButtonsFrame\'");

    target.actionButtonsFrame = (RelativeLayout)finder.castView(view,
        R.id.action_buttons_frame,
        "field \'actionButtonsFrame\'");

    view = (View)finder.findRequiredView(source, R.id.add_button, "field \'addTaskButton\'");

    target.addTaskButton = (FloatingActionButton)finder.castView(view,
        R.id.add_button,
        "field \'addTaskButton\'");

    // menuProjectButton and menuTaskButton are cast to FloatingActionMenu, while the buttons bound
    // after each one are FloatingActionButton; swapping their ids would fail the cast.
    view = (View)finder.findRequiredView(source, R.id.menu_project_button, "field \'menuProjectButton\'");

    target.menuProjectButton = (FloatingActionMenu)finder.castView(view,
        R.id.menu_project_button,
        "field \'menuProjectButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_group_button, "field \'addGroupInProjectButton\'");

    target.addGroupInProjectButton = (FloatingActionButton)finder.castView(view,
        R.id.add_group_button,
        "field \'addGroupInProjectButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_task_button, "field \'addTaskInProjectButton\'");

    target.addTaskInProjectButton = (FloatingActionButton)finder.castView(view,
        R.id.add_task_button,
        "field \'addTaskInProjectButton\'");

    view = (View)finder.findRequiredView(source, R.id.menu_task_button, "field \'menuTaskButton\'");

    target.menuTaskButton = (FloatingActionMenu)finder.castView(view,
        R.id.menu_task_button,
        "field \'menuTaskButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_assign_button, "field \'addAssignedButton\'");

    target.addAssignedButton = (FloatingActionButton)finder.castView(view,
        R.id.add_assign_button,
        "field \'addAssignedButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_attachments_button, "field \'addAttachmentButton\'");

    target.addAttachmentButton = (FloatingActionButton)finder.castView(view,
        R.id.add_attachments_button,
        "field \'addAttachmentButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_checklist_button, "field \'addChecklistButton\'");

    target.addChecklistButton = (FloatingActionButton)finder.castView(view,
        R.id.add_checklist_button,
        "field \'addChecklistButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_cover_button, "field \'addCoverButton\'");

    target.addCoverButton = (FloatingActionButton)finder.castView(view,
        R.id.add_cover_button,
        "field \'addCoverButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_notes_button, "field \'addNotesButton\'");

    target.addNotesButton = (FloatingActionButton)finder.castView(view,
        R.id.add_notes_button,
        "field \'addNotesButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_reminder_button, "field \'addReminderButton\'");

    target.addReminderButton = (FloatingActionButton)finder.castView(view,
        R.id.add_reminder_button,
        "field \'addReminderButton\'");

    view = (View)finder.findRequiredView(source, R.id.add_tags_button, "field \'addTagsButton\'");

    target.addTagsButton = (FloatingActionButton)finder.castView(view,
        R.id.add_tags_button,
        "field \'addTagsButton\'");
  }

  /**
   * Clears the same twenty fields that bind sets, in the same order, so that the target keeps no
   * view from the unbound layout; it does not check whether bind ran first.
   */
  public void unbind(T target) {
    target.appbar = null;
    target.content = null;
    target.drawerLayout = null;
    target.menu = null;
    target.tabs = null;
    target.toolbar = null;
    target.logoutProgress = null;
    target.actionButtonsFrame = null;
    target.addTaskButton = null;
    target.menuProjectButton = null;
    target.addGroupInProjectButton = null;
    target.addTaskInProjectButton = null;
    target.menuTaskButton = null;
    target.addAssignedButton = null;
    target.addAttachmentButton = null;
    target.addChecklistButton = null;
    target.addCoverButton = null;
    target.addNotesButton = null;
    target.addReminderButton = null;
    target.addTagsButton = null;
  }
}
