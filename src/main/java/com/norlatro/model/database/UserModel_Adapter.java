/*
 * Maps UserModel objects to and from rows of the `UserModel` SQLite table through the DBFlow
 * ModelAdapter contract. Object-valued fields such as ids, timestamps, JSON, contacts, tags,
 * features and project settings pass through type converters fetched once in the constructor and
 * are stored as TEXT. Enums are stored by constant name, and the deleted flag goes through the
 * framework's global Boolean converter. Writes take two routes: ContentValues keyed by column
 * name, and a prepared INSERT OR REPLACE statement bound by position. loadFromCursor reads a row
 * back by column name. A model cache keyed by the converted _id is kept in step with save, insert,
 * update and delete.
 */
package com.norlatro.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norlatro.model.AccountType;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.CompleteTaskBehaviour;
import com.norlatro.model.Contacts;
import com.norlatro.model.Id;
import com.norlatro.model.ProjectSetting2;
import com.norlatro.model.ProjectSettings;
import com.norlatro.model.WeekStartDay;
import com.norlatro.model.database.converter.ContactsConverter;
import com.norlatro.model.database.converter.DateTimeConverter;
import com.norlatro.model.database.converter.FeaturesConverter;
import com.norlatro.model.database.converter.IdConverter;
import com.norlatro.model.database.converter.JsonNodeConverter;
import com.norlatro.model.database.converter.ProjectSetting2Converter;
import com.norlatro.model.database.converter.ProjectSettingsConverter;
import com.norlatro.model.database.converter.TagsConverter;
import com.norlatro.model.permission.Features;
import com.norlatro.model.task.Tags;
import com.fasterxml.jackson.databind.JsonNode;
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
 * Every column mapping below must agree across four places: the ContentValues path, the positional
 * statement path, the SQL strings and the cursor reader. Changing a column in one place without
 * the others breaks the round trip.
 */
public final class UserModel_Adapter extends ModelAdapter<UserModel> {
  /**
   * Converts the createdAt and deletedAt DateTime values to TEXT and back.
   */
  private final DateTimeConverter global_typeConverterDateTimeConverter;

  /**
   * Serialises the defaultPermissions JsonNode, which is stored in the avatarUrl column, not in a
   * column of its own name.
   */
  private final JsonNodeConverter global_typeConverterJsonNodeConverter;

  /**
   * Converts projectSettings to and from the TEXT projectSettings column.
   */
  private final ProjectSettingsConverter global_typeConverterProjectSettingsConverter;

  /**
   * Serves three columns, _id, createdBy and deletedBy, and also builds the string used as the
   * cache key.
   */
  private final IdConverter global_typeConverterIdConverter;

  /**
   * Converts contacts to and from the TEXT contacts column.
   */
  private final ContactsConverter global_typeConverterContactsConverter;

  /**
   * Converts tags to and from the TEXT tags column.
   */
  private final TagsConverter global_typeConverterTagsConverter;

  /**
   * Converts features to and from the TEXT features column.
   */
  private final FeaturesConverter global_typeConverterFeaturesConverter;

  /**
   * Converts projectSetting2 to and from the TEXT projectSettings2 column.
   */
  private final ProjectSetting2Converter global_typeConverterProjectSetting2Converter;

  /**
   * Fetches each converter from the holder by its model class and casts it to the concrete
   * converter type. If the holder has a different converter registered for one of these classes,
   * the cast throws ClassCastException and the adapter cannot be built.
   */
  public UserModel_Adapter(DatabaseHolder holder) {
    global_typeConverterDateTimeConverter = (DateTimeConverter)holder.getTypeConverterForClass(DateTime.class);
    global_typeConverterJsonNodeConverter = (JsonNodeConverter)holder.getTypeConverterForClass(JsonNode.class);
    global_typeConverterProjectSettingsConverter = (ProjectSettingsConverter)holder.getTypeConverterForClass(ProjectSettings.class);
    global_typeConverterIdConverter = (IdConverter)holder.getTypeConverterForClass(Id.class);
    global_typeConverterContactsConverter = (ContactsConverter)holder.getTypeConverterForClass(Contacts.class);
    global_typeConverterTagsConverter = (TagsConverter)holder.getTypeConverterForClass(Tags.class);
    global_typeConverterFeaturesConverter = (FeaturesConverter)holder.getTypeConverterForClass(Features.class);
    global_typeConverterProjectSetting2Converter = (ProjectSetting2Converter)holder.getTypeConverterForClass(ProjectSetting2.class);
  }

