// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
// The crop is what the view shows: its image as scaled into the view's bounds. Zoom gestures and guide lines are not rebuilt.
package com.ypx.imagepicker.widget.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public interface OnImageLoadListener {
        void onImageLoaded(float width, float height);
    }

    private OnImageLoadListener onImageLoadListener;

    public CropImageView(Context context) {
        super(context);
    }

    public void setOnImageLoadListener(OnImageLoadListener listener) {
        onImageLoadListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (onImageLoadListener != null && drawable != null) {
            onImageLoadListener.onImageLoaded(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public void enable() {
    }

    public void setMaxScale(float maxScale) {
    }

    public void setCanShowTouchLine(boolean show) {
    }

    public void setShowImageRectLine(boolean show) {
    }

    public Bitmap generateCropBitmap() {
        return generateCropBitmapFromView(Color.TRANSPARENT);
    }

    public Bitmap generateCropBitmapFromView(int backgroundColor) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        draw(canvas);
        return bitmap;
    }
}
