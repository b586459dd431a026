/*
 * Func1 that casts each item to UserModel and returns, as a raw Object, the result of
 * `_lambda$onPostCreate$64` on the captured MainActivity.
 */
package com.norlatro.ui;

import com.norlatro.model.database.UserModel;

import rx.functions.Func1;

final class PostCreateFunc implements Func1 {
    private final MainActivity activity;

    private PostCreateFunc(final MainActivity activity) {
        this.activity = activity;
    }

    private static Func1 create(final MainActivity activity) {
        return new PostCreateFunc(activity);
    }

    public static Func1 newInstance(final MainActivity activity) {
        return new PostCreateFunc(activity);
    }

    @Override
    public Object call(final Object any) {
        // A non-UserModel item throws ClassCastException here, and null passes the cast through.
        return activity._lambda$onPostCreate$64((UserModel) any);
    }
}
