/*
 * Backs a horizontal RecyclerView of indicator items, one per group, with single-item selection.
 * setup replaces the content from a list of group wrappers, attachTo wires the layout manager and
 * this adapter into a RecyclerView, and onCreateViewHolder and onBindViewHolder push each item
 * into the holder's data binding. Selection changes by rebuilding items through their builder and
 * swapping them into the backing list, and locating an entry always relies on equals.
 */
package com.norlatro.ui.adapter.indicator;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.ItemHolder;
import com.norlatro.ui.adapter.indicator.holder.IndicatorHolder;
import com.norlatro.ui.adapter.indicator.item.IndicatorItem;
import com.norlatro.ui.adapter.indicator.item.IndicatorItemImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class IndicatorAdapter extends RecyclerView.Adapter<IndicatorHolder>
        implements Attachable<RecyclerView>, ItemHolder<IndicatorItem> {

    private final LayoutInflater inflater;
    private final List<IndicatorItem> items = new ArrayList<>(10);

    public IndicatorAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        // Stable ids let RecyclerView match rows across notifyDataSetChanged; each id comes from
        // the item's hashedId.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(IndicatorHolder holder, int position) {
        // Id 5 is the variable IndicatorDataBinding.setVariable routes to setIndicator; executing
        // pending bindings at once updates the row in this pass instead of on the next frame.
        holder.getBinding().setVariable(5, items.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public IndicatorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndicatorDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_indicator, parent, false);

        // The binding is kept on the holder so onBindViewHolder can reach it later.
        final IndicatorHolder holder = new IndicatorHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    @Override
    public long getItemId(int position) {
        return getItemAt(position).hashedId();
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(getConfiguredLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean addItem(IndicatorItem item) {
        boolean result = items.add(item);
        // The item was appended, so its index is looked up by equals to tell RecyclerView where it
        // landed.
        if (result)
            notifyItemInserted(findItemPosition(item));
        return result;
    }

    @Override
    public boolean addItems(Collection<IndicatorItem> indicators) {
        boolean result = false;
        if (items.addAll(indicators)) {
            notifyDataSetChanged();
            result = true;
        }
        return result;
    }

    @Override
    public int findItemPosition(IndicatorItem indicator) {
        int result = -1;
        // Linear scan by equals that returns the first match, or -1 when nothing matches.
        for (int i = 0; i < getItemCount(); i++) {
            IndicatorItem project = getItemAt(i);
            if (project.equals(indicator)) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public IndicatorItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Iterator<IndicatorItem> iterator() {
        return items.iterator();
    }

    @Override
    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean removeItem(IndicatorItem item) {
        boolean result = false;
        int pos = findItemPosition(item);
        // The position is taken before removal so the notification names the row that disappeared.
        if (pos != NO_ITEM_POSITION && items.remove(item)) {
            notifyItemRemoved(pos);
            result = true;
        }
        return result;
    }

    @Override
    public boolean updateItem(IndicatorItem item) {
        boolean result;
        int pos = findItemPosition(item);
        if (pos != NO_ITEM_POSITION) {
            // remove drops the first equal entry, which is the one found at pos, and the new item
            // is inserted at that same index, so an update keeps its row; an item not present is
            // appended instead.
            if (items.remove(item)) {
                items.add(pos, item);
                notifyItemChanged(pos);
                result = true;
            } else {
                result = addItem(item);
            }
        } else {
            result = addItem(item);
        }
        return result;
    }


    public void setup(List<GroupModelWrapper> groups) {
        // Replaces everything: previous items are discarded and one item is built per group, in
        // input order.
        items.clear();

        for (GroupModelWrapper group : groups) {
            items.add(IndicatorItemImpl.create(group));
        }

        notifyDataSetChanged();
    }

    public void selectAt(int position) {
        // Unselect others first
        deselectItems();

        try {
            IndicatorItem item = getItemAt(position);
            if (item != null) {
                // Every item must be an IndicatorItemImpl for this cast; the selected copy
                // replaces the equal entry at its index through updateItem.
                updateItem(((IndicatorItemImpl) item).toBuilder().selected(true).build());
            }
            notifyDataSetChanged();
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range position is only logged, leaving every item deselected.
            Timber.d("Exceeded max index");
        }
    }

    private void deselectItems() {
        // Rebuilds each item with selected false into a new list, then swaps the contents, so
        // order and count stay the same.
        List<IndicatorItem> newItems = new ArrayList<>(items.size());
        for (IndicatorItem item : items) {
            newItems.add(((IndicatorItemImpl) item).toBuilder().selected(false).build());
        }
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    private LinearLayoutManager getConfiguredLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
