/*
 * Retrofit interface for the device endpoints: a JSON POST that registers this device and two
 * DELETEs keyed by device id.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.RegisterSnsDeviceBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface RxSnsService {

    /**
     * Each returns the raw Response, so non-2xx statuses arrive as values rather than errors.
     */
    @Headers("Content-Type: application/json")
    @POST("devices")
    Observable<Response<Void>> registerDevice(@Body RegisterSnsDeviceBody body);

    @DELETE("devices/{id}")
    Observable<Response<Void>> unregisterDevice(@Path("id") String id);

    @DELETE("unregister-device-notifications/{id}")
    Observable<Response<Void>> unregisterNotLoggedInDevice(@Path("id") String id);
}
