/*
 * Tracks the pager pages of a workflow view and which group is selected, so the page can be
 * restored after the data is replaced. updateData fills the list with the groups plus one trailing
 * null page, onPageSelected and setSelected record the selected Id, and findPosition maps that Id
 * back to an index.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModelWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class WorkflowState extends State {

    private final List<GroupModelWrapper> groups = new ArrayList<>();
    private Id selectedGroupId;

    public void destroy() {
        groups.clear();
        selectedGroupId = null;
        super.destroy();
    }

    public void onPageSelected(int position) {
        final GroupModelWrapper group = groups.get(position);
        // The trailing null page records Id.empty(), which findPosition turns back into the last
        // index.
        selectedGroupId = group == null ? Id.empty() : group.getId();
    }

    @Override
    public StateType type() {
        return StateType.WORKFLOW;
    }

    public int size() {
        return groups.size();
    }

    public void updateData(Collection<? extends GroupModelWrapper> data) {
        groups.clear();

        groups.addAll(data);
        groups.add(null);      // add dummy for last page add group
    }


    /**
     * Returns the live list, null entry included, so callers see later updateData changes.
     */
    public List<GroupModelWrapper> getData() {
        return groups;
    }

    public int findPosition() {
        try {
            // With nothing selected the first page opens; an Id not found among the groups falls
            // through to the last page.
            if (selectedGroupId == null) {
                return 0;
            }
            if (selectedGroupId.isEmpty()) {
                return getLastPosition();
            }
            for (int i = 0; i < groups.size(); ++i) {
                final GroupModelWrapper group = groups.get(i);
                if (group != null && group.getId().is(selectedGroupId)) {
                    return i;
                }
            }
        } catch (Exception e) {
            Timber.w(e, "find position error");
        }
        return getLastPosition();
    }

    public void setSelected(Id id) {
        this.selectedGroupId = id;
    }

    private int getLastPosition() {
        // An empty list gives 0 rather than -1.
        return groups != null && groups.size() >= 1 ? groups.size() - 1 : 0;
    }
}
