/*
 * Downloads a file over HTTP into a cache_file folder under the app's external downloads directory
 * and reports start, progress, completion and failure to registered listeners on the main thread.
 * download builds the target file, posts a start message and enqueues an OkHttp call. The call's
 * DownloadCallback either posts an error or streams the body to disk through writeBody. Every
 * event is a Message whose what code (1 start, 2 progress, 3 done, 4 error) and DownLoadMsg
 * payload pass through the main-looper DownloadHandler, and the listener list it reads is guarded
 * by synchronizing on the object itself.
 */
package com.renvarel.collect.utils

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.renvarel.collect.app.MyApp
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

object DownloadManager {

    /**
     * One client is shared by all downloads; the 70-second connect and read timeouts limit each
     * wait on the network, not the length of the whole transfer.
     */
    private val httpClient = OkHttpClient.Builder()
        .readTimeout(70, TimeUnit.SECONDS)
        .connectTimeout(70, TimeUnit.SECONDS)
        .writeTimeout(6 * 60, TimeUnit.SECONDS)
        .build()
    /**
     * Bound to the main looper in init, so listener callbacks run on the UI thread even though
     * OkHttp callbacks arrive on its worker threads.
     */
    private val handler: DownloadHandler
    /**
     * Changed only inside synchronized(this) and copied under the same lock before dispatch, so
     * listeners can be added or removed while a message is being handled.
     */
    private val listeners = mutableListOf<DownloadListener>()

    init {
        handler = DownloadHandler(Looper.getMainLooper())
    }

    /**
     * Handles the OkHttp result for one task; taskId tags every message it posts, and file is the
     * destination chosen by buildCacheFile.
     */
    private class DownloadCallback(
        private val taskId: Long,
        private val file: File,
    ) : Callback {
        /**
         * Network-level failures such as no connection or a timeout become a what=4 error message
         * that carries the exception text.
         */
        override fun onFailure(call: Call, e: IOException) {
            val message = Message()
            message.what = 4
            DownLoadMsg(taskId, null, null, "io异常1：${e.message}").apply {
                message.obj = this
            }
            handler.sendMessage(message)
        }

        /**
         * Runs on an OkHttp worker thread, so the disk write in writeBody also happens off the
         * main thread.
         */
        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                val message = Message()
                message.what = 4
                DownLoadMsg(taskId, null, null, "http异常：${response.code}").apply {
                    message.obj = this
                }
                handler.sendMessage(message)
                // This branch closes the response itself because writeBody, which closes the
                // stream in its finally block, is never reached.
                response.close()
                return
            }
            // An existing file is deleted and recreated empty before the new body is written.
            if (file.exists()) {
                file.delete()
                file.createNewFile()
            }
            writeBody(response, file, taskId)
        }
    }

    /**
     * 写入文件
     */
    private fun writeBody(response: Response, file: File, taskId: Long) {
        var `is`: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            // contentLength is -1 when the server sends no length, and longOrZero turns a null
            // body into 0; in both cases the check below skips progress messages.
            val totalLength = longOrZero(response.body?.contentLength())
            `is` = response.body?.byteStream()
            fos = FileOutputStream(file)
            var currentLength = 0
            val buf = ByteArray(10240)
            var len: Int
            // The loop reads 10 KiB at a time until read returns -1 and posts one progress message
            // per chunk when the total length is known.
            while ((`is`?.read(buf).intOrZero().also { len = it }) != -1) {
                fos.write(buf, 0, len)
                currentLength += len
                if (totalLength <= 0) continue
                // Progress is a float from 0 to 100; for example 20480 bytes read of 81920 gives
                // 25.0.
                val progress = currentLength * 100f / totalLength
                // 设置进度回调
                val message = Message()
                message.what = 2
                DownLoadMsg(taskId, null, progress, null).apply {
                    message.obj = this
                }
                handler.sendMessage(message)
            }
            fos.flush()
            // 下载完成
            val message = Message()
            // Completion is posted only after the whole stream has been copied and flushed, and it
            // carries the absolute path for listeners.
            message.what = 3
            DownLoadMsg(taskId, file.absolutePath, null, null).apply {
                message.obj = this
            }
            handler.sendMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = Message()
            message.what = 4
            DownLoadMsg(taskId, null, null, "io异常2：${e.message}").apply {
                message.obj = this
            }
            handler.sendMessage(message)
        } finally {
            `is`?.close()
            fos?.close()
        }
    }

    /**
     * 下载文件
     *
     * @param url 下载地址
     * @param name 本地文件名
     * @param taskId 任务id
     */
    fun download(
        url: String,
        name: String,
        taskId: Long,
    ) {
        // When no cache file can be built, the method returns without posting any listener event.
        val cacheFile = buildCacheFile(name) ?: return
        val message = Message()
        message.what = 1
        DownLoadMsg(taskId, null, null, null).apply {
            message.obj = this
        }
        // The start message is posted before the request is enqueued, so in the main queue it
        // comes before any progress or result for this task.
        handler.sendMessage(message)

        val request = Request.Builder()
            .get()
            .url(url)
            .tag(url)
            .build()

        val call = httpClient.newCall(request)
        // enqueue returns at once and runs the request on OkHttp's dispatcher threads.
        call.enqueue(DownloadCallback(taskId, cacheFile))
    }

    /**
     * 构建缓存文件
     */
    private fun buildCacheFile(localFileName: String): File? {
        // Any exception while locating the external files directory yields null, which makes
        // download stop.
        return try {
            val parent = File(
                MyApp.getInstance()
                    .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), File.separatorChar.toString() + "cache_file"
            )
            parent.mkdirs()
            // The resulting path is <external downloads>/cache_file/<localFileName>.
            File(parent, File.separatorChar.toString() + localFileName)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Duplicates are ignored, so a listener receives each event only once.
     */
    fun addListener(listener: DownloadListener) {
        synchronized(this) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun removeListener(listener: DownloadListener) {
        synchronized(this) { listeners.remove(listener) }
    }

    private class DownloadHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Iterates over a snapshot of the list taken under the lock, so the loop is not
            // affected by concurrent add or remove calls.
            for (listener in synchronized(DownloadManager) { listeners.toList() }) {
                val data = msg.obj as? DownLoadMsg
                // Only listeners whose timeout equals the message's taskId receive the event;
                // messages without a DownLoadMsg are skipped.
                if (data == null || listener.timeout != data.getTaskId()) continue
                when (msg.what) {
                    1 -> listener.start()
                    2 -> {
                        val item = msg.obj as? DownLoadMsg
                        if (item != null) {
                            // floatOrZero turns a missing progress value into 0.
                            listener.onProgress(floatOrZero(item.getProgress()))
                        }
                    }

                    3 -> {
                        val item = msg.obj as? DownLoadMsg
                        if (item != null) {
                            // A missing path or message reaches listeners as an empty string.
                            listener.onComplete(item.getPath() ?: "")
                        }
                    }

                    4 -> {
                        val item = msg.obj as? DownLoadMsg
                        if (item != null) {
                            listener.onError(item.getMsg() ?: "")
                        }
                    }
                }
            }
        }
    }
}

