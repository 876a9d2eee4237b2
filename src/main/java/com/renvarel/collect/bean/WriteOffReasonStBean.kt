/*
 * A write-off reason with id, text and nullable check flag.
 */
package com.renvarel.collect.bean

data class WriteOffReasonStBean(
    var id: Int? = null,
    var reason: String? = null,
    var check: Boolean? = null,
)
