/*
 * Serializable pair of login account and mobile, both nullable and defaulting to null.
 */
package com.renvarel.collect.room.entity

import java.io.Serializable

data class LoginAccountInfo(
    var loginAccount: String? = null,
    var loginMobile: String? = null
):Serializable{
}
