/*
 * Stateless RxJava Action1 that casts each received item to Throwable and passes it to the static
 * ProjectPresenter._lambda$refreshOther$38.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$36 implements Action1 {
    /**
     * Holding no state, one shared instance serves every caller.
     */
    private static final ProjectPresenter$$Lambda$36 sInstance = new ProjectPresenter$$Lambda$36();

    private ProjectPresenter$$Lambda$36() { }

    public static Action1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$refreshOther$38((Throwable) obj);
    }
}
