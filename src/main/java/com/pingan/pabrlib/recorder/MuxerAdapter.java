/*
 * Adapts a VideoRecorder to the VideoEncoder.Muxer interface, so a VideoEncoder can hand each
 * encoded buffer and its BufferInfo back to that recorder's native mux.
 */
package com.pingan.pabrlib.recorder;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

class MuxerAdapter implements VideoEncoder.Muxer {

    final VideoRecorder recorder;

    public MuxerAdapter(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public native boolean mux(byte[] sps, MediaCodec.BufferInfo bufferInfo, ByteBuffer outputBuffer);
}
