/*
 * Binds one TaskFragment and one List to an RxJava Action1 that, for each emitted Map, calls the
 * fragment's handler with that list and the map.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

final class TaskFragment$$Lambda$89 implements Action1 {
    private final TaskFragment fragment;
    /**
     * Stores the reference it was given, so changes made to that list before call runs are seen by
     * the handler.
     */
    private final List list;

    private TaskFragment$$Lambda$89(TaskFragment taskFragment, List list) {
        this.fragment = taskFragment;
        this.list = list;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The list comes first and the emitted Map second; a non-Map value fails the cast with
        // ClassCastException.
        this.fragment._lambda$fetchData$90(this.list, (Map) obj);
    }

    private static Action1 get$Lambda(TaskFragment taskFragment, List list) {
        return new TaskFragment$$Lambda$89(taskFragment, list);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment, List list) {
        // Each call builds a new action, capturing the given fragment and list.
        return new TaskFragment$$Lambda$89(taskFragment, list);
    }
}
