package com.renvarel.collect.dialog

import android.app.Activity

/** Asks before leaving the app for the WeChat mini program; confirming runs onConfirm. */
class ToMiniProgramDialog(activity: Activity, onConfirm: () -> Unit) :
    ConfirmDialog3(activity, "", "正在离开示例商城，打开微信小程序", onRightClick = onConfirm)
