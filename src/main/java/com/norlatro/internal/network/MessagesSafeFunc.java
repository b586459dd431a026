/*
 * Func1 that maps each Retrofit Response through _lambda$getMessagesSafe$130 on a captured
 * RxApiHelper. The call also receives the PubnubManager and DatabaseHelper captured at creation,
 * so handling one response can involve the helper, the manager and the database at once. All three
 * references stay fixed for the instance's life.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.database.DatabaseHelper;

import java.lang.invoke.LambdaForm$Hidden;

import retrofit2.Response;

import rx.functions.Func1;

final class MessagesSafeFunc implements Func1 {
    /**
     * Receiver of the mapping call.
     */
    private final RxApiHelper helper;
    /**
     * First argument of each mapping call.
     */
    private final PubnubManager manager;
    /**
     * Second argument, passed ahead of the emitted Response.
     */
    private final DatabaseHelper databaseHelper;

    private MessagesSafeFunc(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        this.helper = rxApiHelper;
        this.manager = pubnubManager;
        this.databaseHelper = databaseHelper;
    }

    private static Func1 get$Lambda(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        return new MessagesSafeFunc(rxApiHelper, pubnubManager, databaseHelper);
    }

    public static Func1 lambdaFactory$(RxApiHelper rxApiHelper, PubnubManager pubnubManager, DatabaseHelper databaseHelper) {
        // Each call builds a separate instance holding these three references.
        return new MessagesSafeFunc(rxApiHelper, pubnubManager, databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Response item throws ClassCastException before the helper runs.
        return this.helper._lambda$getMessagesSafe$130(this.manager, this.databaseHelper, (Response) obj);
    }
}
