/*
 * Robolectric test of GmsDataHelper. It checks that items read back by index newest first, that
 * lookup and deletion work by id, and that clearAll empties the store.
 */
package com.google.android.gcm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The push messages kept for the paged notification, in the app's database. */
@RunWith(RobolectricTestRunner.class)
public class GmsDataHelperTest {
    @Test
    public void storedMessagesPageNewestFirstAndADeletedOneIsGone() throws InterruptedException {
        GmsDataHelper store = new GmsDataHelper();
        store.addItem("first", "link/1");
        Thread.sleep(2); // the store orders by System.currentTimeMillis()
        store.addItem("second", "link/2");
        Thread.sleep(2);
        store.addItem("third", null);

        assertEquals(3, store.totalCount());
        assertEquals("third", store.getItem(0).message);
        assertEquals("link/1", store.getItem(2).link);

        // This takes the middle item's id. After it is deleted, the indexes close up, so "first"
        // moves from index 2 to index 1.
        long second = store.getItem(1).id;
        assertEquals("second", store.getItemById(second).message);
        store.deleteItem(second);
        assertNull(store.getItemById(second));
        assertEquals("first", store.getItem(1).message);

        // Clearing is checked last, on a store that still holds two items.
        store.clearAll();
        assertEquals(0, store.totalCount());
    }
}
