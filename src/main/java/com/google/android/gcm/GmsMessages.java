/*
 * Row model for one push message: an auto-increment id, the message text, an optional link and the
 * creation time in milliseconds. create builds an unsaved instance.
 */
package com.google.android.gcm;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class GmsMessages extends BaseModel {

    long id;

    String message;

    String link;

    long timestamp;

    protected static GmsMessages create(String message, String link, long timestamp) {
        GmsMessages model = new GmsMessages();
        model.message = message;
        model.link = link;
        model.timestamp = timestamp;

        return model;
    }
}
