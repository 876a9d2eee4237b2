/*
 * Converts files into URIs that can be handed to other apps. From API 24 it uses a FileProvider
 * URI built with a static authority that setAuthority must supply first. On older versions it uses
 * a plain file URI.
 */
package com.renvarel.collect.business.mine.contract.h5;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUriUtils {

    public static String authority;

    /**
     * 支持api24
     */
    public static Uri getFileUri(File file, Context act){
        Uri outputUri;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            outputUri = getProviderUri(file, act);
        }else{
            outputUri = Uri.fromFile(file);
        }
        return outputUri;
    }

    public static Uri getFileUriFromPath(String path, Context act){
        return getFileUri(new File(path), act);
    }

    public static Uri getProviderUri(File file, Context act){
        // This uses whatever authority was last set. If setAuthority was never called, it is null.
        return FileProvider.getUriForFile(act, authority, file);
    }

    public static void setAuthority(String authority) {
        FileUriUtils.authority = authority;
    }
}
