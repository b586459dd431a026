/*
 * Produces a value with no input by calling an instance method on the GroupPresenter bound at
 * creation, as an RxJava Func0.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Func0;

final class TaskReorderedFunc implements Func0 {
    private final GroupPresenter presenter;

    private TaskReorderedFunc(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func0 create(final GroupPresenter presenter) {
        return new TaskReorderedFunc(presenter);
    }

    public static Func0 lambdaFactory$(final GroupPresenter presenter) {
        return new TaskReorderedFunc(presenter);
    }

    @Override
    public Object call() {
        // No result is cached, so each call reaches the presenter again and may return a different
        // value.
        return presenter._lambda$taskReordered$29();
    }
}
