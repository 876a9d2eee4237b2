/*
 * Holds one previously accessed supplier record, with every field nullable and defaulting to null.
 * The record can therefore be built empty and filled in later.
 */
package com.renvarel.collect.bean

data class HistoryAccessSupplier(
    var name: String? = null,
    var businessId: Int? = null,
    var userId: Int? = null,
    var id: Int? = null,
    var updateTime: String? = null,
    var lastSelected: Int? = null

) {
    /**
     * Prints all six constructor properties under the label HistoryAccessSupplierStBean rather
     * than the class name.
     */
    override fun toString(): String {
        return "HistoryAccessSupplierStBean(" +
                "name=$name" +
                ", businessId=$businessId" +
                ", userId=$userId" +
                ", id=$id" +
                ", updateTime=$updateTime" +
                ", lastSelected=$lastSelected" +
                ")"
    }
}