  @Override
  public final Class<UserModel> getModelClass() {
    return UserModel.class;
  }

  @Override
  public final String getTableName() {
    // The backticks quote the name so it can be placed as-is into generated SQL.
    return "`UserModel`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to the generated table class, so the property list stays defined in one place.
    return UserModel_Table.getAllColumnProperties();
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Returns cache-aware loaders; these are what let cachingEnabled and the caching-column
    // methods below take effect when rows are read.
    return new CacheableModelLoader<UserModel>(getModelClass());
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    return new CacheableListModelLoader<UserModel>(getModelClass());
  }

  @Override
  public final boolean cachingEnabled() {
    // Turning caching on is what makes getModelCache meaningful in save, insert, update and delete
    // below.
    return true;
  }

  @Override
  public final Object[] getCachingColumnValuesFromModel(final Object[] inValues,
      final UserModel model) {
    // Slot 0 holds the cache key. It is the same IdConverter string that the bind methods write to
    // _id, so a model and the row it was saved as give equal keys.
    inValues[0] = global_typeConverterIdConverter.getDBValue(model.id);
    return inValues;
  }

  @Override
  public final Object[] getCachingColumnValuesFromCursor(final Object[] inValues,
      final Cursor cursor) {
    // Reads the raw _id text. This equals the model-side key only because _id was written through
    // IdConverter.getDBValue.
    inValues[0] = cursor.getString(cursor.getColumnIndex("_id"));
    return inValues;
  }

  @Override
  public final String[] createCachingColumns() {
    // There is a single caching column, so only slot 0 of the value arrays is ever filled.
    return new String[]{"`_id`"};
  }

  @Override
  public final void reloadRelationships(final UserModel model, final Cursor cursor) {

  }

  @Override
  public final void bindToInsertValues(final ContentValues values, final UserModel model) {
    // Every converted field follows the same pattern: convert only when the field is non-null,
    // then put either the resulting string or NULL.
    final String refid = model.id != null ? global_typeConverterIdConverter.getDBValue(model.id) : null;
    if (refid != null) {
      values.put(UserModel_Table._id.getCursorKey(), refid);
    } else {
      values.putNull(UserModel_Table._id.getCursorKey());
    }

    final String refcreatedAt = model.createdAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      values.put(UserModel_Table.createdAt.getCursorKey(), refcreatedAt);
    } else {
      values.putNull(UserModel_Table.createdAt.getCursorKey());
    }

    final String refcreatedBy = model.createdBy != null ? global_typeConverterIdConverter.getDBValue(model.createdBy) : null;
    if (refcreatedBy != null) {
      values.put(UserModel_Table.createdBy.getCursorKey(), refcreatedBy);
    } else {
      values.putNull(UserModel_Table.createdBy.getCursorKey());
    }

    // The deleted flag uses the framework's global Boolean converter; the cast assumes that
    // converter yields an Integer, matching the INTEGER column type.
    final Integer refdeleted = model.deleted != null ? (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted) : null;
    if (refdeleted != null) {
      values.put(UserModel_Table.deleted.getCursorKey(), refdeleted);
    } else {
      values.putNull(UserModel_Table.deleted.getCursorKey());
    }

    final String refdeletedAt = model.deletedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null;
    if (refdeletedAt != null) {
      values.put(UserModel_Table.deletedAt.getCursorKey(), refdeletedAt);
    } else {
      values.putNull(UserModel_Table.deletedAt.getCursorKey());
    }

    final String refdeletedBy = model.deletedBy != null ? global_typeConverterIdConverter.getDBValue(model.deletedBy) : null;
    if (refdeletedBy != null) {
      values.put(UserModel_Table.deletedBy.getCursorKey(), refdeletedBy);
    } else {
      values.putNull(UserModel_Table.deletedBy.getCursorKey());
    }

