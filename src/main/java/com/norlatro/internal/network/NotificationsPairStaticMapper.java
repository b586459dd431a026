/*
 * A singleton Func1 with no fields: it casts each input to Pair and returns what a static
 * RxApiHelper method gives back.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class NotificationsPairStaticMapper implements Func1 {
  private NotificationsPairStaticMapper() {}

  private static final NotificationsPairStaticMapper INSTANCE = new NotificationsPairStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getNotifications$48((Pair) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
