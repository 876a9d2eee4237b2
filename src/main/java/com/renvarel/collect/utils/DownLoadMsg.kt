/*
 * Carries one download task's state: its finished path, its progress or a message. The properties
 * are private and are exposed only through explicit getters.
 */
package com.renvarel.collect.utils

data class DownLoadMsg(
    private var taskId: Long,
    private var path: String? = null, //下载好的路径
    private var progress: Float? = null, //下载进度
    private var msg: String? = null
) {

    fun getMsg(): String? {
        return msg
    }

    fun getPath(): String? {
        return path
    }

    fun getProgress(): Float? {
        return progress
    }

    fun getTaskId(): Long {
        return taskId
    }
}
