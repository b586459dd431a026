// Stands in for DBFlow (not served by any registry): a part of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    /** Writes this condition with a "?" for each value, and adds the values to args in order. */
    void appendTo(StringBuilder sql, List<String> args);
}
