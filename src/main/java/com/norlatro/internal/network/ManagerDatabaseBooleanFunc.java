/*
 * Func1 that maps each emitted Boolean through _lambda$null$111 on a captured RxApiHelper. The
 * call also receives a PubnubManager and a DatabaseHelper captured at creation, so one mapping
 * step can use the helper, the manager and the database together. All three references are fixed
 * for the life of the instance.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.database.DatabaseHelper;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ManagerDatabaseBooleanFunc implements Func1 {
    /**
     * The instance whose _lambda$null$111 performs the mapping.
     */
    private final RxApiHelper helper;
    /**
     * Passed unchanged as the first argument of every call.
     */
    private final PubnubManager manager;
    /**
     * Passed unchanged as the second argument, ahead of the emitted Boolean.
     */
    private final DatabaseHelper databaseHelper;

    private ManagerDatabaseBooleanFunc(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        this.helper = rxApiHelper;
        this.manager = pubnubManager;
        this.databaseHelper = databaseHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        return new ManagerDatabaseBooleanFunc(rxApiHelper, pubnubManager, databaseHelper);
    }

    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        return new ManagerDatabaseBooleanFunc(rxApiHelper, pubnubManager, databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The argument order is manager, database helper, then the cast Boolean, and a non-Boolean
        // item throws ClassCastException.
        return this.helper._lambda$null$111(this.manager, this.databaseHelper, (Boolean) obj);
    }
}
