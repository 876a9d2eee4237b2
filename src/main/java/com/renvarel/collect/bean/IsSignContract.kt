/*
 * Response holder with code, message, authurl and a nested Result carrying one status string.
 */
package com.renvarel.collect.bean

data class IsSignContract(
    val code: Int? = null,
    val message: String? = null,
    val result: Result? = null,
    val authurl: String? = null,
) {
    data class Result(
        val status: String? = null,
    )
}
