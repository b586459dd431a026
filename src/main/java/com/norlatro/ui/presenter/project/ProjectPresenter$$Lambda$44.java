/*
 * RxJava Func1 that captures two Ids and a TaskModel, but no presenter, and maps each incoming
 * List through the static ProjectPresenter._lambda$reOrderTask$49.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$44 implements Func1 {
    private final Id arg$1;
    private final Id arg$2;
    private final TaskModel arg$3;

    private ProjectPresenter$$Lambda$44(Id id, Id id2, TaskModel taskModel) {
        this.arg$1 = id;
        this.arg$2 = id2;
        this.arg$3 = taskModel;
    }

    private static Func1 get$Lambda(Id id, Id id2, TaskModel taskModel) {
        return new ProjectPresenter$$Lambda$44(id, id2, taskModel);
    }

    public static Func1 lambdaFactory$(Id id, Id id2, TaskModel taskModel) {
        return new ProjectPresenter$$Lambda$44(id, id2, taskModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The captured values go first, in the order given to lambdaFactory$ (first Id, second Id,
        // TaskModel), and the List goes last; swapping the two Ids at creation changes what the
        // method receives.
        return ProjectPresenter._lambda$reOrderTask$49(this.arg$1, this.arg$2, this.arg$3, (List) obj);
    }
}
