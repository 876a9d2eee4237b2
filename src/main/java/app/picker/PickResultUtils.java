/*
 * Small helpers for ending a pick: reporting a failure code to the listener and closing an
 * Activity with a result code.
 */
package app.picker;

import android.app.Activity;

import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

/**
 * 选择结果处理工具类
 */
public class PickResultUtils {
    /**
     * 通知选择失败
     */
    public static void notifyPickFailed(OnImagePickCompleteListener listener, int errorCode) {
        // Listeners that are not OnImagePickCompleteListener2 have no failure callback and receive
        // nothing.
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2)listener).onPickFailed(
                    PickerError.valueOf(errorCode));
        }
    }

    /**
     * 通过Activity返回结果并finish
     * @param activity 当前Activity引用
     * @param resultCode 返回码（如OK/CANCELED）
     */
    public static void finishWithResult(Activity activity, int resultCode) {
        // The result is set before finish so that the calling screen receives it.
        activity.setResult(resultCode);
        activity.finish();
    }
}
