/*
 * A shared Func1 with no fields that casts each input to Response and returns what a static
 * RxApiHelper method produces.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class ProjectResponseStaticMapper implements Func1 {
  private ProjectResponseStaticMapper() {}

  private static final ProjectResponseStaticMapper INSTANCE = new ProjectResponseStaticMapper();

  @Override
  public Object call(Object value) {
    return RxApiHelper._lambda$getProject$56((Response) value);
  }

  public static Func1 lambdaFactory$() {
    return INSTANCE;
  }
}
