/*
 * An RxJava Func1 that casts each input to a Retrofit Response and returns whatever the bound
 * RxApiHelper's method yields for it, unchanged.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class CompletedResponseMapper implements Func1 {
  private final RxApiHelper helper;

  /**
   * The helper is fixed here and never replaced.
   */
  private CompletedResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    return helper._lambda$getCompleted$6((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new CompletedResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new CompletedResponseMapper(helper);
  }
}
