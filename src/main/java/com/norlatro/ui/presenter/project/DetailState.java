/*
 * Marks the project detail view state, reporting DETAIL as its type.
 */
package com.norlatro.ui.presenter.project;

public class DetailState extends State
{
    @Override
    public StateType type()
    {
        return StateType.DETAIL;
    }
}
