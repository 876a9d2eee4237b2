/*
 * Passes the picker's chosen image list to the activity; a null list throws a
 * NullPointerException.
 */
package com.renvarel.collect.business.order

import functions.OneArgFunction

class ReceiptImagesCallback(private val activity: OrderDetailStActivity) : OneArgFunction<List<String>?, Unit> {
    override fun invoke(p1: List<String>?) = activity.setReceiptImages(p1!!)
}
