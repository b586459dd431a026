/*
 * Key strings for a notification: timestamp, type, text, data, user id and dismissed flag.
 */
package com.norlatro.model.patch.node;

public interface NotificationNode {
    public static final String TIMESTAMP = "timestamp";
    public static final String TYPE = "type";
    public static final String TEXT = "text";
    public static final String DATA = "data";
    public static final String USER_ID = "userId";
    public static final String DISMISSED = "dismissed";
}
