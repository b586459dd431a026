/*
 * Func2 that packs two items into a Pair, with the ProjectModel first and the UserModel second.
 * Argument order matters: passing them the other way round fails the casts with a
 * ClassCastException.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;

import rx.functions.Func2;

final class ProjectUserPairCreator implements Func2 {

    private static final ProjectUserPairCreator instance = new ProjectUserPairCreator();

    private ProjectUserPairCreator() {
        // Instantiation is not allowed
    }

    public static Func2 create() {
        return instance;
    }

    @Override
    public Object call(Object o, Object o2) {
        return Pair.create((ProjectModel) o, (UserModel) o2);
    }
}
