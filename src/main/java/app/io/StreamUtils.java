/*
 * Copies and reads byte streams into buffers or other streams, leaving the opening, flushing and
 * closing of both streams to the caller.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for {@link InputStream} and {@link OutputStream}.
 */
public final class StreamUtils {
    /**
     * Public and mutable; copy reads it at the start of each call, so a change affects only later
     * calls.
     */
    public static int BUFFER_SIZE = 1024 * 4;

    public static void copy(InputStream in, OutputStream out) throws IOException {
        int n = 0;
        int size = BUFFER_SIZE;
        byte[] buf = new byte[size];
        // The loop stops only when read returns -1; a read of 0 bytes writes nothing and loops
        // again.
        while ((n = in.read(buf, 0, size)) >= 0) {
            out.write(buf, 0, n);
        }
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    public static int readFully(InputStream stream, byte[] b) throws IOException {
        return readFullyRange(stream, b, 0, b.length);
    }

    public static int readFullyRange(InputStream stream, byte[] b, int offset, int len) throws IOException {
        int allBytesRead = 0;
        // Keeps reading until len bytes arrive or the stream ends, so the result is below len only
        // at end of stream; for example, 10 bytes left with len 16 returns 10.
        while (allBytesRead < len) {
            int bytesRead = stream.read(b, offset + allBytesRead, len - allBytesRead);
            if (bytesRead < 0) {
                break;
            }
            allBytesRead += bytesRead;
        }
        return allBytesRead;
    }
}
