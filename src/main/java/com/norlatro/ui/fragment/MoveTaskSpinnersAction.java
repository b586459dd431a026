/*
 * Action1 that captures a NotificationsFragment, two Spinners and two Lists, and when a List
 * arrives calls the fragment's _lambda$onMoveTaskClicked$13 with all of them. A new instance is
 * built for each set of widgets and lists, because every field is fixed at construction.
 */
package com.norlatro.ui.fragment;

import android.widget.Spinner;

import java.util.List;

import rx.functions.Action1;

final class MoveTaskSpinnersAction implements Action1 {
    private final NotificationsFragment fragment;
    private final Spinner spinner;
    /**
     * The lists are stored by reference, not copied, so the fragment method sees them as they are
     * when the item arrives.
     */
    private final List list;
    private final List list2;
    private final Spinner spinner2;

    private MoveTaskSpinnersAction(NotificationsFragment notificationsFragment, Spinner spinner, List list, List list2, Spinner spinner2) {
        this.fragment = notificationsFragment;
        this.spinner = spinner;
        this.list = list;
        this.list2 = list2;
        this.spinner2 = spinner2;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment, Spinner spinner, List list, List list2, Spinner spinner2) {
        return new MoveTaskSpinnersAction(notificationsFragment, spinner, list, list2, spinner2);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment, Spinner spinner, List list, List list2, Spinner spinner2) {
        return new MoveTaskSpinnersAction(notificationsFragment, spinner, list, list2, spinner2);
    }

    @Override
    public void call(Object obj) {
        // The emitted List goes last, after the captured spinner, list, list2 and spinner2 in that
        // order; the fragment method's parameters must follow this sequence.
        this.fragment._lambda$onMoveTaskClicked$13(this.spinner, this.list, this.list2, this.spinner2, (List) obj);
    }
}
