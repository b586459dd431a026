// Stands in for DBFlow (not served by any registry): a column holding long values.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class LongProperty extends BaseProperty {
    public LongProperty(Class<?> table, String name) {
        super(table, name);
    }

    public Condition is(long value) {
        return condition().is(value);
    }

    public Condition eq(long value) {
        return condition().eq(value);
    }
}
