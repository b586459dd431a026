/*
 * Implements TagAdapter.TagClickedListener for one TaskFragment, forwarding each removed TagItem
 * to that fragment's handler and offering no other callback.
 */
package com.norlatro.ui.fragment;

import com.norlatro.ui.adapter.tag.TagAdapter;
import com.norlatro.ui.adapter.tag.item.TagItem;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskFragment$$Lambda$87 implements TagAdapter.TagClickedListener {
    /**
     * Assigned once by the constructor, so each tag removal reaches the same fragment, which stays
     * reachable while the listener is held.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$87(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void onTagRemoved(TagItem tagItem) {
        // The TagItem goes through unchanged, null included.
        this.fragment._lambda$onViewCreated$88(tagItem);
    }

    private static TagAdapter.TagClickedListener get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$87(taskFragment);
    }

    public static TagAdapter.TagClickedListener lambdaFactory$(TaskFragment taskFragment) {
        // Each call creates a separate listener bound to the given fragment.
        return new TaskFragment$$Lambda$87(taskFragment);
    }
}
