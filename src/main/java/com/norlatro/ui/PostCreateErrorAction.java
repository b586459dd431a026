/*
 * Stateless Action1 that casts each item to Throwable and forwards it to the static
 * `MainActivity._lambda$onPostCreate$67`. Every newInstance call returns the same shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class PostCreateErrorAction implements Action1 {
    private static final PostCreateErrorAction instance = new PostCreateErrorAction();

    private PostCreateErrorAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onPostCreate$67((Throwable) any);
    }
}
