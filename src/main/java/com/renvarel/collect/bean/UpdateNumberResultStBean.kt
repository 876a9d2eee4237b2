/*
 * Serializable holder of a nullable result flag, message and maxBuyNumber, all defaulting to null.
 */
package com.renvarel.collect.bean

import java.io.Serializable

data class UpdateNumberResultStBean(
    var result: Boolean? = null,
    var message: String? = null,
    var maxBuyNumber: Int? = null
): Serializable
