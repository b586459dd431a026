/*
 * A single shared Func1 with no state; it casts each input to Response and returns the result of a
 * static RxApiHelper method.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class NotificationsResponseStaticMapper implements Func1 {
  private NotificationsResponseStaticMapper() {}

  private static final NotificationsResponseStaticMapper INSTANCE = new NotificationsResponseStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getNotifications$50((Response) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
