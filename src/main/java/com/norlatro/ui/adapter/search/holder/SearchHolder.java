/*
 * Shows one task as a search result row and highlights the search query inside the task title. The
 * constructor binds the view fields once. bind is then called each time the row is reused, and
 * fills the fields from a task and from lookup maps keyed by Id for groups, projects, users and
 * reminders. Status icons are shown or hidden one flag at a time, and up to three assignee avatars
 * plus an overflow badge are filled in. span runs last so that the highlighting applies to the
 * title text set just before it.
 */
package com.norlatro.ui.adapter.search.holder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.task.Assignment;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.model.user.details.SimpleUser$;
import com.norlatro.widget.AvatarView;

import java.util.List;
import java.util.Map;

public class SearchHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.hts_attachments)
    public ImageView attachments;

    @Bind(R.id.hts_avatar)
    public AvatarView avatar;

    @Bind(R.id.hts_avatar1)
    public AvatarView avatar1;

    @Bind(R.id.hts_avatar2)
    public AvatarView avatar2;

    @Bind(R.id.hts_avatar_more)
    public AvatarView avatarMore;

    @Bind(R.id.hts_color_view)
    public View color;

    @Bind(R.id.hts_done)
    public ImageView done;

    @Bind(R.id.hts_important)
    public ImageView important;

    @Bind(R.id.hts_location)
    public TextView location;

    @Bind(R.id.hts_notes)
    public TextView notes;

    @Bind(R.id.hts_reminder)
    public ImageView reminder;

    @Bind(R.id.hts_title)
    public TextView title;

    public SearchHolder(View itemView) {
        super(itemView);
        // Must run before bind, because until it does every view field is null.
        ButterKnife.bind(this, itemView);
    }

    public void bind(TaskModel taskModel, Map<Id, GroupModel> groupModels, Map<Id, ProjectModel> projectModels, Map<Id, UserModel> userModels, Map<Id, ReminderModel> reminderModels, String query) {
        GroupModel groupModel = groupModels.get(taskModel.getGroupId());
        TaskStyle style;
        {
            // A task whose group is missing from groupModels falls back to the default task style,
            // so style is assigned in both branches.
            if (groupModel == null) {
                style = StyleHelper.defaultTaskStyle().taskStyle(itemView.getContext());
            } else {
                style = groupModel.getStyle().taskStyle(itemView.getContext());
            }
        }
        title.setText(taskModel.getName());
        notes.setText(taskModel.getNotes());
        location.setText(taskModel.getLocation(projectModels, groupModels));
        color.setBackgroundColor(style.baseStrokeColor());
        important.setVisibility(taskModel.getImportance() == TaskImportance.HIGH ? View.VISIBLE : View.GONE);
        // A task counts as having a reminder only when reminderModels holds an entry under the
        // task's own Id.
        reminder.setVisibility(reminderModels.get(taskModel.getId()) != null ? View.VISIBLE : View.GONE);
        done.setVisibility(taskModel.isCompleted() ? View.VISIBLE : View.GONE);
        attachments.setVisibility(taskModel.getAttachments().size() != 0 ? View.VISIBLE : View.GONE);
        // Avatars fill in order. With 5 assignees, avatar, avatar1 and avatar2 get the first three
        // users and avatarMore shows "+ 2". With 0 assignees, avatar gets null user data and the
        // other three are hidden.
        int count = taskModel.getAssigned().size();
        if (count == 0) {
            avatar.setUserData(null);
            avatar1.setVisibility(View.GONE);
            avatar2.setVisibility(View.GONE);
            avatarMore.setVisibility(View.GONE);
        } else {
            // The decorated collection is cast to a raw List so its elements can be read as
            // Assignment by index.
            List<Assignment> assignments = (List) taskModel.getAssigned().decoratedCollection();
            avatar.setUserData(userModels.get(assignments.get(0).userId()));
            if (count > 1) {
                avatar1.setUserData(userModels.get(assignments.get(1).userId()));
                avatar1.setVisibility(View.VISIBLE);
            } else {
                avatar1.setVisibility(View.GONE);
            }
            if (count > 2) {
                avatar2.setUserData(userModels.get(assignments.get(2).userId()));
                avatar2.setVisibility(View.VISIBLE);
            } else {
                avatar2.setVisibility(View.GONE);
            }
            if (count > 3) {
                avatarMore.setSimpleUserData(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_38, null, null, "+ " + String.valueOf(count - 3)));
                avatarMore.setVisibility(View.VISIBLE);
            } else {
                avatarMore.setVisibility(View.GONE);
            }
        }
        span(title, query);
    }

    private void span(TextView tv, String text) {
        SpannableString spannableString;
        if (tv.getText() instanceof SpannableString) {
            spannableString = (SpannableString) tv.getText();
        } else {
            spannableString = new SpannableString(tv.getText());
        }
        // Matching runs against a lowercased copy of the title, and the query is used as passed.
        String lcString = tv.getText().toString().toLowerCase();
        int start = 0, end;
        // A null or empty query skips the loop, so no highlight is added. Example: for the title
        // "Buy Milk" and the query "mi", indexOf finds 4, so indices 4 to 6 get a blue background
        // and white text. The search then resumes at 6, finds nothing and stops, which means
        // matches never overlap.
        while (text != null && text.isEmpty() == false) {
            start = lcString.indexOf(text, start);
            BackgroundColorSpan span1 = new BackgroundColorSpan(0xff4785d3);
            ForegroundColorSpan span2 = new ForegroundColorSpan(0xffffffff);
            if (start < 0)
                break;
            end = start + text.length();
            spannableString.setSpan(span1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = end;
        }
        tv.setText(spannableString);
    }

}
