/*
 * Writes the last detection frames as JPEG files into a folder and wraps a file as a multipart
 * part for upload.
 */
package com.pingan.pabrlib.helper;

import android.graphics.Bitmap;

import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.pabrlib.util.FileUtils;
import com.pingan.pabrlib.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class ZipUtils {
    /** Saves up to frameNum of the last frames as JPEG into the error-image folder, which FileUtils.getZip packs. */
    static String savePictureAsZip(List<PaFaceDetectFrame> frames, int frameNum, int maxUploadCount) {
        String dir = FileUtils.generalErrImagePath();
        new File(dir).mkdirs();
        // With 10 frames and frameNum 3, from is 7 and frames 7 to 9 are saved; a frameNum of 0 or
        // less still saves the last frame.
        int from = Math.max(0, frames.size() - Math.max(1, frameNum));
        for (int i = from; i < frames.size(); i++) {
            Bitmap bitmap = frames.get(i).bitmap;
            // Frames without a bitmap are skipped, so fewer than frameNum files may be written.
            if (bitmap == null) continue;
            // Files are named by list index, so a later call overwrites files with the same index.
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                // A failed write is logged and the loop goes on to the next frame.
                Log.e(e);
            }
        }
        return dir;
    }

    static MultipartBody.Part getFileBody(String path) {
        File file = new File(path);
        // Sent as application/octet-stream under the form field "file", with the file's own name.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.parse("application/octet-stream")));
    }
}
