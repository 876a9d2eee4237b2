// Stand-in for the Ping An face SDK's detector, which no registry serves: only the member this app calls.
// There is no face engine here: frames are accepted and no face is ever found, so no listener is told anything.
package com.pingan.ai.face.manager;

public class PaFaceDetectorManager {
    public void acceptPreviewFrame(int index, byte[] data, int width, int height, int format, int camera) {
    }
}
