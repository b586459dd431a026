// Stands in for DBFlow (not served by any registry): SELECT of the given columns, all when none.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    /** The statement's head; for count() without columns, SELECT COUNT(*). */
    String getQuery(boolean forCount) {
        if (properties.length == 0) return forCount ? "SELECT COUNT(*)" : "SELECT *";
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) sql.append(',');
            sql.append(properties[i].getQuery());
        }
        return sql.toString();
    }
}
