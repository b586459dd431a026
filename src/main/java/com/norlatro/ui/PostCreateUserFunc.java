/*
 * Stateless Func1 that casts each item to UserModel and returns the result of the static
 * `MainActivity._lambda$onPostCreate$63`. Every newInstance call returns one shared instance.
 */
package com.norlatro.ui;

import com.norlatro.model.database.UserModel;

import rx.functions.Func1;

final class PostCreateUserFunc implements Func1 {
    private static final PostCreateUserFunc instance = new PostCreateUserFunc();

    private PostCreateUserFunc() {
    }

    public static Func1 newInstance() {
        return instance;
    }

    @Override
    public Object call(final Object any) {
        return MainActivity._lambda$onPostCreate$63((UserModel) any);
    }
}
