/*
 * Saves bitmaps as PNG files named by goods id in the app's external pictures folder, and shares a
 * file through a send intent aimed at one fixed package. getShareImageFile gives the path that
 * saveImgToDir writes to. shareFile builds a content or file URI, and getVersionCode reads the
 * target package's version, which decides whether the send fields are applied again. Errors are
 * logged, and sharing failures show a toast.
 */
package com.renvarel.collect.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.renvarel.collect.app.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

object SharedImgUtils {

    fun getShareImageFile(goodsId: Int, stuff: String): File {
        val saveDir = File(
            MyApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            File.separatorChar.toString() + "goods_share"
        )
        saveDir.mkdirs()
        return File(
            saveDir,
            "" + File.separatorChar + "" + goodsId + "." + stuff
        )
    }

    suspend fun saveImgToDir(bitmap: Bitmap, goodsId: Int, stuff: String) {
        try {
            withContext(Dispatchers.IO) {
                val file = getShareImageFile(goodsId, stuff)
                if (file.exists()) {
                    file.delete()
                    file.createNewFile()
                }
                // Always writes PNG at quality 100, whatever extension stuff gave.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    out.flush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getVersionCode(context: Context, pckName: String): Int {
        try {
            val pckInfo = context.packageManager.getPackageInfo(pckName, 0)
            // Returns 0 when the package is not installed, because the lookup throws and the catch
            // falls through.
            return pckInfo?.versionCode ?: 0
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun shareFile(context: Context, file: File) {
        val shareMP = Intent().apply {
            setPackage("com.tencent.mm")
            action = Intent.ACTION_SEND
            type = "application/pdf"
        }

        try {
            val pdfFileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.N
            ) {
                FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            } else {
                Uri.fromFile(file)
            }
            shareMP.putExtra(Intent.EXTRA_STREAM, pdfFileUri)
            shareMP.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            if (getVersionCode(context, "com.tencent.mm") > 1380) {
                shareMP.action = Intent.ACTION_SEND
                shareMP.putExtra(Intent.EXTRA_STREAM, pdfFileUri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Because setPackage fixes the target, this is null when that app is missing, and a
            // toast is shown instead of the chooser.
            if (shareMP.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(shareMP, "Share"))
            } else {
                ToastUtils.postTextToast("未查询到可分享的应用")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.postTextToast("分享文件失败")
        }
    }
}
