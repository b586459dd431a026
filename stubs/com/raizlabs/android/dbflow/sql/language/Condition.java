// Stands in for DBFlow (not served by any registry): a comparison of one column with a value,
// e.g. Condition.column(new NameAlias("dismissed")).is(false). The value goes to the database
// as a bound parameter, in the form the generated adapters store it.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Collection;
import java.util.List;

public class Condition implements SQLCondition {
    private final NameAlias column;
    private String operation;
    private Object value;
    private Collection<?> values;

    private Condition(NameAlias column) {
        this.column = column;
    }

    public static Condition column(NameAlias column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        return compare("=", value);
    }

    public Condition eq(Object value) {
        return is(value);
    }

    public Condition isNot(Object value) {
        return compare("!=", value);
    }

    public Condition greaterThanOrEq(Object value) {
        return compare(">=", value);
    }

    public Condition lessThanOrEq(Object value) {
        return compare("<=", value);
    }

    public Condition like(String pattern) {
        return compare("LIKE", pattern);
    }

    public Condition isNull() {
        operation = "IS NULL";
        return this;
    }

    public Condition isNotNull() {
        operation = "IS NOT NULL";
        return this;
    }

    public Condition in(Collection<?> values) {
        operation = "IN";
        this.values = values;
        return this;
    }

    public Condition notIn(Collection<?> values) {
        operation = "NOT IN";
        this.values = values;
        return this;
    }

    private Condition compare(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<String> args) {
        sql.append(column.getQuery()).append(' ').append(operation);
        if (values != null) {
            sql.append(" (");
            String separator = "";
            for (Object item : values) {
                sql.append(separator);
                appendValue(item, sql, args);
                separator = ",";
            }
            sql.append(')');
        } else if (!operation.endsWith("NULL")) {
            sql.append(' ');
            appendValue(value, sql, args);
        }
    }

    /** A null value is SQL's NULL, which equals nothing; any other value is bound. */
    private static void appendValue(Object value, StringBuilder sql, List<String> args) {
        Object stored = toDatabaseValue(value);
        if (stored == null) {
            sql.append("NULL");
        } else {
            sql.append('?');
            args.add(String.valueOf(stored));
        }
    }

    /**
     * The value as the adapters write it: an enum by its constant name, a type with a registered
     * converter through that converter (e.g. Boolean as 1/0, Id as its stored text), anything
     * else as it is.
     */
    @SuppressWarnings("unchecked")
    private static Object toDatabaseValue(Object value) {
        if (value == null) return null;
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        return converter == null ? value : converter.getDBValue(value);
    }
}
