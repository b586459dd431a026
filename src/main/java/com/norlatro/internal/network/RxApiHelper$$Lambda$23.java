/*
 * Adapts an Rx Func1 so each GroupResponse it receives is passed, along with the Id captured at
 * creation, to the static RxApiHelper._lambda$getEntity$21, whose return value becomes the mapped
 * result.
 */
package com.norlatro.internal.network;

import com.norlatro.model.Id;
import com.norlatro.model.network.GroupResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class RxApiHelper$$Lambda$23 implements Func1 {
    /**
     * Set by the constructor and never changed, so every call uses the same Id.
     */
    private final Id arg$1;

    private RxApiHelper$$Lambda$23(Id id) {
        this.arg$1 = id;
    }

    private static Func1 get$Lambda(Id id) {
        return new RxApiHelper$$Lambda$23(id);
    }

    /**
     * Builds a new object on each call, so separate Ids never share one.
     */
    public static Func1 lambdaFactory$(Id id) {
        return new RxApiHelper$$Lambda$23(id);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return RxApiHelper._lambda$getEntity$21(this.arg$1, (GroupResponse) obj);
    }
}
