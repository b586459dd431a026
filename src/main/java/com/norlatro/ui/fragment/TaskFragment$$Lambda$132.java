/*
 * Maps each UploadsResponse through _lambda$null$83 on the captured TaskFragment and returns that
 * method's result. The FileInfo fixed when the adapter was built is passed along on every call.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.FileInfo;
import com.norlatro.model.network.UploadsResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$132 implements Func1 {
    private final TaskFragment arg$1;
    /**
     * The FileInfo is bound once per adapter, so every response this instance handles is paired
     * with the same file object; a different file needs a new adapter from lambdaFactory$.
     */
    private final FileInfo arg$2;

    private TaskFragment$$Lambda$132(TaskFragment taskFragment, FileInfo fileInfo) {
        this.arg$1 = taskFragment;
        this.arg$2 = fileInfo;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment, FileInfo fileInfo) {
        return new TaskFragment$$Lambda$132(taskFragment, fileInfo);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment, FileInfo fileInfo) {
        return new TaskFragment$$Lambda$132(taskFragment, fileInfo);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$null$83(this.arg$2, (UploadsResponse) obj);
    }
}
