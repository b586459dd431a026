// Stands in for DBFlow (not served by any registry): something a SELECT can name, a column or a
// function of columns.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    /** As written in SQL. */
    String getQuery();
}
