/*
 * Kinds of event posted from a PubNub channel subscription's callbacks.
 */
package com.norlatro.internal.pubnub;

public enum PubnubEventType {
  CONNECT, DISCONNECT, RECONNECT,
  ERROR, MESSAGE
}
