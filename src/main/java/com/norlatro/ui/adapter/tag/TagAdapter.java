/*
 * Keeps an ordered list of tag items and serves it both to a RecyclerView, which attachTo sets up
 * with a four-span vertical staggered grid, and to a flow layout that reads the same data through
 * the DataSource methods. Every list change goes through an on* method, which notifies the
 * RecyclerView first and then the registered DataChangedObserver. Single-item edits send per-item
 * notifications only while notifyMode is ON_EVERY, whereas bulk edits and mode changes always send
 * a full data-set change. Pressing a row's remove button informs the listener and then removes
 * that item.
 */
package com.norlatro.ui.adapter.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.Editor;
import com.norlatro.ui.adapter.LayoutManagerProvider;
import com.norlatro.ui.adapter.Listenable;
import com.norlatro.ui.adapter.UniqueItemHolder;
import com.norlatro.ui.adapter.tag.holder.TagHolder;
import com.norlatro.ui.adapter.tag.item.TagItem;
import com.norlatro.widget.flowlayout.DataChangedObserver;
import com.norlatro.widget.flowlayout.DataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TagAdapter
        extends RecyclerView.Adapter<TagHolder>
        implements Attachable<RecyclerView>, Editor,
        LayoutManagerProvider<StaggeredGridLayoutManager>, Listenable<TagAdapter.TagClickedListener>,
        UniqueItemHolder<TagItem>, DataSource<TagItem, Editor.Mode, TagAdapter.TagClickedListener> {

    private final LayoutInflater inflater;
    private final List<TagItem> items;
    private TagClickedListener listener;
    /**
     * Starts as ON_EVERY. Any other value suppresses the per-item notifications sent by addItem,
     * removeItem and updateItem.
     */
    private NotifyMode notifyMode;
    /**
     * Starts as VIEW and is handed to every TagHolder on bind, so changing it requires rebinding
     * all rows.
     */
    private Mode mode;
    /**
     * Optional observer, set through setDataChangedObserver, that receives a copy of every
     * RecyclerView notification. While it is null, only the RecyclerView is told.
     */
    private DataChangedObserver mDataChangedObserver;

    public TagAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        this.items = new ArrayList<>();
        this.notifyMode = NotifyMode.ON_EVERY;
        this.mode = Mode.VIEW;
    }

    @Override
    public boolean addItem(TagItem item) {
        // An item already present by equals is rejected with false. The insert position is looked
        // up after appending, so it is the last index.
        if (findItemPosition(item) == NO_ITEM_POSITION) {
            items.add(item);
            if (notifyMode == NotifyMode.ON_EVERY) {
                onItemInserted(items.indexOf(item));
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean addItems(Collection<TagItem> collection) {
        // New items come first, followed by the old items not contained in the collection.
        // Example: items [a, b] with collection [b, c] give [b, c, a]. Duplicates within the
        // collection itself are kept.
        List<TagItem> combinedList = new ArrayList<>(items.size());
        combinedList.addAll(collection);
        for (TagItem item : items) {
            if (combinedList.contains(item) == false)
                combinedList.add(item);
        }
        items.clear();
        items.addAll(combinedList);
        onDataSetChanged();
        return true;
    }

    @Override
    public void attachTo(RecyclerView object) {
        object.setLayoutManager(getConfiguredLayoutManager(object.getContext()));
        object.setAdapter(this);
        object.setHasFixedSize(false);
        object.setNestedScrollingEnabled(false);
    }

    @Override
    public int findItemPosition(TagItem item) {
        return items.indexOf(item);
    }

    @Override
    public StaggeredGridLayoutManager getConfiguredLayoutManager(Context context) {
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        return layoutManager;
    }

    @Override
    public TagItem getItemAt(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Iterator<TagItem> iterator() {
        return items.iterator();
    }

    @Override
    public Mode mode() {
        return mode;
    }

    @Override
    public NotifyMode notifyMode() {
        return notifyMode;
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        TagItem item = getItemAt(position);
        holder.bind(item, mode());
        // The handler captures the item rather than the position, so it removes the same tag even
        // if rows shift before the click. The listener is told before the removal happens.
        holder.removeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagRemoved(item);
            }
            removeItem(item);
        });
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tag, parent, false);
        return new TagHolder(view);
    }

    @Override
    public void removeAllItems() {
        items.clear();
        onDataSetChanged();
    }

    @Override
    public boolean removeItem(TagItem item) {
        // The position is read before removing because the removal notification needs it, and it
        // cannot be looked up once the item is gone.
        int pos = findItemPosition(item);
        if (pos != NO_ITEM_POSITION) {
            if (items.remove(item)) {
                if (notifyMode() == NotifyMode.ON_EVERY) {
                    onItemRemoved(pos);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setItems(Collection<TagItem> collection) {
        // Replaces the contents as given, without checking for duplicates, and always returns
        // true.
        this.items.clear();
        this.items.addAll(collection);
        onDataSetChanged();
        return true;
    }

    @Override
    public void setListener(TagClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
        // A full refresh is needed because every holder renders according to the mode.
        onDataSetChanged();
    }

    @Override
    public void setNotifyMode(NotifyMode mode) {
        this.notifyMode = mode;
    }

    @Override
    public boolean updateItem(TagItem item) {
        int pos = findItemPosition(item);
        if (pos != NO_ITEM_POSITION) {
            // An equal item already in the list is swapped for the passed instance at the same
            // position, so an updated tag keeps its place. An unknown item is appended through
            // addItem instead.
            if (items.remove(item)) {
                items.add(pos, item);
                if (notifyMode() == NotifyMode.ON_EVERY) {
                    onItemChanged(pos);
                }
                return true;
            } else {
                return addItem(item);
            }
        } else {
            return addItem(item);
        }
    }

    @Override
    public void setDataChangedObserver(DataChangedObserver observer) {
        this.mDataChangedObserver = observer;
    }

    @Override
    public void onDataSetChanged() {
        // The RecyclerView is notified before the observer, in this and the other three on*
        // methods.
        notifyDataSetChanged();
        //inform the observer
        if (mDataChangedObserver != null) {
            mDataChangedObserver.notifyDataSetChanged(this);
        }
    }

    @Override
    public void onItemInserted(int position) {
        notifyItemInserted(position);
        //inform the observer
        if (mDataChangedObserver != null) {
            mDataChangedObserver.notifyItemInserted(this, position);
        }
    }

    @Override
    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
        //inform the observer
        if (mDataChangedObserver != null) {
            mDataChangedObserver.notifyItemRemoved(this, position);
        }
    }

    @Override
    public void onItemChanged(int position) {
        notifyItemChanged(position);
        //inform the observer
        if (mDataChangedObserver != null) {
            mDataChangedObserver.notifyItemChanged(this, position);
        }
    }

    /**
     * The DataSource methods delegate to the adapter's own accessors, so both views read the same
     * list, mode and listener.
     */
    @Override
    public int getDataCount() {
        return getItemCount();
    }

    @Override
    public TagItem getDataAt(int position) {
        return getItemAt(position);
    }

    @Override
    public Editor.Mode getMode() {
        return this.mode();
    }

    @Override
    public TagAdapter.TagClickedListener getClickListener() {
        return listener;
    }

    @Override
    public void removeData(TagItem object) {
        removeItem(object);
    }

    public interface TagClickedListener {

        void onTagRemoved(TagItem item);

    }

}
