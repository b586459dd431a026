/*
 * Stateless Func1 that maps each Member item through a static GroupPresenter method; create hands
 * out one shared instance, since nothing varies between uses.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.project.Member;

import rx.functions.Func1;

final class MemberTaskMapper implements Func1 {

    private static final MemberTaskMapper instance = new MemberTaskMapper();

    private MemberTaskMapper() {
        // Instantiation is not allowed
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$taskObservable$45((Member) o);
    }
}
