/*
 * Func1 that maps each GroupModel item by calling a GroupPresenter instance method and returning
 * its result as the new item. Each create call builds a new instance tied to the given presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.GroupModel;

import rx.functions.Func1;

final class InitListenersMapper implements Func1 {

    private final GroupPresenter presenter;

    private InitListenersMapper(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 getLambda(GroupPresenter presenter) {
        return new InitListenersMapper(presenter);
    }

    public static Func1 create(GroupPresenter presenter) {
        return new InitListenersMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter._lambda$initListeners$3((GroupModel) o);
    }
}
