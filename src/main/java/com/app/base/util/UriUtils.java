/*
 * Turns a picker Uri into a file system path, chosen by the Uri's scheme and provider authority. A
 * file Uri gives its path directly. Document Uris from the external storage, downloads and media
 * providers are decoded into a path or a content query. Any other content Uri is queried for its
 * DATA column. Every unknown case, failed query or missing column gives null rather than throwing,
 * so callers must handle null.
 */
package com.app.base.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Uri 转文件路径
 */
public class UriUtils {

    /**
     * The file path behind a file://, content:// or document Uri from a picker, or null when the
     * provider does not expose one.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Checked before the generic content branch because document Uris are content Uris too.
        // Their id must be decoded first rather than querying the Uri itself.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            return getDocumentPath(context, uri);
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // docId is "primary:relative/path"
            String[] parts = docId.split(":", 2);
            if ("primary".equalsIgnoreCase(parts[0]) && parts.length == 2) {
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            // Here the id already carries the path after "raw:", which is returned unchanged.
            if (docId.startsWith("raw:")) {
                return docId.substring("raw:".length());
            }
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return queryDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // docId is "image:123", "video:123" or "audio:123"
            String[] parts = docId.split(":", 2);
            Uri contentUri;
            if ("image".equals(parts[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(parts[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(parts[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // The media row is picked by a bound _id argument. For example, "image:42" queries the
            // Images table with _id=42.
            return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?",
                    new String[]{parts.length == 2 ? parts[1] : ""});
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // DATA is deprecated, which is why this method suppresses the warning.
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only DATA is projected, and only the first row is read.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index < 0 ? null : cursor.getString(index);
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Closes the cursor on every path, including the early returns and the caught
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
