/*
 * Wraps an Android MediaCodec encoder for the "video/avc" (H.264) type. init must run first: it
 * creates the codec, sets the input colour format to YUV420 semi-planar and allocates one
 * BufferInfo. The native configure, start, input, output, flush and release methods then act on
 * that codec, and a Muxer set through setMuxer receives encoded buffers. The public integer
 * constants are the status values the class exposes.
 */
package com.pingan.pabrlib.recorder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoEncoder {
    private static final String TAG = "Encoder";
    /**
     * Status constants; TRY_AGAIN_LATER is the only negative one.
     */
    public final static int BUFFER_OK = 0;
    public final static int BUFFER_TOO_SMALL = 1;
    public final static int OUTPUT_BUFFERS = 2;
    public final static int TRY_AGAIN_LATER = -1;
    public final static int OUTPUT_FORMAT = 3;
    /**
     * Stays null from construction until init succeeds.
     */
    public MediaCodec mMediaCodec;
    private final String MIME_TYPE = "video/avc";

    private ByteBuffer[] outputBuffers;
    private ByteBuffer[] inputBuffers;
    private MediaCodec.BufferInfo mBufferInfo;
    private MediaFormat mMediaFormat;
    private Muxer muxer;

    public interface Muxer{
        boolean mux(byte[] data,MediaCodec.BufferInfo info,ByteBuffer byteBuffer);
    }

    private long BUFFER_TIMEOUT = 0;
    private int format = 0;

    public VideoEncoder() {
        mMediaCodec = null;
    }

    /**
     * Static table from a device model string to a colour format; it holds a single entry.
     */
    private static Map<String, Integer> specialModelMap = new HashMap<>();
    static {
        specialModelMap.put("HUAWEI M2-A01L", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
    }
    /**
     * Copies the int[] of colour formats into a list in the same order; capabilities with no
     * formats give an empty list.
     */
    private List<Integer> getSupportedColorFormat(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        List<Integer> colorFormats = new ArrayList<>();
        for (int colorFormat : codecCapabilities.colorFormats) {
            colorFormats.add(colorFormat);
        }
        return colorFormats;
    }

    public void init() throws IOException {
        // Creating the encoder throws IOException when the platform cannot create a codec for this
        // type, and then format and mBufferInfo are not set.
        mMediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
        // The format is set to semi-planar here without consulting the codec's capabilities.
        format = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        mBufferInfo = new MediaCodec.BufferInfo();
    }

    private native boolean isColorFormatSupported(int colorFormat, MediaCodecInfo.CodecCapabilities
            caps) ;

    private native void setColorFormat(MediaCodecInfo.CodecCapabilities caps);


    
    /**
     * The parameter order is width, frameRate, height, bitRate, with frame rate between width and
     * height, so callers must pass the arguments in that order.
     */
    public native void configure(int width, int frameRate, int height, int bitRate);

    public native void setMuxer(Muxer muxer);

    public native void start();

    public native int input(byte[] frame, int length, long timeStamps, boolean eof);

    public native int output(byte[] data, int[] flags, long[] ts);

    public native int getFormat();

    public native void flush();

    public native void release();
}
