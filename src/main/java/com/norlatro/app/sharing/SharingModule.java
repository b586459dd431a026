/*
 * Turns Android share intents (ACTION_SEND with text or one stream, ACTION_SEND_MULTIPLE with
 * several streams) into a map for JavaScript, sent as a "receivedShare" event through handleIntent
 * or returned by getInitialShare for the activity's launch intent. Each shared file is copied into
 * a "sharing_temp" directory under the app's files dir under a random UUID name, and JS receives
 * the copy's file URI along with the source's MIME type, display name and size. URIs that point
 * into the app's own data directories or to its own content providers are refused. The temp
 * directory is wiped when the module is constructed, so copies last only until the next module is
 * created.
 */
package com.norlatro.app.sharing;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;

import androidx.core.content.ContextCompat;

import com.norlatro.app.util.Logger;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import javax.annotation.Nullable;

@ReactModule(name = "SharingModule")
public class SharingModule extends ReactContextBaseJavaModule {
  private static final String TAG = "SharingModule";
  private static final Logger logger = new Logger();

  private static final String SHARE_TYPE = "shareType";
  private static final String MIME_TYPE = "mimeType";
  private static final String SHARE_DATA = "data";

  private static final String SHARE_TYPE_TEXT = "TEXT";
  private static final String SHARE_TYPE_FILE = "FILE";

  private static final String RECEIVED_SHARE_EVENT = "receivedShare";

  private ReactApplicationContext mContext;

  SharingModule(ReactApplicationContext context) {
    super(context);
    mContext = context;

    // Remove copies left over from earlier shares
    deleteFilesRecursively(new File(mContext.getFilesDir(), "sharing_temp"));
  }

  /**
   * Emits nothing when the intent yields neither text nor a copied file, so JS never receives an
   * empty share.
   */
  public void handleIntent(Intent intent) {
    WritableMap params = getParamsFromIntent(intent);
    if (params != null) {
      sendEvent(RECEIVED_SHARE_EVENT, params);
    }
  }

