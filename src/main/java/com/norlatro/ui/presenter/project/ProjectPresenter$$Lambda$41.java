/*
 * RxJava Func1 bound to one ProjectPresenter that maps each Id through that presenter's
 * _lambda$syncUsers$46 and returns the result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$41 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$41(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$41(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$41(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Id item fails this cast with ClassCastException before the presenter is reached; a
        // null passes through as null.
        return this.arg$1._lambda$syncUsers$46((Id) obj);
    }
}
