/*
 * Func1 that pairs each emitted Boolean with a DatabaseHelper fixed at creation and passes both to
 * the static RxApiHelper._lambda$null$108. The mapping holds no RxApiHelper instance, so its
 * result depends only on the helper and the flag.
 */
package com.norlatro.internal.network;

import com.norlatro.model.database.DatabaseHelper;

import rx.functions.Func1;

final class DatabaseBooleanFunc implements Func1 {
    private final DatabaseHelper databaseHelper;

    private DatabaseBooleanFunc(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    private static Func1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseBooleanFunc(databaseHelper);
    }

    public static Func1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseBooleanFunc(databaseHelper);
    }

    @Override
    public Object call(Object obj) {
        // The DatabaseHelper goes first and the cast Boolean second, matching the static method's
        // parameter order.
        return RxApiHelper._lambda$null$108(this.databaseHelper, (Boolean) obj);
    }
}
