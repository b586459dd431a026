/*
 * A shared, stateless RxJava Func2 that combines a ProjectModel and a UserModel into one
 * support-library Pair.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func2;

final class ProjectPresenter$$Lambda$95 implements Func2 {
    private static final ProjectPresenter$$Lambda$95 instance = new ProjectPresenter$$Lambda$95();

    private ProjectPresenter$$Lambda$95() {
    }

    public static Func2 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj, Object obj2) {
        // Argument order matters: the first value must be a ProjectModel and the second a
        // UserModel, or a cast throws. They land in Pair.first and Pair.second respectively.
        return Pair.create((ProjectModel) obj, (UserModel) obj2);
    }
}
