/*
 * Event carried on the PubNub subject, holding an optional error string, an optional message and a
 * required type. It is built through create or through one of the shortcut factories, which set
 * the matching type and leave the unused fields null.
 */
package com.norlatro.internal.pubnub;

import android.os.Parcelable;

import com.norlatro.model.database.MessageModel;
import com.raizlabs.android.dbflow.annotation.NotNull;

public abstract class PubnubCallbackEvent implements Parcelable {
  public abstract String error();
  public abstract MessageModel message();

  @NotNull
  public abstract PubnubEventType type();

  @NotNull
  public static PubnubCallbackEvent create(String error, MessageModel message, @NotNull PubnubEventType type) {
    return new AutoParcel_PubnubCallbackEvent(error, message, type);
  }

  @NotNull
  public static PubnubCallbackEvent connect() {
    return create(null, null, PubnubEventType.CONNECT);
  }

  @NotNull
  public static PubnubCallbackEvent disconnect() {
    return create(null, null, PubnubEventType.DISCONNECT);
  }

  @NotNull
  public static PubnubCallbackEvent reconnect() {
    return create(null, null, PubnubEventType.RECONNECT);
  }

  @NotNull
  public static PubnubCallbackEvent error(String error) {
    // The error text itself is not checked and may be null; only the type is required.
    return create(error, null, PubnubEventType.ERROR);
  }

  @NotNull
  public static PubnubCallbackEvent message(@NotNull MessageModel message) {
    return create(null, message, PubnubEventType.MESSAGE);
  }
}
