/*
 * Static helpers that show a Toast with the platform's long or short duration, from either a text
 * or a string resource id.
 */
package com.norlatro.utility;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    /**
     * A null text is skipped and no toast is shown; the resource-id overloads have no such check.
     */
    public static void longToast(final Context context, CharSequence text) {
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    public static void longToast(final Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void shortToast(final Context context, CharSequence text) {
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shortToast(final Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
