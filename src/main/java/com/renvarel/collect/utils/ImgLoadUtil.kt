package com.renvarel.collect.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片工具类
 */
object ImgLoadUtil {
    /** 计算采样率，仅返回 2^n 的整数 */
    fun calculateSampleSize(path: String, reqWidth: Int): Int {
        // Starts at 1, so an exception before the loop leaves the image undownsampled.
        var inSampleSize = 1
        try {
            val isContent = isContentUri(path)
            val options = BitmapFactory.Options().apply {
                // Only the dimensions are read; no pixel memory is allocated.
                inJustDecodeBounds = true
            }
            if (isContent) {
                MyApp.getInstance().contentResolver.openInputStream(Uri.parse(path))?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }
            } else {
                BitmapFactory.decodeFile(path, options)
            }

            // If the bounds decode fails, outWidth stays -1, so for a non-negative reqWidth the
            // loop never runs and 1 is returned.
            val width = options.outWidth
            // Example: width 4000 and reqWidth 1000 step through 1 and 2, then stop at 4, since
            // 4000/4 = 1000 is not greater.
            while (width / inSampleSize > reqWidth) {
                inSampleSize *= 2 // 仅支持 2^n 的整数采样
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inSampleSize
    }

    /**
     * The result is the bitmap decoded back from the last JPEG encoding, so it carries the quality
     * loss but keeps the same dimensions.
     */
    fun compressBitmap(bitmap: Bitmap, targetSizeKb: Int): Bitmap {
        val baos = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)

        // Quality steps 90, 80, … down to 10 at most, so the bytes can still exceed targetSizeKb;
        // integer kilobytes also let up to 1023 extra bytes pass.
        while (baos.toByteArray().size / 1024 > targetSizeKb && quality > 10) {
            baos.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        return BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().size)
    }


    fun decodeSampledBitmap(path: String, reqWidth: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            // The probe reads and closes its own stream, which is why a fresh stream is opened
            // below for the real decode.
            inSampleSize = calculateSampleSize(path, reqWidth)
        }
        return if (isContentUri(path)) {
            // Yields null when the resolver gives no stream.
            MyApp.getInstance().contentResolver.openInputStream(Uri.parse(path))?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } else {
            BitmapFactory.decodeFile(path, options)
        }
    }

    /**
     * 从给定的URL获取Bitmap和其文件大小。
     * 此方法在执行网络请求时会在后台线程（IO Dispatcher）中运行。
     *
     * @param path 要从中获取Bitmap的图片URL。
     * @return 一个Pair对象，其first值表示图片的文件大小（以字节为单位），
     *         second值表示加载的Bitmap对象。如果URL指向的不是一个HTTP URL，或者发生其他异常，
     *         则返回的Pair对象中，文件大小为0且Bitmap为null。
     */
    suspend fun getBitmapFromUrl(path: String): Pair<Int, Bitmap?> {
        return withContext(Dispatchers.IO) {
            try {
                // 打开HTTP连接
                val url = URL(path)
                // A non-HTTP scheme fails the cast and returns the empty pair without connecting.
                val conn = url.openConnection() as? HttpURLConnection ?: return@withContext Pair(0, null)
                // 连接到服务器
                conn.connect()
                try {
                    // 获取图片文件大小
                    val fileSize = conn.contentLength
                    // 读取图片数据
                    val input = if (fileSize > 0) BufferedInputStream(conn.inputStream, fileSize) else BufferedInputStream(conn.inputStream)
                    input.use {
                        val bitmap = BitmapFactory.decodeStream(input)
                        BitmapFactory.decodeStream(input)
                        conn.inputStream.close()
                        Pair(fileSize, bitmap)
                    }
                } finally {
                    // Runs whether the inner block succeeds or throws; a thrown exception then
                    // still reaches the outer catch.
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Pair(0, null)
            }
        }
    }


    fun isContentUri(url: String): Boolean {
        // Only the prefix is checked, case-sensitively.
        return url.startsWith("content://")
    }

    /**
     * 通用加载方法
     */
    @SuppressLint("CheckResult")
    fun loadImage(
        model: Any?,
        img: ImageView,
        placeholder: Int? = R.mipmap.icon_default,
        error: Int? = R.mipmap.icon_default,
    ) {
        val builder: RequestBuilder<Drawable> = Glide.with(img)
            .load(model)

        // The return values are ignored because Glide applies these options to the same builder,
        // which the CheckResult suppression acknowledges; passing null leaves that option unset.
        placeholder?.let { builder.placeholder(it) }
        error?.let { builder.error(it) }

        builder.into(img)
    }

    fun loadBitmap(
        context: Context,
        url: String,
        cacheable: Boolean,
        target: CustomTarget<Bitmap>
    ) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .skipMemoryCache(cacheable)// false允许内存缓存，true跳过内存缓存
            .into(target)
    }

    @SuppressLint("CheckResult")
    fun loadRoundedImage(
        iv: ImageView,
        url: String,
        dp: Float,
        placeholder: Int? = R.mipmap.icon_default,
        error: Int? = R.mipmap.icon_default,
    ) {
        val context = iv.context
        // The converted value is used as the corner radius in pixels.
        val pxRadius = ScreenUtils.dpToPx(context, dp)
        val radius = RoundedCorners(pxRadius)
        val requestOptions = RequestOptions().transform(radius)

        val finalUrl = if (isContentUri(url)) Uri.parse(url) else url

        val builder: RequestBuilder<Drawable> = Glide.with(context)
            .load(finalUrl)
            .apply(requestOptions)

        placeholder?.let { builder.placeholder(it) }
        error?.let { builder.error(it) }

        builder.into(iv)
    }

    fun saveBitmapToFile(context: Context, bitmap: Bitmap, relativePath: String): File? {
        return try {
            val directory = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), relativePath)
            // The result of mkdirs is ignored; if the directory is still missing, opening the
            // stream throws IOException and null is returned.
            directory.mkdirs()

            // Two saves in the same millisecond get the same name, and the second overwrites the
            // first.
            val fileName = "${System.currentTimeMillis()}.png"
            val file = File(directory, fileName)
            // PNG is lossless, so the quality value 100 has no effect.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    /**
     * 将Bitmap保存到相册系统相册中,提示使用协程
     *
     * 此函数在 IO 线程（Dispatcher.IO）中运行，以避免阻塞主线程，
     * 因为图片处理可能耗费较多资源。
     *
     * @param bitmap 需要保存的Bitmap对象
     */
    suspend fun saveImgToPhotoAlbum(bitmap: Bitmap) {
        try {
            withContext(Dispatchers.IO) {
                val resolver = MyApp.getInstance().contentResolver
                val values = ContentValues()
                // The row is inserted with empty values; a null Uri or a null stream is turned
                // into an exception so the failure toast is shown.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw Exception("uri is null ")
                val outputStream = resolver.openOutputStream(uri) ?: throw Exception("outputStream is null ")
                outputStream.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                    // Shown after compress returns and before the stream is closed.
                    ToastUtils.showTextToast("保存成功！")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showTextToast("保存失败！")
        }
    }


    //保存view成为bitmap
    fun captureView(view: View): Bitmap {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        // Copies whatever the view draws at this moment into the new bitmap.
        view.draw(canvas)
        return bitmap
    }


}
