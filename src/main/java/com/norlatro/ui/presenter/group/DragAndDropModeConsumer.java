/*
 * Action1 that passes each Pair item to GroupPresenter along with a DragAndDropMode array captured
 * at creation. The array is held by reference, not copied, so the presenter method and any other
 * holder of the same array see each other's element writes.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Action1;

final class DragAndDropModeConsumer implements Action1 {

    private final GroupPresenter presenter;
    private final GroupAdapter.DragAndDropMode[] modes;

    private DragAndDropModeConsumer(GroupPresenter presenter, GroupAdapter.DragAndDropMode[] modes) {
        this.presenter = presenter;
        this.modes = modes;
    }

    private static Action1 getLambda(GroupPresenter presenter, GroupAdapter.DragAndDropMode[] modes) {
        return new DragAndDropModeConsumer(presenter, modes);
    }

    public static Action1 create(GroupPresenter presenter, GroupAdapter.DragAndDropMode[] modes) {
        return new DragAndDropModeConsumer(presenter, modes);
    }

    @Override
    public void call(Object o) {
        // The Pair is cast raw, so its element types are not checked here.
        presenter._lambda$getDragAndDropMode$50(modes, (Pair) o);
    }
}
