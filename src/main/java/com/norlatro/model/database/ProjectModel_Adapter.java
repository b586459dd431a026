/*
 * Maps ProjectModel objects to and from the `ProjectModel` SQLite table through DBFlow's
 * ModelAdapter. On writes, bindToInsertValues and bindToInsertStatement turn each field into a
 * column value: ids, timestamps, members and permissions go through converters, enums are stored
 * by name(), and primitive booleans become 1 or 0. On reads, loadFromCursor reverses those
 * conversions. The `_id` column is both the primary-key condition and the single cache key.
 * Caching is enabled: save, insert and update put the model into the model cache after the
 * database write, and delete removes it before. Conflicts on both insert and update resolve by
 * REPLACE, matching the INSERT OR REPLACE statements.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.Id;
import com.norlatro.model.ProjectPermissionGroup;
import com.norlatro.model.ProjectType;
import com.norlatro.model.ProjectVisibility;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.MembersConverter;
import com.norlatro.model.database.converter.PermissionsConverter;
import com.norlatro.model.permission.Permissions;
import com.norlatro.model.project.Members;
import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.joda.time.DateTime;

/**
 * Adapter for one table with 20 columns; the column order here must stay the same across
 * getInsertStatementQuery, bindToInsertStatement and getCreationQuery.
 */
public final class ProjectModel_Adapter extends ModelAdapter<ProjectModel> {
  /**
   * Converts DateTime fields (createdAt, deletedAt, archivedAt) to and from the TEXT stored in the
   * table.
   */
  private final DateTimeConverter dateTimeConverter;

  /**
   * Converts the members field to the TEXT stored in the `members` column and back.
   */
  private final MembersConverter membersConverter;

  /**
   * Shared by every Id-typed field (id, createdBy, deletedBy, archivedBy, ownerUserId) and by the
   * cache key, so all of them use one string form.
   */
  private final IdConverter idConverter;

  /**
   * Converts the permissions field to the TEXT stored in the `permissions` column and back.
   */
  private final PermissionsConverter permissionsConverter;

  public ProjectModel_Adapter(DatabaseHolder holder) {
    // Converters are looked up once per adapter and reused for every row; each cast throws
    // ClassCastException here if the holder has a converter of another class registered for that
    // type.
    dateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
    membersConverter = (MembersConverter)holder.getTypeConverterForClass(Members.class);
    idConverter = (IdConverter)holder.getTypeConverterForClass(Id.class);
    permissionsConverter = (PermissionsConverter)holder.getTypeConverterForClass(Permissions.class);
  }

  @Override
  public final Class<ProjectModel> getModelClass() {
    return ProjectModel.class;
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name so SQL uses it as an identifier, the same form the query
    // strings below use.
    return "`ProjectModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ProjectModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader<ProjectModel> createSingleModelLoader() {
    // Cacheable loaders can return models from the adapter's model cache, keyed by the columns
    // from createCachingColumns.
    return new CacheableModelLoader<ProjectModel>(getModelClass());
  }

