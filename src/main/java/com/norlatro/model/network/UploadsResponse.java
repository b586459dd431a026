/*
 * Holds the two URL strings from an uploads response, read by Jackson through the create factory,
 * which returns an AutoParcel_UploadsResponse so the value can also be passed in an Android
 * Parcel.
 */
package com.norlatro.model.network;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class UploadsResponse implements Parcelable {

    /* Public Methods ********************************************************/

    @JsonProperty("authorizedUrl") public abstract String authorizedUrl();
    @JsonProperty("url") public abstract String url();

    /* Static "Creator" Method ***********************************************/

    @JsonCreator public static UploadsResponse create(
            @JsonProperty("authorizedUrl") String authorizedUrl,
            @JsonProperty("url") String url) {
        // @JsonCreator makes Jackson call this factory, and each annotated parameter receives the
        // JSON key of the same name.
        return new AutoParcel_UploadsResponse(authorizedUrl, url);
    }
}
