/*
 * Compresses a string: its UTF-8 bytes go through gzip and then Base64 without line breaks. If
 * writing the stream fails, the result is null.
 */
package com.pingan.pabrlib.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class Base64Util {
    /** gzip, then Base64 (no line breaks). */
    public static String compress(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream, which writes the trailer, before toByteArray
        // is read after the block.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(e);
            return null;
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
