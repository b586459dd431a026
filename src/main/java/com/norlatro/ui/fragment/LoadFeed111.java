/*
 * Stateless error handler: this Action1 casts its argument to Throwable and calls the static
 * TaskFragment._lambda$loadFeed$111.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LoadFeed111 implements Action1 {
    private static final LoadFeed111 instance = new LoadFeed111();

    private LoadFeed111() {
    }

    /**
     * Returns the same eagerly built instance on every call.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$loadFeed$111((Throwable) obj);
    }
}
