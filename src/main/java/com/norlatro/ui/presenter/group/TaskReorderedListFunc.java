/*
 * Maps each List emitted in an RxJava chain to the value a GroupPresenter instance method returns.
 * Two Ids and a TaskModel, all fixed at creation, are passed along with every list, so each
 * emission is handled against the same captured context.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import java.util.List;

import rx.functions.Func1;

final class TaskReorderedListFunc implements Func1 {
    private final GroupPresenter presenter;
    private final Id id;
    private final Id otherId;
    private final TaskModel model;

    private TaskReorderedListFunc(final GroupPresenter presenter, final Id id, final Id otherId, final TaskModel model) {
        this.presenter = presenter;
        this.id = id;
        this.otherId = otherId;
        this.model = model;
    }

    private static Func1 create(final GroupPresenter presenter, final Id id, final Id otherId, final TaskModel model) {
        return new TaskReorderedListFunc(presenter, id, otherId, model);
    }

    /**
     * Argument order matters: id and otherId share a type, so swapping them here compiles but
     * reaches the presenter swapped.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter, final Id id, final Id otherId, final TaskModel model) {
        return new TaskReorderedListFunc(presenter, id, otherId, model);
    }

    @Override
    public Object call(final Object object) {
        // The captured values go first and the emitted list last; a non-List input throws
        // ClassCastException before the presenter runs.
        return presenter._lambda$taskReordered$30(id, otherId, model, (List) object);
    }
}
