/*
 * A Func1 wrapping one RxApiHelper: it casts each input to Response and returns whatever the
 * helper's method returns for it.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class SearchResponseMapper implements Func1 {
  private final RxApiHelper helper;

  private SearchResponseMapper(RxApiHelper helper) {
    this.helper = helper;
  }

  @Override
  public Object call(Object value) {
    return helper._lambda$getSearch$63((Response) value);
  }

  private static Func1 get$Lambda(RxApiHelper helper) {
    return new SearchResponseMapper(helper);
  }

  public static Func1 lambdaFactory$(RxApiHelper helper) {
    return new SearchResponseMapper(helper);
  }
}
