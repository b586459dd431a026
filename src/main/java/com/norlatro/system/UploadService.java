/*
 * Uploads one file per intent to a server-supplied location and reports the finished attachment to
 * the rest of the app. orderUpload packs a FileInfo and a task Id into an intent. When the intent
 * arrives, onStart records a placeholder attachment in the bank at once. The queued onHandleIntent
 * then asks the API for an upload slot, streams the file content to the authorized URL, and on
 * success posts the task Id with an attachment carrying the returned url to the upload subject.
 * Both success and failure remove the attachment from the bank.
 */
package com.norlatro.system;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.Pair;

import com.norlatro.injection.AppComponent;
import com.norlatro.internal.DummyAttachmentBank;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.UploadRxSubject;
import com.norlatro.model.FileInfo;
import com.norlatro.model.Id;
import com.norlatro.model.network.UploadsBody;
import com.norlatro.model.network.UploadsResponse;
import com.norlatro.ui.adapter.attachment.item.AttachmentItem;
import com.norlatro.ui.adapter.attachment.item.AttachmentItemImpl;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class UploadService extends IntentService implements InjectableService {
    /**
     * Used as the worker thread name. It resolves to IntentService's own simple name, not this
     * class's.
     */
    public static final String TAG = IntentService.class.getSimpleName();

    /**
     * Used both as the BufferedInputStream size and as the copy chunk size, so a 5000-byte file is
     * written as 2048, 2048 and 904 bytes.
     */
    private static final int DEFAULT_BUFFER_SIZE = 2048;

    private static final String KEY_FILE_INFO = "extra";
    private static final String KEY_TASK_ID = "extra-id";

    @Override
    public DropTaskApp getDropTaskApplication() {
        return (DropTaskApp) getApplication();
    }

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Inject
    protected RxApiHelper api;
    @Inject
    protected DummyAttachmentBank bank;
    @Inject
    protected LoggedIdPreference loggedId;
    @Inject
    protected ContentResolver resolver;
    @Inject
    protected UploadRxSubject upload;
    /**
     * Set from the upload response inside the flatMap step, then read by the success callback when
     * it builds the finished attachment.
     */
    protected String url;

    public UploadService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getDropTaskApplication();
        injectAppComponent(DropTaskApp.getAppComponent());
    }

    /**
     * onStart runs on the main thread as each intent is delivered, before the intent waits in the
     * worker queue, so the placeholder sits in the bank for the whole time the upload is pending.
     * An intent lacking either extra adds nothing here and is skipped in onHandleIntent as well.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        if (intent.hasExtra(KEY_FILE_INFO) && intent.hasExtra(KEY_TASK_ID)) {
             bank.addPair((Id) intent.getParcelableExtra(KEY_TASK_ID),
                     AttachmentItemImpl.create(loggedId, (FileInfo) intent.getParcelableExtra(KEY_FILE_INFO)));
        }
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Runs on the IntentService worker thread, one intent at a time.
        if (intent.hasExtra(KEY_FILE_INFO) && intent.hasExtra(KEY_TASK_ID)) {
            final FileInfo fileInfo = (FileInfo) intent.getParcelableExtra(KEY_FILE_INFO);
            final AttachmentItem item = AttachmentItemImpl.create(loggedId,
                    (FileInfo) intent.getParcelableExtra(KEY_FILE_INFO));

            // The first call registers the upload and returns both the url to keep and the
            // authorized URL to write to. The content stream is opened only after that response
            // arrives.
            api.postUploads(UploadsBody.fromFileInfo(fileInfo, false))
                    .flatMap(new Func1<UploadsResponse, Observable<Void>>() {
                        @Override
                        public Observable<Void> call(UploadsResponse response) {
                            try {
                                url = response.url();
                                InputStream in = resolver.openInputStream(fileInfo.uri());
                                // ContentResolver.openInputStream can return null. That case
                                // becomes an error here instead of failing later inside the
                                // request body.
                                if (in == null) {
                                    throw new RuntimeException("Stream was null");
                                }
                                final InputStream inStream = new BufferedInputStream(in, DEFAULT_BUFFER_SIZE);
                                final RequestBody body = new RequestBody() {
                                    @Override
                                    public long contentLength() throws IOException {
                                        // The declared length comes from FileInfo rather than from
                                        // the stream, so it must match the number of bytes the
                                        // stream actually yields.
                                        return fileInfo.size().bytes();
                                    }

                                    @Override
                                    public MediaType contentType() {
                                        return MediaType.parse(fileInfo.mimeType());
                                    }

                                    @Override
                                    public void writeTo(BufferedSink sink) throws IOException {
                                        // Copies until read returns -1. The finally block closes
                                        // the stream even if a sink write throws.
                                        final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                                        try {
                                            int bytesRead;
                                            while ((bytesRead = inStream.read(buffer, 0, DEFAULT_BUFFER_SIZE)) != -1) {
                                                sink.write(buffer, 0, bytesRead);
                                            }
                                        } finally {
                                            inStream.close();
                                        }
                                    }
                                };
                                return api.putFile(response.authorizedUrl(),
                                        fileInfo.mimeType(), fileInfo.size().bytes(), body)
                                        .doOnTerminate(new Action0() {
                                            @Override
                                            public void call() {
                                                try {
                                                    inStream.close();
                                                } catch (IOException e) {
                                                    Timber.e(e, "ERROR");
                                                }
                                            }
                                        });
                            } catch (FileNotFoundException e) {
                                throw new RuntimeException(e.getMessage());
                            }

                        }
                    })
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Reads the task Id from the intent again rather than keeping the one
                            // used in onStart.
                            upload.post(Pair.create((Id) intent.getParcelableExtra(KEY_TASK_ID),
                                    item.attachment().toBuilder().url(url).build()));
                            bank.removePair(item);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable, "ERROR");
                            // A failure only logs and drops the placeholder; nothing is posted to
                            // the upload subject.
                            bank.removePair(item);
                        }
                    });
        }

    }

    /**
     * Only builds the intent; the caller must start it, for example with Context.startService.
     * Both extras are required, or the service ignores the intent.
     */
    public static Intent orderUpload(Context context, FileInfo fileInfo, Id taskId) {
        Intent intent = new Intent(context, UploadService.class);
        intent.putExtra(KEY_FILE_INFO, fileInfo);
        intent.putExtra(KEY_TASK_ID, taskId);
        return intent;
    }
}
