/*
 * Defines the DBFlow database named "database" at version 2 and registers its ten model classes.
 * The constructor first tells the holder that each model class belongs to this definition. Then,
 * for each model, it records the class, its unquoted table name and a new adapter built with the
 * holder in the inherited lookup collections. createHelper supplies the SQLite open helper. The
 * flag methods turn off foreign keys, in-memory storage, backup and consistency checks.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.FlowSQLiteOpenHelper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

public final class Databasedatabase_Database extends BaseDatabaseDefinition {
  public Databasedatabase_Database(DatabaseHolder holder) {
    // Each class registered with the holder here also gets a model entry, a table name and an
    // adapter below, so a lookup through the holder finds a complete definition.
    holder.putDatabaseForTable(com.google.android.gcm.GmsMessages.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.NotificationModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.TaskModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.DependencyModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.ReminderModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.feed.FeedModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.GroupModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.UserModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.MessageModel.class, this);
    holder.putDatabaseForTable(com.norlatro.model.database.ProjectModel.class, this);

    // The table-name key is unquoted, while GmsMessages_Adapter.getTableName returns the
    // backtick-quoted form.
    models.add(com.google.android.gcm.GmsMessages.class);
    modelTableNames.put("GmsMessages", com.google.android.gcm.GmsMessages.class);
    // The adapter receives the holder, although GmsMessages_Adapter's constructor does not use it.
    modelAdapters.put(com.google.android.gcm.GmsMessages.class, new com.google.android.gcm.GmsMessages_Adapter(holder));

    models.add(com.norlatro.model.database.NotificationModel.class);
    modelTableNames.put("NotificationModel", com.norlatro.model.database.NotificationModel.class);
    modelAdapters.put(com.norlatro.model.database.NotificationModel.class, new com.norlatro.model.database.NotificationModel_Adapter(holder));

    models.add(com.norlatro.model.database.TaskModel.class);
    modelTableNames.put("TaskModel", com.norlatro.model.database.TaskModel.class);
    modelAdapters.put(com.norlatro.model.database.TaskModel.class, new com.norlatro.model.database.TaskModel_Adapter(holder));

    models.add(com.norlatro.model.database.DependencyModel.class);
    modelTableNames.put("DependencyModel", com.norlatro.model.database.DependencyModel.class);
    modelAdapters.put(com.norlatro.model.database.DependencyModel.class, new com.norlatro.model.database.DependencyModel_Adapter(holder));

    models.add(com.norlatro.model.database.ReminderModel.class);
    modelTableNames.put("ReminderModel", com.norlatro.model.database.ReminderModel.class);
    modelAdapters.put(com.norlatro.model.database.ReminderModel.class, new com.norlatro.model.database.ReminderModel_Adapter(holder));

    models.add(com.norlatro.model.feed.FeedModel.class);
    modelTableNames.put("FeedModel", com.norlatro.model.feed.FeedModel.class);
    modelAdapters.put(com.norlatro.model.feed.FeedModel.class, new com.norlatro.model.feed.FeedModel_Adapter(holder));

    models.add(com.norlatro.model.database.GroupModel.class);
    modelTableNames.put("GroupModel", com.norlatro.model.database.GroupModel.class);
    modelAdapters.put(com.norlatro.model.database.GroupModel.class, new com.norlatro.model.database.GroupModel_Adapter(holder));

    models.add(com.norlatro.model.database.UserModel.class);
    modelTableNames.put("UserModel", com.norlatro.model.database.UserModel.class);
    modelAdapters.put(com.norlatro.model.database.UserModel.class, new com.norlatro.model.database.UserModel_Adapter(holder));

    models.add(com.norlatro.model.database.MessageModel.class);
    modelTableNames.put("MessageModel", com.norlatro.model.database.MessageModel.class);
    modelAdapters.put(com.norlatro.model.database.MessageModel.class, new com.norlatro.model.database.MessageModel_Adapter(holder));

    models.add(com.norlatro.model.database.ProjectModel.class);
    modelTableNames.put("ProjectModel", com.norlatro.model.database.ProjectModel.class);
    modelAdapters.put(com.norlatro.model.database.ProjectModel.class, new com.norlatro.model.database.ProjectModel_Adapter(holder));
  }

  @Override
  public final OpenHelper createHelper() {
    // The open helper gets this definition and the inherited internalHelperListener.
    return new FlowSQLiteOpenHelper(this, internalHelperListener);
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // Returning false means foreign-key enforcement is not requested for connections to this
    // database.
    return false;
  }

  @Override
  public final boolean isInMemory() {
    // The database lives in a file named by getDatabaseName, not in memory.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Raising this number makes the SQLite open helper run its upgrade path on devices that hold
    // an older version.
    return 2;
  }

  @Override
  public final String getDatabaseName() {
    return "database";
  }
}
