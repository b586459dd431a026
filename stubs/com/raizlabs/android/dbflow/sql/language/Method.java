// Stands in for DBFlow (not served by any registry): an SQL function to select, COUNT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    private Method(String query) {
        this.query = query;
    }

    /** COUNT(*) without a property, else COUNT of that column. */
    public static Method count(IProperty... properties) {
        StringBuilder columns = new StringBuilder();
        for (IProperty property : properties) {
            if (columns.length() > 0) columns.append(',');
            columns.append(property.getQuery());
        }
        return new Method("COUNT(" + (properties.length == 0 ? "*" : columns) + ")");
    }

    @Override
    public String getQuery() {
        return query;
    }
}
