/*
 * Wraps the three device-notification calls of RxSnsService so that each returns an Observable of
 * the response body. Every method runs the same chain. Errors from the service call go to the
 * inherited doOnError, and the response goes through checkResponse. The second part of that result
 * is passed to interrupt along with the caller's flag, and the body of the first part is emitted.
 */
package com.norlatro.internal.network;

import com.norlatro.model.network.RegisterSnsDeviceBody;
import com.norlatro.system.SystemInfo;

import retrofit2.Response;

import rx.Observable;

public class RxSnsHelper extends RxBaseHelper {

    private final RxSnsService rxSnsService;

    public RxSnsHelper(RxSnsService rxSnsService) {
        this.rxSnsService = rxSnsService;
    }

    /**
     * Device info is read when this method is called, not on subscribe. doOnError resumes before
     * checkResponse, so it sees only errors from the service call itself, not ones thrown by later
     * steps.
     */
    public Observable<Void> registerDevice(boolean interrupt) {
        return rxSnsService
                .registerDevice(getRegisterSnsDeviceBody())
                .onErrorResumeNext(this::doOnError)
                .map(this::checkResponse)
                .doOnNext(response -> interrupt(response.second, interrupt))
                .map(response -> response.first)
                .map(Response::body);
    }

    public Observable<Void> unregisterDevice(boolean interrupt) {
        return rxSnsService
                .unregisterDevice(SystemInfo.getDeviceId())
                .onErrorResumeNext(this::doOnError)
                .map(this::checkResponse)
                .doOnNext(response -> interrupt(response.second, interrupt))
                .map(response -> response.first)
                .map(Response::body);
    }

    /**
     * Same chain as unregisterDevice, but it targets the endpoint for devices that are not logged
     * in; both send only the device id.
     */
    public Observable<Void> unregisterNotLoggedInDevice(boolean interrupt) {
        return rxSnsService
                .unregisterNotLoggedInDevice(SystemInfo.getDeviceId())
                .onErrorResumeNext(this::doOnError)
                .map(this::checkResponse)
                .doOnNext(response -> interrupt(response.second, interrupt))
                .map(response -> response.first)
                .map(Response::body);
    }

    /**
     * Builds the registration body from four SystemInfo values, in the order create takes them:
     * model, device id, device name and system version.
     */
    private RegisterSnsDeviceBody getRegisterSnsDeviceBody() {
        return RegisterSnsDeviceBody.create(
                SystemInfo.getModel(),
                SystemInfo.getDeviceId(),
                SystemInfo.getDeviceName(),
                SystemInfo.getSystemVersion());
    }
}
