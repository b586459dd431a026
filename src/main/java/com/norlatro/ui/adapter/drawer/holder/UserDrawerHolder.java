/*
 * Drawer row holder for a user entry: bind styles the row from a DrawerItem the same way the other
 * holders do, and bindUser then fills the avatar and swaps the label for a user's name.
 */
package com.norlatro.ui.adapter.drawer.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.norlatro.app.R;
import com.norlatro.model.database.UserModel;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;
import com.norlatro.widget.AvatarView;

public class UserDrawerHolder extends DrawerItemHolder {

    @Bind(R.id.container)
    LinearLayout container;

    @Bind(R.id.notification_text)
    TextView text;

    @Bind(R.id.avatar)
    AvatarView avatar;

    public UserDrawerHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(final DrawerItem item) {
        container.setBackgroundColor(item.backgroundColor(itemView.getContext()));
        container.setClickable(item.clickable());
        text.setTextColor(item.textColor(itemView.getContext()));
        text.setText(item.label(itemView.getContext()));
    }


    /**
     * Call after bind, which sets the colors. With a user, the label becomes user.getName(); with
     * null, it goes back to the item's label. The avatar gets the user as passed, even null.
     */
    public void bindUser(final DrawerItem item, final UserModel user) {

        avatar.setUserData(user);

        text.setText(user == null ? item.label(itemView.getContext()) : user.getName());
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }
}
