/*
 * Stateless Func2, shared as one instance, that combines a TaskModel and a Map into a
 * support-library Pair.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import com.norlatro.model.database.TaskModel;

import java.util.Map;

import rx.functions.Func2;

final class TaskPairFunc implements Func2 {
    private static final TaskPairFunc instance = new TaskPairFunc();

    private TaskPairFunc() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj, Object obj2) {
        // The task becomes the first element and the map the second; either cast throws
        // ClassCastException on a wrong type.
        return Pair.create((TaskModel) obj, (Map) obj2);
    }
}
