/*
 * This Func1 fixes a helper, a PubnubManager, a DatabaseHelper and a boolean at construction. For
 * each Boolean input, it returns the result of _lambda$start$112 on that helper, passing the three
 * bound values first and the input last.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.database.DatabaseHelper;

import rx.functions.Func1;

final class RxApiHelperStartWithManagerMapper implements Func1 {
    private final RxApiHelper helper;
    private final PubnubManager pubnubManager;
    private final DatabaseHelper databaseHelper;
    /**
     * This primitive boolean is copied by value at construction, so it can never be null, and
     * later changes to the caller's variable do not reach this mapper.
     */
    private final boolean flag;

    private RxApiHelperStartWithManagerMapper(RxApiHelper helper, PubnubManager pubnubManager, DatabaseHelper databaseHelper, boolean flag) {
        this.helper = helper;
        this.pubnubManager = pubnubManager;
        this.databaseHelper = databaseHelper;
        this.flag = flag;
    }

    private static Func1 create(RxApiHelper helper, PubnubManager pubnubManager, DatabaseHelper databaseHelper, boolean flag) {
        return new RxApiHelperStartWithManagerMapper(helper, pubnubManager, databaseHelper, flag);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper, PubnubManager pubnubManager, DatabaseHelper databaseHelper, boolean flag) {
        return new RxApiHelperStartWithManagerMapper(helper, pubnubManager, databaseHelper, flag);
    }

    @Override
    public Object call(Object obj) {
        // The bound values stay the same across calls, and only the Boolean input changes with
        // each emission. Unlike flag, that input may be null and passes the cast unchanged.
        return this.helper._lambda$start$112(this.pubnubManager, this.databaseHelper, this.flag, (Boolean) obj);
    }
}
