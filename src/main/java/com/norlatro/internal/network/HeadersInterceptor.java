/*
 * Sits in an OkHttp chain and rebuilds each non-PUT request with client headers, unless its URL
 * contains one fixed substring, then sends it on. The call is timed. POST requests are logged with
 * their original headers and body text. The response is always returned untouched.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ClientIdPreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import timber.log.Timber;

/**
 * Adds client and authorization headers to requests.
 */
public final class HeadersInterceptor implements Interceptor {

    /**
     * Header names added to each decorated request; the token header is added only when a token is
     * set.
     */
    private static final String X_SOURCE = "X-Source";
    private static final String X_SOURCE_VERSION = "X-Source-Version";
    private static final String X_AGENT = "X-Agent";
    private static final String X_CLIENT_ID = "X-Client-Id";
    private static final String X_AUTH_TOKEN = "X-Auth-Token";
    
    private final String source;
    private final String sourceVersion;
    private final String agent;
    /**
     * Queried on each intercepted request rather than at construction.
     */
    private final ClientIdPreference clientId;
    private final AuthTokenPreference token;

    public HeadersInterceptor(String source,
                              String sourceVersion,
                              String agent,
                              ClientIdPreference clientId,
                              AuthTokenPreference token) {

        this.source = source;
        this.sourceVersion = sourceVersion;
        this.clientId = clientId;
        this.token = token;
        this.agent = agent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // PUT requests go out exactly as given, with no added headers, timing or logging.
        if (request.method().equals("PUT")) {
            return chain.proceed(request);
        }

        final Request.Builder newRequest = request.newBuilder();

        // Requests whose URL contains this substring keep only their own headers.
        if (!request.url().toString().contains("amazon")) {
            newRequest
                    .addHeader(X_SOURCE, source)
                    .addHeader(X_SOURCE_VERSION, sourceVersion)
                    .addHeader(X_CLIENT_ID, clientId.value())
                    .addHeader(X_AGENT, agent);

            if (token.isSet()) newRequest.addHeader(X_AUTH_TOKEN, token.value());
        }


        // Elapsed nanoseconds divided by 1,000,000 give milliseconds, so 2,500,000 ns becomes 2.5.
        long t1 = System.nanoTime();
        Response response = chain.proceed(newRequest.build());
        long t2 = System.nanoTime();
        double time = ((double) (t2 - t1)) / 1000000;

        // Logs the original request, so the headers added above do not appear in the output.
        if (request.method().equals("POST")) {
            Timber.d(String.format("REQUEST:\n" + request.method() + " [%s]   in %f\n" +
                            "  header: %s\n" +
                            "  body: %s",
                    request.url(), time, request.headers().toString(), bodyToString(request)));
        }

        return response;
    }

    /**
     * Writes the body of a rebuilt copy into an okio buffer and decodes it as UTF-8; on
     * IOException the fallback text is returned instead.
     */
    private static String bodyToString(final Request request){

        String ret = "did not work";

        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            ret = buffer.readUtf8();
        } catch (IOException e) {
            // keep the fallback text
        }

        return ret;
    }
}
