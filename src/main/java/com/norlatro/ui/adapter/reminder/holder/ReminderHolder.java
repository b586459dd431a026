/*
 * Represents one reminder row. The constructor fills the four @Bind view fields from the item
 * view, and bind writes a ReminderItem into them as a formatted reminder time and its notes.
 * container and removeButton are public so the adapter can attach click handlers to them.
 */
package com.norlatro.ui.adapter.reminder.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.Bindable;
import com.norlatro.ui.adapter.reminder.item.ReminderItem;
import com.norlatro.utility.DateTimeUtils;

public class ReminderHolder extends RecyclerView.ViewHolder implements Bindable<ReminderItem> {
    @Bind(R.id.item_reminder_container) public RelativeLayout container;
    @Bind(R.id.item_reminder_remove) public ImageView removeButton;
    @Bind(R.id.item_reminder_notes) TextView notes;
    @Bind(R.id.item_reminder_value) TextView value;

    public ReminderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(ReminderItem item) {
        value.setText(DateTimeUtils.format(item.reminder().remindAt()));
        notes.setText(item.reminder().notes());

        // Empty notes are hidden with GONE rather than INVISIBLE, so they take no space. The else
        // branch is needed because a recycled holder may have been hidden for an earlier item.
        if (item.reminder().notes().isEmpty()) {
            notes.setVisibility(View.GONE);
        } else {
            notes.setVisibility(View.VISIBLE);
        }
    }
}
