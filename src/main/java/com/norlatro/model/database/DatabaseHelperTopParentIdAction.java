/*
 * Calls DatabaseHelper._lambda$getTopParentId$98 for each GroupModel received, passing the
 * captured Id array and the group.
 */
package com.norlatro.model.database;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelperTopParentIdAction implements Action1 {
    /**
     * The array reference is shared rather than copied, so any element the static method writes is
     * visible to whoever built this adapter.
     */
    private final Id[] arg$1;

    private DatabaseHelperTopParentIdAction(Id[] idArr) {
        this.arg$1 = idArr;
    }

    private static Action1 get$Lambda(Id[] idArr) {
        return new DatabaseHelperTopParentIdAction(idArr);
    }

    public static Action1 lambdaFactory$(Id[] idArr) {
        return new DatabaseHelperTopParentIdAction(idArr);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        DatabaseHelper._lambda$getTopParentId$98(this.arg$1, (GroupModel) obj);
    }
}
