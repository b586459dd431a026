/*
 * A stateless Action1 singleton that casts each value to Response and passes it to a static
 * RxApiHelper method for its side effects.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Action1;

final class NotificationsResponseStaticAction implements Action1 {
  private NotificationsResponseStaticAction() {}

  private static final NotificationsResponseStaticAction INSTANCE = new NotificationsResponseStaticAction();

  @Override
  public void call(Object value) {
    RxApiHelper._lambda$getNotifications$49((Response) value);
  }

  public static Action1 lambdaFactory$() {
    return INSTANCE;
  }
}
