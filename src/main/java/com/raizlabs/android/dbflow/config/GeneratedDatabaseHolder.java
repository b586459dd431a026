/*
 * Registers the type converters that turn field types into storable column values, then creates
 * the single database definition. Converters are keyed by class and added before the definition is
 * built. The definition's constructor registers every model class with this holder, so the holder
 * is complete when its constructor returns. Keys cover app model types, Jackson JsonNode and
 * ArrayNode, Joda DateTime, and DBFlow's built-in converters for java.util.Date, java.sql.Date,
 * Calendar and Boolean.
 */
package com.raizlabs.android.dbflow.config;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // Each key holds one converter, so putting a second converter for the same class would replace
    // the first.
    typeConverters.put(com.norlatro.model.task.CoverImage.class, new com.norlatro.model.database.converter.CoverImageConverter());
    typeConverters.put(com.norlatro.model.TaskStatus.class, new com.norlatro.model.database.converter.TaskStatusConverter());
    // JsonNode and ArrayNode (further down) are separate keys, so fields declared as ArrayNode use
    // their own converter rather than this one.
    typeConverters.put(com.fasterxml.jackson.databind.JsonNode.class, new com.norlatro.model.database.converter.JsonNodeConverter());
    typeConverters.put(com.norlatro.model.feed.FeedType.class, new com.norlatro.model.database.converter.FeedTypeConverter());
    typeConverters.put(com.norlatro.model.user.details.SimpleUser.class, new com.norlatro.model.database.converter.SimpleUserConverter());
    typeConverters.put(com.norlatro.model.task.Followers.class, new com.norlatro.model.database.converter.FollowersConverter());
    typeConverters.put(com.norlatro.model.task.Subtasks.class, new com.norlatro.model.database.converter.SubtasksConverter());
    typeConverters.put(com.norlatro.model.task.Attachments.class, new com.norlatro.model.database.converter.AttachmentsConverter());
    typeConverters.put(com.norlatro.model.MessageData.class, new com.norlatro.model.database.converter.MessageDataConverter());
    // java.util.Date and java.sql.Date are distinct classes, so each needs its own entry and
    // converter.
    typeConverters.put(java.util.Date.class, new com.raizlabs.android.dbflow.converter.DateConverter());
    typeConverters.put(java.sql.Date.class, new com.raizlabs.android.dbflow.converter.SqlDateConverter());
    typeConverters.put(java.util.Calendar.class, new com.raizlabs.android.dbflow.converter.CalendarConverter());
    typeConverters.put(com.norlatro.model.task.Comments.class, new com.norlatro.model.database.converter.CommentsConverter());
    typeConverters.put(com.norlatro.model.ProjectSettings.class, new com.norlatro.model.database.converter.ProjectSettingsConverter());
    typeConverters.put(com.norlatro.model.Position.class, new com.norlatro.model.database.converter.PositionConverter());
    typeConverters.put(com.norlatro.model.ProjectPermissionGroup.class, new com.norlatro.model.database.converter.ProjectPermissionGroupConverter());
    typeConverters.put(com.norlatro.model.Repeats.class, new com.norlatro.model.database.converter.RepeatsConverter());
    typeConverters.put(com.norlatro.model.ProjectVisibility.class, new com.norlatro.model.database.converter.ProjectVisibilityConverter());
    typeConverters.put(com.norlatro.model.project.Members.class, new com.norlatro.model.database.converter.MembersConverter());
    typeConverters.put(com.norlatro.model.Id.class, new com.norlatro.model.database.converter.IdConverter());
    typeConverters.put(com.norlatro.model.task.Tags.class, new com.norlatro.model.database.converter.TagsConverter());
    typeConverters.put(com.norlatro.model.EntityType.class, new com.norlatro.model.database.converter.EntityTypeConverter());
    typeConverters.put(com.norlatro.model.WeekStartDay.class, new com.norlatro.model.database.converter.WeekStartDayConverter());
    typeConverters.put(com.norlatro.model.permission.Features.class, new com.norlatro.model.database.converter.FeaturesConverter());
    typeConverters.put(com.norlatro.model.Schedule.class, new com.norlatro.model.database.converter.ScheduleConverter());
    typeConverters.put(com.norlatro.model.task.Assignments.class, new com.norlatro.model.database.converter.AssignmentsConverter());
    typeConverters.put(com.norlatro.model.Contacts.class, new com.norlatro.model.database.converter.ContactsConverter());
    typeConverters.put(com.norlatro.model.MessageType.class, new com.norlatro.model.database.converter.MessageTypeConverter());
    typeConverters.put(com.norlatro.model.TaskImportance.class, new com.norlatro.model.database.converter.TaskImportanceConverter());
    typeConverters.put(com.norlatro.model.DateTimeStruct.class, new com.norlatro.model.database.converter.DateTimeStructConverter());
    typeConverters.put(java.lang.Boolean.class, new com.raizlabs.android.dbflow.converter.BooleanConverter());
    typeConverters.put(com.fasterxml.jackson.databind.node.ArrayNode.class, new com.norlatro.model.database.converter.ArrayNodeConverter());
    typeConverters.put(com.norlatro.model.AccountType.class, new com.norlatro.model.database.converter.AccountTypeConverter());
    // The converter is selected by the TaskEffort key alone, even though its class name refers to
    // a different word.
    typeConverters.put(com.norlatro.model.TaskEffort.class, new com.norlatro.model.database.converter.TaskSizeConverter());
    typeConverters.put(com.norlatro.model.NotificationType.class, new com.norlatro.model.database.converter.NotificationTypeConverter());
    typeConverters.put(com.norlatro.model.CompleteTaskBehaviour.class, new com.norlatro.model.database.converter.CompleteTaskBehaviourConverter());
    // Joda DateTime fields are handled by an app converter, separate from the java.util.Date
    // entry.
    typeConverters.put(org.joda.time.DateTime.class, new com.norlatro.model.database.converter.DateTimeConverter());
    typeConverters.put(com.norlatro.model.permission.Permissions.class, new com.norlatro.model.database.converter.PermissionsConverter());
    typeConverters.put(com.norlatro.model.ProjectSetting2.class, new com.norlatro.model.database.converter.ProjectSetting2Converter());
    typeConverters.put(com.norlatro.model.Likes.class, new com.norlatro.model.database.converter.LikesConverter());
    typeConverters.put(com.norlatro.model.AvatarPalette.class, new com.norlatro.model.database.converter.AvatarPaletteConverter());
    typeConverters.put(com.norlatro.model.ProjectType.class, new com.norlatro.model.database.converter.ProjectTypeConverter());
    // The new definition is not kept in a local variable. It stays reachable because its
    // constructor registers itself with this holder through putDatabaseForTable for each model
    // class.
    new Databasedatabase_Database(this);
  }
}
