/*
 * Shows a vertical, reorderable checklist in a RecyclerView and reports user actions to a single
 * listener. The adapter owns an in-memory list of ChecklistItem. Each mutator changes that list
 * and then sends the matching notify call so the view stays in step. Dragging is handled by an
 * ItemTouchHelper: a long press starts a drag, and each onMove moves both the list entry and the
 * row. When the drag is released, the listener gets the start and final positions and the moved
 * item. attachTo must be called to set the layout manager, bind the adapter and connect the touch
 * helper.
 */
package com.norlatro.ui.adapter.checklist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.DragAndDropCallback;
import com.norlatro.ui.adapter.ItemHolder;
import com.norlatro.ui.adapter.Listenable;
import com.norlatro.ui.adapter.checklist.holder.ChecklistHolder;
import com.norlatro.ui.adapter.checklist.item.ChecklistItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ChecklistAdapter
        extends RecyclerView.Adapter<ChecklistHolder>
        implements Attachable<RecyclerView>, ItemHolder<ChecklistItem>, Listenable<ChecklistAdapter.OnChecklistChangedListener> {

    private final List<ChecklistItem> items;
    private final LayoutInflater inflater;

    private ITaskStyle style;

    private final ItemTouchHelper touchHelper;

    // Positions tracked across a drag gesture
    private int movedFrom, movedTo;

    private OnChecklistChangedListener listener;

    public ChecklistAdapter(LayoutInflater inflater) {
        this.items = new ArrayList<>();
        this.inflater = inflater;
        // Stable ids come from each item's hashedId through getItemId, so RecyclerView matches
        // rows to items by that value across changes and moves.
        this.setHasStableIds(true);
        this.style = StyleHelper.defaultTaskStyle();

        this.touchHelper = new ItemTouchHelper(new DragAndDropCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN) {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                final int movementFlags = super.getMovementFlags(recyclerView, viewHolder);
                return movementFlags;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // The dragged item is taken out at the source index and reinserted at the target
                // index, so the list order matches what notifyItemMoved tells the view. For
                // example, dragging row 1 onto row 3 of [a,b,c,d] gives [a,c,d,b].
                final ChecklistItem removed = items.remove(source.getAdapterPosition());
                items.add(target.getAdapterPosition(), removed);
                notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                movedTo = source.getAdapterPosition();
                Timber.i("%4d -> %4d", target.getAdapterPosition(), movedTo);
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // A null holder means the drag ended, and the listener gets the start position,
                // the last recorded position and the item now at that position. A non-null holder
                // starts a drag, so both positions reset to its index; a drop without any move
                // therefore reports from equal to to.
                if (viewHolder == null) {
                    Timber.i("------> %4d", movedTo);
                    if (listener != null)
                        listener.onChecklistReordered(movedFrom, movedTo, getItemAt(movedTo));
                } else {
                    movedFrom = movedTo = viewHolder.getAdapterPosition();
                    Timber.i("%4d ------>", movedFrom);
                }
            }
        });
    }

    @Override
    public boolean addItem(ChecklistItem item) {
        boolean result = items.add(item);
        // The item is appended, and findItemPosition locates it by equals; if an equal item
        // already exists, the earlier index is the one notified.
        if (result)
            notifyItemInserted(findItemPosition(item));
        return result;
    }

    @Override
    public boolean addItems(Collection<ChecklistItem> added) {
        boolean result;
        // Bulk adds use a whole-set refresh; an empty collection leaves result false and sends no
        // notification.
        if (result = items.addAll(added))
            notifyDataSetChanged();
        return result;
    }

    @Override
    public void attachTo(RecyclerView object) {
        object.setLayoutManager(getConfiguredLayoutManager(object.getContext()));
        object.setAdapter(this);
        object.setHasFixedSize(false);
        object.setNestedScrollingEnabled(false);

        // Without this call the touch helper receives no gestures, and drag reordering does
        // nothing.
        getTouchHelper().attachToRecyclerView(object);
    }

    @Override
    public int findItemPosition(ChecklistItem to) {
        // Linear scan using equals that returns the first match, or NO_ITEM_POSITION when nothing
        // matches.
        for (int i = 0; i < getItemCount(); ++i) {
            if (getItemAt(i).equals(to))
                return i;
        }
        return NO_ITEM_POSITION;
    }

    public LinearLayoutManager getConfiguredLayoutManager(Context context) {
        return new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
    }

    @Override
    public ChecklistItem getItemAt(int position) {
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

    public final ItemTouchHelper getTouchHelper() {
        return touchHelper;
    }

    @Override
    public Iterator<ChecklistItem> iterator() {
        return items.iterator();
    }

    @Override
    public void onBindViewHolder(ChecklistHolder holder, int position) {
        final ChecklistItem item = getItemAt(position);
        holder.bind(item, style);

        // Listeners are rebound on every bind and capture the item for this position, so a
        // recycled holder reports the item it currently shows. The status button is toggled before
        // the listener is told its new checked state.
        holder.statusButton.setOnClickListener(view -> {
            holder.statusButton.toggle();
            if (listener != null)
                listener.onChecklistStatusSwitched(item, holder.statusButton.isChecked());
        });
        holder.removeButton.setOnClickListener(view -> {
            if (listener != null)
                listener.onChecklistRemoved(item);
        });
        holder.container.setOnClickListener(view -> {
            if (listener != null)
                listener.onChecklistClicked(item);
        });
    }

    @Override
    public ChecklistHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_checklist, parent, false);
        return new ChecklistHolder(view);
    }

    @Override
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean removeItem(ChecklistItem sought) {
        boolean result = false;
        final int pos = findItemPosition(sought);
        // The position is found before removal so that notifyItemRemoved gets the old index.
        // remove(Object) drops the first equal element, the same one findItemPosition found.
        if (pos != NO_ITEM_POSITION && (result = items.remove(sought)))
            notifyItemRemoved(pos);
        return result;
    }

    public void setEntityStyle(ITaskStyle style) {
        // Styles are compared by reference, so passing the same style object again skips the full
        // rebind.
        if (this.style != style) {
            this.style = style;
            notifyDataSetChanged();
        }
    }

    public boolean setItems(Collection<ChecklistItem> checklist) {
        // Replaces the whole list with the given items and returns true even when the new list is
        // empty.
        items.clear();
        items.addAll(checklist);
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void setListener(OnChecklistChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean updateItem(ChecklistItem to) {
        boolean result;
        final int pos = findItemPosition(to);
        // An item already present is replaced at its old index, which keeps the order and sends
        // only a change notification. For example, updating the item at index 2 removes it and
        // reinserts the new value at index 2. An absent item is appended through addItem instead.
        if (pos != NO_ITEM_POSITION) {
            if (result = items.remove(to)) {
                items.add(pos, to);
                notifyItemChanged(pos);
            } else result = addItem(to);
        } else result = addItem(to);
        return result;
    }

    public interface OnChecklistChangedListener {

        void onChecklistClicked(ChecklistItem item);

        void onChecklistRemoved(ChecklistItem item);

        void onChecklistReordered(int from, int to, ChecklistItem item);

        void onChecklistStatusSwitched(ChecklistItem item, boolean isChecked);

    }

}
