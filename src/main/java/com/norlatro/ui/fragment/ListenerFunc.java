/*
 * Stateless, shared Func1 that passes each item, uncast, to NotificationsFragment's static
 * _lambda$initListener$28 and returns whatever it yields.
 */
package com.norlatro.ui.fragment;

import rx.functions.Func1;

final class ListenerFunc implements Func1 {
    private static final ListenerFunc instance = new ListenerFunc();

    private ListenerFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$initListener$28(obj);
    }
}
