/*
 * RxJava Action1 that captures a ProjectPresenter, a TaskModel and an Id, and for each Double it
 * receives calls that presenter's _lambda$reOrderTask$50.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$45 implements Action1 {
    private final ProjectPresenter arg$1;
    private final TaskModel arg$2;
    private final Id arg$3;

    private ProjectPresenter$$Lambda$45(ProjectPresenter projectPresenter, TaskModel taskModel, Id id) {
        this.arg$1 = projectPresenter;
        this.arg$2 = taskModel;
        this.arg$3 = id;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, TaskModel taskModel, Id id) {
        return new ProjectPresenter$$Lambda$45(projectPresenter, taskModel, id);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, TaskModel taskModel, Id id) {
        return new ProjectPresenter$$Lambda$45(projectPresenter, taskModel, id);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Argument order is TaskModel, Id, then the Double, matching the factory's order after the
        // presenter; a null item reaches the method as a null Double.
        this.arg$1._lambda$reOrderTask$50(this.arg$2, this.arg$3, (Double) obj);
    }
}
