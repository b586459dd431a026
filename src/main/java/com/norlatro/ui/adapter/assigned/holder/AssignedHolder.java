/*
 * Holds one person row and fills it from an AssignedItem: the user's avatar, the full name, and a
 * highlighted background when the item's id is in the selected set. ButterKnife fills the view
 * fields in the constructor. container and delete are public so AssignedAdapter can set their
 * click listeners and visibility.
 */
package com.norlatro.ui.adapter.assigned.holder;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.ui.adapter.BindableWithExtra;
import com.norlatro.ui.adapter.assigned.item.AssignedItem;
import com.norlatro.widget.AvatarView;

import java.util.Set;

public class AssignedHolder extends RecyclerView.ViewHolder
        implements BindableWithExtra<AssignedItem, Set<Id>> {

    @Bind(R.id.item_person_container) public RelativeLayout container;
    @Bind(R.id.item_person_close) public ImageView delete;
    @Bind(R.id.item_person_avatar) AvatarView avatar;
    @Bind(R.id.item_person_name) TextView name;

    public AssignedHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(AssignedItem data) {
        // A row cannot be drawn without the selection set, so the one-argument form always throws;
        // AssignedAdapter calls the two-argument form.
        throw new RuntimeException("Use 2-param bind for BindableWithExtra");
    }

    @Override
    public void bind(AssignedItem data, Set<Id> selected) {
        // Selected rows get the highlight drawable, and otherwise the background is cleared, since
        // a reused holder may still show a previous item's highlight.
        if (selected.contains(data.id()))
            container.setBackgroundResource(R.drawable.fragment_task_background_recycled);
        else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            // setBackground is only available from API 16 on
            container.setBackground(null);

        avatar.setSimpleUserData(data.user());
        name.setText(data.user()
                .fullname());
    }

}
