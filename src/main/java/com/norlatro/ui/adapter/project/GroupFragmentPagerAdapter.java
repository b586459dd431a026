/*
 * Builds one GroupFragment per ViewPager page, taking the page count and each group from
 * ProjectPresenter. Each fragment gets a copy of the presenter's arguments, plus the group's start
 * and end times as ISO strings when they are set, the calendar mode while in calendar, and the
 * group list states. Every page is rebuilt on each data change, and no fragment state is saved.
 */
package com.norlatro.ui.adapter.project;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.ui.adapter.OnNestedItemClickedListener;
import com.norlatro.ui.fragment.project.GroupFragment;
import com.norlatro.ui.presenter.project.ProjectPresenter;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public final class GroupFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ProjectPresenter projectPresenter;

    private OnNestedItemClickedListener onNestedItemClickedListener;

    public GroupFragmentPagerAdapter(FragmentManager fm, ProjectPresenter projectPresenter,
                                     OnNestedItemClickedListener onNestedItemClickedListener) {
        super(fm);
        this.projectPresenter = projectPresenter;
        this.onNestedItemClickedListener = onNestedItemClickedListener;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page.
        return POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return projectPresenter.getCount();
    }

    @Override
    public final GroupFragment getItem(int position) {
        GroupModelWrapper group = projectPresenter.getGroup(position);
        GroupModel model = group == null ? null : group.get();
        // A missing group or model gives an empty id, and the fragment then receives a null model.
        Id id = model == null ? Id.empty() : model.getId();

        // a group without an id is passed to the fragment as null
        model = id.isEmpty() ? null : model;

        GroupFragment fragment = GroupFragment.create(model, projectPresenter.projectId(), onNestedItemClickedListener);

        Bundle args = new Bundle();
        // The presenter's arguments are copied first, so any of the keys below that share a name
        // replace them.
        args.putAll(projectPresenter.getArguments());
        if (group != null) {
            DateTime startTime = group.getStartTime();
            if (startTime != null) {
                args.putString("KEY_START_TIME", startTime.toString(ISODateTimeFormat.dateTime()));
            }
            DateTime endTime = group.getEndTime();
            if (endTime != null) {
                args.putString("KEY_END_TIME", endTime.toString(ISODateTimeFormat.dateTime()));
            }
        }
        if (projectPresenter.isInCalendar()) {
            args.putString("KEY_CALENDAR_SCHEDULE_MODE", projectPresenter.getCalendarMode());
        }
        args.putSerializable("KEY_LIST_STATES", projectPresenter.getGroupListStates());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means no fragment states are saved for this pager to restore.
        return null;
    }
}
