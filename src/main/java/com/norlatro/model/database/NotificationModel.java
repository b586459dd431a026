/*
 * Holds one notification as stored locally and exchanged as JSON, on top of the shared sync fields
 * and patch list of SyncableModel. Jackson builds instances through the create factory. The
 * untyped data payload is decoded on demand into project, reminder or task update objects. Marking
 * it dismissed through dismiss both sets the flag and queues an update patch, whereas the plain
 * setters only change fields.
 */
package com.norlatro.model.database;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.NotificationType;
import com.norlatro.model.ProjectUpdateData;
import com.norlatro.model.ReminderUpdateData;
import com.norlatro.model.TaskUpdateData;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.helper.NotificationModelPatchHelper;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.NotificationPatchType;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Null fields are left out of serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class NotificationModel extends SyncableModel
    implements Serializable, Comparable<NotificationModel> {

  /**
   * Free-form payload whose shape depends on type; it is read through the dataFor methods.
   */
  @JsonProperty("data")
  protected JsonNode data;

  @JsonProperty("dismissed")
  protected boolean dismissed;

  @JsonProperty("text")
  protected String text;

  @JsonProperty("timestamp")
  protected DateTime timestamp;

  @JsonProperty("type")
  protected NotificationType type;

  @JsonProperty("userId")
  protected Id userId;

  protected NotificationModel() {
  }

  @Override
  public int compareTo(@NonNull NotificationModel another) {
    // Arguments are swapped so a later createdAt sorts first. If this is older than another,
    // another.createdAt.compareTo(this.createdAt) is positive, and this moves after it.
    return another.createdAt.compareTo(this.createdAt);
  }

  @SuppressWarnings("NullableProblems")
  @JsonIgnore
  @Nullable
  public ProjectUpdateData dataForProjectUpdate() {
    // Any failure to convert the payload is swallowed and leaves null, and a missing payload also
    // ends in null, so callers must check the result.
    ProjectUpdateData data = null;
    try {
      data = mapper().treeToValue(getData(), ProjectUpdateData.class);
    } catch (Exception ignored) {
    }
    return data;
  }

  @SuppressWarnings("NullableProblems")
  @Nullable
  @JsonIgnore
  public ReminderUpdateData dataForReminderUpdate() {
    // Same conversion as for project updates; the result is null whenever the payload does not
    // read as a reminder update.
    ReminderUpdateData data = null;
    try {
      data = mapper().treeToValue(getData(), ReminderUpdateData.class);
    } catch (Exception ignored) {
    }
    return data;
  }

  @SuppressWarnings("NullableProblems")
  @Nullable
  @JsonIgnore
  public TaskUpdateData dataForTaskUpdate() {
    // Same pattern for task updates; the result is null on any conversion failure.
    TaskUpdateData data = null;
    try {
      data = mapper().treeToValue(getData(), TaskUpdateData.class);
    } catch (Exception ignored) {
    }
    return data;
  }

  @JsonIgnore
  @NonNull
  public NotificationModel dismiss() {
    // The guard keeps repeated calls from queueing duplicate patches, so only the first call on an
    // undismissed notification records one. Returns this so calls can be chained.
    if (!dismissed) {
      patches.add(Patch.createUpdate(
          mapper(),
          true,
          getPath("dismissed"),
          null
      ));
      dismissed = true;
    }
    return this;
  }

  @SuppressWarnings("NullableProblems")
  @JsonIgnore
  @Nullable
  public JsonNode getData() {
    return data;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  @JsonIgnore
  public String getText() {
    return text;
  }

  @JsonIgnore
  @NonNull
  public DateTime getTimestamp() {
    return timestamp;
  }

  @JsonIgnore
  @SuppressWarnings("NullableProblems")
  @NonNull
  public NotificationType getType() {
    return type;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  @JsonIgnore
  public Id getUserId() {
    return userId;
  }

  @JsonIgnore
  public boolean isDismissed() {
    return dismissed;
  }

  @Override
  protected void applyPatchUpdate(@NonNull Patch patch) throws RuntimeException {
    // Field changes from update patches are delegated to the shared helper singleton.
    NotificationModelPatchHelper.getInstance().applyPatchUpdate(this, patch);
  }

  @Override
  protected void applyPatchAdd(@NonNull Patch patch) throws RuntimeException {

  }

  @Override
  protected void applyPatchRemove(@NonNull Patch patch) throws RuntimeException {

  }

  @NonNull
  @Override
  protected EntityType type() {
    return EntityType.NOTIFICATION;
  }

  /**
   * Jackson calls this with the JSON properties. "_id" fills id, and createdAt, deletedAt,
   * deleted, createdBy, deletedBy and version fill the inherited sync fields.
   */
  @JsonCreator
  @NonNull
  protected static NotificationModel create(
      @Nullable @JsonProperty("createdAt") DateTime createdAt,
      @Nullable @JsonProperty("deletedAt") DateTime deletedAt,
      @JsonProperty("deleted") boolean deleted, @NonNull @JsonProperty("_id") Id id,
      @NonNull @JsonProperty("createdBy") Id createdBy,
      @Nullable @JsonProperty("deletedBy") Id deletedBy,
      @JsonProperty("version") int version, @NonNull @JsonProperty("timestamp") DateTime timestamp,
      @NonNull @JsonProperty("type") NotificationType type,
      @Nullable @JsonProperty("userId") Id userId, @NonNull @JsonProperty("text") String text,
      @JsonProperty("dismissed") boolean dismissed,
      @Nullable @JsonProperty("data") JsonNode data
  ) {
    NotificationModel notification = new NotificationModel();
    notification.createdAt = createdAt;
    notification.deletedAt = deletedAt;
    notification.deleted = deleted;
    notification.id = id;
    notification.createdBy = createdBy;
    notification.deletedBy = deletedBy;
    notification.version = version;
    notification.timestamp = timestamp;
    notification.type = type;
    notification.userId = userId;
    notification.text = text;
    notification.dismissed = dismissed;
    notification.data = data;
    return notification;
  }

  @NonNull
  @Override
  @JsonIgnore
  public String toString() {
    // Only id, the dismissed flag, type and timestamp appear; text and data are left out.
    return "Notification{"
        + "id=" + id
        + ", dismiss=" + dismissed
        + ", type=" + type
        + ", timestamp=" + timestamp
        + '}';
  }

  @NonNull
  @Override
  public List<IPatchType> patchTypes(@Nullable List<Patch> patches) {
    // A null list yields an empty list. Otherwise there is one type per patch, in the same order.
    List<IPatchType> types = new ArrayList<>();
    if (patches != null) {
      for (Patch patch : patches) {
        types.add(NotificationPatchType.get(patch));
      }
    }
    return types;
  }

  @JsonIgnore
  public void setData(final JsonNode data) {
    this.data = data;
  }

  @JsonIgnore
  public void setText(final String text) {
    this.text = text;
  }

  @JsonIgnore
  public void setTimestamp(final DateTime timestamp) {
    this.timestamp = timestamp;
  }

  @JsonIgnore
  public void setType(final NotificationType type) {
    this.type = type;
  }

  @JsonIgnore
  public void setUserId(final Id userId) {
    this.userId = userId;
  }

  @JsonIgnore
  public void setDismissed(final boolean dismissed) {
    // Unlike dismiss, this records no patch, so the change is not queued for syncing.
    this.dismissed = dismissed;
  }

}
