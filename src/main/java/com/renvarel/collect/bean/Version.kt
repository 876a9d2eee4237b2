/*
 * Describes an available app version: its patch numbers, whether the update is forced, the
 * download URL and the release notes. remarkList is private, so callers read remarks, which gives
 * a new empty list when remarkList is null.
 */
package com.renvarel.collect.bean

// 版本信息
data class Version(
    var version: String? = null, // 版本号
    var latestSerialNumber: Int? = null, // 最新补丁号
    var minSerialNumber: Int? = null, // 最低补丁号
    var forceUpdate: Int? = null, // 0:非强制更新/1:强制更新
    var downloadUrl: String? = null, // 版本下载地址
    private var remarkList: List<String>? = null
) {
    // 更新说明,为空时返回空列表
    val remarks: List<String>
        get() = remarkList ?: ArrayList()

    /**
     * Prints the raw remarkList, so a null list shows as null here even though remarks returns an
     * empty list.
     */
    override fun toString(): String {
        return "VersionStBean(version=$version, latestSerialNumber=$latestSerialNumber, minSerialNumber=$minSerialNumber, forceUpdate=$forceUpdate, downloadUrl=$downloadUrl, remarkList=$remarkList)"
    }
}
