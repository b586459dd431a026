/*
 * This stateless Func1 returns the result of the static RxApiHelper._lambda$postUploads$97 for
 * each Retrofit Response it receives.
 */
package com.norlatro.internal.network;

import retrofit2.Response;

import rx.functions.Func1;

final class RxApiHelperPostUploadsResponseMapper implements Func1 {
    /**
     * A single object is shared, and because the class has no fields, reusing it across callers
     * cannot mix their data.
     */
    private static final RxApiHelperPostUploadsResponseMapper instance = new RxApiHelperPostUploadsResponseMapper();

    private RxApiHelperPostUploadsResponseMapper() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return RxApiHelper._lambda$postUploads$97((Response) obj);
    }
}
