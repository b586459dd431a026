/*
 * Stateless RxJava Func2 that joins a UserModel and a ProjectFragment.FocusedInfo into one Pair,
 * without calling the presenter.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.database.UserModel;
import com.norlatro.ui.fragment.project.ProjectFragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final class ProjectPresenter$$Lambda$49 implements Func2 {
    private static final ProjectPresenter$$Lambda$49 sInstance = new ProjectPresenter$$Lambda$49();

    private ProjectPresenter$$Lambda$49() { }

    public static Func2 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // The first argument becomes Pair.first and the second Pair.second; a wrong type in either
        // slot throws ClassCastException.
        return Pair.create((UserModel) obj, (ProjectFragment.FocusedInfo) obj2);
    }
}