  /**
   * Prefers the provider's DISPLAY_NAME for content URIs and otherwise falls back to the last path
   * segment, e.g. a path of /sdcard/a/b.jpg gives "b.jpg".
   */
  private String getFileName(Uri uri) {
    String result = null;
    if (uri.getScheme().equals("content")) {
      Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
      try {
        if (cursor != null && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    if (result == null) {
      result = uri.getPath();
      int cut = result.lastIndexOf('/');
      if (cut != -1) {
        result = result.substring(cut + 1);
      }
    }
    return result;
  }

  /**
   * The size comes only from the provider's SIZE column for content URIs; file URIs and providers
   * that return no row report 0.
   */
  private int getFileSize(Uri uri) {
    int fileSize = 0;
    if (uri.getScheme().equals("content")) {
      Cursor cursor = mContext.getContentResolver().query(uri, null, null, null, null);
      try {
        if (cursor != null && cursor.moveToFirst()) {
          fileSize = cursor.getInt((cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    return fileSize;
  }

  /**
   * Depth-first: children are deleted before their directory, because File.delete fails on a
   * non-empty directory; for a path that does not exist, delete just returns false.
   */
  private void deleteFilesRecursively(File dir) {
    if (dir.isDirectory()) {
      File[] children = dir.listFiles();
      for (File child : children) {
        deleteFilesRecursively(child);
      }
    }
    dir.delete();
  }

  private void ensureTempDirectoryExists() {
    File tempDir = new File(mContext.getFilesDir(), "sharing_temp");
    // mkdirs also creates missing parents and simply returns false when the directory already
    // exists.
    tempDir.mkdirs();
  }

  /**
   * Returns true for sources that must not be copied: file URIs whose canonical path is or lies
   * under the app's data dir (or its device-protected data dir on API 24 and later), content URIs
   * served by this app's own provider, and file or content URIs with no path or authority. Every
   * other scheme returns false.
   */
  private boolean isAppPrivateUri(Uri uri) throws IOException {
    String scheme = uri.getScheme();
    if ("file".equals(scheme)) {
      String path = uri.getPath();
      if (path == null) {
        return true;
      }
      // Canonicalizing resolves .. segments and symlinks, so the path is compared by where it
      // really points.
      String filePath = new File(path).getCanonicalPath();
      String[] dataDirs = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ? new String[] { mContext.getApplicationInfo().dataDir, mContext.getApplicationInfo().deviceProtectedDataDir }
        : new String[] { mContext.getApplicationInfo().dataDir };
      for (String dataDir : dataDirs) {
        if (dataDir == null) {
          continue;
        }
        String base = new File(dataDir).getCanonicalPath();
        // The separator suffix keeps a sibling directory such as /data/data/pkg2 from matching the
        // base /data/data/pkg.
        if (filePath.equals(base) || filePath.startsWith(base + File.separator)) {
          return true;
        }
      }
      return false;
    }
    if ("content".equals(scheme)) {
      String authority = uri.getAuthority();
      if (authority == null) {
        return true;
      }
      ProviderInfo info = mContext.getPackageManager().resolveContentProvider(authority, 0);
      // An authority that resolves to no installed provider is not treated as private.
      return info != null && mContext.getPackageName().equals(info.packageName);
    }
    return false;
  }

  private Uri copyFileToTempDirectory(Uri uri) throws FileNotFoundException, IOException {
    // The check runs before anything is read, so files the check rejects are not copied into the
    // temp area.
    if (isAppPrivateUri(uri)) {
      throw new FileNotFoundException("Shared file is not accessible: " + uri);
    }
    int read;
    // Copies in 1 KiB chunks; read returns -1 at end of stream, which the <= 0 test catches.
    byte[] bytes = new byte[1024];
    File tempDir = new File(mContext.getFilesDir(), "sharing_temp");
    // A random name keeps copies from colliding and keeps the source name out of the path; the
    // display name is reported separately.
    String fileName = UUID.randomUUID().toString();
    // Try-with-resources closes both streams even when a read or write throws, and the exception
    // reaches the caller's per-file catch.
    try (InputStream inputStream = mContext.getContentResolver().openInputStream(uri);
         FileOutputStream outputStream = new FileOutputStream(new File(tempDir, fileName))) {
      while (true) {
        read = inputStream.read(bytes);
        if (read <= 0) {
          break;
        }
        outputStream.write(bytes, 0, read);
      }
    }
    return Uri.fromFile(new File(tempDir, fileName));
  }

  private WritableMap getParamsFromIntent(Intent intent) {
    String action = intent.getAction();
    String type = intent.getType();
    WritableMap params = Arguments.createMap();
    WritableArray data = Arguments.createArray();
    ContentResolver resolver = mContext.getContentResolver();
    // The constructor may have deleted the directory, so it is recreated before any copy.
    ensureTempDirectoryExists();

    String shareType = null;
    // An intent without a MIME type matches neither branch, leaves data empty and yields null.
    if (Intent.ACTION_SEND.equals(action) && type != null) {
      Uri sharedFile = intent.getParcelableExtra(Intent.EXTRA_STREAM);
      String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
      WritableMap fileObject = Arguments.createMap();
      // Text is reported only when there is no stream; if both are present the file is used.
      if (sharedText != null && sharedFile == null) {
        logger.i(TAG, "Received text string");
        fileObject.putString("content", sharedText);
        fileObject.putString("type", type);
        data.pushMap(fileObject);
        shareType = SHARE_TYPE_TEXT;
      } else if (sharedFile != null) {
        try {
          logger.i(TAG, "Received single file");
          String mimeType = resolver.getType(sharedFile);
          String fileName = getFileName(sharedFile);
          int fileSize = getFileSize(sharedFile);

          Uri newUri = copyFileToTempDirectory(sharedFile);
          String copyUri = newUri.toString();
          fileObject.putString("uri", copyUri);
          fileObject.putString("type", mimeType);
          fileObject.putString("name", fileName);
          fileObject.putInt("size", fileSize);
          data.pushMap(fileObject);

          shareType = SHARE_TYPE_FILE;
        } catch (Exception e) {
          logger.i(TAG, "Error in SharingModule.getParamsFromIntent (single): " + e.toString());
        }
      }
    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
      logger.i(TAG, "Received multiple files");
      List<Uri> attachments = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
      // Each attachment is handled on its own, so a failure drops only that file; shareType
      // becomes FILE once any copy succeeds.
      for (Uri sharedFile : attachments) {
        try {
          WritableMap fileObject = Arguments.createMap();
          String mimeType = resolver.getType(sharedFile);
          String fileName = getFileName(sharedFile);
          int fileSize = getFileSize(sharedFile);

          Uri newUri = copyFileToTempDirectory(sharedFile);
          String copyUri = newUri.toString();
          fileObject.putString("uri", copyUri);
          fileObject.putString("type", mimeType);
          fileObject.putString("name", fileName);
          fileObject.putInt("size", fileSize);
          data.pushMap(fileObject);

          shareType = SHARE_TYPE_FILE;
        } catch (Exception e) {
          logger.i(TAG, "Error in SharingModule.getParamsFromIntent (multiple): " + e.toString());
        }
      }
    }

    if (data.size() > 0) {
      params.putString(SHARE_TYPE, shareType);
      params.putString(MIME_TYPE, type);
      params.putArray(SHARE_DATA, data);
      return params;
    }

    return null;
  }

  private void sendEvent(String eventName, @Nullable WritableMap params) {
    mContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);

  }

  @ReactMethod
  public void getInitialShare(Callback callback) {
    logger.i(TAG, "Getting initial share");
    // The same split as SharingActivity: media images and video on Android 13 and later, external
    // storage read before that.
    String[] requiredPermissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
      ? new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }
      : new String[] { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO };

    // allMatch: every required permission must be granted before the intent is read.
    boolean permissionGranted = Stream.of(requiredPermissions).allMatch(p -> ContextCompat.checkSelfPermission(mContext, p) == PackageManager.PERMISSION_GRANTED);
    if (permissionGranted) {
      Activity activity = getCurrentActivity();
      if (activity == null) {
        logger.i(TAG, "getInitialShare: No activity, skipping.");
        // In this branch and in the no-permission branch the callback is not invoked.
        return;
      }

      // Re-reads the launch intent on every call, so each call makes fresh temp copies of the same
      // shared files.
      callback.invoke(getParamsFromIntent(activity.getIntent()));
    } else {
      logger.i(TAG, "getInitialShare: No permission, skipping.");
    }
  }

  @Override
  public String getName() {
    return "SharingModule";
  }
}
