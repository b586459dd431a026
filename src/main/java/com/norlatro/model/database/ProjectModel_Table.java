/*
 * Lists the columns of the ProjectModel table as typed DBFlow Property objects, one for each
 * stored field, and resolves a column name to its property. getProperty quotes the incoming name
 * with QueryBuilder.quoteIfNeeded and then matches it against backtick-quoted names.
 * PROPERTY_CONVERTER exposes that lookup to a BaseContentProvider, and getAllColumnProperties
 * gives all twenty columns in a fixed order. The names in getAllColumnProperties and getProperty
 * must stay in step with these fields.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;
import com.norlatro.model.ProjectPermissionGroup;
import com.norlatro.model.ProjectType;
import com.norlatro.model.ProjectVisibility;
import com.norlatro.model.permission.Permissions;
import com.norlatro.model.project.Members;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class ProjectModel_Table {

    /**
     * Adapter that lets the content provider turn a column name into an IProperty; an unknown name
     * throws, the same as in getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(final String name) {
            return ProjectModel_Table.getProperty(name);
        }
    };

    /**
     * Column names match the JSON names on ProjectModel, so the id column is "_id" and not "id".
     */
    public static final Property<Id> _id = new Property<>(ProjectModel.class, "_id");
    public static final Property<DateTime> createdAt = new Property<>(ProjectModel.class, "createdAt");
    public static final Property<Id> createdBy = new Property<>(ProjectModel.class, "createdBy");
    public static final Property<Boolean> deleted = new Property<>(ProjectModel.class, "deleted");
    public static final Property<DateTime> deletedAt = new Property<>(ProjectModel.class, "deletedAt");
    public static final Property<Id> deletedBy = new Property<>(ProjectModel.class, "deletedBy");
    public static final Property<Integer> version = new Property<>(ProjectModel.class, "version");
    public static final Property<Boolean> archived = new Property<>(ProjectModel.class, "archived");
    public static final Property<DateTime> archivedAt = new Property<>(ProjectModel.class, "archivedAt");
    public static final Property<Id> archivedBy = new Property<>(ProjectModel.class, "archivedBy");
    public static final Property<ProjectPermissionGroup> defaultPermissionGroupAddMembers =
            new Property<>(ProjectModel.class, "defaultPermissionGroupAddMembers");
    public static final Property<ProjectPermissionGroup> defaultPermissionGroupDeleteEntities =
            new Property<>(ProjectModel.class, "defaultPermissionGroupDeleteEntities");
    /**
     * The column is named "is_downloaded" even though the model field is called downloaded.
     */
    public static final Property<Boolean> is_downloaded = new Property<>(ProjectModel.class, "is_downloaded");
    /**
     * The members and permissions columns hold whole Members and Permissions objects as a single
     * value each.
     */
    public static final Property<Members> members = new Property<>(ProjectModel.class, "members");
    public static final Property<Long> membersLimit = new Property<>(ProjectModel.class, "membersLimit");
    public static final Property<String> name = new Property<>(ProjectModel.class, "name");
    public static final Property<Id> ownerUserId = new Property<>(ProjectModel.class, "ownerUserId");
    public static final Property<Permissions> permissions = new Property<>(ProjectModel.class, "permissions");
    public static final Property<ProjectType> type = new Property<>(ProjectModel.class, "type");
    public static final Property<ProjectVisibility> visibility = new Property<>(ProjectModel.class, "visibility");

    /**
     * A new array is built on each call, so callers may change it freely; the order here sets the
     * column order for anything that iterates it.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[] {
                _id,
                createdAt,
                createdBy,
                deleted,
                deletedAt,
                deletedBy,
                version,
                archived,
                archivedAt,
                archivedBy,
                defaultPermissionGroupAddMembers,
                defaultPermissionGroupDeleteEntities,
                is_downloaded,
                members,
                membersLimit,
                name,
                ownerUserId,
                permissions,
                type,
                visibility};
    }

    public static BaseProperty getProperty(final String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so name becomes `name` and matches the
        // case below; that is why every case label is quoted.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`_id`":
                return _id;
            case "`createdAt`":
                return createdAt;
            case "`createdBy`":
                return createdBy;
            case "`deleted`":
                return deleted;
            case "`deletedAt`":
                return deletedAt;
            case "`deletedBy`":
                return deletedBy;
            case "`version`":
                return version;
            case "`archived`":
                return archived;
            case "`archivedAt`":
                return archivedAt;
            case "`archivedBy`":
                return archivedBy;
            case "`defaultPermissionGroupAddMembers`":
                return defaultPermissionGroupAddMembers;
            case "`defaultPermissionGroupDeleteEntities`":
                return defaultPermissionGroupDeleteEntities;
            // The lookup uses the column name is_downloaded; the field name downloaded does not
            // match.
            case "`is_downloaded`":
                return is_downloaded;
            case "`members`":
                return members;
            case "`membersLimit`":
                return membersLimit;
            case "`name`":
                return name;
            case "`ownerUserId`":
                return ownerUserId;
            case "`permissions`":
                return permissions;
            case "`type`":
                return type;
            case "`visibility`":
                return visibility;
            default:
                // Any name outside these twenty columns ends here with IllegalArgumentException,
                // including a name that belongs to a different table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
