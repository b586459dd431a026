/*
 * Key strings tying a dependency to a project and to predecessor and successor tasks.
 */
package com.norlatro.model.patch.node;

public interface DependencyNode {
    public static final String PROJECT_ID = "projectId";
    public static final String PREDECESSOR_TASK_ID = "predecessorTaskId";
    public static final String SUCCESSOR_TASK_ID = "successorTaskId";
}
