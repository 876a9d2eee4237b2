package com.renvarel.collect.dialog

import android.app.Activity
import com.renvarel.collect.utils.dialPhone

/** Shows the customer service number for opening settlement; confirming dials it. */
class CustomerServiceDialog(activity: Activity, mobile: String) :
    ConfirmDialog3(activity, "联系客服开通结算", mobile, rightText = "拨打", onRightClick = { dialPhone(activity, mobile) })
