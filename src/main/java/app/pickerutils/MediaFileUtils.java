/*
 * Helpers for captured or picked media: a folder for captures, copying a file into the shared
 * MediaStore album, reading image bounds and video length, and writing a bitmap to disk.
 * saveBitmap writes into the folder that getCaptureDir returns. The copy, read and write helpers
 * catch their own failures and return a fallback value instead of throwing.
 */
package app.pickerutils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.UriPathInfo;
import com.ypx.imagepicker.utils.PickerFileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileUtils {
    /**
     * Uses the app's DCIM folder on external storage, or a DCIM folder under internal files when
     * that returns null. mkdirs does nothing if the folder already exists.
     */
    public static File getCaptureDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        return dir;
    }

    /** Copies the file into the shared album (Pictures or Movies); on failure the file itself is reported. */
    public static UriPathInfo saveToPublicDir(Context context, String path, String name, MimeType type) {
        // Only MP4 counts as video; every other type goes to the image collection and the Pictures
        // folder.
        boolean video = type == MimeType.MP4;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type.toString());
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        try {
            Uri uri = context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // Fills the row inserted above from the source file in 8 KB chunks; both streams
                // close before the URI is returned.
                try (InputStream in = new FileInputStream(path); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                return new UriPathInfo(uri, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when insert returns null or anything throws: the caller then gets a provider URI
        // for the original file, with the same path.
        return new UriPathInfo(PickerFileProvider.getUriForFile(context, new File(path)), path);
    }

    /** Width and height of an image file, 0 when it cannot be read. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the header, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A failed decode leaves negative sizes, which are clamped to 0, so an unreadable file
        // gives {0, 0}.
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The value is in milliseconds; a missing key gives 0, and a non-numeric value throws
            // into the catch, which also gives 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            // Runs on every path; a failure here is swallowed so it cannot replace the result.
            try { retriever.release(); } catch (Exception ignored) { }
        }
    }

    /** Writes the bitmap into the capture folder and returns its path, or "" when it cannot be written. */
    public static String saveBitmap(Context context, Bitmap bitmap, String name, Bitmap.CompressFormat format) {
        // Only PNG gets .png, every other format .jpg; an existing file with that name is
        // overwritten.
        File file = new File(getCaptureDir(context), name + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
