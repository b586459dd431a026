/*
 * A Func1 that captures a List when it is created and, for each TaskModel it receives, passes that
 * list and the task to a static DatabaseHelper method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$90 implements Func1 {
    private final List arg$1;

    private DatabaseHelper$$Lambda$90(List list) {
        this.arg$1 = list;
    }

    private static Func1 get$Lambda(List list) {
        return new DatabaseHelper$$Lambda$90(list);
    }

    /**
     * Each call builds a new instance because each one holds its own list; only the reference is
     * kept, so later changes to the list are visible when call runs.
     */
    public static Func1 lambdaFactory$(List list) {
        return new DatabaseHelper$$Lambda$90(list);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$66(this.arg$1, (TaskModel) obj);
    }
}