  @Override
  public final ListModelLoader<ProjectModel> createListModelLoader() {
    return new CacheableListModelLoader<ProjectModel>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    // Enabling caching is what makes the save, insert, update and delete overrides below keep the
    // model cache in step with the table.
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(Object[] inValues, ProjectModel model) {
    // Builds the cache key from a model, using the same idConverter string that is written to
    // `_id`. A model that was just saved and the same row read back later therefore resolve to one
    // cache entry. inValues needs at least one slot, matching the single caching column.
    inValues[0] = idConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(Object[] inValues, Cursor cursor) {
    // Reads the raw `_id` string without a converter, because that column already holds
    // idConverter's output; this key must equal the one getCachingColumnValuesFromModel builds.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // One caching column, which is why both key builders fill only inValues[0].
    return new String[] {
      "`_id`"
        };
  }


  /**
   * Empty because no field of this model is loaded from another table.
   */
  @Override
  public final void reloadRelationships(ProjectModel model, Cursor cursor) {
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ProjectModel model) {
    // Every column follows this pattern: convert only when the field is non-null, then either put
    // the value or call putNull. Putting an explicit null means an update through these
    // ContentValues clears the column instead of leaving its old value.
    final String modelValue_ID;
    modelValue_ID = model.id != null ? idConverter.getDBValue(model.id)  : null;
    if (modelValue_ID != null) {
      values.put(ProjectModel_Table._id.getCursorKey(),
      modelValue_ID);
    } else {
      values.putNull(ProjectModel_Table._id.getCursorKey());
    }

    final String modelValue_CREATEDAT;
    // Timestamps are stored as the TEXT that dateTimeConverter produces, not as numbers.
    modelValue_CREATEDAT = model.createdAt != null ? dateTimeConverter.getDBValue(model.createdAt)  : null;
    if (modelValue_CREATEDAT != null) {
      values.put(ProjectModel_Table.createdAt.getCursorKey(),
      modelValue_CREATEDAT);
    } else {
      values.putNull(ProjectModel_Table.createdAt.getCursorKey());
    }

    final String modelValue_CREATEDBY;
    modelValue_CREATEDBY = model.createdBy != null ? idConverter.getDBValue(model.createdBy)  : null;
    if (modelValue_CREATEDBY != null) {
      values.put(ProjectModel_Table.createdBy.getCursorKey(),
      modelValue_CREATEDBY);
    } else {
      values.putNull(ProjectModel_Table.createdBy.getCursorKey());
    }

    final Integer modelValue_DELETED;
    // The Boolean converter is fetched from FlowManager on every call rather than held in a field,
    // and its result is cast to Integer, so a Boolean `deleted` is stored as an integer and null
    // stays NULL.
    modelValue_DELETED = model.deleted != null ? (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted)  : null;
    if (modelValue_DELETED != null) {
      values.put(ProjectModel_Table.deleted.getCursorKey(),
      modelValue_DELETED);
    } else {
      values.putNull(ProjectModel_Table.deleted.getCursorKey());
    }

    final String modelValue_DELETEDAT;
    modelValue_DELETEDAT = model.deletedAt != null ? dateTimeConverter.getDBValue(model.deletedAt)  : null;
    if (modelValue_DELETEDAT != null) {
      values.put(ProjectModel_Table.deletedAt.getCursorKey(),
      modelValue_DELETEDAT);
    } else {
      values.putNull(ProjectModel_Table.deletedAt.getCursorKey());
    }

    final String modelValue_DELETEDBY;
    modelValue_DELETEDBY = model.deletedBy != null ? idConverter.getDBValue(model.deletedBy)  : null;
    if (modelValue_DELETEDBY != null) {
      values.put(ProjectModel_Table.deletedBy.getCursorKey(),
      modelValue_DELETEDBY);
    } else {
      values.putNull(ProjectModel_Table.deletedBy.getCursorKey());
    }

    final Integer modelValue_VERSION;
    // version is a wrapper Integer, so a null version is written as SQL NULL rather than 0.
    modelValue_VERSION = model.version;
    if (modelValue_VERSION != null) {
      values.put(ProjectModel_Table.version.getCursorKey(),
      modelValue_VERSION);
    } else {
      values.putNull(ProjectModel_Table.version.getCursorKey());
    }

    final Integer modelValue_ARCHIVED;
    // archived is a primitive boolean and cannot be null: true is stored as 1 and false as 0, so
    // there is no putNull branch.
    modelValue_ARCHIVED = model.archived ? 1 : 0;
    values.put(ProjectModel_Table.archived.getCursorKey(),
    modelValue_ARCHIVED);

    final String modelValue_ARCHIVEDAT;
    modelValue_ARCHIVEDAT = model.archivedAt != null ? dateTimeConverter.getDBValue(model.archivedAt)  : null;
    if (modelValue_ARCHIVEDAT != null) {
      values.put(ProjectModel_Table.archivedAt.getCursorKey(),
      modelValue_ARCHIVEDAT);
    } else {
      values.putNull(ProjectModel_Table.archivedAt.getCursorKey());
    }

    final String modelValue_ARCHIVEDBY;
    modelValue_ARCHIVEDBY = model.archivedBy != null ? idConverter.getDBValue(model.archivedBy)  : null;
    if (modelValue_ARCHIVEDBY != null) {
      values.put(ProjectModel_Table.archivedBy.getCursorKey(),
      modelValue_ARCHIVEDBY);
    } else {
      values.putNull(ProjectModel_Table.archivedBy.getCursorKey());
    }

    final String modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS;
    // Enum fields are stored by constant name, so renaming a constant leaves old rows unreadable;
    // loadFromCursor's valueOf throws IllegalArgumentException on a name it does not know.
    modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS = model.defaultPermissionGroupAddMembers != null ? model.defaultPermissionGroupAddMembers.name()  : null;
    if (modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS != null) {
      values.put(ProjectModel_Table.defaultPermissionGroupAddMembers.getCursorKey(),
      modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS);
    } else {
      values.putNull(ProjectModel_Table.defaultPermissionGroupAddMembers.getCursorKey());
    }

    final String modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES;
    modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES = model.defaultPermissionGroupDeleteEntities != null ? model.defaultPermissionGroupDeleteEntities.name()  : null;
    if (modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES != null) {
      values.put(ProjectModel_Table.defaultPermissionGroupDeleteEntities.getCursorKey(),
      modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES);
    } else {
      values.putNull(ProjectModel_Table.defaultPermissionGroupDeleteEntities.getCursorKey());
    }

    final Integer modelValue_ISDOWNLOADED;
    modelValue_ISDOWNLOADED = model.downloaded ? 1 : 0;
    // The field is named downloaded but the column is `is_downloaded`; the column key comes from
    // ProjectModel_Table, not from the field name.
    values.put(ProjectModel_Table.is_downloaded.getCursorKey(),
    modelValue_ISDOWNLOADED);

    final String modelValue_MEMBERS;
    // members is stored as one TEXT value produced by membersConverter, not as a separate table.
    modelValue_MEMBERS = model.members != null ? membersConverter.getDBValue(model.members)  : null;
    if (modelValue_MEMBERS != null) {
      values.put(ProjectModel_Table.members.getCursorKey(),
      modelValue_MEMBERS);
    } else {
      values.putNull(ProjectModel_Table.members.getCursorKey());
    }

    final Long modelValue_MEMBERSLIMIT;
    // membersLimit is a Long, so values beyond the int range keep their full width, and null is
    // written as NULL.
    modelValue_MEMBERSLIMIT = model.membersLimit;
    if (modelValue_MEMBERSLIMIT != null) {
      values.put(ProjectModel_Table.membersLimit.getCursorKey(),
      modelValue_MEMBERSLIMIT);
    } else {
      values.putNull(ProjectModel_Table.membersLimit.getCursorKey());
    }

    final String modelValue_NAME;
    modelValue_NAME = model.name;
    if (modelValue_NAME != null) {
      values.put(ProjectModel_Table.name.getCursorKey(),
      modelValue_NAME);
    } else {
      values.putNull(ProjectModel_Table.name.getCursorKey());
    }

    final String modelValue_OWNERUSERID;
    // ownerUserId goes through the same idConverter as the primary key, so it is stored in the
    // same string form as `_id`.
    modelValue_OWNERUSERID = model.ownerUserId != null ? idConverter.getDBValue(model.ownerUserId)  : null;
    if (modelValue_OWNERUSERID != null) {
      values.put(ProjectModel_Table.ownerUserId.getCursorKey(),
      modelValue_OWNERUSERID);
    } else {
      values.putNull(ProjectModel_Table.ownerUserId.getCursorKey());
    }

    final String modelValue_PERMISSIONS;
    modelValue_PERMISSIONS = model.permissions != null ? permissionsConverter.getDBValue(model.permissions)  : null;
    if (modelValue_PERMISSIONS != null) {
      values.put(ProjectModel_Table.permissions.getCursorKey(),
      modelValue_PERMISSIONS);
    } else {
      values.putNull(ProjectModel_Table.permissions.getCursorKey());
    }

    final String modelValue_TYPE;
    // The project type is stored by its enum constant name, like the other enum columns.
    modelValue_TYPE = model.type != null ? model.type.name()  : null;
    if (modelValue_TYPE != null) {
      values.put(ProjectModel_Table.type.getCursorKey(),
      modelValue_TYPE);
    } else {
      values.putNull(ProjectModel_Table.type.getCursorKey());
    }

    final String modelValue_VISIBILITY;
    modelValue_VISIBILITY = model.visibility != null ? model.visibility.name()  : null;
    if (modelValue_VISIBILITY != null) {
      values.put(ProjectModel_Table.visibility.getCursorKey(),
      modelValue_VISIBILITY);
    } else {
      values.putNull(ProjectModel_Table.visibility.getCursorKey());
    }

  }

  @Override
  public final void bindToContentValues(ContentValues values, ProjectModel model) {
    // Updates and inserts share one set of values, so an update also writes `_id` and every other
    // column.
    bindToInsertValues(values, model);
  }

  /**
   * Binds the 20 columns in the exact order of the column list in getInsertStatementQuery. SQLite
   * bind indexes start at 1, hence start + 1 through start + 20; with start 0, `_id` is bound at 1
   * and `visibility` at 20. Adding or moving a column means changing these offsets, the query
   * strings and bindToInsertValues together.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ProjectModel model,
      int start) {
    final String modelValue_ID;
    modelValue_ID = model.id != null ? idConverter.getDBValue(model.id)  : null;
    if (modelValue_ID != null) {
      // bindString and bindNull mirror the put and putNull choice in bindToInsertValues, so both
      // write paths store the same values.
      statement.bindString(start + 1, modelValue_ID);
    } else {
      statement.bindNull(start + 1);
    }

    final String modelValue_CREATEDAT;
    modelValue_CREATEDAT = model.createdAt != null ? dateTimeConverter.getDBValue(model.createdAt)  : null;
    if (modelValue_CREATEDAT != null) {
      statement.bindString(start + 2, modelValue_CREATEDAT);
    } else {
      statement.bindNull(start + 2);
    }

    final String modelValue_CREATEDBY;
    modelValue_CREATEDBY = model.createdBy != null ? idConverter.getDBValue(model.createdBy)  : null;
    if (modelValue_CREATEDBY != null) {
      statement.bindString(start + 3, modelValue_CREATEDBY);
    } else {
      statement.bindNull(start + 3);
    }

    final Integer modelValue_DELETED;
    modelValue_DELETED = model.deleted != null ? (Integer)FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted)  : null;
    if (modelValue_DELETED != null) {
      // The Integer from the Boolean converter is widened to long for bindLong, since SQLite binds
      // integers as 64-bit.
      statement.bindLong(start + 4, modelValue_DELETED);
    } else {
      statement.bindNull(start + 4);
    }

    final String modelValue_DELETEDAT;
    modelValue_DELETEDAT = model.deletedAt != null ? dateTimeConverter.getDBValue(model.deletedAt)  : null;
    if (modelValue_DELETEDAT != null) {
      statement.bindString(start + 5, modelValue_DELETEDAT);
    } else {
      statement.bindNull(start + 5);
    }

    final String modelValue_DELETEDBY;
    modelValue_DELETEDBY = model.deletedBy != null ? idConverter.getDBValue(model.deletedBy)  : null;
    if (modelValue_DELETEDBY != null) {
      statement.bindString(start + 6, modelValue_DELETEDBY);
    } else {
      statement.bindNull(start + 6);
    }

    final Integer modelValue_VERSION;
    modelValue_VERSION = model.version;
    if (modelValue_VERSION != null) {
      // bindLong widens the Integer version; a null version takes the bindNull branch instead of
      // binding 0.
      statement.bindLong(start + 7, modelValue_VERSION);
    } else {
      statement.bindNull(start + 7);
    }

    final Integer modelValue_ARCHIVED;
    modelValue_ARCHIVED = model.archived ? 1 : 0;
    // Always bound as 1 or 0 at position start + 8, because archived is primitive.
    statement.bindLong(start + 8, modelValue_ARCHIVED);

    final String modelValue_ARCHIVEDAT;
    modelValue_ARCHIVEDAT = model.archivedAt != null ? dateTimeConverter.getDBValue(model.archivedAt)  : null;
    if (modelValue_ARCHIVEDAT != null) {
      statement.bindString(start + 9, modelValue_ARCHIVEDAT);
    } else {
      statement.bindNull(start + 9);
    }

    final String modelValue_ARCHIVEDBY;
    modelValue_ARCHIVEDBY = model.archivedBy != null ? idConverter.getDBValue(model.archivedBy)  : null;
    if (modelValue_ARCHIVEDBY != null) {
      statement.bindString(start + 10, modelValue_ARCHIVEDBY);
    } else {
      statement.bindNull(start + 10);
    }

    final String modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS;
    modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS = model.defaultPermissionGroupAddMembers != null ? model.defaultPermissionGroupAddMembers.name()  : null;
    if (modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS != null) {
      statement.bindString(start + 11, modelValue_DEFAULTPERMISSIONGROUPADDMEMBERS);
    } else {
      statement.bindNull(start + 11);
    }

    final String modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES;
    modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES = model.defaultPermissionGroupDeleteEntities != null ? model.defaultPermissionGroupDeleteEntities.name()  : null;
    if (modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES != null) {
      statement.bindString(start + 12, modelValue_DEFAULTPERMISSIONGROUPDELETEENTITIES);
    } else {
      statement.bindNull(start + 12);
    }

    final Integer modelValue_ISDOWNLOADED;
    modelValue_ISDOWNLOADED = model.downloaded ? 1 : 0;
    // downloaded binds at start + 13, matching the `is_downloaded` position in the column list.
    statement.bindLong(start + 13, modelValue_ISDOWNLOADED);

    final String modelValue_MEMBERS;
    modelValue_MEMBERS = model.members != null ? membersConverter.getDBValue(model.members)  : null;
    if (modelValue_MEMBERS != null) {
      statement.bindString(start + 14, modelValue_MEMBERS);
    } else {
      statement.bindNull(start + 14);
    }

    final Long modelValue_MEMBERSLIMIT;
    modelValue_MEMBERSLIMIT = model.membersLimit;
    if (modelValue_MEMBERSLIMIT != null) {
      // membersLimit is bound as a long at position start + 15, matching `membersLimit` in the
      // column list.
      statement.bindLong(start + 15, modelValue_MEMBERSLIMIT);
    } else {
      statement.bindNull(start + 15);
    }

    final String modelValue_NAME;
    modelValue_NAME = model.name;
    if (modelValue_NAME != null) {
      statement.bindString(start + 16, modelValue_NAME);
    } else {
      statement.bindNull(start + 16);
    }

    final String modelValue_OWNERUSERID;
    modelValue_OWNERUSERID = model.ownerUserId != null ? idConverter.getDBValue(model.ownerUserId)  : null;
    if (modelValue_OWNERUSERID != null) {
      statement.bindString(start + 17, modelValue_OWNERUSERID);
    } else {
      statement.bindNull(start + 17);
    }

    final String modelValue_PERMISSIONS;
    modelValue_PERMISSIONS = model.permissions != null ? permissionsConverter.getDBValue(model.permissions)  : null;
    if (modelValue_PERMISSIONS != null) {
      statement.bindString(start + 18, modelValue_PERMISSIONS);
    } else {
      statement.bindNull(start + 18);
    }

    final String modelValue_TYPE;
    modelValue_TYPE = model.type != null ? model.type.name()  : null;
    if (modelValue_TYPE != null) {
      statement.bindString(start + 19, modelValue_TYPE);
    } else {
      statement.bindNull(start + 19);
    }

    final String modelValue_VISIBILITY;
    modelValue_VISIBILITY = model.visibility != null ? model.visibility.name()  : null;
    if (modelValue_VISIBILITY != null) {
      // Last placeholder: with start 0 this is index 20, the `visibility` column.
      statement.bindString(start + 20, modelValue_VISIBILITY);
    } else {
      statement.bindNull(start + 20);
    }

  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ProjectModel model) {
    // Start 0 maps fields onto placeholders 1 to 20 of the single-row statement.
    bindToInsertStatement(statement, model, 0);
  }


  @Override
  public final String getInsertStatementQuery() {
    // INSERT OR REPLACE removes any existing row that shares the UNIQUE primary key `_id` and
    // writes the new one. There are 20 placeholders, one per column, in the order
    // bindToInsertStatement fills them.
    return "INSERT OR REPLACE INTO `ProjectModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`archived`,`archivedAt`,`archivedBy`,`defaultPermissionGroupAddMembers`,`defaultPermissionGroupDeleteEntities`,`is_downloaded`,`members`,`membersLimit`,`name`,`ownerUserId`,`permissions`,`type`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so the same bindToInsertStatement offsets apply when this
    // statement is compiled.
    return "INSERT OR REPLACE INTO `ProjectModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`archived`,`archivedAt`,`archivedBy`,`defaultPermissionGroupAddMembers`,`defaultPermissionGroupDeleteEntities`,`is_downloaded`,`members`,`membersLimit`,`name`,`ownerUserId`,`permissions`,`type`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // `_id` is both UNIQUE and the PRIMARY KEY, which is what makes the REPLACE conflict handling
    // key on it. Because of IF NOT EXISTS, this statement does nothing when the table already
    // exists, so a change to the column list here does not reach a table created earlier.
    return "CREATE TABLE IF NOT EXISTS `ProjectModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`archived` INTEGER,`archivedAt` TEXT,`archivedBy` TEXT,`defaultPermissionGroupAddMembers` null,`defaultPermissionGroupDeleteEntities` null,`is_downloaded` INTEGER,`members` TEXT,`membersLimit` INTEGER,`name` TEXT,`ownerUserId` TEXT,`permissions` TEXT,`type` null,`visibility` null, PRIMARY KEY(`_id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ProjectModel model) {
    // Each column is located by name. An index of -1 (column absent from the cursor's projection)
    // is treated like a NULL value. Every field is assigned on every call, so a reused model keeps
    // no values from a previous row, and a partial projection leaves the missing fields null or
    // false.
    final int index_ID = cursor.getColumnIndex("_id");
    if(index_ID != -1 && !cursor.isNull(index_ID)) {
      model.id = idConverter.getModelValue(cursor.getString(index_ID));
    } else {
      model.id = null;
    }

    final int index_CREATEDAT = cursor.getColumnIndex("createdAt");
    if(index_CREATEDAT != -1 && !cursor.isNull(index_CREATEDAT)) {
      model.createdAt = dateTimeConverter.getModelValue(cursor.getString(index_CREATEDAT));
    } else {
      model.createdAt = null;
    }

    final int index_CREATEDBY = cursor.getColumnIndex("createdBy");
    if(index_CREATEDBY != -1 && !cursor.isNull(index_CREATEDBY)) {
      model.createdBy = idConverter.getModelValue(cursor.getString(index_CREATEDBY));
    } else {
      model.createdBy = null;
    }

    final int index_DELETED = cursor.getColumnIndex("deleted");
    if(index_DELETED != -1 && !cursor.isNull(index_DELETED)) {
      // The stored integer is read with getInt and mapped back through the same Boolean converter
      // used on writes.
      model.deleted = (Boolean)FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_DELETED));
    } else {
      model.deleted = null;
    }

    final int index_DELETEDAT = cursor.getColumnIndex("deletedAt");
    if(index_DELETEDAT != -1 && !cursor.isNull(index_DELETEDAT)) {
      model.deletedAt = dateTimeConverter.getModelValue(cursor.getString(index_DELETEDAT));
    } else {
      model.deletedAt = null;
    }

    final int index_DELETEDBY = cursor.getColumnIndex("deletedBy");
    if(index_DELETEDBY != -1 && !cursor.isNull(index_DELETEDBY)) {
      model.deletedBy = idConverter.getModelValue(cursor.getString(index_DELETEDBY));
    } else {
      model.deletedBy = null;
    }

    final int index_VERSION = cursor.getColumnIndex("version");
    if(index_VERSION != -1 && !cursor.isNull(index_VERSION)) {
      // getInt narrows the stored value to 32 bits, matching the Integer field the write path
      // binds.
      model.version = cursor.getInt(index_VERSION);
    } else {
      model.version = null;
    }

    final int index_ARCHIVED = cursor.getColumnIndex("archived");
    if(index_ARCHIVED != -1 && !cursor.isNull(index_ARCHIVED)) {
      // Only the value 1 reads as true; 0, any other integer, NULL, or a missing column all give
      // false. For example, a stored 2 loads as archived = false.
      model.archived = cursor.getInt(index_ARCHIVED) == 1;
    } else {
      model.archived = false;
    }

    final int index_ARCHIVEDAT = cursor.getColumnIndex("archivedAt");
    if(index_ARCHIVEDAT != -1 && !cursor.isNull(index_ARCHIVEDAT)) {
      model.archivedAt = dateTimeConverter.getModelValue(cursor.getString(index_ARCHIVEDAT));
    } else {
      model.archivedAt = null;
    }

    final int index_ARCHIVEDBY = cursor.getColumnIndex("archivedBy");
    if(index_ARCHIVEDBY != -1 && !cursor.isNull(index_ARCHIVEDBY)) {
      model.archivedBy = idConverter.getModelValue(cursor.getString(index_ARCHIVEDBY));
    } else {
      model.archivedBy = null;
    }

    final int index_DEFAULTPERMISSIONGROUPADDMEMBERS = cursor.getColumnIndex("defaultPermissionGroupAddMembers");
    if(index_DEFAULTPERMISSIONGROUPADDMEMBERS != -1 && !cursor.isNull(index_DEFAULTPERMISSIONGROUPADDMEMBERS)) {
      // valueOf throws IllegalArgumentException if the stored text is not an exact constant name
      // of ProjectPermissionGroup, and that stops the whole row from loading.
      model.defaultPermissionGroupAddMembers = ProjectPermissionGroup.valueOf(cursor.getString(index_DEFAULTPERMISSIONGROUPADDMEMBERS));
    } else {
      model.defaultPermissionGroupAddMembers = null;
    }

    final int index_DEFAULTPERMISSIONGROUPDELETEENTITIES = cursor.getColumnIndex("defaultPermissionGroupDeleteEntities");
    if(index_DEFAULTPERMISSIONGROUPDELETEENTITIES != -1 && !cursor.isNull(index_DEFAULTPERMISSIONGROUPDELETEENTITIES)) {
      model.defaultPermissionGroupDeleteEntities = ProjectPermissionGroup.valueOf(cursor.getString(index_DEFAULTPERMISSIONGROUPDELETEENTITIES));
    } else {
      model.defaultPermissionGroupDeleteEntities = null;
    }

    final int index_ISDOWNLOADED = cursor.getColumnIndex("is_downloaded");
    if(index_ISDOWNLOADED != -1 && !cursor.isNull(index_ISDOWNLOADED)) {
      // Same rule as archived: only 1 means downloaded, and a NULL or missing `is_downloaded`
      // gives false.
      model.downloaded = cursor.getInt(index_ISDOWNLOADED) == 1;
    } else {
      model.downloaded = false;
    }

    final int index_MEMBERS = cursor.getColumnIndex("members");
    if(index_MEMBERS != -1 && !cursor.isNull(index_MEMBERS)) {
      model.members = membersConverter.getModelValue(cursor.getString(index_MEMBERS));
    } else {
      model.members = null;
    }

    final int index_MEMBERSLIMIT = cursor.getColumnIndex("membersLimit");
    if(index_MEMBERSLIMIT != -1 && !cursor.isNull(index_MEMBERSLIMIT)) {
      // getLong keeps the full 64-bit value written by bindLong.
      model.membersLimit = cursor.getLong(index_MEMBERSLIMIT);
    } else {
      model.membersLimit = null;
    }

    final int index_NAME = cursor.getColumnIndex("name");
    if(index_NAME != -1 && !cursor.isNull(index_NAME)) {
      model.name = cursor.getString(index_NAME);
    } else {
      model.name = null;
    }

    final int index_OWNERUSERID = cursor.getColumnIndex("ownerUserId");
    if(index_OWNERUSERID != -1 && !cursor.isNull(index_OWNERUSERID)) {
      model.ownerUserId = idConverter.getModelValue(cursor.getString(index_OWNERUSERID));
    } else {
      model.ownerUserId = null;
    }

    final int index_PERMISSIONS = cursor.getColumnIndex("permissions");
    if(index_PERMISSIONS != -1 && !cursor.isNull(index_PERMISSIONS)) {
      model.permissions = permissionsConverter.getModelValue(cursor.getString(index_PERMISSIONS));
    } else {
      model.permissions = null;
    }

    final int index_TYPE = cursor.getColumnIndex("type");
    if(index_TYPE != -1 && !cursor.isNull(index_TYPE)) {
      // Restores the type by constant name; unknown text throws IllegalArgumentException as with
      // the other enum columns.
      model.type = ProjectType.valueOf(cursor.getString(index_TYPE));
    } else {
      model.type = null;
    }

    final int index_VISIBILITY = cursor.getColumnIndex("visibility");
    if(index_VISIBILITY != -1 && !cursor.isNull(index_VISIBILITY)) {
      // Restores visibility by constant name; unknown text throws IllegalArgumentException as with
      // the other enum columns.
      model.visibility = ProjectVisibility.valueOf(cursor.getString(index_VISIBILITY));
    } else {
      model.visibility = null;
    }

  }

  @Override
  public final boolean exists(ProjectModel model, DatabaseWrapper wrapper) {
    // Counts the rows matching the primary-key clause; any count above zero means the model's row
    // exists.
    return new Select(Method.count()).from(ProjectModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ProjectModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only `_id` is compared, so two models with the same id refer to the same row whatever their
    // other fields hold.
    clause.and(ProjectModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(ProjectModel model) {
    // The cache entry is dropped before the database delete, so if super.delete throws, the cache
    // no longer holds the model even though the row may remain.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(ProjectModel model) {
    // The cache is updated only after super.save returns, so a failed save leaves the cache
    // untouched; the key comes from getCachingColumnValuesFromModel.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(ProjectModel model) {
    // Same order as save: write the row first, then cache the model under its `_id` key.
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(ProjectModel model) {
    super.update(model);
    // After an update, the cache entry for this `_id` is replaced by the model passed in.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final ProjectModel newInstance() {
    // Returns a fresh ProjectModel with no fields set by this adapter; loadFromCursor assigns
    // every field when a row is loaded into it.
    return new ProjectModel();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Resolves a column name to its property through ProjectModel_Table, the same source
    // getAllColumnProperties uses.
    return ProjectModel_Table.getProperty(columnName);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // An update that hits the UNIQUE `_id` constraint replaces the conflicting row instead of
    // failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the INSERT OR REPLACE statements above, so inserting an existing `_id` overwrites
    // that row.
    return ConflictAction.REPLACE;
  }
}
