package com.renvarel.collect.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

//搜索记录表
@Entity(tableName = "search_record")
data class SearchBean(
    @PrimaryKey var id:Int? = null,
    @ColumnInfo(name = "user_id") var userId:Int? = null,
    @ColumnInfo(name = "content") var content:String? = null,
    @ColumnInfo(name = "time") var time:Long=0L
) : Serializable{
}
