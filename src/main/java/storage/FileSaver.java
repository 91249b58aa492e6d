/*
 * Writes a downloaded file: into the public Downloads through MediaStore where the platform allows
 * it, else into the app's own folder, shared through the app's FileProvider.
 */
package storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.tool.SavedFile;

/**
 * Copies a stream to storage and returns a SavedFile with the URI, name, MIME type, byte count,
 * and a flag set to true only when the file went into public Downloads. On API 29 or later it
 * tries MediaStore first. If the insert yields no URI, or on older platforms, it writes to
 * downloads under filesDir instead.
 */
public final class FileSaver {
    /**
     * Only static use is intended, so no instances can be made.
     */
    private FileSaver() {
    }

    public static SavedFile save(Context context, String fileName, String mimeType, InputStream input)
            throws IOException {
        // RELATIVE_PATH and IS_PENDING exist only from API 29.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            // A pending entry stays hidden from other apps until the flag is cleared after the
            // write.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            // A null URI falls through to the private-folder branch below.
            if (uri != null) {
                long size;
                try (OutputStream output = resolver.openOutputStream(uri)) {
                    if (output == null) {
                        throw new IOException("No output stream for " + uri);
                    }
                    size = copy(input, output);
                }
                // The values are emptied, so the update changes only IS_PENDING and does not
                // rewrite the name, type or path.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return new SavedFile(uri, fileName, mimeType, size, true);
            }
        }
        File folder = new File(context.getFilesDir(), "downloads");
        // An existing folder passes the first check; otherwise, if mkdirs fails, the save stops
        // with an IOException.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // FileOutputStream truncates, so an existing file with the same name is overwritten.
        File file = new File(folder, fileName);
        long size;
        try (OutputStream output = new FileOutputStream(file)) {
            size = copy(input, output);
        }
        // The authority is the package name plus .fileprovider, so the app's FileProvider must be
        // registered under that name.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        return new SavedFile(uri, fileName, mimeType, size, false);
    }

    /**
     * Copies in 64 KiB chunks until read returns -1. For example, a 150000-byte stream may take
     * reads of 65536, 65536 and 18928 bytes, for a total of 150000. The total is a long, so sizes
     * over 2 GiB do not overflow. Neither stream is closed here.
     */
    private static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[65536];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
