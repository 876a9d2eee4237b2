// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// The options a picker builder collects; this stand-in acts on maxCount and mimeTypes.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.EnumSet;
import java.util.Set;

public class BaseSelectConfig {
    public int maxCount = 1;
    public int columnCount;
    public int selectMode;
    public Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    public boolean showCamera;
    public boolean preview;
    public boolean previewVideo;
    public boolean original;
    public boolean defaultOriginal;
    public boolean singlePickImageOrVideoType;
    public boolean singlePickWithAutoComplete;
    public boolean videoSinglePick;
}
