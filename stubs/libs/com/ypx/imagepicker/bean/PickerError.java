// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
package com.ypx.imagepicker.bean;

public enum PickerError {
    CANCEL(1),
    TAKE_PHOTO_FAILED(2);

    private final int code;

    PickerError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static PickerError valueOf(int code) {
        for (PickerError error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return null;
    }
}
