/*
 * Combines a ProjectModel and a UserModel into an android.support Pair, project first and user
 * second, as a stateless RxJava Func2 for places where two values are merged.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final class ProjectPresenter$$Lambda$69 implements Func2 {
    private static final ProjectPresenter$$Lambda$69 instance = new ProjectPresenter$$Lambda$69();

    private ProjectPresenter$$Lambda$69() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // If either argument is of the wrong type, a ClassCastException is thrown before any Pair
        // is made.
        return Pair.create((ProjectModel) obj, (UserModel) obj2);
    }
}
