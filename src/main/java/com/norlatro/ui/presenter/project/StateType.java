/*
 * Names the kinds of State that a subclass reports through State.type().
 */
package com.norlatro.ui.presenter.project;

public enum StateType {
    DETAIL,
    WORKFLOW,
    COMPLETED,
    ALL_COMPLETED,
    CALENDAR,
    UNKNOWN
}
