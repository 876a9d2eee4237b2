/*
 * Room entity mapping one row of search_manufacturer_record: a goods id, the short name, name and
 * manufacturer each as a plain and a Div column, plus cache type, salesman id and time.
 */
package com.renvarel.collect.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "search_manufacturer_record")
data class SearchManufacturerBean(
    @PrimaryKey var uid: Int? = null,
    //药品id
    @ColumnInfo(name = "goodsId") var goodsId: Int? = null,
    @ColumnInfo(name = "shortNameDiv") var shortNameDiv: String? = null,
    @ColumnInfo(name = "nameDiv") var nameDiv: String? = null,
    @ColumnInfo(name = "manufacturerDiv") var manufacturerDiv: String? = null,

    @ColumnInfo(name = "shortName") var shortName: String? = null,
    @ColumnInfo(name = "name")var name: String? = null,
    @ColumnInfo(name = "manufacturer")var manufacturer: String? = null,
    //缓存类型
    @ColumnInfo(name = "cacheType") var cacheType: Int? = null,

    @ColumnInfo(name = "salesmanId")var salesmanId: Int? = null,

    @ColumnInfo(name = "time")var time: Long = 0
) : Serializable {
    /**
     * Values for cacheType: CACHE_DRUG (1) or CACHE_COMPANY (2) marks which kind of record the row
     * holds, and any other value matches neither.
     */
    companion object {
        const val CACHE_DRUG = 1
        const val CACHE_COMPANY = 2
    }
}
