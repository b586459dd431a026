/*
 * Combines a TaskModel, a UserModel and a Map into one Triple through Triple.create, acting as an
 * RxJava Func3. It holds no fragment state, so a single shared instance is returned.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Func3;

final class TaskFragment$$Lambda$131 implements Func3 {
    private static final TaskFragment$$Lambda$131 instance = new TaskFragment$$Lambda$131();

    private TaskFragment$$Lambda$131() {
    }

    public static Func3 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object task, Object user, Object map) {
        // The argument order fixes the Triple's slot order as task, then user, then map.
        return Triple.create((TaskModel) task, (UserModel) user, (Map) map);
    }
}
