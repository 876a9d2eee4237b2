// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// Picking hands back the newest images of the gallery folder that match the MIME types, at most maxCount.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public class MultiPickerBuilder {
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();

    MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        config.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        config.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        config.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        config.previewVideo = previewVideo;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        config.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        config.singlePickImageOrVideoType = singleType;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        config.singlePickWithAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        config.original = original;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        config.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        config.selectMode = selectMode;
        return this;
    }

    /** An empty pick counts as cancelled; otherwise the presenter may intercept before the listener gets the images. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        // YImagePicker opens a screen on which the user picks images. This stub shows no screen
        // and chooses by itself. It keeps config's column count, camera, preview and original
        // settings but reads none of them here; only maxCount and mimeTypes affect what is
        // returned.
        File[] files = ImagePicker.galleryDir(activity).listFiles();
        ArrayList<ImageItem> items = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                MimeType type = MimeType.of(file);
                if (items.size() < config.maxCount && file.isFile() && config.mimeTypes.contains(type)) {
                    items.add(ImagePicker.item(file, type));
                }
            }
        }
        if (items.isEmpty()) {
            ImagePicker.fail(listener, PickerError.CANCEL);
        } else if (!presenter.interceptPickerCompleteClick(activity, items, config)) {
            listener.onImagePickComplete(items);
        }
    }
}
