/*
 * Action1 that casts each item to UserModel and passes it to `_lambda$onPostCreate$65` on the
 * captured MainActivity.
 */
package com.norlatro.ui;

import com.norlatro.model.database.UserModel;

import rx.functions.Action1;

final class PostCreateAction implements Action1 {
    /**
     * The activity is held for the action's lifetime, so it stays reachable while this action is
     * referenced.
     */
    private final MainActivity activity;

    private PostCreateAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new PostCreateAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new PostCreateAction(activity);
    }

    @Override
    public void call(final Object any) {
        activity._lambda$onPostCreate$65((UserModel) any);
    }
}
