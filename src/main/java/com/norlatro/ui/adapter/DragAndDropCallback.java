package com.norlatro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback that drags items in the given directions and never swipes them.
 */
public abstract class DragAndDropCallback extends ItemTouchHelper.SimpleCallback {

    public DragAndDropCallback(int dragDirs) {
        super(dragDirs, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
