/*
 * Stateless Func1 that maps each ProjectModel item through a static GroupPresenter method; a
 * single shared instance is built when the class loads, and create always returns it.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.ProjectModel;

import rx.functions.Func1;

final class ProjectTaskMapper implements Func1 {

    private static final ProjectTaskMapper instance = new ProjectTaskMapper();

    private ProjectTaskMapper() {
        //Instantiation is not allowed
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$taskObservable$40((ProjectModel) o);
    }
}
