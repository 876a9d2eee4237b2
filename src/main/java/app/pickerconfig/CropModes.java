package app.pickerconfig;

/** Crop modes of a picked image: fit the whole image in the crop box, or fill the box around it with a background. */
public class CropModes {
    public static final int FIT_CENTER = 2;
    public static final int WITH_BACKGROUND = 4;
}
