/*
 * Downloads a PDF over HTTP into one fixed file under the app's external pictures folder, then
 * renders every page into one tall bitmap. loadPdf streams the response body into the file from
 * getPdfFile and closes it. It then calls readPdf, which scales each page to 1080 px wide and
 * passes the page bitmaps and their summed height to stitchBitmaps. All work runs on the IO
 * dispatcher, and any exception in loadPdf yields null.
 */
package com.renvarel.collect.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.Environment
import android.os.ParcelFileDescriptor
import com.renvarel.collect.app.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.BufferedSink
import okio.buffer
import okio.sink
import java.io.File
import java.util.concurrent.TimeUnit

object PdfUtil {
    private const val FILE_NAME = "77777777.pdf"
    /**
     * Shared by every download, so these timeouts apply to all calls of loadPdf.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .readTimeout(70, TimeUnit.SECONDS)
        .connectTimeout(70, TimeUnit.SECONDS)
        .writeTimeout(360, TimeUnit.SECONDS).build()

    /**
     * Stacks the bitmaps top to bottom on a 1080-wide canvas. totalHeight must equal the sum of
     * their heights, or the bottom is clipped or left blank. For example, two 1397 px pages need
     * 2794, an ARGB_8888 buffer of about 12 MB.
     */
    private fun stitchBitmaps(bitmaps: List<Bitmap>, totalHeight: Int): Bitmap {
        val w = 1080
        val h = totalHeight
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        var top = 0f

        for (bt in bitmaps) {
            canvas.drawBitmap(bt, 0f, top, null)
            top += bt.height
        }
        canvas.save()
        canvas.restore()

        return bitmap
    }

    fun getPdfFile(): File {
        val saveDir = File(
            MyApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            File.separatorChar.toString() + "pdf"
        )
        saveDir.mkdirs()
        // Every call returns the same path, so each download overwrites the previous file.
        return File(saveDir, File.separatorChar.toString() + FILE_NAME)
    }

    private suspend fun readPdf(file: File): Bitmap? = withContext(Dispatchers.IO) {
        val fileDescriptor: ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        // Once built, PdfRenderer owns the descriptor and closes it along with itself, so the
        // descriptor is closed here only when construction fails.
        val pdfRenderer = try {
            PdfRenderer(fileDescriptor)
        } catch (e: Exception) {
            fileDescriptor.close()
            throw e
        }
        try {

        val totalCount = pdfRenderer.pageCount
        if (totalCount <= 0) {
            return@withContext null
        }
        val bitmapList = arrayListOf<Bitmap>()
        var totalHeight = 0;
        for (i in 0 until totalCount) {
            // Only one page may be open at a time, so the finally below must close this page
            // before the next openPage.
            val page: PdfRenderer.Page = pdfRenderer.openPage(i)
            try {

            // Keeps the page's aspect ratio at 1080 px wide: a 612×792 page gives a scale of about
            // 1.765 and a 1080×1397 bitmap.
            val scale = 1080 / page.width.toFloat()
            StringBuilder().append("------------> ").append(scale)
            StringBuilder().append(page.width).append(">>")
                .append(page.height)
            val bitmap: Bitmap = Bitmap.createBitmap(
                1080,
                (page.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            totalHeight += bitmap.height
            StringBuilder().append("============> bitmap ").append(scale)
            StringBuilder().append("height = ").append(bitmap.height).append(" total= ")
                .append(totalHeight)
            bitmapList.add(bitmap)
            } finally {
                page.close()
            }
        }

        return@withContext stitchBitmaps(bitmapList, totalHeight)
        } finally {
            pdfRenderer.close()
        }
    }

    suspend fun loadPdf(url: String): Bitmap? = withContext(Dispatchers.IO) {
        var sink: BufferedSink? = null
        try {
            val request = Request.Builder()
                .get()
                .url(url)
                .tag(url)
                .build()
            val response = httpClient.newCall(request).execute()
            val file = getPdfFile()
            sink = file.sink().buffer()
            response.body?.source()?.let {
                sink.writeAll(it)
            }
            // Closing flushes the buffer, so readPdf reads the complete file.
            sink.close()
            readPdf(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            sink?.close()
        }
    }
}
