/*
 * Null-tolerant comparison of boxed doubles for sorting: a null left operand gives 1 and a null
 * right gives -1, so nulls sort last.
 */
package com.norlatro.utility;

import android.os.Build;

public final class DoubleUtils {

    private DoubleUtils() {
        throw new AssertionError("No instances please.");
    }

    public static int compare(Double lhs, Double rhs) {
        return (lhs == null) ? 1 : ((rhs == null) ? -1 :
                (Build.VERSION.SDK_INT >= 19) ? Double.compare(lhs, rhs) : comparePrimitive(lhs, rhs));
    }

    private static int comparePrimitive(double lhs, double rhs) {
        final double res = lhs - rhs;
        return res > 0 ? 1 : res < 0 ? -1 : 0;
    }
}
