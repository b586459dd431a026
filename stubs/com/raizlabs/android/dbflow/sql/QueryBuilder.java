// Stands in for DBFlow (not served by any registry): quoting of SQL names.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    /** Puts a name in backticks unless it already is, so "sent" and "`sent`" give "`sent`". */
    public static String quoteIfNeeded(String name) {
        if (name.length() > 1 && name.startsWith("`") && name.endsWith("`")) return name;
        return "`" + name + "`";
    }
}
