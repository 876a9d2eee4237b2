/*
 * Forwards image loading to the picker presenter and does nothing when the presenter is null. Only
 * non-grid views without high-quality preview pass the item's over-2K flag; every other case
 * passes false.
 */
package app.picker;

import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImageDisplayHelper {
    public static void displayImage(boolean gridRecyclerView,
                                    ImageView iv, IPickerPresenter presenter, ImageItem item) {
        // 超过2k限制加载小图
        if (presenter != null) {
            if (!gridRecyclerView && !com.ypx.imagepicker.ImagePicker.isPreviewWithHighQuality()) {
                presenter.displayImage(iv, item, iv.getWidth(), item.isOver2KImage());
            } else {
                presenter.displayImage(iv, item, iv.getWidth(), false);
            }
        }
    }
}
