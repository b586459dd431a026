/*
 * Action1 that casts each item to ProjectModel and forwards it to `_lambda$onFragmentSettling$68`
 * on the captured MainActivity.
 */
package com.norlatro.ui;

import com.norlatro.model.database.ProjectModel;

import rx.functions.Action1;

final class FragmentSettlingAction implements Action1 {
    private final MainActivity activity;

    private FragmentSettlingAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new FragmentSettlingAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new FragmentSettlingAction(activity);
    }

    @Override
    public void call(final Object any) {
        // Action1 is used raw, so the compiler does not check this cast, and a wrongly typed item
        // fails only at run time.
        activity._lambda$onFragmentSettling$68((ProjectModel) any);
    }
}
