/*
 * Implements Android's View.OnClickListener for one TaskFragment, handing the clicked View to that
 * fragment's handler on each click.
 */
package com.norlatro.ui.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskFragment$$Lambda$88 implements View.OnClickListener {
    /**
     * Final and set in the constructor, so every click goes to this fragment, and a view holding
     * the listener keeps the fragment reachable.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$88(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.fragment._lambda$requestAttachmentPermissions$89(view);
    }

    private static View.OnClickListener get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$88(taskFragment);
    }

    public static View.OnClickListener lambdaFactory$(TaskFragment taskFragment) {
        // Returns a new listener per call, bound to the given fragment.
        return new TaskFragment$$Lambda$88(taskFragment);
    }
}
