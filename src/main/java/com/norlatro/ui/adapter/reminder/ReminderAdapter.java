/*
 * Holds a list of reminder items for a RecyclerView and keeps each item once, judged by equals.
 * Each item is bound to a row whose remove and click taps go to one optional listener. Single-item
 * add, remove and update send fine-grained change notices only while the notify mode is ON_EVERY.
 * The bulk methods setItems and addItems always sort the list and send a full data-set change.
 * addItem appends at the end without sorting, so the order holds only until the next single add,
 * and attachTo sets up a RecyclerView with this adapter in one call.
 */
package com.norlatro.ui.adapter.reminder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.LayoutManagerProvider;
import com.norlatro.ui.adapter.Listenable;
import com.norlatro.ui.adapter.UniqueItemHolder;
import com.norlatro.ui.adapter.reminder.holder.ReminderHolder;
import com.norlatro.ui.adapter.reminder.item.ReminderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter to add, remove and update reminders
 * that is unique
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderHolder> implements
        Attachable<RecyclerView>,
        LayoutManagerProvider<LinearLayoutManager>,
        Listenable<ReminderAdapter.ReminderClickedListener>,
        UniqueItemHolder<ReminderItem> {
    /**
     * Backing list. Positions sent in notifications are indices into it, and iterator() exposes it
     * directly.
     */
    private final List<ReminderItem> items;
    private final LayoutInflater inflater;
    private UniqueItemHolder.NotifyMode notifyMode;
    private ReminderClickedListener listener;

    public ReminderAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        items = new ArrayList<>();
        // ON_EVERY by default, so single changes send fine-grained notices until a caller switches
        // the mode.
        notifyMode = NotifyMode.ON_EVERY;
    }

    @Override
    public void onBindViewHolder(ReminderHolder holder, int position) {
        final ReminderItem reminderItem = getItemAt(position);
        holder.bind(reminderItem);

        // The handler captures the item, not the position, so removal finds it by equality even if
        // rows have shifted since binding. The listener hears of the removal before the item is
        // taken out.
        holder.removeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReminderRemoved(reminderItem);
            }
            removeItem(reminderItem);
        });

        holder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReminderClicked(reminderItem);
            }
        });
    }

    @Override
    public ReminderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_reminder, parent, false);
        return new ReminderHolder(view);
    }

    @Override
    public boolean addItem(ReminderItem toAdd) {
        final boolean result;

        if (findItemPosition(toAdd) == NO_ITEM_POSITION) {
            items.add(toAdd);
            if (notifyMode == NotifyMode.ON_EVERY) {
                // The item was just appended, so indexOf returns the last index here.
                notifyItemInserted(items.indexOf(toAdd));
            }
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean addItems(Collection<ReminderItem> reminders) {
        List<ReminderItem> newList = new ArrayList<>(items.size());
        // Incoming reminders go first, so when an incoming reminder equals an existing one, the
        // incoming object is kept. Existing items that are not in the incoming collection are then
        // carried over before sorting.
        newList.addAll(reminders);

        for (ReminderItem reminder : items) {
            if (!newList.contains(reminder)) {
                newList.add(reminder);
            }
        }

        items.clear();
        items.addAll(newList);
        Collections.sort(items);
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int findItemPosition(ReminderItem toFind) {
        return items.indexOf(toFind);
    }

    @Override
    public ReminderItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean removeItem(ReminderItem toRemove) {
        boolean result = false;
        int position = findItemPosition(toRemove);

        if (position != NO_ITEM_POSITION) {
            // remove(Object) drops the first equal element, which is the same one indexOf found,
            // so the notified position matches the removed row.
            if (items.remove(toRemove)) {
                if (notifyMode() == NotifyMode.ON_EVERY) {
                    notifyItemRemoved(position);
                }
                result = true;
            }
        }

        return result;
    }

    @Override
    public boolean updateItem(ReminderItem toUpdate) {
        boolean result;
        int position = findItemPosition(toUpdate);


        if (position != NO_ITEM_POSITION) {
            // Removing and reinserting at the same index swaps in the new object that equals the
            // old one. The row keeps its place and gets a change notice. An item not yet held is
            // added instead.
            if (items.remove(toUpdate)) {
                items.add(position, toUpdate);
                if (notifyMode() == NotifyMode.ON_EVERY) {
                    notifyItemChanged(position);
                }
                result = true;
            } else {
                result = addItem(toUpdate);
            }
        } else {
            result = addItem(toUpdate);
        }

        return result;
    }

    @Override
    public NotifyMode notifyMode() {
        return notifyMode;
    }

    @Override
    public boolean setItems(Collection<ReminderItem> reminders) {
        items.clear();
        items.addAll(reminders);
        Collections.sort(items);
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void setNotifyMode(NotifyMode mode) {
        notifyMode = mode;
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(getConfiguredLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        // Fixed size is off, so the view may resize as items are added or removed. Nested
        // scrolling is off, so the list does not scroll on its own inside a scrolling parent.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public LinearLayoutManager getConfiguredLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public void setListener(ReminderClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public Iterator<ReminderItem> iterator() {
        return items.iterator();
    }

    public interface ReminderClickedListener {
        void onReminderClicked(ReminderItem item);
        void onReminderRemoved(ReminderItem model);
    }
}
