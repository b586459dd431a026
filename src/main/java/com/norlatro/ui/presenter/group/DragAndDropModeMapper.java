/*
 * Func1 that maps each Pair item through a static GroupPresenter method, passing in the
 * DragAndDropMode array it was created with; it holds no presenter, so it keeps no presenter
 * instance reachable.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Func1;

final class DragAndDropModeMapper implements Func1 {

    private final GroupAdapter.DragAndDropMode[] modes;

    private DragAndDropModeMapper(GroupAdapter.DragAndDropMode[] modes) {
        this.modes = modes;
    }

    private static Func1 getLambda(GroupAdapter.DragAndDropMode[] modes) {
        return new DragAndDropModeMapper(modes);
    }

    public static Func1 create(GroupAdapter.DragAndDropMode[] modes) {
        return new DragAndDropModeMapper(modes);
    }

    @Override
    public Object call(Object o) {
        return GroupPresenter._lambda$getDragAndDropMode$51(modes, (Pair) o);
    }
}
