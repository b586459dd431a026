// Stands in for DBFlow (not served by any registry): a query's WHERE (conditions joined by AND)
// and ORDER BY, and running it on the table's database: rows become models through the table's
// adapter and its model loaders.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final List<SQLCondition> conditions = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    public Where<T> andAll(Collection<? extends SQLCondition> conditions) {
        this.conditions.addAll(conditions);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public List<T> queryList() {
        List<String> args = new ArrayList<>();
        String sql = toSql(false, args);
        return adapter().getListModelLoader().load(database().rawQuery(sql, array(args)));
    }

    public T querySingle() {
        List<String> args = new ArrayList<>();
        String sql = toSql(false, args) + " LIMIT 1";
        return adapter().getSingleModelLoader().load(database().rawQuery(sql, array(args)));
    }

    public long count() {
        return count(database());
    }

    /** The first column of the first row, e.g. of SELECT COUNT(*). */
    public long count(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = toSql(true, args);
        return database.longForQuery(sql, array(args));
    }

    public void execute() {
        List<String> args = new ArrayList<>();
        String sql = toSql(false, args);
        database().execSQL(sql, array(args));
    }

    /** Runs the statement, as execute() does. */
    public void query() {
        // Returns nothing in this stub and only runs the statement, unlike DBFlow's Where.query(),
        // which returns a Cursor over the rows.
        execute();
    }

    /**
     * Condition values go into args and reach SQLite as bound parameters. DBFlow instead writes
     * each value into the SQL text and runs the query with no selection arguments.
     */
    private String toSql(boolean forCount, List<String> args) {
        StringBuilder sql = new StringBuilder();
        sql.append(from.statement instanceof Select ? ((Select) from.statement).getQuery(forCount) : "DELETE");
        sql.append(" FROM ").append(adapter().getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendTo(sql, args);
        }
        for (int i = 0; i < orders.size(); i++) {
            sql.append(i == 0 ? " ORDER BY " : ",").append(orders.get(i));
        }
        return sql.toString();
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(from.table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    private static String[] array(List<String> args) {
        return args.toArray(new String[0]);
    }
}
