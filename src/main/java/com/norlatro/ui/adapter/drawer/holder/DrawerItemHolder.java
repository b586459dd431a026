/*
 * Base holder for drawer rows: its constructor binds the subclass's annotated view fields to the
 * row view, so those fields are set before any bind call.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norlatro.ui.adapter.drawer.item.DrawerItem;

public abstract class DrawerItemHolder
        extends RecyclerView.ViewHolder {

    public DrawerItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(DrawerItem item);

    public abstract ViewGroup getContainer();
}
