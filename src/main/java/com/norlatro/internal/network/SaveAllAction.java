/*
 * Stateless Action1 that calls saveAll on each emitted GroupResponse, so a single shared instance
 * serves every caller.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.GroupResponse;

import rx.functions.Action1;

final class SaveAllAction implements Action1 {
    /**
     * Created at class load and returned by every lambdaFactory$ call.
     */
    private static final SaveAllAction instance = new SaveAllAction();

    private SaveAllAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        ((GroupResponse) obj).saveAll();
    }
}
