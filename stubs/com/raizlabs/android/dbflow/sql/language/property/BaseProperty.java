// Stands in for DBFlow (not served by any registry): a column of a model's table, as the
// generated *_Table classes declare them, and the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public abstract class BaseProperty implements IProperty {
    private final String name;
    private final NameAlias alias;

    protected BaseProperty(Class<?> table, String name) {
        this.name = name;
        this.alias = new NameAlias(name);
    }

    /** The plain column name, as a Cursor and ContentValues know it. */
    public String getCursorKey() {
        return name;
    }

    @Override
    public String getQuery() {
        return alias.getQuery();
    }

    protected Condition condition() {
        return Condition.column(alias);
    }

    public Condition isNull() {
        return condition().isNull();
    }

    public Condition isNotNull() {
        return condition().isNotNull();
    }
}
