/*
 * Receives an incoming share, makes sure media read permission is held, then forwards the intent's
 * action, type and extras to MainActivity and finishes. Android 13 (TIRAMISU) and later need both
 * image and video read permissions; earlier versions need external storage read. When a permission
 * is missing it asks for it, first showing a non-cancelable explanation dialog if the platform
 * says a rationale is due, and onRequestPermissionsResult then either forwards the stored intent
 * or drops it.
 */
package com.norlatro.app.sharing;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.norlatro.app.MainActivity;
import com.norlatro.app.util.Logger;

import java.util.stream.Stream;

public class SharingActivity extends Activity {

  private static final int INCOMING_SHARE_REQUEST_READ_EXTERNAL_STORAGE = 1;
  private static final String TAG = "SharingActivity";
  private static final Logger logger = new Logger();

  /**
   * Holds the share intent across the asynchronous permission request; cleared once it is
   * forwarded or denied, so it cannot be forwarded twice.
   */
  private Intent mPendingIntent = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    logger.i(TAG, "Received share, checking permissions");
    mPendingIntent = getIntent();

    String[] requiredPermissions;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requiredPermissions = new String[] { Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO };
    } else {
      requiredPermissions = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };
    }

    // True if any single permission is missing, so on Android 13 and later lacking either images
    // or video triggers a request.
    boolean permissionNotGranted = Stream.of(requiredPermissions).anyMatch(p -> ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED);

    if (!permissionNotGranted) {
      handlePendingIntent();
    } else {
      // The platform reports a rationale only after an earlier denial; otherwise the system prompt
      // is requested directly.
      boolean shouldShowPermissionRationale = Stream.of(requiredPermissions).anyMatch(p -> shouldShowRequestPermissionRationale(p));

      if(shouldShowPermissionRationale) {
        logger.i(TAG, "Permissions FAIL, requesting permissions with rationale");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Required");
        builder.setMessage("To share photos & files with Ayoa, you'll need to grant access by tapping Allow on the next screen.");
        // Non-cancelable, so the only way out of the dialog is OK, which leads on to the system
        // prompt.
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            requestPermissions(requiredPermissions, INCOMING_SHARE_REQUEST_READ_EXTERNAL_STORAGE);
          }
        });

        builder.show();
      } else {
        logger.i(TAG, "Permissions FAIL, requesting permissions directly");
        requestPermissions(requiredPermissions, INCOMING_SHARE_REQUEST_READ_EXTERNAL_STORAGE);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    if (requestCode == INCOMING_SHARE_REQUEST_READ_EXTERNAL_STORAGE) {
      // Only grantResults[0] is checked; an empty array, as when the request is interrupted,
      // counts as a denial.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        handlePendingIntent();
        return;
      }

      // Permission denied, clear pending intent
      mPendingIntent = null;
    }
    // Reached on denial or an unrelated request code; the activity ends without launching
    // MainActivity.
    finish();
  }

  private void handlePendingIntent() {
    if (mPendingIntent == null) {
      logger.i(TAG, "No pending intent, finishing");
      finish();
      return;
    }

    logger.i(TAG, "Permissions OK, launching MainActivity");
    Context context = getApplicationContext();
    Intent relaunchIntent = new Intent(context, MainActivity.class);
    // Action, type and extras such as EXTRA_STREAM or EXTRA_TEXT are copied so MainActivity sees
    // the share as if it had received it; the intent's data and flags are not carried over.
    relaunchIntent.setAction(mPendingIntent.getAction());
    relaunchIntent.setType(mPendingIntent.getType());
    relaunchIntent.putExtras(mPendingIntent);
    startActivity(relaunchIntent);

    mPendingIntent = null;

    finish();
  }

}
