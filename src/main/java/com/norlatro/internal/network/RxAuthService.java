/*
 * Declares the Retrofit endpoints for authentication: getting an auth token, logging out, and
 * logging in or signing up with credentials or with a native Facebook or Google token. As in
 * RxApiService, each call returns an Observable of Response<T>, so the status code reaches the
 * subscriber as data.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.AuthBody;
import com.norlatro.model.network.AuthResponse;
import com.norlatro.model.network.CreateAuthTokenResponse;
import com.norlatro.model.network.NativeAuthBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RxAuthService {

    /**
     * createAuthToken and logout send no body, which is why they carry no Content-Type header.
     */
    @POST("auth-tokens")
    Observable<Response<CreateAuthTokenResponse>> createAuthToken();

    @POST("logout")
    Observable<Response<Void>> logout();

    @Headers("Content-Type: application/json")
    @POST("login")
    Observable<Response<AuthResponse>> login(@Body AuthBody body);

    @Headers("Content-Type: application/json")
    @POST("signup")
    Observable<Response<AuthResponse>> register(@Body AuthBody body);

    /**
     * The native social endpoints take a NativeAuthBody instead of AuthBody. All the login and
     * signup variants still share the AuthResponse result.
     */
    @Headers("Content-Type: application/json")
    @POST("native-facebooklogin")
    Observable<Response<AuthResponse>> facebookLogin(@Body NativeAuthBody body);

    @Headers("Content-Type: application/json")
    @POST("native-facebooksignup")
    Observable<Response<AuthResponse>> facebookRegister(@Body NativeAuthBody body);

    @Headers("Content-Type: application/json")
    @POST("native-googlelogin")
    Observable<Response<AuthResponse>> googleLogin(@Body NativeAuthBody body);

    @Headers("Content-Type: application/json")
    @POST("native-googlesignup")
    Observable<Response<AuthResponse>> googleRegister(@Body NativeAuthBody body);
}
