/*
 * Gates logging behind a release switch: getIsRelease always returns true, so getCanLog is false
 * and logD and printExcept write nothing. When enabled, text goes to Log.e under the tag CLCore.
 */
package com.renvevan.rentcarapplication.model.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CLLog {

    public static boolean getIsRelease() {
        return true;
    }

    public static boolean getCanLog() {
        return !getIsRelease();
    }

    /**
     * Writes at error level through Log.e; getIsRelease is the one switch that turns this on or
     * off.
     */
    public static void logD(String text) {
        if (getCanLog()) {
            Log.e("CLCore", text);
        }
    }

    /**
     * Logs only the exception message, with no stack trace.
     */
    public static void printExcept(Exception e) {
        if (getCanLog()) {
            logD(e.getMessage());
        }
    }

    /**
     * Copies the stream into memory in 1024-byte chunks and decodes it with the platform default
     * charset, leaving the input stream open. On an IOException it logs through printExcept and
     * returns the bytes read so far, which can be partial or empty.
     */
    private static String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        byte buf[] = new byte[1024];
        int len;
        try {
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
        } catch (IOException e) {
            printExcept(e);
        }
        return outputStream.toString();
    }

}
