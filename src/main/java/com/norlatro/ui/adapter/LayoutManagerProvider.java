/*
 * Contract for building a RecyclerView layout manager, ready to use, for a given Context.
 */
package com.norlatro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public interface LayoutManagerProvider<T extends RecyclerView.LayoutManager> {
    T getConfiguredLayoutManager(Context context);
}
