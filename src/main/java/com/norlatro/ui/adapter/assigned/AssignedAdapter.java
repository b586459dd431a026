/*
 * Shows assigned people as a two-column grid of person rows backed by an ordered list, where list
 * index equals adapter position. attachTo installs the grid layout manager and this adapter on a
 * RecyclerView. In EDIT mode, tapping a row toggles its id in a shared selection set, and the row
 * background reflects membership in that set. In VIEW mode, each row shows a delete button only
 * when the listener allows removal, and a tap on it forwards the item id to the listener. Some
 * mutators notify the RecyclerView themselves; addItem, removeItem and updateItem leave
 * notification to the caller.
 */
package com.norlatro.ui.adapter.assigned;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.Editor;
import com.norlatro.ui.adapter.ItemHolder;
import com.norlatro.ui.adapter.LayoutManagerProvider;
import com.norlatro.ui.adapter.assigned.holder.AssignedHolder;
import com.norlatro.ui.adapter.assigned.item.AssignedItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AssignedAdapter extends RecyclerView.Adapter<AssignedHolder>
        implements Attachable<RecyclerView>, Editor, ItemHolder<AssignedItem>,
        LayoutManagerProvider<GridLayoutManager> {

    /**
     * Used both as the grid span count and as the list's initial capacity.
     */
    public static final int COLUMNS = 2;
    /**
     * Do-nothing listener whose canRemoveAssigner returns false, so delete buttons stay hidden
     * until a real listener is set.
     */
    private static final OnRemoveAssignedButtonClickedListener emptyListener
            = new OnRemoveAssignedButtonClickedListener() {
        @Override
        public void onRemoveAssignedButtonClicked(Id assignedId) {

        }

        @Override
        public boolean canRemoveAssigner() {
            return false;
        }
    };
    private final List<AssignedItem> items = new ArrayList<>(COLUMNS);
    /**
     * Ids toggled by taps in EDIT mode; getSelected returns this same set, so callers see and can
     * change live selection.
     */
    private final Set<Id> selected = new HashSet<>();
    private final LayoutInflater inflater;
    private Mode mode;
    private OnRemoveAssignedButtonClickedListener listener;

    public AssignedAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.mode = Mode.VIEW;
        // Stable ids come from each item's hashedId, so distinct items should yield distinct
        // values.
        this.setHasStableIds(true);
        this.listener = emptyListener;
    }

    @Override
    public boolean addItem(AssignedItem item) {
        // Appends without notifying the RecyclerView; updateItem relies on this when it falls back
        // to appending.
        return items.add(item);
    }

    @Override
    public boolean addItems(Collection<AssignedItem> items) {
        // addAll returns false for an empty collection, so an empty input triggers no redraw.
        boolean added = this.items.addAll(items);
        if (added)
            notifyDataSetChanged();
        return added;
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(getConfiguredLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        // The row count changes with the data, and nested scrolling is turned off so an enclosing
        // scrolling parent drives the scroll.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Keeps the current order and drops items whose id is not in keptIds. For example, items
     * [a,b,c] with keptIds [c,a] become [a,c]. Ids with no matching item are ignored.
     */
    public void filterItems(List<Id> keptIds) {
        // The survivors are collected into a copy first, because iterating this adapter walks the
        // items list and clearing it mid-iteration would throw ConcurrentModificationException.
        List<AssignedItem> newItems = new ArrayList<>(items.size());
        for (AssignedItem item : this)
            if (keptIds.contains(item.id()))
                newItems.add(item);
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns the first item whose id matches by Id.is, or null when none does.
     */
    public AssignedItem findItemById(Id itemId) {
        for (AssignedItem item : this)
            if (item.id().is(itemId))
                return item;
        return null;
    }

    @Override
    public int findItemPosition(AssignedItem item) {
        // Linear scan using equals; the first match wins.
        for (int i = 0; i < getItemCount(); i++)
            if (getItemAt(i).equals(item))
                return i;
        return NO_ITEM_POSITION;
    }

    @Override
    public GridLayoutManager getConfiguredLayoutManager(Context context) {
        return new GridLayoutManager(context, COLUMNS);
    }

    @Override
    public AssignedItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItemAt(position).hashedId();
    }

    public Set<Id> getSelected() {
        return selected;
    }

    @Override
    public Iterator<AssignedItem> iterator() {
        return items.iterator();
    }

    @Override
    public Mode mode() {
        return mode;
    }

    @Override
    public void onBindViewHolder(final AssignedHolder holder, final int position) {
        final AssignedItem item = getItemAt(position);
        holder.bind(item, selected);
        // The delete button appears only outside EDIT mode and only when the listener permits
        // removal.
        holder.delete.setVisibility(mode() != Mode.EDIT && listener.canRemoveAssigner()
                ? View.VISIBLE : View.GONE);
        if (mode() == Mode.EDIT) {
            // Holders are reused, so both listeners are reset on every bind; this prevents a
            // recycled row from keeping the previous mode's behaviour.
            holder.container.setOnClickListener(v -> {
                if (selected.contains(item.id()))
                    selected.remove(item.id());
                else
                    selected.add(item.id());
                // Rebinds only this row so holder.bind redraws its background from the updated
                // set.
                notifyItemChanged(position);
            });
            holder.delete.setOnClickListener(null);
        } else {
            holder.delete.setOnClickListener(v -> listener.onRemoveAssignedButtonClicked(item.id()));
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public AssignedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches the view itself.
        View view = inflater.inflate(R.layout.item_person, parent, false);
        return new AssignedHolder(view);
    }

    @Override
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean removeItem(AssignedItem item) {
        // Does not notify the RecyclerView; matching uses equals.
        int pos = findItemPosition(item);
        boolean removed = false;
        if (pos != NO_ITEM_POSITION)
            removed = items.remove(item);
        return removed;
    }

    public void setListener(OnRemoveAssignedButtonClickedListener listener) {
        // A null argument restores emptyListener, so onBindViewHolder can call the listener
        // without null checks.
        this.listener = listener == null ? emptyListener : listener;
    }

    @Override
    public void setMode(Mode mode) {
        // A real change redraws every row, because delete visibility and click behaviour depend on
        // mode.
        if (this.mode != mode) {
            this.mode = mode;
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean updateItem(AssignedItem item) {
        // An item equal to an existing one replaces it in place. For example, with [a,b,c] and b'
        // equal to b, b is removed, leaving [a,c], and b' is inserted at 1, giving [a,b',c]. An
        // item with no match is appended. Neither path notifies.
        int pos = findItemPosition(item);
        boolean updated = false;
        if (pos != NO_ITEM_POSITION)
            if (items.remove(item)) {
                items.add(pos, item);
                updated = true;
            } else
                updated = addItem(item);
        else
            updated = addItem(item);
        return updated;
    }

    /**
     * canRemoveAssigner controls whether delete buttons are shown in VIEW mode.
     */
    public interface OnRemoveAssignedButtonClickedListener {
        void onRemoveAssignedButtonClicked(Id assignedId);

        boolean canRemoveAssigner();
    }

}
