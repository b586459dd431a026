/*
 * A singleton Func1 without state that casts each input to Pair and returns the value a static
 * RxApiHelper method computes.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class ReminderPairStaticMapper implements Func1 {
  private ReminderPairStaticMapper() {}

  private static final ReminderPairStaticMapper INSTANCE = new ReminderPairStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getReminder$60((Pair) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
