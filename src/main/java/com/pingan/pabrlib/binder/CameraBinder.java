/*
 * Shows the front camera preview. bind adds a new SurfaceView to the container, and the camera
 * opens only after that surface is created and closes when it is destroyed. Each preview frame
 * goes to the presenter with its size, the NV21 format and a rotation of 270. An error while
 * opening the camera is logged and reported through setCameraException.
 */
package com.pingan.pabrlib.binder;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.pingan.pabrlib.helper.LiveDetectAnimationHelper;
import com.pingan.pabrlib.presenter.FaceDetectPresenter;
import com.pingan.pabrlib.util.Log;

/**
 * The front camera's preview in the container; every frame goes to the presenter.
 */
class CameraBinder implements Binder, SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final FrameLayout container;
    private final FaceDetectPresenter presenter;
    private final LiveDetectAnimationHelper animationHelper;
    private SurfaceView surface;
    private Camera camera;

    CameraBinder(Activity activity, FrameLayout container, FaceDetectPresenter presenter, LiveDetectAnimationHelper animationHelper) {
        this.activity = activity;
        this.container = container;
        this.presenter = presenter;
        this.animationHelper = animationHelper;
    }

    @Override
    public void bind() {
        // A fresh SurfaceView is created on each bind, so a bind after unbind gets a new surface
        // and a fresh camera open.
        surface = new SurfaceView(activity);
        surface.getHolder().addCallback(this);
        container.addView(surface);
    }

    @Override
    public void unbind() {
        // Removing the view destroys its surface, which runs surfaceDestroyed and releases the
        // camera.
        container.removeView(surface);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
            camera.getParameters().setPreviewFormat(ImageFormat.NV21);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(e);
            presenter.setCameraException();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is null when the open threw, so there is nothing to release.
        if (camera == null) return;
        // Clears the callback before stopping, so no frame arrives for a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        // Set to null so that a later surfaceDestroyed does nothing.
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the camera parameters on every frame and passed along with the
        // data.
        Camera.Size size = camera.getParameters().getPreviewSize();
        presenter.onPreviewFrame(data, size.width, size.height, ImageFormat.NV21, 270);
    }
}
