/*
 * Action1 that passes each RegisterClientResponse to _lambda$null$106 on the captured RxApiHelper.
 * It runs only for that method's effects, because nothing is returned to the stream.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.RegisterClientResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class RegisterClientResponseAction implements Action1 {
    private final RxApiHelper helper;

    private RegisterClientResponseAction(RxApiHelper rxApiHelper) {
        this.helper = rxApiHelper;
    }

    private static Action1 get$Lambda(RxApiHelper rxApiHelper) {
        return new RegisterClientResponseAction(rxApiHelper);
    }

    /**
     * Builds a new instance per call, bound to the given helper.
     */
    public static Action1 lambdaFactory$(RxApiHelper rxApiHelper) {
        return new RegisterClientResponseAction(rxApiHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any other item type fails this cast with ClassCastException.
        this.helper._lambda$null$106((RegisterClientResponse) obj);
    }
}
