/*
 * Stateless RxJava Func2 that joins a UserModel and a List into an Android support Pair, in that
 * order.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import com.norlatro.model.database.UserModel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func2;

final class NotificationsFragment$$Lambda$7 implements Func2 {
    /**
     * No captured values, so one instance serves every caller of lambdaFactory$.
     */
    private static final NotificationsFragment$$Lambda$7 instance = new NotificationsFragment$$Lambda$7();

    private NotificationsFragment$$Lambda$7() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // The first argument becomes pair.first and the second pair.second; passing them in the
        // wrong order fails the UserModel cast with ClassCastException.
        return Pair.create((UserModel) obj, (List) obj2);
    }
}
