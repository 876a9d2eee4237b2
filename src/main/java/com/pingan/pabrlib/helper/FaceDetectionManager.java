package com.pingan.pabrlib.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.pingan.pabrlib.FaceDetectionApplication;
import com.pingan.pabrlib.FaceInitiator;
import com.pingan.pabrlib.listener.BasePermissionListener;

/**
 * What the helpers ask of the running detection: context, scene and whether it runs without the server.
 */
public class FaceDetectionManager {
    private static final FaceDetectionManager instance = new FaceDetectionManager();

    public static FaceDetectionManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return FaceDetectionApplication.getContext();
    }

    public String getSceneCode() {
        return FaceInitiator.getInstance().getSceneCode();
    }

    public boolean isLocalSdk() {
        return FaceInitiator.getInstance().isNoneEnv();
    }

    /** Back from the settings page: goes on if the camera is now allowed. */
    public void continueDetection(BasePermissionListener listener) {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            listener.onGranted();
        } else {
            listener.onDenied();
        }
    }
}
