/*
 * Maps each Member item through a second static GroupPresenter method; because it holds no state,
 * the class keeps one instance and create returns it every time.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.project.Member;

import rx.functions.Func1;

final class MemberTaskSecondMapper implements Func1 {

    private static final MemberTaskSecondMapper instance = new MemberTaskSecondMapper();

    private MemberTaskSecondMapper() {
        // Instantiation is not allowed
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$taskObservable$46((Member) o);
    }
}
