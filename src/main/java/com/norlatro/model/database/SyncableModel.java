package com.norlatro.model.database;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.IPatchType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Model one has no notion of profile, system information or anything else like that (unless
 * specifically defined as an attribute. Model one is MERELY a group of attributes synced to the
 * web API
 */
public abstract class SyncableModel extends BaseModel implements Serializable {

  @JsonProperty ("createdAt")
  protected DateTime createdAt;

  @JsonProperty ("createdBy")
  protected Id createdBy;

  @JsonProperty ("deleted")
  protected Boolean deleted;

  @JsonProperty ("deletedAt")
  protected DateTime deletedAt;

  @JsonProperty ("deletedBy")
  protected Id deletedBy;

  @JsonProperty ("version")
  protected Integer version;

  /**
   * This hash set of patches allows us to keep a list of actions that need to be performed
   * against the web API for syncing
   */
  @JsonIgnore
  protected final HashSet<Patch> patches = new LatestPatchSet();

  @JsonIgnore
  protected boolean beingDeleted = false;

  @JsonIgnore
  protected boolean beingCreated = false;

  @JsonIgnore
  protected List<MessageModel> extraMessages = new ArrayList<>();

  protected SyncableModel() {
  }

  public void addPatch(Patch patch) {
    patches.add(patch);
  }

  /**
   * Keeps only one of two equal patches, the latest, moved to the position of its addition, so
   * sync sends pending patches with their latest values in the order they were last added.
   */
  static final class LatestPatchSet extends LinkedHashSet<Patch> {
    @Override
    public boolean add(Patch patch) {
      boolean had = super.remove(patch);
      super.add(patch);
      return !had;
    }
  }

  /**
   * Applies a list of patches to the associated entity and saves it
   *
   * @param patches the list of patches to apply
   *
   * @throws IllegalStateException if a patch cannot be applied
   */
  @JsonIgnore
  public final void applyPatches(final List<Patch> patches)
      throws IllegalStateException {

    applyPatches(patches, true);
  }

  /**
   * Applies a list of patches to the associated entity
   *
   * @param patches the list of patches to apply
   * @param save if the object should be saved to the database
   *
   * @throws IllegalStateException if a patch cannot be applied
   */
  @JsonIgnore
  public final void applyPatches(final List<Patch> patches, final boolean save)
      throws IllegalStateException {

    // A null or empty list returns before save(), so nothing is written when there is nothing to
    // apply.
    if (patches == null || patches.isEmpty()) {
      return;
    }

    // Patches run in list order. An exception stops the loop and skips save(), leaving earlier
    // patches applied in memory only.
    for (final Patch patch : patches) {

      applyPatch(patch);
    }

    if (save) {
      save();
    }
  }

  /**
   * Patch type to do a particular operation on the entity
   *
   * @param patch the patch to perform
   */
  @JsonIgnore
  protected abstract void applyPatchAdd(final Patch patch)
      throws RuntimeException;

  /**
   * Updates the local object and commits it to the database and sends the message to the API so
   * the server knows about the change.
   *
   * <p>If the object is waiting to be deleted, it deletes that particular instance, otherwise it
   * just saves it to the database.
   */
  public void commit() {
    // sync() must run first. For a pending deletion it sets deleted, deletedBy and deletedAt, and
    // it stores the outgoing messages before the row is deleted or saved.
    sync();

    if (beingDeleted) {
      delete();
    }
    else {
      save();
    }
  }

  @Override
  public void delete() {
    super.delete();
  }

  @JsonIgnore
  public final DateTime getCreatedAt() {

    return createdAt;
  }

  @JsonIgnore
  public final Id getCreatedBy() {

    return createdBy;
  }

  @JsonIgnore
  public final DateTime getDeletedAt() {

    return deletedAt;
  }

  @JsonIgnore
  public final Id getDeletedBy() {

    return deletedBy;
  }

  @JsonIgnore
  public int getVersion() {

    // An unset version reads as 0.
    return version == null ? 0 : version;
  }

  @JsonIgnore
  public boolean isBeingCreated() {

    return beingCreated;
  }

  @JsonIgnore
  public boolean isBeingDeleted() {

    return beingDeleted;
  }

  @JsonIgnore
  public final boolean isDeleted() {

    // An unset deleted flag reads as false.
    return deleted == null ? false : deleted;
  }

  /**
   * Marks the object as to be deleted whenever commit is called. Cannot be undone.
   *
   * @return self
   */
  public final SyncableModel remove() {
    // Nothing in this class clears beingDeleted, so every later commit() deletes again.
    beingDeleted = true;
    return this;
  }

  /**
   * Patch type to modify the entity
   *
   * @param patch the patch to perform
   */
  @JsonIgnore
  protected abstract void applyPatchUpdate(final Patch patch)
      throws RuntimeException;

  /**
   * Patch type to do a particular operation on the entity.
   *
   * @param patch the patch to perform
   */
  @JsonIgnore
  protected abstract void applyPatchRemove(final Patch patch)
      throws RuntimeException;

  @JsonIgnore
  public void setVersion(int version) {
    this.version = version;
  }

  @JsonIgnore
  protected final void applyPatch(final Patch patch) {
    // Operations other than ADD, UPDATE and REMOVE are ignored. A null operation throws
    // NullPointerException from the switch.
    switch (patch.operation()) {
      case ADD:
        applyPatchAdd(patch);
        break;
      case UPDATE:
        applyPatchUpdate(patch);
        break;
      case REMOVE:
        applyPatchRemove(patch);
        break;
      default:
        break;
    }
  }

  protected final void sync() {
    final List<MessageModel> outList = new ArrayList<>();

    // Creation takes precedence over a pending deletion. The whole entity tree is sent, so queued
    // patches are dropped and only extra messages are added.
    if (isBeingCreated()) {
      patches.clear();
      final MessageData dataModel = MessageData.createCreateEntity(mapper().valueToTree(this),
        type());
      final MessageModel insertMessage = MessageModel.create(clientIdPreference(),
        loggedIdPreference(), messagesRxSubject(), dataModel, MessageType.CREATE_ENTITY);
      outList.add(insertMessage);
      beingCreated = false;
    }
    else if (isBeingDeleted()) {
      // Deletion drops both queued patches and extra messages. Only one update, setting deleted to
      // true, goes out.
      patches.clear();
      extraMessages.clear();
      deleted = true;
      deletedBy = loggedIdPreference().value();
      deletedAt = DateTime.now();
      patches.add(Patch.createUpdate(mapper(), true, getPath("deleted"), null));
      final MessageData dataModel = MessageData.createUpdateEntity(getId(), new ArrayList<>(
        patches),
        type());
      final MessageModel deleteMessage = MessageModel.create(clientIdPreference(),
        loggedIdPreference(), messagesRxSubject(), dataModel, MessageType.UPDATE_ENTITY);
      outList.add(deleteMessage);
    }

    else if (!patches.isEmpty()) {
      final MessageData dataModel = MessageData.createUpdateEntity(getId(), new ArrayList<>(
        patches),
        type());
      final MessageModel updateMessage = MessageModel.create(clientIdPreference(),
        loggedIdPreference(), messagesRxSubject(), dataModel, MessageType.UPDATE_ENTITY);
      outList.add(updateMessage);
    }

    if (!extraMessages.isEmpty()) {
      outList.addAll(extraMessages);
    }

    // Every message is saved before the subject is notified. post(null) carries no payload and
    // only signals that new messages are stored.
    if (!outList.isEmpty()) {
      for (final MessageModel message : outList) {
        message.save();
      }
      messagesRxSubject().post(null);
    }
    // Both collections are cleared even when nothing was sent, so each change goes out at most
    // once.
    patches.clear();
    extraMessages.clear();
  }

  @JsonIgnore
  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  @JsonIgnore
  public void setCreatedBy(Id createdBy) {
    this.createdBy = createdBy;
  }

  @JsonIgnore
  public void setDeletedAt(DateTime deletedAt) {
    this.deletedAt = deletedAt;
  }

  @JsonIgnore
  public void setDeletedBy(Id deletedBy) {
    this.deletedBy = deletedBy;
  }

  @JsonIgnore
  public void setDeleted(Boolean deleted) {
    this.deleted = deleted;
  }

  /**
   * Specifies a list of types this object can be patched
   */
  public abstract List<IPatchType> patchTypes(final List<Patch> patches);

  @JsonIgnore
  protected abstract EntityType type();

}
