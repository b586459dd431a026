/*
 * Drawer row holder that shows an icon with a main and a secondary label; bind fills them from a
 * DrawerItem, leaves the text color to the layout, and makes the row non-clickable.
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

public class NoItemsDrawerHolder extends DrawerItemHolder {

        @Bind(R.id.container)
        LinearLayout container;
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.notification_text)
        TextView text;
        @Bind(R.id.text_additional)
        TextView extra;

    public NoItemsDrawerHolder(View itemView) {
        super(itemView);
    }

        @Override
        public void bind(final DrawerItem item) {
            container.setBackgroundColor(item.backgroundColor(itemView.getContext()));
            // Clickability is forced off here instead of being read from item.clickable(), so taps
            // on the container do nothing whatever the item says.
            container.setClickable(false);
            text.setText(item.label(itemView.getContext()));
            extra.setText(item.labelExtra(itemView.getContext()));
            icon.setImageResource(item.iconResId());
            icon.setColorFilter(item.tintColor(itemView.getContext()), PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        public ViewGroup getContainer() {
            return container;
        }
}
