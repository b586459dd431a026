/*
 * Parcelable flag telling whether the network is available.
 */
package com.norlatro.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NetworkState implements Parcelable {

    public abstract boolean available();

    public static NetworkState create(boolean available) {
        return new AutoParcel_NetworkState(available);
    }

}
