/*
 * An RxJava Action1 that routes each error value, cast to Throwable, to a method on the
 * RxApiHelper given at creation.
 */
package com.norlatro.internal.network;

import rx.functions.Action1;

final class NotificationsErrorAction implements Action1 {
  private final RxApiHelper helper;

  private NotificationsErrorAction(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public void call(Object value) {
    // The Object parameter must be a Throwable or null; anything else throws here.
    helper._lambda$getNotifications$45((Throwable) value);
  }

  private static Action1 get$Lambda(RxApiHelper helper) {
    return new NotificationsErrorAction(helper);
  }

  public static Action1 lambdaFactory$(RxApiHelper helper) {
    return new NotificationsErrorAction(helper);
  }
}
