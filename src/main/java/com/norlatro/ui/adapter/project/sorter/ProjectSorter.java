/*
 * Orders a user's projects by the positions stored in that user's project settings, and puts
 * projects without a stored position after all the positioned ones. Each project is paired with a
 * number in a private wrapper, the wrappers are sorted by that number, and the projects are read
 * back out in that order. Unpositioned projects are first ordered by when the user joined them,
 * then numbered upward from the largest stored position.
 */
package com.norlatro.ui.adapter.project.sorter;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.utility.DoubleUtils;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Helper class to help you sort ProjectModels using custom
 * settings from a UserModel
 */
public class ProjectSorter {
    private static final double DEFAULT_POSITION = 10000;

    /**
     * Sorts projects using loggedUser.getProjectSettings();
     *
     * @param loggedUser logged user who may have some settings
     * @return sorted list of projects by "loggedUser.getProjectSettings()"
     */
    public List<ProjectModel> sort(final UserModel loggedUser, List<ProjectModel> projects) {
        // Highest stored position seen so far. Unpositioned projects are numbered from just above
        // it, or from 1 if no project has a stored position.
        double lastId = 0;
        List<ProjectWithPosition> list = new ArrayList<>();
        List<ProjectModel> nonListPosition = new ArrayList<>(10);

        for (ProjectModel p : projects) {
            // A project counts as positioned only when its id has a settings entry; the entry's
            // value is then read through pos, with DEFAULT_POSITION passed in.
            if (loggedUser.getProjectSettings().getById(p.getId()) == null) {
                nonListPosition.add(p);
            } else {
                final double position = loggedUser.getProjectSettings().pos(p, DEFAULT_POSITION);
                list.add(new ProjectWithPosition(p, position));
                lastId = Math.max(lastId, position);
            }
        }

        // projects without a stored position are ordered by the time the user joined them
        new ListUtils.QuickSort<ProjectModel>() {
            @Override
            protected int compareTo(ProjectModel first, ProjectModel second) {
                // Each comparison takes a fresh current time and passes it along with the user id
                // for both sides.
                DateTime d = DateTime.now();
                DateTime l = first.getAddedTimeAsMember(loggedUser.getId(), d);
                DateTime r = second.getAddedTimeAsMember(loggedUser.getId(), d);
                return l.isBefore(r) ? -1 : l.isAfter(r) ? 1 : 0;
            }
        }.quickSort(nonListPosition);

        for (ProjectModel p : nonListPosition) {
            // Example: stored positions 3 and 7 leave lastId at 7, so two unpositioned projects
            // get 8 and 9 in join order and land after both positioned ones.
            lastId++;
            list.add(new ProjectWithPosition(p, lastId));
        }

        nonListPosition.clear();
        // Collections.sort is stable, so wrappers that compare equal keep the order they were
        // added in.
        Collections.sort(list);

        List<ProjectModel> newList = new ArrayList<>();

        for (ProjectWithPosition withPosition : list) {
            newList.add(withPosition.projectModel);
        }

        list.clear();

        return newList;
    }

    private class ProjectWithPosition implements Comparable<ProjectWithPosition> {
        private final ProjectModel projectModel;
        private final double index;

        private ProjectWithPosition(ProjectModel p, double id) {
            this.projectModel = p;
            this.index = id;
        }

        @Override
        public int compareTo(ProjectWithPosition another) {
            return DoubleUtils.compare(index, another.index);
        }
    }
}
