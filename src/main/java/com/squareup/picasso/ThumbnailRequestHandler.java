/*
 * Resolves Picasso requests whose URI scheme is "thumbnail" into images. The task and attachment
 * ids are read from the URI path and sent in a blocking API call for a thumbnail URI. That URI is
 * then fetched through the shared downloader. A failed API call, a null or empty URI, or no usable
 * bitmap or stream yields a bundled attachment icon instead of an error.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.NetworkInfo;
import android.net.Uri;

import com.norlatro.app.R;
import com.norlatro.internal.network.RxApiService;
import com.norlatro.model.Id;
import com.norlatro.model.WrappedUri;
import com.norlatro.utility.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

public class ThumbnailRequestHandler extends RequestHandler {
    private final Downloader downloader;
    private final RxApiService service;
    private final Context context;

    public ThumbnailRequestHandler(Downloader downloader, RxApiService service, Context context) {
        this.downloader = downloader;
        this.service = service;
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        // Only the scheme is checked here; the path is parsed in load.
        return "thumbnail".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        final Id taskId = extractTaskId(request);
        final Id attachmentId = extractAttachmentId(request);
        Timber.d("Extracted %s %s %s %s",
                "tId", taskId,
                "aId", attachmentId);
        // attempt to return real thumbnail, fallback to bitmap from resource
        Response<WrappedUri> response;
        try {
            // The call is synchronous, and any exception it throws, including network failures,
            // becomes the fallback icon rather than a failed load.
            response = service.getThumbnailData(taskId, attachmentId).execute();
        } catch (Exception e) {
            return fallbackResponse();
        }

        Result result;
        if (response.isSuccessful()) {
            Uri uri = response.body().wrappedUri();
            // A null or empty URI gives the downloader nothing to fetch, so the icon is used.
            if (uri == null || uri.equals(Uri.EMPTY)) {
                result = fallbackResponse();
            } else {
                Downloader.Response imageResponse = downloader.load(uri, networkPolicy);
                if (imageResponse == null) {
                    result = fallbackResponse();
                } else {
                    // The cached flag decides between DISK and NETWORK, and that choice drives the
                    // content-length checks below.
                    Picasso.LoadedFrom loadedFrom = imageResponse.cached
                            ? Picasso.LoadedFrom.DISK : Picasso.LoadedFrom.NETWORK;

                    Bitmap bitmap = imageResponse.getBitmap();
                    if (bitmap != null) {
                        result = new Result(bitmap, loadedFrom);
                    } else {
                        InputStream is = imageResponse.getInputStream();
                        if (is == null) {
                            result = fallbackResponse();
                        } else {
                            // A cached response with zero length throws instead of falling back,
                            // and the stream is closed first so it is not left open.
                            if (loadedFrom == Picasso.LoadedFrom.DISK && imageResponse.getContentLength() == 0) {
                                Utils.closeQuietly(is);
                                throw new IOException("Received response with 0 content-length header.");
                            }
                            if (loadedFrom == Picasso.LoadedFrom.NETWORK && imageResponse.getContentLength() > 0) {
                                // Only network downloads with a known positive length are counted
                                // in Picasso's download stats.
                                Picasso.singleton.stats.dispatchDownloadFinished(imageResponse.getContentLength());
                            }
                            result = new Result(is, loadedFrom);
                        }
                    }
                }
            }
        } else {
            Timber.e("Failed to get thumbnail-data, Reason: %s", response.message());
            result = fallbackResponse();
        }
        return result;
    }

    @Override
    int getRetryCount() {
        // Picasso may retry a failed load of this handler up to two times.
        return 2;
    }

    @Override
    boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        // A retry is allowed when connectivity is unknown (null info) or the network is connected.
        return info == null || info.isConnected();
    }

    @Override
    boolean supportsReplay() {
        return true;
    }

    private Id extractAttachmentId(Request request) {
        return extractId(request, "aId");
    }

    private Id extractId(Request request, String key) {
        List<String> parts = request.uri.getPathSegments();
        int i = parts.indexOf(key);
        // For the path /tId/42/aId/7 the segments are [tId, 42, aId, 7], so the key "tId" at index
        // 0 yields the id "42". An absent key yields Id.empty().
        return i < 0 ? Id.empty() : Id.create(parts.get(i + 1));
    }

    private Id extractTaskId(Request request) {
        return extractId(request, "tId");
    }

    private Result fallbackResponse() {
        // The local resource icon is reported as loaded from DISK.
        return new Result(ImageUtils.getBitmap(context, R.drawable.ic_attachment), Picasso.LoadedFrom.DISK);
    }
}
