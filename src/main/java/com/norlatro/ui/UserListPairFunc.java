/*
 * Stateless Func2 that combines two items into a support-library Pair, casting the first to
 * UserModel and the second to a raw List.
 */
package com.norlatro.ui;

import android.support.v4.util.Pair;

import com.norlatro.model.database.UserModel;

import java.util.List;

import rx.functions.Func2;

final class UserListPairFunc implements Func2 {
    private static final UserListPairFunc instance = new UserListPairFunc();

    private UserListPairFunc() {
    }

    public static Func2 newInstance() {
        return instance;
    }

    @Override
    public Object call(final Object first, final Object second) {
        // Either cast throws ClassCastException on a wrong type. The first argument becomes
        // Pair.first and the second becomes Pair.second.
        return Pair.create((UserModel) first, (List) second);
    }
}
