/*
 * Declares the app's Room database, which holds five entity tables and has one DAO getter per
 * table. Room generates the implementation of each getter.
 */
package com.renvarel.collect.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.renvarel.collect.room.entity.ChooseCustomerBean
import com.renvarel.collect.room.entity.ChooseCustomerCityFilterBean
import com.renvarel.collect.room.entity.ChooseTaskCustomerBean
import com.renvarel.collect.room.entity.SearchBean
import com.renvarel.collect.room.entity.SearchManufacturerBean
import app.customer.db.ChooseCustomerCityFilterDao
import app.customer.db.ChooseCustomerDao
import app.customer.db.ChooseTaskCustomerDao
import app.customer.db.SearchDao
import app.customer.db.SearchManufacturerDao

/**
 * 创建数据库
 * 表
 * Dao
 * 版本号管理
 */
@Database(
    entities = [
        SearchManufacturerBean::class,
        ChooseCustomerBean::class,
        ChooseCustomerCityFilterBean::class,
        ChooseTaskCustomerBean::class,
        SearchBean::class,
    ],
    version = 1
)
/**
 * The schema version is 1. If any listed entity's columns change without raising the version, Room
 * rejects the existing on-disk database when it is opened.
 */
abstract class AppDataBase : RoomDatabase() {
    /**
     * Callers get each DAO from a built database instance rather than constructing the DAO
     * themselves.
     */
    abstract fun searchManufacturerDao(): SearchManufacturerDao
    abstract fun chooseCustomerDao(): ChooseCustomerDao
    abstract fun chooseCustomerCityFilterDao(): ChooseCustomerCityFilterDao
    abstract fun chooseTaskCustomerDao(): ChooseTaskCustomerDao
    abstract fun searchDao(): SearchDao

    companion object {
    }
}
