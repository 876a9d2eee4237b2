// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
package com.ypx.imagepicker.bean;

import java.io.File;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4");

    private final String mimeType;
    private final List<String> suffixes;

    MimeType(String mimeType, String... suffixes) {
        this.mimeType = mimeType;
        this.suffixes = Arrays.asList(suffixes);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    /** The type a file's suffix names, or null. */
    public static MimeType of(File file) {
        String name = file.getName();
        String suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (MimeType type : values()) {
            if (type.suffixes.contains(suffix)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
