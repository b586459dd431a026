/*
 * A Func1 bound to one RxApiHelper: each input is cast to Response and passed to the helper, and
 * the helper's result is returned unchanged.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class ProjectResponseMapper implements Func1 {
  private final RxApiHelper helper;

  private ProjectResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    return helper._lambda$getProject$52((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new ProjectResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new ProjectResponseMapper(helper);
  }
}
