/*
 * Stores and reads push-message rows (message, link, timestamp) in the GmsMessages table through
 * DBFlow queries. Each method catches any exception, logs it with Timber and returns a fallback
 * instead of throwing: null for lookups, 0 for the count and false for delete.
 */
package com.google.android.gcm;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import timber.log.Timber;

public class GmsDataHelper {

    void addItem(String message, String link) {
        try {
            // The timestamp is wall-clock milliseconds, which getItem sorts by. The id stays 0
            // here because the insert statement omits it and SQLite assigns it.
            GmsMessages gmsMessages = GmsMessages.create(message, link, System.currentTimeMillis());
            gmsMessages.save();
        } catch (Exception e) {
            Timber.e(e, "err");
        }
    }

    GmsMessages getItem(int position) {
        GmsMessages model = null;
        try {
            // Loads every row sorted newest first, then indexes into the list, so position 0 is
            // the newest message. A position outside 0..size-1 throws, the catch logs it, and the
            // method returns null.
            model = SQLite.select()
                    .from(GmsMessages.class)
                    .orderBy(GmsMessages_Table.timestamp, false)
                    .queryList()
                    .get(position);
        } catch (Exception e) {
            Timber.e(e, "err");
        }

        return model;
    }

    GmsMessages getItemById(long id) {
        GmsMessages messages = null;
        try {
            messages = SQLite.select()
                    .from(GmsMessages.class)
                    .where(GmsMessages_Table.id.is(id))
                    .querySingle();
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return messages;
    }

    int totalCount() {
        int count = 0;
        try {
            // The count comes back as a long and is cast to int.
            count = (int) SQLite
                    .select(Method.count(GmsMessages_Table.id))
                    .from(GmsMessages.class)
                    .count();
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return count;
    }

    boolean deleteItem(long id) {
        boolean delete_status = false;
        try {
            SQLite
                    .delete()
                    .from(GmsMessages.class)
                    .where(GmsMessages_Table.id.is(id))
                    .execute();

            // True only means no exception was thrown, so deleting an id that has no row still
            // returns true.
            delete_status = true;
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return delete_status;
    }

    void clearAll() {
        try {
            // Removes every row of the GmsMessages table.
            Delete.tables(GmsMessages.class);

        } catch (Exception e) {
            Timber.e(e, "err");
        }
    }
}