    // version is an Integer and is stored directly without a converter.
    if (model.version != null) {
      values.put(UserModel_Table.version.getCursorKey(), model.version);
    } else {
      values.putNull(UserModel_Table.version.getCursorKey());
    }

    // Enums are stored by constant name, so renaming a constant makes existing rows fail in
    // valueOf when read back. The same applies to avatarPalette, completeTaskBehaviour and
    // weekStartDay.
    final String refaccountType = model.accountType != null ? model.accountType.name() : null;
    if (refaccountType != null) {
      values.put(UserModel_Table.accountType.getCursorKey(), refaccountType);
    } else {
      values.putNull(UserModel_Table.accountType.getCursorKey());
    }

    final String refavatarPalette = model.avatarPalette != null ? model.avatarPalette.name() : null;
    if (refavatarPalette != null) {
      values.put(UserModel_Table.avatarPalette.getCursorKey(), refavatarPalette);
    } else {
      values.putNull(UserModel_Table.avatarPalette.getCursorKey());
    }

    // The avatarUrl string goes into the defaultPermissions column. loadFromCursor reads that
    // column back into avatarUrl, so the pair round-trips, and the statement path does the same by
    // position.
    if (model.avatarUrl != null) {
      values.put(UserModel_Table.defaultPermissions.getCursorKey(), model.avatarUrl);
    } else {
      values.putNull(UserModel_Table.defaultPermissions.getCursorKey());
    }

    final String refcompleteTaskBehaviour = model.completeTaskBehaviour != null ? model.completeTaskBehaviour.name() : null;
    if (refcompleteTaskBehaviour != null) {
      values.put(UserModel_Table.completeTaskBehaviour.getCursorKey(), refcompleteTaskBehaviour);
    } else {
      values.putNull(UserModel_Table.completeTaskBehaviour.getCursorKey());
    }

    final String refcontacts = model.contacts != null ? global_typeConverterContactsConverter.getDBValue(model.contacts) : null;
    if (refcontacts != null) {
      values.put(UserModel_Table.contacts.getCursorKey(), refcontacts);
    } else {
      values.putNull(UserModel_Table.contacts.getCursorKey());
    }

    // Likewise, the defaultPermissions JSON text goes into the avatarUrl column, matching what the
    // reader expects.
    final String refdefaultPermissions = model.defaultPermissions != null ? global_typeConverterJsonNodeConverter.getDBValue(model.defaultPermissions) : null;
    if (refdefaultPermissions != null) {
      values.put(UserModel_Table.avatarUrl.getCursorKey(), refdefaultPermissions);
    } else {
      values.putNull(UserModel_Table.avatarUrl.getCursorKey());
    }

    final String reffeatures = model.features != null ? global_typeConverterFeaturesConverter.getDBValue(model.features) : null;
    if (reffeatures != null) {
      values.put(UserModel_Table.features.getCursorKey(), reffeatures);
    } else {
      values.putNull(UserModel_Table.features.getCursorKey());
    }

    if (model.fullname != null) {
      values.put(UserModel_Table.fullname.getCursorKey(), model.fullname);
    } else {
      values.putNull(UserModel_Table.fullname.getCursorKey());
    }

    final String refprojectSettings = model.projectSettings != null ? global_typeConverterProjectSettingsConverter.getDBValue(model.projectSettings) : null;
    if (refprojectSettings != null) {
      values.put(UserModel_Table.projectSettings.getCursorKey(), refprojectSettings);
    } else {
      values.putNull(UserModel_Table.projectSettings.getCursorKey());
    }

    final String reftags = model.tags != null ? global_typeConverterTagsConverter.getDBValue(model.tags) : null;
    if (reftags != null) {
      values.put(UserModel_Table.tags.getCursorKey(), reftags);
    } else {
      values.putNull(UserModel_Table.tags.getCursorKey());
    }

    final String refweekStartDay = model.weekStartDay != null ? model.weekStartDay.name() : null;
    if (refweekStartDay != null) {
      values.put(UserModel_Table.weekStartDay.getCursorKey(), refweekStartDay);
    } else {
      values.putNull(UserModel_Table.weekStartDay.getCursorKey());
    }

