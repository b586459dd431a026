/*
 * Stateless Action1 that casts its argument to Throwable and passes it to the static
 * TaskFragment._lambda$initDataListener$11.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class InitDataListener11 implements Action1 {
    private static final InitDataListener11 instance = new InitDataListener11();

    private InitDataListener11() {
    }

    /**
     * No fragment reference is held, so every caller shares the one instance created eagerly.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    public void call(Object obj) {
        TaskFragment._lambda$initDataListener$11((Throwable) obj);
    }
}
