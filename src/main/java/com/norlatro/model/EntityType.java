/*
 * Lists the entity kinds used in messages. Each kind pairs the wire string, which Jackson writes
 * through value and reads through forValue, with the model class that modelType returns for that
 * kind.
 */
package com.norlatro.model;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.feed.Feed;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum EntityType {

    TASK("TASK", TaskModel.class),
    PROJECT("PROJECT", ProjectModel.class),
    GROUP("GROUP", GroupModel.class),
    DEPENDENCY("DEPENDENCY", DependencyModel.class),
    NOTIFICATION("NOTIFICATION", NotificationModel.class),
    /**
     * Feed items map to the Feed class rather than to a database model.
     */
    TASK_FEED_ITEM("TASK_FEED_ITEM", Feed.class),
    REMINDER("REMINDER", ReminderModel.class),
    USER("USER", UserModel.class);

    private final String value;

    private final Class clazz;

    private EntityType(String value, Class clazz) {
        this.value = value;
        this.clazz = clazz;
    }

    public Class modelType() {
        return clazz;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static EntityType forValue(String value) {
        if (null == value) {
            return null;
        }
        for (EntityType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

}
