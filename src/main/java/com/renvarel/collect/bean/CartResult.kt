/*
 * Holds a cart operation's nullable result code; equality depends only on that code, and a null
 * code hashes to 0.
 */
package com.renvarel.collect.bean

/**
 * 购物车操作结果数据类
 * @property code 结果码
 */
data class CartResult(val code: Int? = null){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartResult) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code ?: 0
    }

    override fun toString(): String {
        return "CartResult(code=$code)"
    }

}
