/*
 * Saves one text line as a new UTF-8 text file in the shared Downloads collection through
 * MediaStore. The write happens only while CLLog reports that logging is on and the device runs
 * API 29 or later.
 */
package com.renvevan.rentcarapplication.model.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class SaveFileUtil {

    /**
     * Writes a debug log line as a text file into Download/RentCarLog. Like CLLog it writes nothing
     * in a release build.
     */
    public static void writeLogFile(String text, ContentResolver resolver) {
        // RELATIVE_PATH and MediaStore.Downloads exist only from API 29 (Q), so older devices
        // return before touching them.
        if (!CLLog.getCanLog() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp in the name, together with a fresh insert, makes each call
        // create its own file rather than append to an earlier one.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "log_" + System.currentTimeMillis() + ".txt");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/RentCarLog");
        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        // insert returns null when the row cannot be created, and then nothing is written.
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out != null) {
                // A newline is appended so each file ends with a line break.
                out.write((text + "\n").getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            CLLog.printExcept(e);
        }
    }
}