    // The field timeZone maps to the lowercase column timezone.
    if (model.timeZone != null) {
      values.put(UserModel_Table.timezone.getCursorKey(), model.timeZone);
    } else {
      values.putNull(UserModel_Table.timezone.getCursorKey());
    }

    if (model.theme != null) {
      values.put(UserModel_Table.theme.getCursorKey(), model.theme);
    } else {
      values.putNull(UserModel_Table.theme.getCursorKey());
    }

    // The field projectSetting2 maps to the column projectSettings2.
    final String refprojectSetting2 = model.projectSetting2 != null ? global_typeConverterProjectSetting2Converter.getDBValue(model.projectSetting2) : null;
    if (refprojectSetting2 != null) {
      values.put(UserModel_Table.projectSettings2.getCursorKey(), refprojectSetting2);
    } else {
      values.putNull(UserModel_Table.projectSettings2.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, UserModel model) {
    // Update values are identical to insert values, including _id. Because the row is located by
    // getPrimaryConditionClause on the same id, the _id written equals the one matched.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserModel model,
      int start) {
    final String refid = model.id != null ? global_typeConverterIdConverter.getDBValue(model.id) : null;
    if (refid != null) {
      statement.bindString(1 + start, refid);
    } else {
      statement.bindNull(1 + start);
    }

    final String refcreatedAt = model.createdAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      statement.bindString(2 + start, refcreatedAt);
    } else {
      statement.bindNull(2 + start);
    }

    final String refcreatedBy = model.createdBy != null ? global_typeConverterIdConverter.getDBValue(model.createdBy) : null;
    if (refcreatedBy != null) {
      statement.bindString(3 + start, refcreatedBy);
    } else {
      statement.bindNull(3 + start);
    }

    final Integer refdeleted = model.deleted != null ? (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.deleted) : null;
    if (refdeleted != null) {
      // bindLong widens the Integer produced by the Boolean converter.
      statement.bindLong(4 + start, refdeleted);
    } else {
      statement.bindNull(4 + start);
    }

    final String refdeletedAt = model.deletedAt != null ? global_typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null;
    if (refdeletedAt != null) {
      statement.bindString(5 + start, refdeletedAt);
    } else {
      statement.bindNull(5 + start);
    }

    final String refdeletedBy = model.deletedBy != null ? global_typeConverterIdConverter.getDBValue(model.deletedBy) : null;
    if (refdeletedBy != null) {
      statement.bindString(6 + start, refdeletedBy);
    } else {
      statement.bindNull(6 + start);
    }

    if (model.version != null) {
      // The Integer version is unboxed and widened to long for binding.
      statement.bindLong(7 + start, model.version);
    } else {
      statement.bindNull(7 + start);
    }

    final String refaccountType = model.accountType != null ? model.accountType.name() : null;
    if (refaccountType != null) {
      // Enum names are bound as text, the same value the ContentValues path puts.
      statement.bindString(8 + start, refaccountType);
    } else {
      statement.bindNull(8 + start);
    }

    final String refavatarPalette = model.avatarPalette != null ? model.avatarPalette.name() : null;
    if (refavatarPalette != null) {
      statement.bindString(9 + start, refavatarPalette);
    } else {
      statement.bindNull(9 + start);
    }

    // Position 10 is the defaultPermissions column in the INSERT column list, so avatarUrl lands
    // there, consistent with the ContentValues path.
    if (model.avatarUrl != null) {
      statement.bindString(10 + start, model.avatarUrl);
    } else {
      statement.bindNull(10 + start);
    }

    final String refcompleteTaskBehaviour = model.completeTaskBehaviour != null ? model.completeTaskBehaviour.name() : null;
    if (refcompleteTaskBehaviour != null) {
      statement.bindString(11 + start, refcompleteTaskBehaviour);
    } else {
      statement.bindNull(11 + start);
    }

    final String refcontacts = model.contacts != null ? global_typeConverterContactsConverter.getDBValue(model.contacts) : null;
    if (refcontacts != null) {
      statement.bindString(12 + start, refcontacts);
    } else {
      statement.bindNull(12 + start);
    }

    // Position 13 is the avatarUrl column, which receives the defaultPermissions JSON.
    final String refdefaultPermissions = model.defaultPermissions != null ? global_typeConverterJsonNodeConverter.getDBValue(model.defaultPermissions) : null;
    if (refdefaultPermissions != null) {
      statement.bindString(13 + start, refdefaultPermissions);
    } else {
      statement.bindNull(13 + start);
    }

    final String reffeatures = model.features != null ? global_typeConverterFeaturesConverter.getDBValue(model.features) : null;
    if (reffeatures != null) {
      statement.bindString(14 + start, reffeatures);
    } else {
      statement.bindNull(14 + start);
    }

    if (model.fullname != null) {
      statement.bindString(15 + start, model.fullname);
    } else {
      statement.bindNull(15 + start);
    }

    final String refprojectSettings = model.projectSettings != null ? global_typeConverterProjectSettingsConverter.getDBValue(model.projectSettings) : null;
    if (refprojectSettings != null) {
      statement.bindString(16 + start, refprojectSettings);
    } else {
      statement.bindNull(16 + start);
    }

    final String reftags = model.tags != null ? global_typeConverterTagsConverter.getDBValue(model.tags) : null;
    if (reftags != null) {
      statement.bindString(17 + start, reftags);
    } else {
      statement.bindNull(17 + start);
    }

    final String refweekStartDay = model.weekStartDay != null ? model.weekStartDay.name() : null;
    if (refweekStartDay != null) {
      statement.bindString(18 + start, refweekStartDay);
    } else {
      statement.bindNull(18 + start);
    }

    if (model.timeZone != null) {
      // Position 19 is the timezone column, filled from the timeZone field.
      statement.bindString(19 + start, model.timeZone);
    } else {
      statement.bindNull(19 + start);
    }

    if (model.theme != null) {
      statement.bindString(20 + start, model.theme);
    } else {
      statement.bindNull(20 + start);
    }

    final String refprojectSetting2 = model.projectSetting2 != null ? global_typeConverterProjectSetting2Converter.getDBValue(model.projectSetting2) : null;
    if (refprojectSetting2 != null) {
      // Position 21 is the last placeholder; the statement has exactly 21, so a further column
      // would need a new placeholder in both query strings.
      statement.bindString(21 + start, refprojectSetting2);
    } else {
      statement.bindNull(21 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, UserModel model) {
    // A start offset of 0 binds the first column to parameter 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // INSERT OR REPLACE means that when a row with the same _id exists (the primary key, also
    // UNIQUE), SQLite removes it and inserts this one, so an insert never fails on a duplicate id.
    // The 21 placeholders match the binder's positions.
    return "INSERT OR REPLACE INTO `UserModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`accountType`,`avatarPalette`,`defaultPermissions`,`completeTaskBehaviour`,`contacts`,`avatarUrl`,`features`,`fullname`,`projectSettings`,`tags`,`weekStartDay`,`timezone`,`theme`,`projectSettings2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as the insert query, so saves through the compiled statement also replace on a
    // duplicate _id.
    return "INSERT OR REPLACE INTO `UserModel`(`_id`,`createdAt`,`createdBy`,`deleted`,`deletedAt`,`deletedBy`,`version`,`accountType`,`avatarPalette`,`defaultPermissions`,`completeTaskBehaviour`,`contacts`,`avatarUrl`,`features`,`fullname`,`projectSettings`,`tags`,`weekStartDay`,`timezone`,`theme`,`projectSettings2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op on an existing table, so it never adds columns to a table
    // created from an older column list.
    return "CREATE TABLE IF NOT EXISTS `UserModel`(`_id` TEXT UNIQUE,`createdAt` TEXT,`createdBy` TEXT,`deleted` INTEGER,`deletedAt` TEXT,`deletedBy` TEXT,`version` INTEGER,`accountType` "
        + "null,`avatarPalette` null,`defaultPermissions` TEXT,`completeTaskBehaviour` null,`contacts` TEXT,`avatarUrl` TEXT,`features` TEXT,`fullname` TEXT,`projectSettings` TEXT,`tags` TEXT,`weekStartDay` "
        + "null,`timezone` TEXT,`theme` TEXT,`projectSettings2` TEXT, PRIMARY KEY(`_id`));";
  }

  @Override
  public final void loadFromCursor(final Cursor cursor, final UserModel model) {
    final int index_id = cursor.getColumnIndex("_id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      // The stored text is turned back into an Id through the same converter that wrote it.
      model.id = global_typeConverterIdConverter.getModelValue(cursor.getString(index_id));
    } else {
      model.id = null;
    }

    final int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      model.createdAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexcreatedAt));
    } else {
      model.createdAt = null;
    }

