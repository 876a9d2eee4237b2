/*
 * Wraps one optional id; equality and hashing depend on that id alone.
 */
package com.renvarel.collect.bean

class CustomUmParamBean(
    var id: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CustomUmParamBean){
            return false
        }
        if (id != other.id){
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which matches equals treating two null ids as equal.
        return id?.hashCode()?: 0
    }

    override fun toString(): String {
        return "CustomUMParamStBean(id=$id)"
    }

}
