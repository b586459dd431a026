/*
 * A shared, stateless Func1 that maps each Retrofit Response through a static RxApiHelper method
 * and returns that method's result.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class NotificationResponseStaticMapper implements Func1 {
  private NotificationResponseStaticMapper() {}

  private static final NotificationResponseStaticMapper INSTANCE = new NotificationResponseStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getNotification$44((Response) value);
  }

  /**
   * Always returns the same singleton instance.
   */
  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
