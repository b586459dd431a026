/*
 * List of per-project settings looked up by project id through a linear scan. Missing entries are
 * handled either by a fresh setting or by a caller-supplied default position.
 */
package com.norlatro.model;

import com.norlatro.model.database.ProjectModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProjectSettings extends ArrayList<ProjectSetting> {

    public ProjectSetting getById(Id id) {
        Iterator<ProjectSetting> iter = this.iterator();
        ProjectSetting setting;
        while (iter.hasNext()) {
            setting = iter.next();
            // The first match wins. If several settings share an id, the later ones are never
            // returned.
            if (setting.projectId().equals(id)) {
                return setting;
            }
        }
        return null;
    }

    public ProjectSetting getOrNew(Id id) {
        ProjectSetting setting = getById(id);
        if(setting == null) {
            // A missing id gets a new setting at position 0, which is not added to this list.
            setting = ProjectSetting.create(0, id);
        }
        return setting;
    }

    public double pos(ProjectModel project, double defValue) {
        return pos(project.getId(), defValue);
    }

    public double pos(Id id, double defValue) {
        ProjectSetting setting = getById(id);
        // Falls back to defValue when no setting exists for the id.
        return setting != null ? setting.listPosition() : defValue;
    }
}