    final int indexcreatedBy = cursor.getColumnIndex("createdBy");
    if (indexcreatedBy != -1 && !cursor.isNull(indexcreatedBy)) {
      model.createdBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexcreatedBy));
    } else {
      model.createdBy = null;
    }

    final int indexdeleted = cursor.getColumnIndex("deleted");
    if (indexdeleted != -1 && !cursor.isNull(indexdeleted)) {
      // Reads the INTEGER and turns it back into a Boolean through the same global converter used
      // when writing.
      model.deleted = (Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(indexdeleted));
    } else {
      model.deleted = null;
    }

    final int indexdeletedAt = cursor.getColumnIndex("deletedAt");
    if (indexdeletedAt != -1 && !cursor.isNull(indexdeletedAt)) {
      model.deletedAt = global_typeConverterDateTimeConverter.getModelValue(cursor.getString(indexdeletedAt));
    } else {
      model.deletedAt = null;
    }

    final int indexdeletedBy = cursor.getColumnIndex("deletedBy");
    if (indexdeletedBy != -1 && !cursor.isNull(indexdeletedBy)) {
      model.deletedBy = global_typeConverterIdConverter.getModelValue(cursor.getString(indexdeletedBy));
    } else {
      model.deletedBy = null;
    }

    final int indexversion = cursor.getColumnIndex("version");
    if (indexversion != -1 && !cursor.isNull(indexversion)) {
      // getInt reads the stored INTEGER back into the Integer field.
      model.version = cursor.getInt(indexversion);
    } else {
      model.version = null;
    }

    final int indexaccountType = cursor.getColumnIndex("accountType");
    if (indexaccountType != -1 && !cursor.isNull(indexaccountType)) {
      // valueOf throws IllegalArgumentException for a stored name that is not a current
      // AccountType constant. The same holds for the other enum columns below.
      model.accountType = AccountType.valueOf(cursor.getString(indexaccountType));
    } else {
      model.accountType = null;
    }

    final int indexavatarPalette = cursor.getColumnIndex("avatarPalette");
    if (indexavatarPalette != -1 && !cursor.isNull(indexavatarPalette)) {
      model.avatarPalette = AvatarPalette.valueOf(cursor.getString(indexavatarPalette));
    } else {
      model.avatarPalette = null;
    }

    final int indexdefaultPermissions = cursor.getColumnIndex("defaultPermissions");
    if (indexdefaultPermissions != -1 && !cursor.isNull(indexdefaultPermissions)) {
      // The defaultPermissions column is read into avatarUrl, mirroring the write side.
      model.avatarUrl = cursor.getString(indexdefaultPermissions);
    } else {
      model.avatarUrl = null;
    }

    final int indexcompleteTaskBehaviour = cursor.getColumnIndex("completeTaskBehaviour");
    if (indexcompleteTaskBehaviour != -1 && !cursor.isNull(indexcompleteTaskBehaviour)) {
      model.completeTaskBehaviour = CompleteTaskBehaviour.valueOf(cursor.getString(indexcompleteTaskBehaviour));
    } else {
      model.completeTaskBehaviour = null;
    }

    final int indexcontacts = cursor.getColumnIndex("contacts");
    if (indexcontacts != -1 && !cursor.isNull(indexcontacts)) {
      model.contacts = global_typeConverterContactsConverter.getModelValue(cursor.getString(indexcontacts));
    } else {
      model.contacts = null;
    }

    final int indexavatarUrl = cursor.getColumnIndex("avatarUrl");
    if (indexavatarUrl != -1 && !cursor.isNull(indexavatarUrl)) {
      // The avatarUrl column holds the permissions JSON and is parsed into defaultPermissions.
      model.defaultPermissions = global_typeConverterJsonNodeConverter.getModelValue(cursor.getString(indexavatarUrl));
    } else {
      model.defaultPermissions = null;
    }

    final int indexfeatures = cursor.getColumnIndex("features");
    if (indexfeatures != -1 && !cursor.isNull(indexfeatures)) {
      model.features = global_typeConverterFeaturesConverter.getModelValue(cursor.getString(indexfeatures));
    } else {
      model.features = null;
    }

    final int indexfullname = cursor.getColumnIndex("fullname");
    if (indexfullname != -1 && !cursor.isNull(indexfullname)) {
      model.fullname = cursor.getString(indexfullname);
    } else {
      model.fullname = null;
    }

    final int indexprojectSettings = cursor.getColumnIndex("projectSettings");
    if (indexprojectSettings != -1 && !cursor.isNull(indexprojectSettings)) {
      model.projectSettings = global_typeConverterProjectSettingsConverter.getModelValue(cursor.getString(indexprojectSettings));
    } else {
      model.projectSettings = null;
    }

    final int indextags = cursor.getColumnIndex("tags");
    if (indextags != -1 && !cursor.isNull(indextags)) {
      model.tags = global_typeConverterTagsConverter.getModelValue(cursor.getString(indextags));
    } else {
      model.tags = null;
    }

    final int indexweekStartDay = cursor.getColumnIndex("weekStartDay");
    if (indexweekStartDay != -1 && !cursor.isNull(indexweekStartDay)) {
      model.weekStartDay = WeekStartDay.valueOf(cursor.getString(indexweekStartDay));
    } else {
      model.weekStartDay = null;
    }

    final int indextimezone = cursor.getColumnIndex("timezone");
    if (indextimezone != -1 && !cursor.isNull(indextimezone)) {
      // The lowercase timezone column fills the timeZone field.
      model.timeZone = cursor.getString(indextimezone);
    } else {
      model.timeZone = null;
    }

    final int indextheme = cursor.getColumnIndex("theme");
    if (indextheme != -1 && !cursor.isNull(indextheme)) {
      model.theme = cursor.getString(indextheme);
    } else {
      model.theme = null;
    }

    final int indexprojectSettings2 = cursor.getColumnIndex("projectSettings2");
    if (indexprojectSettings2 != -1 && !cursor.isNull(indexprojectSettings2)) {
      // The projectSettings2 column fills projectSetting2 through its converter.
      model.projectSetting2 = global_typeConverterProjectSetting2Converter.getModelValue(cursor.getString(indexprojectSettings2));
    } else {
      model.projectSetting2 = null;
    }
  }

  @Override
  public final boolean exists(UserModel model, DatabaseWrapper wrapper) {
    // Counts rows whose _id matches the model on the given wrapper; any count above zero means the
    // model exists. For example, a model whose id was never saved gives a count of 0 and returns
    // false.
    return new Select(Method.count()).from(UserModel.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(UserModel model) {
    // The primary key is _id alone, so the clause is a single equality on model.id. Given the
    // UNIQUE constraint, it matches at most one row.
    final ConditionGroup clause = ConditionGroup.clause();
    clause.and(UserModel_Table._id.eq(model.id));
    return clause;
  }

  @Override
  public final void delete(UserModel model) {
    // The cache entry is dropped before the row is deleted, under the same key getCachingId builds
    // from the model's id.
    getModelCache().removeModel(getCachingId(model));
    super.delete(model);
  }

  @Override
  public final void save(UserModel model) {
    // After the write, this model instance is stored in the cache under its id, so later loads
    // through the cacheable loaders can return this same object.
    super.save(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void insert(UserModel model) {
    // With REPLACE on conflict, inserting an existing id also overwrites that id's cache entry
    // with this instance.
    super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final void update(UserModel model) {
    super.update(model);
    // Re-adding after the update keeps the cached object for this id equal to the one just
    // written.
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final UserModel newInstance() {
    // Supplies the empty object that loadFromCursor then fills field by field.
    return new UserModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates lookup by column name to the generated table class.
    return UserModel_Table.getProperty(name);
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // On an update conflict, such as a clash on the UNIQUE _id, the conflicting row is replaced
    // instead of the update failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Matches the OR REPLACE clause in both insert SQL strings.
    return ConflictAction.REPLACE;
  }
}
