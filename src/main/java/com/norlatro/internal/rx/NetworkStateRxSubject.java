package com.norlatro.internal.rx;

import com.norlatro.model.NetworkState;

/**
 * New network state.
 */
public class NetworkStateRxSubject extends RxSubject<NetworkState> {
}
