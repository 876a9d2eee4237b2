/*
 * Holds optional status bar, icon, title, line, background and hide settings, each defaulting to
 * null when not given.
 */
package com.renvarel.collect.bean

data class ImmersionStBean(
    val statusBarColor: Int? = null,
    val backIcon: Int? = null,
    val title: String? = null,
    val rightIcon: Int? = null,
    val line: Boolean? = null,
    val titleContainerBg: Int? = null,
    val hide: Boolean? = null,
)
