/*
 * A Func1 holding one RxApiHelper; it casts each input to Response and returns the helper method's
 * output unchanged.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class TaskResponseMapper implements Func1 {
  private final RxApiHelper helper;

  private TaskResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    return helper._lambda$getTask$68((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new TaskResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new TaskResponseMapper(helper);
  }
}
