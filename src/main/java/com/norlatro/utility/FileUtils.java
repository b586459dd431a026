/*
 * Builds a FileInfo from size, name, MIME type and uri for a picked uri, returning null when it
 * cannot be read or has no name. file: uris are read straight from the file system, other schemes
 * through the ContentResolver.
 */
package com.norlatro.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import com.norlatro.model.FileInfo;
import com.norlatro.model.FileSize;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {

    public static FileInfo extractFileInfo(Context context, Uri fileUri) {
        String fileName;
        long fileSize;
        String fileMime;

        if (fileUri.getScheme().equals("file")) {
            final File f = new File(fileUri.getPath());
            fileName = f.getName();
            fileSize = f.length();

            final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The MIME type is looked up from the lowercased extension taken from the uri string.
            fileMime = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileUri.toString()).toLowerCase());
        } else {
            try {
                final ContentResolver cR = context.getContentResolver();
                fileMime = cR.getType(fileUri);
                // The descriptor is opened only to read the size and is closed at once; a failure
                // to close is ignored.
                final ParcelFileDescriptor pfd = cR.openFileDescriptor(fileUri, "r");
                fileSize = pfd.getStatSize();
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }

                fileName = UriUtils.extractFileName(context, fileUri);
            } catch (FileNotFoundException | NullPointerException e) {
                return null;
            }
        }
        // Unknown types fall back to the generic binary type.
        if (fileMime == null) {
            fileMime = "application/octet-stream";
        }
        return (fileName == null || fileName.isEmpty())
                ? null
                : FileInfo.create(FileSize.newInstance(fileSize), fileName, fileMime, fileUri);
    }
}
