/*
 * Shows a task's attachments in a RecyclerView with a vertical linear layout, keeping them in an
 * in-memory list. Placeholder (dummy) items are drawn half transparent, ignore clicks, and can be
 * removed as a group or by id. Only clearDummies and removeDummy notify the view; the other list
 * edits leave the caller to refresh it. Each row is bound together with the task id so real
 * attachments can build their thumbnail request.
 */
package com.norlatro.ui.adapter.attachment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.task.Attachment;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.DummyItemHolder;
import com.norlatro.ui.adapter.ItemHolder;
import com.norlatro.ui.adapter.LayoutManagerProvider;
import com.norlatro.ui.adapter.Listenable;
import com.norlatro.ui.adapter.attachment.holder.AttachmentHolder;
import com.norlatro.ui.adapter.attachment.item.AttachmentItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentHolder>
    implements Attachable<RecyclerView>, DummyItemHolder, ItemHolder<AttachmentItem>,
    LayoutManagerProvider<LinearLayoutManager>,
    Listenable<AttachmentAdapter.AttachmentClickedListener> {

  /**
   * Passed to each holder on bind; thumbnail requests for real attachments are built from it.
   */
  private final Id taskId;
  private final LayoutInflater inflater;
  private final List<AttachmentItem> items;

  private AttachmentClickedListener listener;

  public AttachmentAdapter(LayoutInflater inflater, Id taskId) {
    this.inflater = inflater;
    this.taskId = taskId;

    items = new ArrayList<>();
  }

  @Override public boolean addItem(AttachmentItem item) {
    return items.add(item);
  }

  /**
   * Incoming items come first, then existing items not equal to any of them. For example, existing
   * [A, B] and incoming [B', C] with B' equal to B give [B', C, A]. Always returns true and does
   * not notify the view.
   */
  @Override public boolean addItems(Collection<AttachmentItem> items) {
    final List<AttachmentItem> newItems = new ArrayList<>(this.items.size());
    newItems.addAll(items);
    for (final AttachmentItem item : this.items) {
      if (!newItems.contains(item)) {
        newItems.add(item);
      }
    }
    this.items.clear();
    this.items.addAll(newItems);
    return true;
  }

  @Override public void attachTo(RecyclerView object) {
    // Rows can change height and count, so fixed size is off; nested scrolling is off so an
    // enclosing scroll view handles scrolling.
    object.setLayoutManager(getConfiguredLayoutManager(object.getContext()));
    object.setAdapter(this);
    object.setHasFixedSize(false);
    object.setNestedScrollingEnabled(false);
  }

  /**
   * Builds a filtered copy and swaps it in, so the list is never changed while being iterated.
   */
  @Override public void clearDummies() {
    final List<AttachmentItem> newItems = new ArrayList<>(this.items.size());
    for (final AttachmentItem item : this.items) {
      if (!item.dummy()) {
        newItems.add(item);
      }
    }
    this.items.clear();
    this.items.addAll(newItems);
    notifyDataSetChanged();
  }

  @Override public int findItemPosition(AttachmentItem item) {
    // Relies on AttachmentItem.equals, so an updated copy of an item is found at its old position.
    return items.indexOf(item);
  }

  @Override public LinearLayoutManager getConfiguredLayoutManager(Context context) {
    return new LinearLayoutManager(context);
  }

  @Override public AttachmentItem getItemAt(int position) {
    return items.get(position);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public boolean isDummy(int position) {
    return getItemAt(position).dummy();
  }

  @Override public Iterator<AttachmentItem> iterator() {
    return items.iterator();
  }

  @Override public void onBindViewHolder(final AttachmentHolder holder, int position) {
    final AttachmentItem item = getItemAt(position);
    holder.bind(item, taskId);
    // item is captured at bind time; the listener is read when clicked, so one set after binding
    // still fires.
    holder.container.setOnClickListener(v -> {
      if (listener != null && !item.dummy()) {
        listener.onAttachmentClicked(item.attachment());
      }
    });
    // dummy items are shown half transparent
    holder.itemView.setAlpha(item.dummy() ? 0.5f : 1);
  }

  @Override public AttachmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = inflater.inflate(R.layout.item_attachment, parent, false);
    return new AttachmentHolder(view);
  }

  @Override public void removeAllItems() {
    items.clear();
  }

  @Override public void removeDummy(Id dummyId) {
    final List<AttachmentItem> newItems = new ArrayList<>(this.items.size());
    for (final AttachmentItem item : this.items) {
      // Matches through Id.is rather than equals, so every item whose id is dummyId is dropped.
      if (!item.id().is(dummyId)) {
        newItems.add(item);
      }
    }
    this.items.clear();
    this.items.addAll(newItems);
    notifyDataSetChanged();
  }

  @Override public boolean removeItem(AttachmentItem item) {
    // Checks the position first and then removes the first equal element.
    return findItemPosition(item) != NO_ITEM_POSITION && items.remove(item);
  }

  public boolean setItems(Collection<AttachmentItem> items) {
    this.items.clear();
    this.items.addAll(items);
    return true;
  }

  @Override public void setListener(AttachmentClickedListener listener) {
    this.listener = listener;
  }

  /**
   * An equal item found at pos is removed and the new one inserted at the same index, replacing it
   * in place: [A, B, C] updated with B' becomes [A, B', C]. An item that is not found is appended.
   */
  @Override public boolean updateItem(AttachmentItem item) {
    final int pos = findItemPosition(item);
    boolean updated;
    if (pos != NO_ITEM_POSITION) {
      if (items.remove(item)) {
        items.add(pos, item);
        updated = true;
      } else {
        updated = addItem(item);
      }
    } else {
      updated = addItem(item);
    }
    return updated;
  }

  public interface AttachmentClickedListener {

    void onAttachmentClicked(Attachment attachment);

  }

}
