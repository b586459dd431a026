/*
 * Describes the persisted columns of UserModel for DBFlow queries, with one static Property per
 * column name. getAllColumnProperties returns them in a fixed column order. getProperty resolves a
 * column name back to its Property, and PROPERTY_CONVERTER exposes that lookup to content-provider
 * code.
 */
package com.norlatro.model.database;

import com.norlatro.model.AccountType;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.CompleteTaskBehaviour;
import com.norlatro.model.Contacts;
import com.norlatro.model.Id;
import com.norlatro.model.ProjectSetting2;
import com.norlatro.model.ProjectSettings;
import com.norlatro.model.WeekStartDay;
import com.norlatro.model.permission.Features;
import com.norlatro.model.task.Tags;
import com.fasterxml.jackson.databind.JsonNode;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import org.joda.time.DateTime;

public final class UserModel_Table {
    public static final Property<AccountType> accountType = new Property(UserModel.class, "accountType");
    public static final Property<AvatarPalette> avatarPalette = new Property(UserModel.class, "avatarPalette");
    public static final Property<JsonNode> avatarUrl = new Property(UserModel.class, "avatarUrl");
    public static final Property<CompleteTaskBehaviour> completeTaskBehaviour = new Property(UserModel.class, "completeTaskBehaviour");
    /**
     * Forwards to getProperty, so an unknown column name throws IllegalArgumentException here too.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        public IProperty fromName(String columnName) {
            return UserModel_Table.getProperty(columnName);
        }
    };
    public static final Property<Contacts> contacts = new Property(UserModel.class, "contacts");
    public static final Property<Id> createdBy = new Property(UserModel.class, "createdBy");
    public static final Property<DateTime> createdAt = new Property(UserModel.class, "createdAt");
    public static final Property<String> defaultPermissions = new Property(UserModel.class, "defaultPermissions");
    public static final Property<Boolean> deleted = new Property(UserModel.class, "deleted");
    public static final Property<DateTime> deletedAt = new Property(UserModel.class, "deletedAt");
    public static final Property<Id> deletedBy = new Property(UserModel.class, "deletedBy");
    public static final Property<Features> features = new Property(UserModel.class, "features");
    public static final Property<String> fullname = new Property(UserModel.class, "fullname");
    public static final Property<Id> _id = new Property(UserModel.class, "_id");
    public static final Property<ProjectSetting2> projectSettings2 = new Property(UserModel.class, "projectSettings2");
    public static final Property<ProjectSettings> projectSettings = new Property(UserModel.class, "projectSettings");
    public static final Property<Tags> tags = new Property(UserModel.class, "tags");
    public static final Property<String> theme = new Property(UserModel.class, "theme");
    /**
     * The column is spelled "timezone" in lowercase, matching the JSON key rather than the model's
     * timeZone field.
     */
    public static final Property<String> timezone = new Property(UserModel.class, "timezone");
    public static final Property<Integer> version = new Property(UserModel.class, "version");
    public static final Property<WeekStartDay> weekStartDay = new Property(UserModel.class, "weekStartDay");

    /**
     * Returns a new array of all 21 column properties on each call. The inherited record columns
     * come first, starting with _id, and the user-specific columns follow.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{_id, createdAt, createdBy, deleted, deletedAt, deletedBy, version, accountType, avatarPalette, defaultPermissions, completeTaskBehaviour, contacts, avatarUrl, features, fullname, projectSettings, tags, weekStartDay, timezone, theme, projectSettings2};
    }

    public static BaseProperty getProperty(String columnName) {
        // Brings the name to its backtick-quoted form, so both a bare name such as fullname and an
        // already quoted one match the cases below. Matching is case-sensitive.
        String quotedName = QueryBuilder.quoteIfNeeded(columnName);
        switch (quotedName) {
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
            case "`accountType`":
                return accountType;
            case "`avatarPalette`":
                return avatarPalette;
            case "`defaultPermissions`":
                return defaultPermissions;
            case "`completeTaskBehaviour`":
                return completeTaskBehaviour;
            case "`contacts`":
                return contacts;
            case "`avatarUrl`":
                return avatarUrl;
            case "`features`":
                return features;
            case "`fullname`":
                return fullname;
            case "`projectSettings`":
                return projectSettings;
            case "`tags`":
                return tags;
            case "`weekStartDay`":
                return weekStartDay;
            // Only the lowercase spelling matches; "timeZone" falls through to the default branch
            // and throws.
            case "`timezone`":
                return timezone;
            case "`theme`":
                return theme;
            case "`projectSettings2`":
                return projectSettings2;
            default:
                // Any name that is not one of the listed columns ends here, which also covers
                // columns that belong to other tables.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
