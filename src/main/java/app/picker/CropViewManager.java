/*
 * Keeps one crop view per selected image so that crop state survives switching between images, and
 * shows the active view centred in a square container. createCropView reuses a cached view or
 * builds and loads a new one, but it does not cache that view, so callers must store it with
 * cacheCropView. showCropViews lays out the other cached views in a hidden container.
 * saveCroppedImages later renders each cached view to a JPEG and records the file on its item.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.pickerconfig.CropModes;
import app.pickerutils.MediaFileUtils;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.widget.cropimage.CropImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 管理CropImageView的缓存、创建、显示。
public class CropViewManager {
    /**
     * Lookups rely on ImageItem's equals and hashCode, so two items that compare equal share one
     * crop view.
     */
    public HashMap<ImageItem, CropImageView> cropViewCache = new HashMap<>();
    public CropImageView currentCropView;
    /**
     * The container is held weakly so the manager does not keep it alive; getContainer returns
     * null once it has been collected.
     */
    public WeakReference<ViewGroup> containerRef;

    public CropViewManager(@NonNull ViewGroup container) {
        this.containerRef = new WeakReference<>(container);
    }

    public final ViewGroup getContainer() {
        return containerRef != null && containerRef.get() != null ?
                containerRef.get() : null;
    }

    /**
     * The first view stored for an item wins and later calls for the same item are ignored, so
     * replacing a view requires removeCropView first.
     */
    public void cacheCropView(CropImageView cropView, ImageItem item) {
        if (!cropViewCache.containsKey(item)) {
            cropViewCache.put(item, cropView);
        }
    }

    public ArrayList<ImageItem> saveCroppedImages(List<ImageItem> selectImages, int cropMode) {
        for (ImageItem imageItem : selectImages) {
            CropImageView cropImageView = cropViewCache.get(imageItem);
            if (cropImageView == null) {
                continue;
            }
            cropImageView.requestLayout();
            // The bitmap style follows the item's current crop mode, which is read before the
            // cropMode argument overwrites it below.
            Bitmap bitmap = imageItem.getCropMode() == CropModes.WITH_BACKGROUND ?
                    cropImageView.generateCropBitmapFromView(-1) : cropImageView.generateCropBitmap();
            String resultUrl = MediaFileUtils.saveBitmap(cropImageView.getContext(), bitmap,
                    "crop_" + System.currentTimeMillis(),
                    Bitmap.CompressFormat.JPEG);
            // Any earlier crop file for the item is deleted before the new path is stored, so only
            // the latest crop stays on disk.
            if (imageItem.getCropUrl() != null && imageItem.getCropUrl().length() > 0) {
                File file = new File(imageItem.getCropUrl());
                file.delete();
            }
            imageItem.setCropUrl(resultUrl);
            imageItem.setCropMode(cropMode);
            imageItem.setPress(false);
        }
        // Returns the same list it was given, edited in place; the cast throws ClassCastException
        // unless the caller passed an ArrayList.
        return (ArrayList<ImageItem>) selectImages;
    }

    public CropImageView createCropView(Context context, ImageItem imageItem, int size, IPickerPresenter presenter, CropLoadCallback callback) {
        Activity activity = (Activity) context;
        if (cropViewCache.containsKey(imageItem) && cropViewCache.get(imageItem) != null) {
            currentCropView = cropViewCache.get(imageItem);
        } else {
            currentCropView = new CropImageView(context);
            currentCropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            currentCropView.enable();
            currentCropView.setMaxScale(7f);
            currentCropView.setCanShowTouchLine(true);
            currentCropView.setShowImageRectLine(true);

            // When the item's size is unknown, the load listener fills it in from the decoded
            // image and then fires the callback. An item whose size is already known never
            // triggers the callback.
            if (imageItem.width == 0 || imageItem.height == 0) {
                currentCropView.setOnImageLoadListener(new CropImageView.OnImageLoadListener() {
                    @Override
                    public void onImageLoaded(float x, float y) {
                        imageItem.width = (int) x;
                        imageItem.height = (int) y;
                        if (callback != null) {
                            callback.onLoaded();
                        }
                    }
                });
            }
            ImageDisplayHelper.displayImage(true, currentCropView, presenter, imageItem);
        }

        if (getContainer() != null) {
            getContainer().removeAllViews();
            // A view can have only one parent, so a cached view still attached elsewhere, such as
            // to the shot container, is detached before it is added here.
            if (currentCropView.getParent() != null) {
                ((ViewGroup) currentCropView.getParent()).removeView(currentCropView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            getContainer().addView(currentCropView, params);
        }
        return currentCropView;
    }

    public void showCropViews(ImageItem currentItem, List<ImageItem> selectItems, ViewGroup shotContainer, boolean isCropCenter, CropViewCallback callback) {
        shotContainer.removeAllViews();
        shotContainer.setVisibility(View.VISIBLE);
        for (ImageItem item : selectItems) {
            if (item == currentItem) {
                continue;
            }
            CropImageView cropImageView = cropViewCache.get(item);
            if (cropImageView != null) {
                shotContainer.addView(cropImageView);
                if (callback != null) {
                    callback.onViewReady(cropImageView);
                }
                if (isCropCenter) {
                    item.setCropMode(CropModes.FIT_CENTER);
                    cropImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                cropViewCache.put(item, cropImageView);
            }
        }
        // INVISIBLE rather than GONE keeps the views measured and laid out while they are not
        // drawn.
        shotContainer.setVisibility(View.INVISIBLE);
    }

    public void removeCropView(ImageItem imageItem) {
        cropViewCache.remove(imageItem);
    }

    public interface CropViewCallback {
        void onViewReady(CropImageView cropImageView);
    }

    public interface CropLoadCallback {
        void onLoaded();
    }
}
