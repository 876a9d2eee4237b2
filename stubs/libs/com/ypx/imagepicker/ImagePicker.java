// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// Its gallery is the image files in one folder: galleryDir when set, else the app's external Pictures folder.
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.utils.PickerFileProvider;

import java.io.File;
import java.util.ArrayList;

public class ImagePicker {
    public static File galleryDir;
    private static boolean previewWithHighQuality;

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    public static boolean isPreviewWithHighQuality() {
        return previewWithHighQuality;
    }

    /** Takes a photo with the system camera into the gallery folder; with copyInDCIM it is also added to the system album. */
    public static void takePhoto(Activity activity, String name, boolean copyInDCIM, OnImagePickCompleteListener listener) {
        File dir = galleryDir(activity);
        dir.mkdirs();
        File file = new File(dir, (name == null ? "IMG_" + System.currentTimeMillis() : name) + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, PickerFileProvider.getUriForFile(activity, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        PLauncher.init(activity).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || file.length() == 0) {
                fail(listener, PickerError.TAKE_PHOTO_FAILED);
                return;
            }
            if (copyInDCIM) {
                try {
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getPath(), file.getName(), null);
                } catch (Exception e) {
                    // the photo stays in the gallery folder only
                }
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item(file, MimeType.JPEG));
            listener.onImagePickComplete(items);
        });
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
