/*
 * Holds a single dependency decoded from a server response and persists it; Jackson builds it
 * through create(), and callers then invoke saveAll().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norlatro.model.database.DependencyModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class DependencyResponse implements Parcelable {

    @NonNull
    @JsonProperty("dependency")
    public abstract DependencyModel dependency();

    /**
     * Saves the one wrapped dependency, so unlike the list-based responses there is no save order
     * to keep.
     */
    public void saveAll() {

        dependency().save();

    }

    @JsonCreator
    public static DependencyResponse create(
            @NonNull @JsonProperty("dependency") DependencyModel dependency) {

        return new AutoParcel_DependencyResponse(dependency);

    }

}
