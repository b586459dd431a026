/*
 * Action1 that casts each item to UserModel and passes it to `_lambda$onPostCreate$66` on the
 * captured MainActivity.
 */
package com.norlatro.ui;

import com.norlatro.model.database.UserModel;

import rx.functions.Action1;

final class PostCreateUserAction implements Action1 {
    private final MainActivity activity;

    private PostCreateUserAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new PostCreateUserAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new PostCreateUserAction(activity);
    }

    @Override
    public void call(final Object any) {
        // Action1 is used raw, so only this run-time cast enforces the UserModel type.
        activity._lambda$onPostCreate$66((UserModel) any);
    }
}
