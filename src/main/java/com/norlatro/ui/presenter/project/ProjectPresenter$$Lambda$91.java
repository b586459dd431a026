/*
 * Captures a Map and acts as an RxJava Func1 that feeds each Member, together with that map, to
 * the static ProjectPresenter._lambda$null$40.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.project.Member;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$91 implements Func1 {
    /**
     * The creator's reference is stored with no copy taken here, so later changes to that map are
     * seen by later calls.
     */
    private final Map arg$1;

    private ProjectPresenter$$Lambda$91(Map map) {
        this.arg$1 = map;
    }

    private static Func1 get$Lambda(Map map) {
        return new ProjectPresenter$$Lambda$91(map);
    }

    public static Func1 lambdaFactory$(Map map) {
        return new ProjectPresenter$$Lambda$91(map);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$null$40(this.arg$1, (Member) obj);
    }
}
