/*
 * Turns a WebView file-input request into an Android picker activity and passes the result back to
 * the page. The constructor joins the accept types and immediately calls openFileChooser. That
 * method picks a camera, camcorder, recorder or generic chooser intent and starts it with request
 * code 4. onActivityResult then sends the picked URI, or a saved camera photo, to fileCallback.
 * The camera path is shared state between createImageCaptureIntent and onActivityResult.
 */
package com.renvarel.collect.business.mine.contract.h5;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;

public class FileChooserHandler {

    /**
     * Set once by openFileChooser() and receives the chosen file.
     */
    public ValueCallback<Uri> fileCallback;

    public final Activity activity;

    /**
     * Set by createImageCaptureIntent to where the camera should write. onActivityResult uses it
     * when no data URI comes back.
     */
    public String cameraImagePath;

    /**
     * Set to true once a result has been delivered to fileCallback.
     */
    public boolean resultReceived;
    /**
     * When true, a cancelled result is dropped without calling fileCallback.
     */
    public boolean cameraPending;

    public FileChooserHandler(Activity activity, final ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        this.activity = activity;
        String acceptTypes = "";
        for (int i =0; i< params.getAcceptTypes().length; i++) {
            if(params.getAcceptTypes()[i]!=null && params.getAcceptTypes()[i].length()!=0) {
                acceptTypes += params.getAcceptTypes()[i] + ";";
            }
        }
        if(acceptTypes.length()==0){
            // With no accept types, the generic chooser branch runs.
            acceptTypes = "*/*";
        }
        openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                // A single URI is wrapped in a one-element array. Null stays null, which the
                // WebView treats as no file chosen.
                Uri res[] = (value == null) ? null : new Uri[]{value};
                callback.onReceiveValue(res);
            }
        },acceptTypes,"filesystem");
    }

    /**
     * Creates an Intent that captures a video.
     *
     * @return the video capture intent.
     */
    public final Intent createVideoCaptureIntent() {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    /**
     * Creates an Intent that captures an image.
     *
     * @return the image capture intent.
     */
    public final Intent createImageCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to a "browser-photos" folder under the public DCIM directory. The folder
        // is created if it is missing.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator +
                "browser-photos");
        cameraDataDir.mkdirs();

        // The file name is the current time in milliseconds plus ".jpg".
        cameraImagePath = cameraDataDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        // The URI comes from FileUriUtils, so on API 24 and above its authority must already be
        // set.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.getFileUriFromPath(cameraImagePath, activity));

        return intent;
    }

    /**
     * Creates a chooser Intent with the passed in Intents.
     */
    public final Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // The given intents appear as extra options beside the main EXTRA_INTENT, which callers
        // add afterwards.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        chooser.putExtra(Intent.EXTRA_TITLE, "选择上传文件");
        return chooser;
    }

    /**
     * Creates and returns the chooser Intent.
     */
    public final Intent createFileChooserIntent() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        // Building the camera option also resets cameraImagePath to a new file.
        Intent chooser = createChooserIntent(createImageCaptureIntent());
        chooser.putExtra(Intent.EXTRA_INTENT, i);

        return chooser;
    }

    /**
     * Creates a GET_CONTENT Intent for the given accept type.
     * <p/>
     *
     * @param acceptType value of the attribute 'accept="value"' in input tag
     */
    public final Intent createGetContentIntent(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType);
        return intent;
    }

    /**
     * Creates an Intent that captures an audio recording.
     *
     * @return the audio capture intent.
     */
    public final Intent createAudioCaptureIntent() {
        return new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
    }

    /**
     * Handles returning data to the ValueCallback.
     */
    public void onActivityResult(int resultCode, Intent intent) {

        // A cancel while cameraPending is set returns without calling fileCallback.
        if (resultCode == Activity.RESULT_CANCELED && cameraPending) {
            cameraPending = false;
            return;
        }

        // A data URI is used only when the result is OK and an intent came back. A cancel falls
        // through and delivers null.
        Uri result = intent != null && resultCode == Activity.RESULT_OK
                ? intent.getData()
                : null;

        // No picture returned, or an empty intent: take the photo saved at the camera output path
        if (result == null &&
                resultCode == Activity.RESULT_OK &&
                cameraImagePath != null) {
            final File cameraFile = new File(cameraImagePath);
            if (cameraFile.exists()) {
                result = Uri.fromFile(cameraFile);
                // The media scanner broadcast indexes the newly saved photo.
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
            }
        }

        // The value is delivered even when null, so the page's pending input completes.
        fileCallback.onReceiveValue(result);
        resultReceived = true;
        cameraPending = false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFileCallback, String acceptType, String capture) {
        // Only the first call on an instance takes effect. The client creates a new handler for
        // each file request.
        if (fileCallback != null) {
            return;
        }
        fileCallback = uploadFileCallback;

        String[] parts = acceptType.split(";");
        String mimeType = parts[0];
        String s = (capture.length() > 0) ? capture : "filesystem";
        if (capture.equals("filesystem")) {
            for (String ss : parts) {
                String[] keyValue = ss.split("=");
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = keyValue[1];
                    if ("capture".equals(key)) {
                        s = value;
                    }
                }
            }
        }
        // Cleared so a path from an earlier request is not reused. The image branches set it
        // again.
        cameraImagePath = null;
        boolean handled = false;

        if (mimeType.equals("image/*")) {
            handled = true;
            if (s.equals("camera")) {
                activity.startActivityForResult(createImageCaptureIntent(), 4);
            } else {
                Intent chooser = createChooserIntent(createImageCaptureIntent());
                chooser.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("image/*"));
                activity.startActivityForResult(chooser, 4);
            }
        } else if (mimeType.equals("video/*")) {
            handled = true;
            if (s.equals("camcorder")) {
                activity.startActivityForResult(createVideoCaptureIntent(), 4);
            } else {
                Intent chooser = createChooserIntent(createVideoCaptureIntent());
                chooser.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("video/*"));
                activity.startActivityForResult(chooser, 4);
            }
        } else if (mimeType.equals("audio/*")) {
            handled = true;
            if (s.equals("microphone")) {
                activity.startActivityForResult(createAudioCaptureIntent(), 4);
            } else {
                Intent chooser = createChooserIntent(createAudioCaptureIntent());
                chooser.putExtra(Intent.EXTRA_INTENT, createGetContentIntent("audio/*"));
                activity.startActivityForResult(chooser, 4);
            }
        }

        if (!handled) {
            activity.startActivityForResult(createFileChooserIntent(), 4);
        }
    }
}
