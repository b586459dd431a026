/*
 * Adapts an RxJava Func1 to _lambda$initDataListener$34 on one captured TaskFragment. Each item is
 * cast to Feed, and the fragment method's return value becomes the mapped result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.Feed;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$35 implements Func1 {
    /**
     * The fragment whose instance method handles every item; set once in the constructor.
     */
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$35(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$35(taskFragment);
    }

    /**
     * Each call builds a new instance tied to the given fragment, unlike the shared singletons
     * used for static targets.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$35(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An item that is not a Feed makes this cast throw ClassCastException before the fragment
        // method runs.
        return this.arg$1._lambda$initDataListener$34((Feed) obj);
    }
}
