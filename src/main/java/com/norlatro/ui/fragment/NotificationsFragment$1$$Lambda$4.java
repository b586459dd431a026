/*
 * Stateless Func1 shared through one instance that maps an emitted List through the static
 * _lambda$onItemSelected$3.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class NotificationsFragment$1$$Lambda$4 implements Func1 {
    private static final NotificationsFragment$1$$Lambda$4 instance = new NotificationsFragment$1$$Lambda$4();

    private NotificationsFragment$1$$Lambda$4() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Returns whatever the static method returns for the list, unchanged.
        return NotificationsFragment$1._lambda$onItemSelected$3((List) obj);
    }
}
