/*
 * Holds a search suggestion's manufacturer, name and mutable type, with equality and hashing over
 * all three.
 */
package com.renvarel.collect.bean

data class SearchTip(
    val manufacturer: String,
    val name: String,
    var type: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchTip) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (manufacturer != other.manufacturer) return false

        return true
    }

    /**
     * Starts from type and then folds in name and manufacturer. Because type is var, changing it
     * alters the hash, so it must not change while the object sits in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + manufacturer.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchTip(type=$type, name=$name, manufacturer=$manufacturer)"
    }

}
