/*
 * A Func1 that captures a Members value when built and, for each UserModel it receives, passes
 * both to a static DatabaseHelper method and returns its result.
 */
package com.norlatro.model.database;

import com.norlatro.model.project.Members;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$95 implements Func1 {
    private final Members arg$1;

    private DatabaseHelper$$Lambda$95(Members members) {
        this.arg$1 = members;
    }

    private static Func1 get$Lambda(Members members) {
        return new DatabaseHelper$$Lambda$95(members);
    }

    /**
     * A new instance per call, since each holds its own Members reference.
     */
    public static Func1 lambdaFactory$(Members members) {
        return new DatabaseHelper$$Lambda$95(members);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$19(this.arg$1, (UserModel) obj);
    }
}
