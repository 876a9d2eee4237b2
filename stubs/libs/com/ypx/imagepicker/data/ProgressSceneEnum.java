// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
package com.ypx.imagepicker.data;

public enum ProgressSceneEnum {
    crop
}
