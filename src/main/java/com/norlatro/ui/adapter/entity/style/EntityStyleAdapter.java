/*
 * Shows a list of style items in a six-column vertical grid and lets a click mark one item as
 * selected. Items are immutable, so every change of the selected flag builds a copy with toBuilder
 * and swaps it in through updateItem. That swap works because items are equal when their ids
 * match, so the copy finds and replaces the old entry at its index. The listener decides whether a
 * clicked style becomes selected, and attachTo wires the layout manager, the adapter and the view
 * together.
 */
package com.norlatro.ui.adapter.entity.style;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.ItemHolder;
import com.norlatro.ui.adapter.entity.style.holder.EntityStyleItemHolder;
import com.norlatro.ui.adapter.entity.style.item.EntityStyleItem;
import com.norlatro.ui.adapter.entity.style.item.EntityStyleItemImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class EntityStyleAdapter extends RecyclerView.Adapter<EntityStyleItemHolder>
    implements Attachable<RecyclerView>, ItemHolder<EntityStyleItem> {

  /**
   * Answers false for every click, so no click selects an item until a real listener is set;
   * setListener(null) brings this default back.
   */
  private static final OnStyleClickedListener emptyListener = s -> false;
  private final List<EntityStyleItem> items = new ArrayList<>(10);

  private final LayoutInflater inflater;
  private OnStyleClickedListener listener;

  public EntityStyleAdapter(LayoutInflater inflater) {
    this.inflater = inflater;
    // Stable ids come from each item's hashedId through getItemId, so RecyclerView can match views
    // to items across notifyDataSetChanged.
    setHasStableIds(true);
    this.listener = emptyListener;
  }

  @Override public boolean addItem(EntityStyleItem item) {
    final boolean result = items.add(item);
    if (result) {
      // The position is looked up by id equality, so it is the index of the first item that shares
      // the new item's id.
      notifyItemInserted(findItemPosition(item));
    }
    return result;
  }

  @Override public boolean addItems(Collection<EntityStyleItem> items) {
    boolean result = false;
    // One full refresh covers the whole batch, and nothing is notified when no item is added, for
    // example when the collection is empty.
    if (this.items.addAll(items)) {
      notifyDataSetChanged();
      result = true;
    }
    return result;
  }

  @Override public void attachTo(RecyclerView object) {
    object.setLayoutManager(getConfiguredLayoutManager(object.getContext()));
    object.setAdapter(this);
    // Fixed size tells RecyclerView that adapter changes never alter its own size, and nested
    // scrolling is turned off for this list.
    object.setHasFixedSize(true);
    object.setNestedScrollingEnabled(false);
  }

  /**
   * Each immutable item is rebuilt with selected set to false, and the list is replaced in the
   * same order. Every item must be an EntityStyleItemImpl, or the cast throws ClassCastException.
   * Pass notify false when a later refresh will follow.
   */
  public void deselectItems(boolean notify) {
    final List<EntityStyleItem> newItems = new ArrayList<>(items.size());
    EntityStyleItemImpl item;
    for (EntityStyleItem i : items) {
      item = (EntityStyleItemImpl) i;
      newItems.add(item.toBuilder()
          .selected(false)
          .build());
    }
    this.items.clear();
    this.items.addAll(newItems);
    if (notify) {
      notifyDataSetChanged();
    }
  }

  /**
   * Scans in order with equals, which compares ids only, and returns NO_ITEM_POSITION when no item
   * has that id.
   */
  @Override public int findItemPosition(EntityStyleItem item) {
    int pos;
    for (pos = 0; pos < getItemCount(); pos++) {
      EntityStyleItem i = getItemAt(pos);
      if (i != null && i.equals(item)) {
        return pos;
      }
    }
    return NO_ITEM_POSITION;
  }

  public GridLayoutManager getConfiguredLayoutManager(Context context) {
    // Six columns per row, vertical scrolling, not reversed.
    return new GridLayoutManager(context, 6, GridLayoutManager.VERTICAL, false);
  }

  /**
   * A position out of range, such as -1, is logged and yields null instead of throwing.
   */
  @Override public EntityStyleItem getItemAt(int position) {
    EntityStyleItem item;
    try {
      item = items.get(position);
    } catch (Exception e) {
      item = null;
      Timber.e(e, "err");
    }
    return item;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * If the position holds no item, getItemAt returns null, the call throws, and the id falls back
   * to 0.
   */
  @Override public long getItemId(int position) {
    long id;
    try {
      id = getItemAt(position).hashedId();
    } catch (Exception e) {
      Timber.e(e, "err");
      id = 0;
    }
    return id;
  }

  @Override public Iterator<EntityStyleItem> iterator() {
    return items.iterator();
  }

  @Override public void onBindViewHolder(EntityStyleItemHolder holder, int position) {
    holder.bind(getItemAt(position));

    holder.itemView.setOnClickListener(v -> {
      // The position is read at click time, not captured at bind time, because the holder may have
      // moved since. A holder that is no longer bound gives -1, which getItemAt turns into null,
      // so the click is ignored.
      EntityStyleItem item = getItemAt(holder.getAdapterPosition());
      if (item != null) {
        // Clicking an item that is already selected does nothing.
        if (!item.selected()) {
          // The flags are cleared without a refresh, and the single notifyDataSetChanged below
          // redraws both the cleared items and the newly selected one.
          deselectItems(false);
          if (listener.onStyleClicked(item.style())) {
            // Update item
            updateItem(((EntityStyleItemImpl) item).toBuilder()
                .selected(true)
                .build());
            notifyDataSetChanged();
          }
        }
      }
    });
  }

  @Override public EntityStyleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = inflater.inflate(R.layout.item_entity_style, parent, false);
    return new EntityStyleItemHolder(v);
  }

  @Override public void removeAllItems() {
    items.clear();
    notifyDataSetChanged();
  }

  /**
   * The index is taken before removal because notifyItemRemoved needs the old position.
   */
  @Override public boolean removeItem(EntityStyleItem item) {
    boolean result = false;
    int pos = findItemPosition(item);
    if (pos != NO_ITEM_POSITION && items.remove(item)) {
      notifyItemRemoved(pos);
      result = true;
    }
    return result;
  }

  /**
   * Matches the style by reference, not by equals. Other items keep their selected flag, and a
   * style that is not in the list changes nothing.
   */
  public void select(ITaskStyle style) {
    EntityStyleItem item = null;
    for (EntityStyleItem i : items) {
      if (i.style() == style) {
        item = i;
        break;
      }
    }
    if (item != null) {
      // Update item
      item = ((EntityStyleItemImpl) item).toBuilder()
          .selected(true)
          .build();
      updateItem(item);
      notifyDataSetChanged();
    }
  }

  public void setListener(OnStyleClickedListener listener) {
    this.listener = (listener == null) ? emptyListener : listener;
  }

  /**
   * Replaces the entry whose id matches at its current index: an item at index 3 is removed and
   * the new copy is inserted at 3, so order is kept. An item with a new id is appended through
   * addItem, which notifies the insert. The replace branch sends no notification, so callers
   * refresh the list themselves.
   */
  @Override public boolean updateItem(EntityStyleItem item) {
    int pos = findItemPosition(item);
    boolean result;
    if (pos != NO_ITEM_POSITION) {
      if (items.remove(item)) {
        items.add(pos, item);
        result = true;
      } else {
        result = addItem(item);
      }
    } else {
      result = addItem(item);
    }
    return result;
  }

  public interface OnStyleClickedListener {
    /**
     * Listener for {@linkplain EntityStyleItem} (theme styles) clicks.
     *
     * @param style The selected style
     * @return Return {@code true} if the click corresponds to a valid interaction, {@code false}
     * otherwise.
     */
    boolean onStyleClicked(ITaskStyle style);
  }
}
