/*
 * This Func1 binds everything an upload call needs except the server reply: a LoggedIdPreference,
 * two strings, a long and an OkHttp RequestBody. For each UploadsResponse it receives, it returns
 * _lambda$uploadAttachment$114 on the captured helper, called with the bound values in constructor
 * order and the response last.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.network.UploadsResponse;

import okhttp3.RequestBody;

import rx.functions.Func1;

final class RxApiHelperUploadAttachmentMapper implements Func1 {
    private final RxApiHelper helper;
    private final LoggedIdPreference loggedIdPreference;
    private final String text;
    /**
     * The long is copied by value and the two String fields are immutable, so none of these three
     * can change after construction.
     */
    private final long number;
    private final String otherText;
    /**
     * The RequestBody reference is kept, not copied, so this same object is passed on every call
     * if the mapper sees more than one response.
     */
    private final RequestBody requestBody;

    private RxApiHelperUploadAttachmentMapper(RxApiHelper helper, LoggedIdPreference loggedIdPreference, String text, long number, String otherText, RequestBody requestBody) {
        this.helper = helper;
        this.loggedIdPreference = loggedIdPreference;
        this.text = text;
        this.number = number;
        this.otherText = otherText;
        this.requestBody = requestBody;
    }

    private static Func1 create(RxApiHelper helper, LoggedIdPreference loggedIdPreference, String text, long number, String otherText, RequestBody requestBody) {
        return new RxApiHelperUploadAttachmentMapper(helper, loggedIdPreference, text, number, otherText, requestBody);
    }

    public static Func1 lambdaFactory$(RxApiHelper helper, LoggedIdPreference loggedIdPreference, String text, long number, String otherText, RequestBody requestBody) {
        return new RxApiHelperUploadAttachmentMapper(helper, loggedIdPreference, text, number, otherText, requestBody);
    }

    @Override
    public Object call(Object obj) {
        // An input that is not an UploadsResponse fails with ClassCastException before the helper
        // is called.
        return this.helper._lambda$uploadAttachment$114(this.loggedIdPreference, this.text, this.number, this.otherText, this.requestBody, (UploadsResponse) obj);
    }
}
