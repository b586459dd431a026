/*
 * Stateless Func1, returned as one shared instance, that casts each item to GroupModel and maps it
 * through the static _lambda$onItemSelected$4.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class NotificationsFragment$1$$Lambda$5 implements Func1 {
    private static final NotificationsFragment$1$$Lambda$5 instance = new NotificationsFragment$1$$Lambda$5();

    private NotificationsFragment$1$$Lambda$5() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An item of any other type fails the cast with ClassCastException.
        return NotificationsFragment$1._lambda$onItemSelected$4((GroupModel) obj);
    }
}
