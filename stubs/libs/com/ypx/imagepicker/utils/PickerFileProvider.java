// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// The app's manifest declares it with authority "${applicationId}.picker.fileprovider".
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class PickerFileProvider extends FileProvider {
    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + ".picker.fileprovider", file);
    }
}
