/*
 * Callback invoked to begin dragging the given RecyclerView view holder.
 */
package com.norlatro.ui.adapter;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener<T extends RecyclerView.ViewHolder> {
    void onStartDrag(T holder);
}
