/*
 * Func1 that casts each item to Members and returns what a GroupPresenter instance method makes of
 * it; create returns a new mapper on each call, and each mapper keeps a reference to the presenter
 * passed in.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.project.Members;

import rx.functions.Func1;

final class MembersTaskThirdMapper implements Func1 {

    private final GroupPresenter presenter;

    private MembersTaskThirdMapper(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 getLambda(GroupPresenter presenter) {
        return new MembersTaskThirdMapper(presenter);
    }

    public static Func1 create(GroupPresenter presenter) {
        return new MembersTaskThirdMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter._lambda$taskObservable$44((Members) o);
    }
}
