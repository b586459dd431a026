/*
 * Drawer row holder for a plain text entry: bind takes background, clickability, text color and
 * label from a DrawerItem, resolving each one against the row view's context.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;

public class ArchivedProjectDrawerHolder extends DrawerItemHolder {

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.notification_text)
    TextView text;

    public ArchivedProjectDrawerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final DrawerItem item) {
        container.setBackgroundColor(item.backgroundColor(itemView.getContext()));
        // Clickability is set from the item on every bind because a recycled holder would
        // otherwise keep the previous item's state.
        container.setClickable(item.clickable());
        text.setTextColor(item.textColor(itemView.getContext()));
        text.setText(item.label(itemView.getContext()));
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
