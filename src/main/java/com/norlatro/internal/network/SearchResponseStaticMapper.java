/*
 * A single stateless Func1 that casts each input to Response and returns the result of a static
 * RxApiHelper method.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class SearchResponseStaticMapper implements Func1 {
  private SearchResponseStaticMapper() {}

  private static final SearchResponseStaticMapper INSTANCE = new SearchResponseStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getSearch$66((Response) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
