/*
 * Room entity for table tab_choose_customer, keyed by uid and Serializable so it can be passed
 * whole. Fields marked @Ignore are not stored as columns: they live only on the in-memory object
 * and come back null after a reload from the database. getNoticeContent checks the four delivery
 * fields and builds a warning naming each missing one.
 */
package com.renvarel.collect.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "tab_choose_customer")
data class ChooseCustomerBean(
    @ColumnInfo(name = "address") var address: String?="",
    @ColumnInfo(name = "enterprise") var enterprise: String? = null,//企业名称
    @ColumnInfo(name = "userId") var userId: Int? = null,
    @ColumnInfo(name = "invoice") var invoice: String? = null,//是否开发票
    @ColumnInfo(name = "legalEntity") var legalEntity: String? = null,//收货人姓名
    @ColumnInfo(name = "loginAccount") var loginAccount: String? = null,//注册手机号，账号
    @ColumnInfo(name = "mobile") var mobile: String? = null,//收货人电话
    @ColumnInfo(name = "shippingAddress") var shippingAddress: String? = null,//收货地址，省市区
    @ColumnInfo(name = "salesmanId") var salesmanId: Int? = null,
    @ColumnInfo(name = "time") var time: Long = 0L,
    @PrimaryKey var uid: Int? = null,//客户的id，唯一键
    @Ignore var userInfoList: MutableList<LoginAccountInfo>? = null,
    @Ignore  var yygCredit: String?=null,
    @Ignore  var yjlCredit: String?=null,
    @Ignore  var businessId: String?=null,
    @Ignore var manageName: String? = null,
    @Ignore var manageMobile: String? = null
) : Serializable {
    fun getNoticeContent():String{
        // isNullOrEmpty treats null and "" alike, so the default address of "" already counts as
        // missing.
        if (legalEntity.isNullOrEmpty() || mobile.isNullOrEmpty() || shippingAddress.isNullOrEmpty() || address.isNullOrEmpty()) {
            // For example, if enterprise is null and only mobile is empty, the result is
            // "【收货人电话】信息缺失无法下单，请及时联系管理员补充。".
            return StringBuilder(this.enterprise ?: "").apply {
                // Inside apply, this is the StringBuilder, so the bean's fields must be reached
                // through the labelled this.
                if (this@ChooseCustomerBean.legalEntity.isNullOrEmpty()) append("【收货人姓名】")
                if (this@ChooseCustomerBean.mobile.isNullOrEmpty()) append("【收货人电话】")
                if (this@ChooseCustomerBean.shippingAddress.isNullOrEmpty()) append("【所在地区】")
                if (this@ChooseCustomerBean.address.isNullOrEmpty()) append("【详细地址】")
                append("信息缺失无法下单，请及时联系管理员补充。")
            }.toString()
        } else {
            // An empty string means every field is present, so callers can test the result for
            // emptiness.
            return ""
        }

    }
}
