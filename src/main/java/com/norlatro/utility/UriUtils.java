/*
 * Looks up the display name of a content Uri by querying the context's content resolver and
 * reading the OpenableColumns display-name column of the first row.
 */
package com.norlatro.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import timber.log.Timber;

public final class UriUtils {
    private UriUtils() {
        throw new AssertionError("No instances please.");
    }

    /**
     * Returns null when the query gives no cursor or no rows, or when reading the column throws;
     * any cursor that was obtained is closed in finally.
     */
    public static String extractFileName(Context context, Uri uri) {
        String result = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (IllegalArgumentException e) {
            Timber.e(e, "ERROR");
        } catch (IllegalStateException e) {
            Timber.e(e, "ERROR");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
