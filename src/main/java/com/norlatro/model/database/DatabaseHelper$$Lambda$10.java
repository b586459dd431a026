/*
 * Binds a DatabaseHelper and a ProjectModel into a Func0 whose call() returns the helper's
 * _lambda$getHashedContactsRx$15 for that ProjectModel, so the work waits until call() is invoked.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$10 implements Func0 {
    private final DatabaseHelper arg$1;
    private final ProjectModel arg$2;

    private DatabaseHelper$$Lambda$10(DatabaseHelper databaseHelper, ProjectModel projectModel) {
        this.arg$1 = databaseHelper;
        this.arg$2 = projectModel;
    }

    /**
     * Builds the same kind of object as lambdaFactory$, and each call creates a new instance
     * holding the given helper and project.
     */
    private static Func0 get$Lambda(DatabaseHelper databaseHelper, ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$10(databaseHelper, projectModel);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$10(databaseHelper, projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$getHashedContactsRx$15(this.arg$2);
    }
}
