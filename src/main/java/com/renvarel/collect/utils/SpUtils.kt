/*
 * Reads and writes settings in one private SharedPreferences file, using Gson to store whole
 * objects as JSON strings. Writes use apply, so they reach disk asynchronously, while reads made
 * right after see the in-memory value.
 */
package com.renvarel.collect.utils

import android.content.Context
import com.google.gson.Gson
import com.renvarel.collect.app.MyApp

/**
 * An alternative name for the same object.
 */
typealias SpStorage = SpUtils

/**
 * SharedPreferences 工具类
 */
object SpUtils{
    private val gson = Gson()

    fun putString2(key:String, value: String?){
        MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).edit().putString(key,value).apply()
    }

    fun getString2(key: String): String {
        return MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).getString(key,"") ?: ""
    }

    fun putInt2(key: String, value: Int?){
        // A null value is stored as 0, so getInt2 cannot tell it apart from a missing key, which
        // also reads as 0.
        MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).edit().putInt(key,value ?: 0).apply()
    }

    fun getInt2(key: String): Int {
        return MyApp.getInstance().getSharedPreferences("yjl_ywy", Context.MODE_PRIVATE)
            .getInt(key, 0) ?: 0
    }

    /**
     * 获取整型数据，指定默认值
     */
    fun getIntOrDefault(key: String, defaultValue: Int): Int {
        return MyApp.getInstance().getSharedPreferences("yjl_ywy", Context.MODE_PRIVATE)
            .getInt(key, defaultValue) ?: defaultValue
    }

    fun putBoolean2(key:String, value: Boolean?) {
        // Null is stored as false, which matches getBoolean2's default.
        MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).edit().putBoolean(key,value ?: false).apply()
    }

    fun getBoolean2(key: String): Boolean{
        return MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).getBoolean(key,false)
    }

    /**
     * 存储任意对象（通过 Gson 序列化）
     */
    fun putObject(key: String, value: Any) {
        MyApp.getInstance().getSharedPreferences("yjl_ywy", Context.MODE_PRIVATE).edit()
            .putString(key, gson.toJson(value)).apply()
    }

    /**
     * 获取任意对象（通过 Gson 反序列化）
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        return try {
            val json = MyApp.getInstance().getSharedPreferences("yjl_ywy", Context.MODE_PRIVATE)
                .getString(key, "") ?: ""
            // An empty or missing entry returns null without parsing, and malformed JSON is caught
            // and also returns null. The class passed in must match what putObject stored.
            if (json.isNotEmpty()) gson.fromJson(json, clazz) else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 移除对应key、value
     */
    fun remove2(key: String) {
        MyApp.getInstance().getSharedPreferences("yjl_ywy",Context.MODE_PRIVATE).edit()
            .remove(key).apply()
    }
}
