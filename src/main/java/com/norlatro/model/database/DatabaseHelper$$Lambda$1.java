/*
 * Packages a DatabaseHelper together with a JsonNode, an Integer and an EntityType as a Func0. The
 * helper's _lambda$addEntityRx$0 runs with those values only when call() is invoked, not when this
 * object is built.
 */
package com.norlatro.model.database;

import com.norlatro.model.EntityType;
import com.fasterxml.jackson.databind.JsonNode;

import rx.functions.Func0;

final class DatabaseHelper$$Lambda$1 implements Func0 {
    private final DatabaseHelper arg$1;
    private final JsonNode arg$2;
    private final Integer arg$3;
    private final EntityType arg$4;

    /**
     * Stores the four values unchanged and checks none of them, so a null here reaches
     * _lambda$addEntityRx$0 as null when call() runs.
     */
    private DatabaseHelper$$Lambda$1(DatabaseHelper databaseHelper, JsonNode jsonNode, Integer num, EntityType entityType) {
        this.arg$1 = databaseHelper;
        this.arg$2 = jsonNode;
        this.arg$3 = num;
        this.arg$4 = entityType;
    }

    private static Func0 get$Lambda(DatabaseHelper databaseHelper, JsonNode jsonNode, Integer num, EntityType entityType) {
        return new DatabaseHelper$$Lambda$1(databaseHelper, jsonNode, num, entityType);
    }

    public static Func0 lambdaFactory$(DatabaseHelper databaseHelper, JsonNode jsonNode, Integer num, EntityType entityType) {
        return new DatabaseHelper$$Lambda$1(databaseHelper, jsonNode, num, entityType);
    }

    @Override
    public Object call() {
        return this.arg$1._lambda$addEntityRx$0(this.arg$2, this.arg$3, this.arg$4);
    }
}
