// Stands in for DBFlow (not served by any registry): the name of a column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    /** The name as written in SQL, in backticks. */
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
