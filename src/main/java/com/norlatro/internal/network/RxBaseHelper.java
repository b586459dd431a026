/*
 * Base for the network helpers, turning Retrofit responses into the app's DTNetworkError types.
 * checkResponse pairs a response with the error that matches its status, or with null on success.
 * interrupt then either throws that error or only logs it, and doOnError turns any stream failure
 * into NetworkNotAvailableException.
 */
package com.norlatro.internal.network;

import android.support.v4.util.Pair;

import com.norlatro.internal.exception.DTNetworkError;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.NotFoundException;
import com.norlatro.internal.exception.PermissionDeniedException;
import com.norlatro.internal.exception.UnauthorizedException;
import com.norlatro.internal.exception.UnknownNetworkException;

import java.net.HttpURLConnection;

import retrofit2.Response;

import rx.Observable;

import timber.log.Timber;

abstract class RxBaseHelper {

    /**
     * Wraps any failure as NetworkNotAvailableException, so a stream that resumes with this ends
     * with that error whatever the cause.
     */
    protected <T> Observable<T> doOnError(Throwable e) {
        return Observable.error(new NetworkNotAvailableException(e));
    }

    protected void interrupt(DTNetworkError e) {
        interrupt(e, true);
    }

    /**
     * A null error is ignored, so the second value of the Pair from checkResponse can be passed
     * straight in. The throw compiles without a throws clause, which means DTNetworkError is an
     * unchecked exception.
     */
    protected void interrupt(DTNetworkError e, boolean isShowMessage) {
        if (e != null && isShowMessage) {
            throw e;
        } else if (e != null) {
            Timber.w(e, "Not interrupt");
        }
    }

    /**
     * The response must be non-null. For example, a 500 whose error body reads "boom" yields
     * UnknownNetworkException(500, "boom"). If reading the error body throws, the message stays
     * empty.
     */
    protected <T> Pair<Response<T>, DTNetworkError> checkResponse(Response<T> response) {
        final Pair<Response<T>, DTNetworkError> result;
        if (!isValid(response)) {
            switch (response.code()) {
                case 401:
                    result = new Pair<>(response, new UnauthorizedException());
                    break;
                case 403:
                    result = new Pair<>(response, new PermissionDeniedException());
                    break;
                case 404:
                    result = new Pair<>(response, new NotFoundException());
                    break;
                default:
                    String errorMessage = "";
                    try {
                        errorMessage = response.errorBody().string();
                    } catch (Exception e) {
                        Timber.e(e, "response errorBody");
                    }
                    result = new Pair<>(response, new UnknownNetworkException(response.code(), errorMessage));
            }
        } else {
            result = new Pair<>(response, null);
        }
        return result;
    }

    protected boolean isValid(final Response response) {
        // Accepts codes from 200 up to 298. For example, 204 passes, while 304 and 401 go to the
        // error branch of checkResponse.
        return response.code() >= HttpURLConnection.HTTP_OK && response.code() < 299;
    }
}
