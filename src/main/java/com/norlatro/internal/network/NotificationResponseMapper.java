/*
 * Bridges an RxApiHelper instance to RxJava as a Func1: each Response input is passed to the
 * helper, and its return value is emitted as it is.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class NotificationResponseMapper implements Func1 {
  private final RxApiHelper helper;

  private NotificationResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    // The cast throws ClassCastException for input that is not a Response.
    return helper._lambda$getNotification$41((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new NotificationResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new NotificationResponseMapper(helper);
  }
}
