/*
 * Stateless Func1 that casts each item to Members and returns the result of a static
 * GroupPresenter method; create always returns the same shared instance.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.project.Members;

import rx.functions.Func1;

final class MembersTaskMapper implements Func1 {

    private static final MembersTaskMapper instance = new MembersTaskMapper();

    private MembersTaskMapper() {
        // Instantiation is not allowed
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$taskObservable$42((Members) o);
    }
}
