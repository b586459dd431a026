/*
 * Drawer row holder with an icon and a label: bind copies background, clickability, text color,
 * label, icon image and icon tint from a DrawerItem, resolving colors and strings with the row's
 * context.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;

public class GenericDrawerHolder extends DrawerItemHolder {

    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.notification_text)
    TextView text;
    @Bind(R.id.mark)
    ImageView mark;

    public GenericDrawerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final DrawerItem item) {
        container.setBackgroundColor(item.backgroundColor(itemView.getContext()));
        container.setClickable(item.clickable());
        text.setTextColor(item.textColor(itemView.getContext()));
        text.setText(item.label(itemView.getContext()));
        icon.setImageResource(item.iconResId());
        // SRC_ATOP keeps the icon's shape and paints its visible pixels in the tint color, so one
        // drawable can appear in whatever color the item gives.
        icon.setColorFilter(item.tintColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
