// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// Its gallery is the image files in one folder: galleryDir when set, else the app's external Pictures folder.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;

public class ImagePicker {
    public static File galleryDir;
    private static boolean previewWithHighQuality;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static boolean isPreviewWithHighQuality() {
        return previewWithHighQuality;
    }

    /** Takes a photo with the system camera through the app's own capture code (app.picker.CameraCaptureHelper). */
    public static void takePhoto(Activity activity, String name, boolean copyInDCIM, OnImagePickCompleteListener listener) {
        app.picker.CameraCaptureHelper.takePhoto(activity, name == null ? "IMG_" + System.currentTimeMillis() : name, copyInDCIM, listener);
    }

    static File galleryDir(Context context) {
        File dir = galleryDir != null ? galleryDir : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return dir != null ? dir : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
    }

    static ImageItem item(File file, MimeType type) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        item.mimeType = type.toString();
        item.time = file.lastModified();
        item.width = options.outWidth;
        item.height = options.outHeight;
        return item;
    }

    static void fail(OnImagePickCompleteListener listener, PickerError error) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(error);
        }
    }
}
