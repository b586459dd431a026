/*
 * An RxJava Func1 holding one RxApiHelper; it casts each input to Response, passes it to that
 * helper, and returns the helper's result.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class NotificationsResponseMapper implements Func1 {
  private final RxApiHelper helper;

  /**
   * Stores the helper for every later call.
   */
  private NotificationsResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    return helper._lambda$getNotifications$46((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new NotificationsResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new NotificationsResponseMapper(helper);
  }
}
