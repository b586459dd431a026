/*
 * A stateless RxJava Func1 that casts its input to Pair and returns the result of a static
 * RxApiHelper method.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class NotificationPairStaticMapper implements Func1 {
  private NotificationPairStaticMapper() {}

  /**
   * The class holds no state, so one shared instance serves all callers.
   */
  private static final NotificationPairStaticMapper INSTANCE = new NotificationPairStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getNotification$43((Pair) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
