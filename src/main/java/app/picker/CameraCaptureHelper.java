/*
 * Launches the system camera to take a photo or record a video into a file in the app's capture
 * directory, then turns the result into a one-item ImageItem list for the picker listener. Each
 * entry point builds the target path from the shot title, wraps it in a file-provider Uri, starts
 * the capture intent through PLauncher and handles the outcome in a callback. On success the file
 * is optionally copied to a public media folder and scanned, and the item's path and Uri then
 * refer to whichever copy was chosen. Size and duration are always read from the capture-directory
 * file. Failures go through PickResultUtils.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.pickerutils.CaptureCheck;
import app.pickerutils.MediaFileUtils;
import app.pickerutils.MediaScanUtils;
import app.pickerutils.TimeFormatUtils;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.UriPathInfo;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PickerFileProvider;

import java.io.File;
import java.util.ArrayList;

public class CameraCaptureHelper {
    /**
     * The camera app gets the output Uri and write permission only when external storage is
     * mounted; otherwise the intent is a bare capture request and no output location is passed.
     */
    public static Intent imageCaptureIntent(Activity activity, Uri imageUri) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (flag) {
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return takePictureIntent;
    }

    public static Intent videoCaptureIntent(Activity activity, Uri videoUri, long maxSize) {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        boolean flag = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (flag) {
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            if (maxSize > 1) {
                // maxSize is treated as milliseconds and divided by 1000 into whole seconds for
                // the duration limit; for example, 15000 gives 15. A value of 0 or 1 adds no limit
                // at all.
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (maxSize / 1000));
            }
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return takeVideoIntent;
    }

    /**
     * 调用系统相机拍照
     *
     * @param activity     activity
     * @param listener     拍照成功回调
     * @param shotTitle    拍照文件名
     * @param saveToPublic 是否保存到系统相册目录
     */
    public static void takePhoto(Activity activity, String shotTitle, boolean saveToPublic, OnImagePickCompleteListener listener) {
        //拍照路径
        String folderPath = MediaFileUtils.getCaptureDir(activity)
                .getAbsolutePath() + File.separator + shotTitle + ".jpg";
        // If capture is not allowed or there is no listener, the method returns without launching
        // anything and without reporting a failure.
        if (CaptureCheck.canCapture(activity) && listener != null) {
            File file = new File(folderPath);
            // The camera app writes the photo through this Uri into folderPath.
            Uri uri = PickerFileProvider.getUriForFile(activity, file);
            com.ypx.imagepicker.helper.launcher.PLauncher.init(activity).startActivityForResult(imageCaptureIntent(activity, uri),
                    new com.ypx.imagepicker.helper.launcher.PLauncher.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    // Any result other than RESULT_OK, including the user backing out of the
                    // camera, is reported as a failure.
                    if (resultCode == Activity.RESULT_OK && folderPath != null && folderPath.trim().length() != 0) {
                        UriPathInfo uriPathInfo;
                        if (saveToPublic) {
                            // Copying to the public directory returns the new location, and the
                            // scan makes that copy visible to the media store before the item is
                            // built from it.
                            uriPathInfo = MediaFileUtils.saveToPublicDir(activity,
                                    folderPath, shotTitle, MimeType.JPEG);
                            MediaScanUtils.scanFile(activity, uriPathInfo.absolutePath, null);
                        } else {
                            uriPathInfo = new UriPathInfo(uri, folderPath);
                        }
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = (uriPathInfo.absolutePath);
                        imageItem.mimeType = MimeType.JPEG.toString();
                        imageItem.setUriPath(uriPathInfo.uri.toString());
                        imageItem.time = (System.currentTimeMillis());
                        // Dimensions come from the capture-directory file, and this is so even
                        // when the item points at the public copy.
                        int[] size = MediaFileUtils.getImageSize(folderPath);
                        imageItem.width = size[0];
                        imageItem.height = size[1];
                        imageItem.mimeType = MimeType.JPEG.toString();
                        ArrayList<ImageItem> arrayList = new ArrayList<>();
                        arrayList.add(imageItem);
                        listener.onImagePickComplete(arrayList);
                    } else {
                        // The failure is reported through PickResultUtils, so a listener without
                        // the failure callback is simply not called.
                        PickResultUtils.notifyPickFailed(listener, PickerError.TAKE_PHOTO_FAILED.getCode());
                    }
                }
            });
        }
    }

    /**
     * 调用系统相机拍摄视频
     *
     * @param activity     activity
     * @param listener     拍摄视频成功回调
     * @param shotTitle    文件名
     * @param maxTime      最大时长
     * @param saveToPublic 是否保存到系统指定目录
     */
    public static void recordVideo(Activity activity, String shotTitle, long maxTime, boolean saveToPublic,
                                   OnImagePickCompleteListener listener) {
        // Unlike in takePhoto, the output path is built only after the capture check passes.
        if (CaptureCheck.canCapture(activity) && listener != null) {
            //视频路径
            String folderPath = MediaFileUtils.getCaptureDir(activity)
                    .getAbsolutePath() + File.separator + shotTitle + ".mp4";
            File file = new File(folderPath);
            Uri uri = PickerFileProvider.getUriForFile(activity, file);
            com.ypx.imagepicker.helper.launcher.PLauncher.init(activity).startActivityForResult(videoCaptureIntent(activity, uri, maxTime),
                    new com.ypx.imagepicker.helper.launcher.PLauncher.Callback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK && folderPath != null && folderPath.trim().length() != 0) {
                        UriPathInfo uriPathInfo;
                        if (saveToPublic) {
                            uriPathInfo = MediaFileUtils.saveToPublicDir(activity, folderPath, shotTitle, MimeType.MP4);
                            MediaScanUtils.scanFile(activity, uriPathInfo.absolutePath, null);
                        } else {
                            uriPathInfo = new UriPathInfo(uri, folderPath);
                        }
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = (uriPathInfo.absolutePath);
                        imageItem.setUriPath(uriPathInfo.uri.toString());
                        imageItem.time = System.currentTimeMillis();
                        imageItem.mimeType = MimeType.MP4.toString();
                        imageItem.setVideo(true);
                        // The duration is read from the capture-directory file and then formatted
                        // for display on the item.
                        imageItem.duration = MediaFileUtils.getVideoDuration(folderPath);
                        imageItem.setDurationFormat(TimeFormatUtils.formatDuration(imageItem.duration));
                        ArrayList<ImageItem> arrayList = new ArrayList<>();
                        arrayList.add(imageItem);
                        listener.onImagePickComplete(arrayList);
                    } else {
                        // Video failures are reported with the same photo-failure error code.
                        PickResultUtils.notifyPickFailed(listener, PickerError.TAKE_PHOTO_FAILED.getCode());
                    }
                }
            });
        }
    }
}
