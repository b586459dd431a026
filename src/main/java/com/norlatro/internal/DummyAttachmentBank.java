/*
 * Keeps an in-memory set of attachment items, each tied to a task id and stored under the item's
 * own id. Every add or remove posts that item id to the change subject, so observers are notified
 * of each change. Lookups by task scan all stored entries.
 */
package com.norlatro.internal;

import android.support.v4.util.Pair;

import com.norlatro.internal.rx.DummyAttachmentChangeRxSubject;
import com.norlatro.model.Id;
import com.norlatro.ui.adapter.attachment.item.AttachmentItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DummyAttachmentBank {
    private final DummyAttachmentChangeRxSubject subject;
    /**
     * The map is keyed by item id. Adding an item whose id is already present replaces the old
     * entry, including its task id.
     */
    private final Map<Id, Pair<Id, AttachmentItem>> items;

    public DummyAttachmentBank(DummyAttachmentChangeRxSubject subject) {
        this.subject = subject;
        items = new HashMap<>();
    }

    public void addPair(Id taskId, AttachmentItem item) {
        items.put(item.id(), Pair.create(taskId, item));
        subject.post(item.id());
    }

    /**
     * This is a linear scan over every entry, and the result order follows HashMap iteration, not
     * insertion. An unknown task id gives an empty list.
     */
    public List<AttachmentItem> filter(Id taskId) {
        List<AttachmentItem> filteredItems = new ArrayList<>();
        for(Pair<Id, AttachmentItem> pair: items.values()) {
            if(pair.first.is(taskId)) {
                filteredItems.add(pair.second);
            }
        }
        return filteredItems;
    }

    public void removePair(AttachmentItem item) {
        items.remove(item.id());
        // The id is posted even when no entry was stored, so observers can receive a notification
        // for an item that was never present.
        subject.post(item.id());
    }
}
