/*
 * Adapts a ProjectFragment to ExceptionHandler.ExceptionListener, so that each no-argument process
 * callback runs the fragment's _lambda$null$7, and lambdaFactory$ binds the fragment that process
 * later uses.
 */
package com.norlatro.ui.fragment.project;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class ProjectFragment$$Lambda$27 implements ExceptionHandler.ExceptionListener {
    /**
     * This is the fragment process acts on, held for as long as the listener is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$27(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$27(projectFragment);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$27(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process() {
        // No exception data is passed, so the fragment method works only from its own state.
        this.arg$1._lambda$null$7();
    }
}
