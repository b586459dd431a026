/*
 * Func1 that captures a List and, for each emitted Pair, returns
 * NotificationsFragment._lambda$onMoveTaskClicked$11 applied to that list first and the pair
 * second.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.util.List;

import rx.functions.Func1;

final class MoveTaskConfirmFunc implements Func1 {
    /**
     * Stored by reference, so later changes its owner makes to the list are visible to every
     * subsequent call.
     */
    private final List list;

    private MoveTaskConfirmFunc(List list) {
        this.list = list;
    }

    private static Func1 createInstance(List list) {
        return new MoveTaskConfirmFunc(list);
    }

    public static Func1 lambdaFactory$(List list) {
        return new MoveTaskConfirmFunc(list);
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$onMoveTaskClicked$11(this.list, (Pair) obj);
    }
}
