/*
 * Supplies a new ImageUrlAdapter on each call, so no instance is shared between callers.
 */
package com.renvarel.collect.business.order

import com.renvarel.collect.adapter.ImageUrlAdapter
import functions.VoidCallback

object ReceiptAdapterFactory : VoidCallback<ImageUrlAdapter> {
    override fun invoke(): ImageUrlAdapter = ImageUrlAdapter()
}
