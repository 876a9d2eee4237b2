/*
 * Has the media scanner index one file, guessing its MIME type; the listener hears when it is
 * done.
 */
package app.pickerutils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanUtils {
    public static void scanFile(Context context, String path, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, listener);
    }
}
