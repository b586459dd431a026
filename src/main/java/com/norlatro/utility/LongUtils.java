/*
 * Null-tolerant comparison of boxed longs: a null first argument gives 1 and a null second gives
 * -1, so nulls sort last.
 */
package com.norlatro.utility;

import android.os.Build;

public final class LongUtils {

    private LongUtils(){
        throw new AssertionError("No instances please.");
    }

    public static int compare(Long x, Long y) {
        return (x == null) ? 1 : ((y == null) ? -1 : (Build.VERSION.SDK_INT >= 19)?Long.compare(x, y):comparePrimitive(x, y));
    }

    private static int comparePrimitive(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
