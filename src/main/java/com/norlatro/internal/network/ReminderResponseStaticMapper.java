/*
 * A stateless Func1 singleton that casts each input to Response and returns the output of a static
 * RxApiHelper method.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class ReminderResponseStaticMapper implements Func1 {
  private ReminderResponseStaticMapper() {}

  private static final ReminderResponseStaticMapper INSTANCE = new ReminderResponseStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getReminder$61((Response) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
