/*
 * Drawer row holder for a project entry: bind copies background, clickability, text color and
 * label from a DrawerItem and shows the item's tinted icon in the handle view.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;

public class ProjectDrawerHolder extends DrawerItemHolder {

    @Bind(R.id.container)
    RelativeLayout container;

    @Bind(R.id.notification_text)
    TextView text;
    /**
     * handle is public, unlike the other fields, so code outside this package can reach this image
     * view.
     */
    @Bind(R.id.handle)
    public ImageView handle;

    public ProjectDrawerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final DrawerItem item) {
        container.setBackgroundColor(item.backgroundColor(itemView.getContext()));
        container.setClickable(item.clickable());
        text.setTextColor(item.textColor(itemView.getContext()));
        text.setText(item.label(itemView.getContext()));
        // The item's icon goes into the handle view, with the same SRC_ATOP tint the other rows
        // use.
        handle.setImageResource(item.iconResId());
        handle.setColorFilter(item.tintColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
