// Stand-in for YImagePicker (com.ypx.imagepicker), which no registry serves: only the members this app calls.
package com.ypx.imagepicker.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ProgressSceneEnum;

import java.util.ArrayList;

import executor.CameraExecutor;
import executor.LoadCompleteCallback;
import folder.FolderItem;
import ui.UiConfig;

public interface IPickerPresenter {
    void displayImage(View view, ImageItem item, int size, boolean isThumbnail);

    boolean interceptPickerCompleteClick(Activity activity, ArrayList<ImageItem> selectedList,
                                         BaseSelectConfig selectConfig);

    boolean interceptCameraClick(Activity activity, CameraExecutor executor);

    boolean interceptItemClick(Activity activity, ImageItem imageItem, ArrayList<ImageItem> selectList,
                               ArrayList<ImageItem> originSelectList, BaseSelectConfig selectConfig,
                               FolderItem folderItem, boolean isChecked, LoadCompleteCallback loadCompleteCallback);

    boolean interceptPickerCancel(Activity activity, ArrayList<ImageItem> originSelectList);

    void tip(Context context, String msg);

    void overMaxCountTip(Context context, int maxCount);

    DialogInterface showProgressDialog(Activity activity, ProgressSceneEnum scene);

    UiConfig getUiConfig(Context context);
}
