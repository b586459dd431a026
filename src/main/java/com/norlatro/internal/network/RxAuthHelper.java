/*
 * Wraps the authentication service calls in RxJava chains that unwrap each Retrofit response body
 * and keep the stored auth preferences in step with the outcome. Login, register and the
 * Facebook/Google flows share one chain: checkResponse pairs the response with a DTNetworkError,
 * resetLoginEnvironment clears stored state when that error is set, interrupt receives the error,
 * and the token is then saved with needInit set to true. Logout logs any error and then deletes
 * the token and both success flags. createAuthToken turns failing status codes into typed
 * exceptions.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import com.norlatro.internal.exception.DTNetworkError;
import com.norlatro.internal.exception.NotFoundException;
import com.norlatro.internal.exception.UnauthorizedException;
import com.norlatro.internal.exception.UnknownNetworkException;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.model.network.AuthBody;
import com.norlatro.model.network.AuthResponse;
import com.norlatro.model.network.CreateAuthTokenResponse;
import com.norlatro.model.network.NativeAuthBody;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

public final class RxAuthHelper extends RxBaseHelper {

  private final RxAuthService rxAuthService;
  private final AuthTokenPreference authTokenPreference;
  private final NeedInitPreference needInitPreference;
  private final SuccessfulClientPreference successfulClientPreference;
  private final SuccessfulInitPreference successfulInitPreference;

  public RxAuthHelper(RxAuthService rxAuthService, AuthTokenPreference authTokenPreference,
      NeedInitPreference needInitPreference, SuccessfulInitPreference successfulInitPreference,
      SuccessfulClientPreference successfulClientPreference) {
    super();
    this.rxAuthService = rxAuthService;
    this.authTokenPreference = authTokenPreference;
    this.needInitPreference = needInitPreference;
    this.successfulClientPreference = successfulClientPreference;
    this.successfulInitPreference = successfulInitPreference;
  }

  /**
   * A null fullname is treated as a login; any non-null fullname, even an empty one, goes to
   * register.
   */
  public Observable<AuthResponse> auth(AuthBody authBody) {
    return authBody.fullname() == null ? login(authBody) : register(authBody);
  }

  public Observable<CreateAuthTokenResponse> createAuthToken() {

    // Transport errors are routed through doOnError before the map, so the map only sees responses
    // that arrived.
    return rxAuthService.createAuthToken()
        .onErrorResumeNext(throwable -> doOnError(throwable))
        .map(response -> {
          if (isValid(response)) {
            // A valid response with an empty token is still treated as a failure, so callers never
            // get a blank token.
            if (response.body().authToken().isEmpty()) {
              throw new IllegalStateException("authToken was empty");
            }
            return response.body();
          } else {
            // Only 401 and 404 get their own exception types; any other code, such as 500, becomes
            // UnknownNetworkException(500).
            if (response.code() == 401) {
              throw new UnauthorizedException();
            } else if (response.code() == 404) {
              throw new NotFoundException();
            } else {
              throw new UnknownNetworkException(response.code());
            }
          }
        });
  }

  public Observable<AuthResponse> login(AuthBody authBody) {

    // resetLoginEnvironment runs before interrupt, so stored credentials are cleared for a failed
    // attempt before interrupt sees the error. The token is saved before needInitPreference is set
    // to true.
    return rxAuthService.login(authBody)
        .map(authResponse -> checkResponse(authResponse))
        .doOnNext(pair -> resetLoginEnvironment(pair.second))
        .doOnNext(pair -> interrupt(pair.second))
        .map(pair -> pair.first)
        .doOnNext(authResponse -> authTokenPreference.set(authResponse.body().authToken()))
        .doOnNext(authResponse -> needInitPreference.set(true))
        .map(authResponse -> authResponse.body());
  }

  public Observable<AuthResponse> nativeAuth(NativeAuthBody authBody, boolean registering, boolean fbAPI) {

    // Uses the same steps and order as login; only the service call differs.
    return getAuthObservable(authBody, registering, fbAPI)
        .map(authResponse -> checkResponse(authResponse))
        .doOnNext(pair -> resetLoginEnvironment(pair.second))
        .doOnNext(pair -> interrupt(pair.second))
        .map(pair -> pair.first)
        .doOnNext(authResponse -> authTokenPreference.set(authResponse.body().authToken()))
        .doOnNext(authResponse -> needInitPreference.set(true))
        .map(authResponse -> authResponse.body());
  }

  public Observable<AuthResponse> register(AuthBody authBody) {
    return rxAuthService.register(authBody)
        .map(authResponse -> checkResponse(authResponse))
        .doOnNext(pair -> resetLoginEnvironment(pair.second))
        .doOnNext(pair -> interrupt(pair.second))
        .map(pair -> pair.first)
        .doOnNext(authResponse -> authTokenPreference.set(authResponse.body().authToken()))
        .doOnNext(authResponse -> needInitPreference.set(true))
        .map(authResponse -> authResponse.body());
  }

  public Observable<Void> logout() {
    return rxAuthService.logout()
        .map(pair -> checkResponse(pair))
        .doOnNext(pair -> {
          // The deletions below run whether or not this error is set, so the local session is
          // cleared even when the server call reports a failure.
          if (pair.second != null) {
            Timber.e(pair.second, "Logout request ERROR");
          }
        })
        .doOnNext(pair -> authTokenPreference.delete())
        .doOnNext(pair -> successfulClientPreference.delete())
        .doOnNext(pair -> successfulInitPreference.delete())
        .map(pair -> pair.first.body());
  }

  private Observable<Response<AuthResponse>> getAuthObservable(NativeAuthBody authBody, boolean registering, boolean fbAPI) {
    // fbAPI picks the provider and registering picks the call; for example, fbAPI false and
    // registering true gives googleRegister.
    return fbAPI ? (registering ? rxAuthService.facebookRegister(authBody) : rxAuthService.facebookLogin(authBody))
        : (registering ? rxAuthService.googleRegister(authBody) : rxAuthService.googleLogin(authBody));
  }

  private void resetLoginEnvironment(DTNetworkError dtNetworkError) {
    // A null error means success and leaves every preference untouched. Any error deletes the
    // token, and only an UnauthorizedException also deletes the client and init success flags.
    if (dtNetworkError != null) {
      authTokenPreference.delete();
      if (dtNetworkError instanceof UnauthorizedException) {
        successfulClientPreference.delete();
        successfulInitPreference.delete();
      }
    }
  }
}
