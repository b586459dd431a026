/*
 * A Func1 that keeps one RxApiHelper; for each input it casts the value to Response and returns
 * the helper method's result.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class ReminderResponseMapper implements Func1 {
  private final RxApiHelper helper;

  private ReminderResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    // Input that is not a Response throws ClassCastException before the helper runs.
    return helper._lambda$getReminder$58((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new ReminderResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new ReminderResponseMapper(helper);
  }
}
