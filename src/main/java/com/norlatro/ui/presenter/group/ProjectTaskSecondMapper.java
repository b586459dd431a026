/*
 * Casts each item to ProjectModel and maps it through another static GroupPresenter method; the
 * class has no fields, so every create call reuses its one eagerly built instance.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.ProjectModel;

import rx.functions.Func1;

final class ProjectTaskSecondMapper implements Func1 {

    private static final ProjectTaskSecondMapper instance = new ProjectTaskSecondMapper();

    private ProjectTaskSecondMapper() {
        //Instantiation is not allowed
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$taskObservable$41((ProjectModel) o);
    }
}
