// Stands in for DBFlow (not served by any registry): a column holding values of type T.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

import java.util.Collection;

public class Property<T> extends BaseProperty {
    public Property(Class<?> table, String name) {
        super(table, name);
    }

    public Condition is(T value) {
        return condition().is(value);
    }

    public Condition eq(T value) {
        return condition().eq(value);
    }

    public Condition isNot(T value) {
        return condition().isNot(value);
    }

    public Condition greaterThanOrEq(T value) {
        return condition().greaterThanOrEq(value);
    }

    public Condition lessThanOrEq(T value) {
        return condition().lessThanOrEq(value);
    }

    public Condition like(String pattern) {
        return condition().like(pattern);
    }

    public Condition notIn(Collection<T> values) {
        return condition().notIn(values);
    }
}
