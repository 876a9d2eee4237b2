/*
 * Compresses and uploads a batch of images for one id, reporting every result to a single
 * callback. uploadImg resolves the paths, then starts one IO task per image. Images at or above
 * the size limit are first rotated by their EXIF angle and re-encoded as JPEG into a temp folder;
 * smaller ones are sent as they are. Results are awaited in input order and passed to the
 * callback, then the temp copies are deleted. pendingPaths stops a second batch for the same id
 * from starting while one is running.
 */
package com.renvarel.collect.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import app.api.ApiRepository
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.bean.UploadSingleImg
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.ImgPickerUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片压缩与上传
 */
class UploadImgViewModel : BaseViewModel() {

    /**
     * 按 id 记录正在上传的图片路径
     */
    private val pendingPaths = HashMap<String, List<String>>()

    companion object

    /**
     * 获取一个图片文件的存储路径
     */
    private fun getTempFile(fileName: String, stuff: String): File {
        // Lives under the app's external Pictures directory, so no storage permission is needed;
        // mkdirs does nothing if the folder already exists.
        val rootDir = File(
            MyApp.getInstance().getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ), "${File.separatorChar}temp_upload"
        )
        rootDir.mkdirs()
        // The same name and extension always map to the same file, which lets uploadImg find the
        // copy again for cleanup.
        return File(rootDir, File.separatorChar + fileName + "." + stuff)
    }

    /**
     * Returns null on any exception, including decode or write failures, so uploadImg can turn a
     * failed compression into a result instead of a crash.
     */
    private suspend fun saveImgToTempDir(path: String, quality: Int, fileName: String, stuff: String): File? {
        return try {
            quality.toString()

            withContext(Dispatchers.IO) {
                val degree = getExifRotation(path)
                val matrix = Matrix()
                matrix.postRotate(degree.toFloat())
                val bm = BitmapFactory.decodeFile(path)
                // With no rotation, createBitmap may return the same object as bm, which is why
                // the cleanup below compares references before recycling.
                val myBmp = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, false)
                val saveFile: File = getTempFile(fileName, stuff)
                // Any leftover copy from an earlier run is replaced.
                if (saveFile.exists()) {
                    saveFile.delete()
                    saveFile.createNewFile()
                }
                val fos = FileOutputStream(saveFile)
                try {
                    myBmp.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                    fos.flush()
                } finally {
                    // Recycling bm first could free pixels that myBmp still uses.
                    if (myBmp !== bm) myBmp.recycle()
                    bm.recycle() //记得释放资源，否则会内存溢出
                    fos.close()
                }
                saveFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 上传图片
     */
    fun uploadImg(
        id: String,
        path: List<String>,
        oneImgSize: Int = 2 * 1024 * 1024,
        callback: (List<BaseResp<UploadSingleImg?>>) -> Unit
    ) {

        if (path.isNullOrEmpty()) return
        // A second call for an id that is still uploading returns silently, and its callback never
        // runs.
        if (pendingPaths[id]?.isNotEmpty() == true) return
        pendingPaths[id] = path

        // The error events and the callback run on the main dispatcher; only file work and uploads
        // go to IO.
        viewModelScope.launch(Dispatchers.Main) {
            error.value = MultipleHandleEvent("start_upload_img")
            try {
                val paths1 = ArrayList<String>()
                withContext(Dispatchers.IO) {
                    path.forEach {
                        paths1.add(ImgPickerUtils.resolveFilePath(it))
                    }
                }

                // Each resolved path is kept with its task so its response can be tagged with the
                // path afterwards.
                val dms = ArrayList<Pair<String, Deferred<BaseResp<UploadSingleImg?>>>>()

                paths1.forEach {
                    val async = async(Dispatchers.IO) {
                        val fileFormat = File(it)
                        // Quality is the limit's share of the file size, e.g. a 2 MiB limit and a
                        // 4 MiB file give 2097152*100/4194304 = 50.
                        var fileUpload = if (fileFormat.length() >= oneImgSize) {
                            saveImgToTempDir(
                                it,
                                (oneImgSize * 100 / fileFormat.length()).toInt(),
                                it.substringAfterLast("/"),
                                File(it).extension
                            )
                        } else {
                            fileFormat
                        }

                        // A failed compression yields this response in place of an upload, so the
                        // list stays aligned with the input.
                        if (fileUpload == null) return@async BaseResp<UploadSingleImg?>("000000")

                        wrapperNet {
                            ApiRepository.uploadImage(fileUpload)
                        }

                    }

                    dms.add(Pair(it, async))
                }

                val temp = ArrayList<BaseResp<UploadSingleImg?>>()

                // Awaiting in list order keeps the results in the same order as path, even though
                // uploads finish in any order.
                dms.forEach {
                    var await = it.second.await()
                    // When content is null, the location is not set.
                    await.content?.location = it.first
                    temp.add(await)
                }

                error.value = MultipleHandleEvent("end_upload_img")

                callback.invoke(temp)

                // Runs only after the callback; an exception skips it, and the finally block still
                // clears the id.
                paths1.forEach {
                    val file = getTempFile(it.substringAfterLast("/"), File(it).extension)
                    if (file.isFile) {
                        file.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error.value = MultipleHandleEvent("error_upload_img")
            } finally {
                pendingPaths.remove(id)
            }
        }
    }


    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    private fun getExifRotation(path: String): Int {
        try {
            val exifInterface = ExifInterface(path)
            // Only the three rotate values map to an angle; flip, transpose and unknown values all
            // give 0, as does an unreadable file.
            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            var rotation = 0
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270
            } else if (orientation == ExifInterface.ORIENTATION_NORMAL) {
                rotation = 0
            }
            return rotation
        } catch (ex: IOException) {
            return 0
        }

    }
}
