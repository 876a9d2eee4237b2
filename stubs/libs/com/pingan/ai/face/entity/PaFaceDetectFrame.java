// Stand-in for the Ping An face SDK's detected frame, which no registry serves: the type this app passes around.
package com.pingan.ai.face.entity;

public class PaFaceDetectFrame {
    /** the frame image, for the error-frame upload (ZipUtils) */
    public android.graphics.Bitmap bitmap;
}
