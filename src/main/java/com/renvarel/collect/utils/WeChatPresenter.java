/*
 * Customises the image picker. It loads thumbnails with Glide, confirms cancellation with a
 * dialog, opens the camera directly, shows tips as centred toasts and shows progress dialogs. It
 * also supplies a green-themed UI config with a dark item background. The picker calls these
 * methods; the intercept methods that return false take no action of their own.
 */
package com.renvarel.collect.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.ProgressSceneEnum;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXItemView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WeChatPresenter implements IPickerPresenter {
    @Override
    public void displayImage(
            View imageView,
            ImageItem image,
            int overrideSize,
            boolean isGif) {
        // GIFs decode as RGB_565 at overrideSize; other images decode as ARGB_8888 at their
        // original size.
        RequestOptions options = new RequestOptions()
                .format(isGif ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        // A content Uri is preferred when the item has one; otherwise the file path string is
        // loaded.
        Object priView = image.getUri() != null ? image.getUri() : image.path;
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())
                .load(priView)
                .apply(options)
                .override(isGif ? overrideSize : Target.SIZE_ORIGINAL);
        // The cast requires the passed view to be an ImageView; any other View throws
        // ClassCastException.
        requestBuilder.into((ImageView) imageView);
    }

    @Override
    public boolean interceptPickerCompleteClick(
            Activity context,
            ArrayList<ImageItem> selectedList,
            BaseSelectConfig selectConfig
    ) {
        // 拦截选取完成点击事件
        return false;
    }

    /**
     * A null or destroyed activity returns false without opening anything; otherwise the camera is
     * opened through the callback and true is returned.
     */
    @Override
    public boolean interceptCameraClick(@Nullable final Activity target, final executor.CameraExecutor callback) {
        // 拦截相机点击事件
        if (target == null || target.isDestroyed()) {
            return false;
        }
        callback.openCamera();
        return true;
    }

    @Override
    public boolean interceptItemClick(
            @Nullable Activity context,
            ImageItem imageItem,
            ArrayList<ImageItem> selectList,
            ArrayList<ImageItem> originSelectList,
            BaseSelectConfig selectConfig,
            folder.FolderItem folderItem,
            boolean isChecked,
            @Nullable executor.LoadCompleteCallback loadCompleteCallback
    ) {
        // 拦截item点击事件
        return false;
    }

    @Override
    public boolean interceptPickerCancel(
            Activity context,
            ArrayList<ImageItem> originSelectList) {
        // 拦截取消选取
        if (context == null || context.isFinishing() || context.isDestroyed()) {
            return false;
        }
        Context ctx = new WeakReference<>(context).get();
        AlertDialog.Builder materialDialog = new AlertDialog.Builder(ctx);
        materialDialog.setMessage("是否放弃选择？");

        // Yes dismisses the dialog and finishes the picker activity; No only dismisses it, so the
        // user stays in the picker.
        materialDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                context.finish();
            }
        });
        materialDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        materialDialog.create().show();
        // Returning true means cancellation now waits on the user's answer in the dialog.
        return true;
    }

    @Override
    public void tip(Context ctx,String msg) {
        // A null context suppresses the tip; otherwise the message is toasted centred, and ctx
        // itself is not passed to ToastUtils.
        if (ctx == null) {
            return;
        }

        ToastUtils.INSTANCE.postTextToast(msg, Gravity.CENTER);
    }

    @Override
    public void overMaxCountTip(Context context, int maxCount) {
        // 已达到最大图片选取数
        tip(context,"最多选择" + maxCount + "个文件");
    }

    @Override
    public DialogInterface showProgressDialog(
            @Nullable Activity activity,
            ProgressSceneEnum proScene) {
        // 用于显示处理进度弹框

        return ProgressDialog.show(activity, null, proScene == ProgressSceneEnum.crop ? "正在剪裁..." : "正在加载...");
    }

    @Override
    public ui.UiConfig getUiConfig(Context context) {
        // 微信主题配置
        ui.UiConfig uiConfig = new ui.UiConfig();


        uiConfig.setThemeColor(Color.parseColor("#09C768"));

        uiConfig.setShowNumber(true);
        uiConfig.setBottomBarColor(Color.parseColor("#f5f5f5"));
        uiConfig.setBottomBarTextColor(Color.BLACK);
        uiConfig.setControlTextColor(Color.BLACK);
        uiConfig.setStatusBarTextColor(Color.BLACK);
        // The top bar height starts at 0 and is replaced with 100dp below only when a context is
        // given.
        uiConfig.setTopBarHeight(0);
        uiConfig.setStatusBarMode(2);
        uiConfig.setStatusBarColor(Color.BLACK);

        if (context != null) {
            uiConfig.setTopBarHeight(util.SizeUtils.dpToPx(context, 100));
        }

        // Every provider override delegates to the default implementation except getItemView.
        uiConfig.setUiProvider(new ui.UiProvider() {
            @Override
            public PickerControllerView getTitleBar(Context context) {
                return super.getTitleBar(context);
            }

            @Override
            public PickerFolderItemView getFolderItemView(Context context) {
                return super.getFolderItemView(context);
            }

            @Override
            public PickerItemView getItemView(Context context) {
                // The cast assumes the default item view is a WXItemView; it is then given a dark
                // background.
                final WXItemView wxItemView = (WXItemView) super.getItemView(context);
                wxItemView.setBackgroundColor(Color.parseColor("#303030"));
                return wxItemView;
            }

            @Override
            public PreviewControllerView getPreviewControllerView(Context context) {
                return super.getPreviewControllerView(context);
            }

            @Override
            public SingleCropControllerView getSingleCropControllerView(Context context) {
                return super.getSingleCropControllerView(context);
            }

            @Override
            public PickerControllerView getBottomBar(Context context) {
                return super.getBottomBar(context);
            }
        });
        return uiConfig;
    }
}
