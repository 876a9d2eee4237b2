/*
 * Keeps the logged-in user's session in memory and mirrors it to SpStorage so it survives
 * restarts. accountInfo and mineInfo load from storage on first read. Setting accountInfo stores
 * the token in SpStorage and ApiRepository and may pick the supplier, and setting it to null
 * removes those keys. logout clears the session through those setters, finishes the activities in
 * ActivityStack and starts again at the splash screen.
 */
package com.renvarel.collect.utils

import android.content.Intent
import app.activity.ActivityStack
import app.api.ApiRepository
import com.renvarel.collect.app.MyApp
import com.renvarel.collect.bean.UserAccountInfo
import com.renvarel.collect.bean.UserMineInfoStBean
import com.renvarel.collect.business.login.SplashMainStActivity
import push.PushHelper

/**
 * 单一数据源 用户会话信息
 */
object UserSession {

    var token: String? = null
        set(value) {
            // Stored only in memory; the persisted token is the one written by the accountInfo
            // setter.
            field = value
        }

    /**
     * 当前选中的供应商id
     */
    var chosenSupplierId: Int = 0
        get() = if (field.intOrZero() != 0) field else SpStorage.getInt2("chosen_supplier_id")
        set(value) {
            // A zero in memory makes the getter fall back to storage; for example, after a restart
            // the field is 0 and the saved id is returned. A write updates both.
            field = value
            SpStorage.putInt2("chosen_supplier_id", value)
        }

    /**
     * 获取本地保存的token
     */
    fun getSavedToken() = SpStorage.getString2("token")

    var accountInfo: UserAccountInfo? = null
        get() {
            if (field == null) {
                // Loaded only while the field is null; if nothing is stored it stays null, and
                // storage is read again on the next access.
                field = SpStorage.getObject("user_account_info", UserAccountInfo::class.java)
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                // With exactly one business entry, its id becomes the chosen supplier; with none
                // or several, the previous choice stays.
                if (value.businessInfoVOS?.size.intOrZero() == 1) {
                    chosenSupplierId = value.businessInfoVOS!!.first().id.intOrZero()
                }
                SpStorage.putString2("token", value.token ?: "")
                // A null token is saved as an empty string.
                ApiRepository.token = value.token ?: ""
                SpStorage.putObject("user_account_info", value)
            } else {
                SpStorage.remove2("chosen_supplier_id")
                SpStorage.remove2("token")
                ApiRepository.token = ""
                SpStorage.remove2("user_account_info")
            }
        }

    /**
     * 默认的供应商id
     */
    val defaultSupplierId: Int
        get() = accountInfo?.id.intOrZero()

    /**
     * 门店类型
     */
    val storeTypeNames = HashMap<Int, String>().apply {
        // Maps store type codes 1 to 8 to display names; looking up any other code returns null.
        put(1, "单体药店")
        put(2, "连锁总部")
        put(3, "连锁直营")
        put(4, "连锁加盟")
        put(5, "诊所")
        put(6, "卫生室")
        put(7, "批发(商业)")
        put(8, "医院")
    }

    var mineInfo: UserMineInfoStBean? = null
        get() {
            if (field == null) {
                field = SpStorage.getObject("user_mine_info", UserMineInfoStBean::class.java)
            }
            return field
        }
        set(value) {
            field = value
            if (value != null) {
                SpStorage.putObject("user_mine_info", value)
            } else {
                SpStorage.remove2("user_mine_info")
            }
        }

    fun logout() {
        // Runs before the session fields are cleared.
        PushHelper.uploadDeviceToken(false)
        token = null
        accountInfo = null // 清空账号信息 触发更改会话存储
        mineInfo = null
        ActivityStack.finishAll()
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context, not from an activity.
        MyApp.getInstance()
            .startActivity(Intent(MyApp.getInstance(), SplashMainStActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
    }


    fun getMineIdValue(): Int {
        // Reads through the lazy mineInfo getter, so this call may load the stored object first.
        return mineInfo?.userId.parseIntOrZero()
    }

}
