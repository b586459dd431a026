/*
 * Handles each Double emitted in an RxJava chain by passing it, together with a TaskModel fixed at
 * creation, to an instance method on the bound GroupPresenter. Every emission is therefore paired
 * with the same model.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.TaskModel;

import rx.functions.Action1;

final class TaskReorderedDoubleAction implements Action1 {
    private final GroupPresenter presenter;
    private final TaskModel model;

    private TaskReorderedDoubleAction(final GroupPresenter presenter, final TaskModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    private static Action1 create(final GroupPresenter presenter, final TaskModel model) {
        return new TaskReorderedDoubleAction(presenter, model);
    }

    /**
     * Both arguments are kept for this object's whole life, so the model passed here is the one
     * sent with every later value.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter, final TaskModel model) {
        return new TaskReorderedDoubleAction(presenter, model);
    }

    @Override
    public void call(final Object object) {
        // The value arrives boxed; anything other than a Double, including an Integer, fails the
        // cast with ClassCastException.
        presenter._lambda$taskReordered$31(model, (Double) object);
    }
}
