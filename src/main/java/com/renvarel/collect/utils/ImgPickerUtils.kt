/*
 * Wraps camera capture and gallery selection behind runtime permission checks and hands callers a
 * list of strings. Each entry point checks permissions first. If any are missing, it shows a
 * PermissionFunctionDialog, and that dialog's action requests the permission set through
 * PermissionUtils. The flow continues to ImagePicker only when every permission is granted. Picker
 * results arrive as ImageItem objects and are turned into strings, preferring the item's uri over
 * its path. resolveFilePath can then map a content URI string to a file path through the
 * MediaStore DATA column.
 */
package com.renvarel.collect.utils

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.dialog.PermissionFunctionDialog
import com.renvarel.collect.dialog.PhotoSelectDialog
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

/**
 * @Desc ：拍照、相册选择工具类
 */
object ImgPickerUtils {

    /**
     * 检查拍照权限（相机及存储权限）
     */
    fun hasCameraPermission(activity: Activity): Boolean {
        val hasCamera = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Camera permission alone is not enough: capture also needs the storage check to pass, so
        // both results are ANDed.
        return hasCamera && hasStoragePermission(activity)
    }

    /**
     * 检查存储权限
     */
    fun hasStoragePermission(activity: Activity): Boolean {
        // The check depends on the SDK level. API 23 to 32 checks only WRITE_EXTERNAL_STORAGE, and
        // API 33 (TIRAMISU) and up requires all three READ_MEDIA_* permissions. Below 23 it
        // reports true, since runtime permissions do not exist there.
        val hasStorage = if (Build.VERSION.SDK_INT in 23..32) {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_MEDIA_AUDIO
            ) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_MEDIA_VIDEO
                    ) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
        return hasStorage
    }

    /**
     * Returns the full set requested before opening the camera: below API 33 that is CAMERA plus
     * READ and WRITE external storage, and from API 33 it is CAMERA plus the three media
     * permissions.
     */
    fun getRequiredPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
    }

    /** 从相册或相机选择 */
    fun pickPhotos(activity: Activity, mMaxCount: Int = 1, callBack: (MutableList<String>) -> Unit) {
        // The dialog reports the user's choice as an int: 0 starts the camera flow, 1 starts the
        // album flow with the in-grid camera hidden, and any other value does nothing.
        PhotoSelectDialog(activity) { type ->
            if (type == 0) {
                requestPermissionAndTakePhoto(activity, callback = callBack)
            } else if (type == 1) {
                requestPermissionAndChooseAlbum(activity, mMaxCount, false, callback = callBack)
            }
        }.show()
    }

    /**
     * 检查权限并处理权限申请
     * @param activity Activity 上下文
     */
    fun requestPermissionAndTakePhoto(
        activity: Activity,
        name: String? = null,
        isCopyInDCIM: Boolean = true,
        callback: (MutableList<String>) -> Unit
    ) {
        // 检查权限
        if (!hasCameraPermission(activity)) {
            // 权限未完全授予
            PermissionFunctionDialog(activity, 2) {
                // Requests the whole set, CAMERA included, even if only part of it was missing.
                // The camera opens only when every permission was granted; otherwise a toast is
                // shown and the callback is never called.
                PermissionUtils.permission(*ImgPickerUtils.getRequiredPermissions())
                    .callback { allGranted, _, _, _ ->
                        if (allGranted) {
                            // 权限授予成功，启动相机
                            takePhoto(activity, name, isCopyInDCIM) { result ->
                                callback(ArrayList<String>().apply { result.forEach { add(it.uri?.toString() ?: it.path ?: "") } })
                            }
                        } else {
                            ToastUtils.showTextToast("缺少必要权限")
                        }
                    }.request()
            }.show()
        } else {
            // 权限已完全授予，直接启动相机
            takePhoto(activity, name, isCopyInDCIM) { result ->
                callback(ArrayList<String>().apply { result.forEach { add(it.uri?.toString() ?: it.path ?: "") } })
            }
        }
    }

    /**
     * 启动相机拍摄照片
     * @param activity Activity 上下文
     */
    fun takePhoto(activity: Activity, name: String? = null, isCopyInDCIM: Boolean = true, callBack: (ArrayList<ImageItem>) -> Unit) {
        // Passes name and isCopyInDCIM straight through and forwards the picker's list unchanged,
        // leaving the string mapping to callers.
        ImagePicker.takePhoto(activity, name, isCopyInDCIM) { result ->
            callBack(result)
        }
    }

    /**
     * 从相册选择图片
     * @param activity Activity 上下文
     * @param mMaxCount 最大选择数量
     * @param callBack 回调
     */
    fun chooseImages(activity: Activity, mMaxCount: Int = 1, isShowCamera: Boolean = true, callBack: (MutableList<ImageItem>) -> Unit) {
        // Builds a multi-select picker limited to image mime types, with a 4-column grid and at
        // most mMaxCount items. Preview and the original-image option are on, but original is off
        // by default. The returned list is copied into a MutableList before calling back.
        ImagePicker.withMulti(WeChatPresenter())
            .setMaxCount(mMaxCount)  // 最大选择数
            .setColumnCount(4)
            .mimeTypes(MimeType.ofImage())// 图片类型
            .showCamera(isShowCamera)  // 是否显示相机
            .setPreview(true)
            .setPreviewVideo(true)
            .setVideoSinglePick(true)
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(false)
            .setOriginal(true)
            .setDefaultOriginal(false)
            .setSelectMode(0)
            .pick(activity, OnImagePickCompleteListener { list ->
                callBack(list.toMutableList())
            })
    }

    /**
     * 检查权限并从相册选择图片
     * @param activity Activity 上下文
     * @param mMaxCount 最大选择数量
     * @param isShowCamera 是否显示相机按钮
     * @param callback 回调，返回选择的图片URL列表
     */
    fun requestPermissionAndChooseAlbum(
        activity: Activity,
        mMaxCount: Int = 1,
        isShowCamera: Boolean = true,
        callback: (MutableList<String>) -> Unit
    ) {
        // Shared by both branches below; it is filled from the picked items and then passed to the
        // callback itself.
        val result = ArrayList<String>()
        // 检查权限
        if (!hasStoragePermission(activity)) {
            // 权限未完全授予
            PermissionFunctionDialog(activity, 1) {
                // 请求存储权限
                PermissionUtils
                    .permission(
                        *if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // Unlike getRequiredPermissions, this set leaves out CAMERA, so the
                            // album flow asks only for storage or media access.
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                        } else {
                            arrayOf(
                                Manifest.permission.READ_MEDIA_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                        }
                    )
                    .callback { allGranted, _, _, _ ->
                        if (allGranted) {
                            // 权限授予成功，启动相册
                            chooseImages(activity, mMaxCount, isShowCamera) { images ->
                                images.forEach {
                                    // Each item becomes its uri string, or its path when uri is
                                    // null, or an empty string when both are null, so the result
                                    // has one entry per picked item.
                                    result.add(it.uri?.toString() ?: it.path ?: "")
                                }
                                callback(result)
                            }
                        } else {
                            // On denial the callback is not invoked at all, so callers receive no
                            // empty list.
                            ToastUtils.showTextToast("缺少必要权限")
                        }
                    }.request()
            }.show()
        } else {
            // 权限已完全授予，直接启动相册
            chooseImages(activity, mMaxCount, isShowCamera) { images ->
                images.forEach {
                    result.add(it.uri?.toString() ?: it.path ?: "")
                }
                callback(result)
            }
        }
    }

    /**
     * 从URL获取文件路径
     */
    fun resolveFilePath(url: String): String {
        var path: String = url
        // Only content URIs are looked up; any other string, such as a plain file path, is
        // returned as given.
        if (ImgLoadUtil.isContentUri(url)) {
            val resolver: ContentResolver = MyApp.getInstance().getContentResolver()
            val cursor: Cursor? =
                resolver.query(Uri.parse(url), arrayOf<String>(MediaStore.Images.ImageColumns.DATA), null, null, null)
            // A null cursor or one with no rows leaves path equal to url. getColumnIndexOrThrow
            // throws if the DATA column is absent, and the finally block still closes the cursor
            // in that case.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA))
                    }
                } finally {
                    cursor.close()
                }
            }
        }
        return path
    }
}
