/*
 * Adapts a method of one RxApiHelper instance into an RxJava Action1: every value it gets is cast
 * to Pair and passed to that helper.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class NotificationPairAction implements Action1 {
  private final RxApiHelper helper;

  private NotificationPairAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    helper._lambda$getNotification$42((Pair) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new NotificationPairAction(helper);
  }

  /**
   * Each call builds a new instance holding the given helper.
   */
  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new NotificationPairAction(helper);
  }
}
