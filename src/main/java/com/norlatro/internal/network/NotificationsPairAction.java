/*
 * Wraps one RxApiHelper as an Action1; each call casts the value to Pair and hands it to that
 * helper, returning nothing.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class NotificationsPairAction implements Action1 {
  private final RxApiHelper helper;

  private NotificationsPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getNotifications$47((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new NotificationsPairAction(helper);
  }

  /**
   * Creates a new instance per call.
   */
  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new NotificationsPairAction(helper);
  }
}
