/*
 * Exercises the supplement path for a qualification record awaiting supplement. A record is
 * written through the API repository first. The test then goes from 我的资质 through the apply record
 * list and the record's detail to the supplement form. The form's checks are met one by one, the
 * service agreement first and then the missing purchase mandate photo, before the result screen
 * appears.
 */
package com.renvarel.collect.business.mine.qualification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.bean.CertificationImgBean
import com.renvarel.collect.bean.CertificationInfoBean
import com.renvarel.collect.bean.QlkRegisterSubmitCertificationChildInfoStBean
import com.renvarel.collect.view.QlkCertificationImgViews
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QualificationSupplementStActivityTest {
    @Test
    fun recordAskedForSupplementIsSupplemented() {
        val a = QualKit.open("baixing", "Bx123456")
        // Submitted earlier as a non-legal-person delegate without the purchase mandate, so the platform asks for it.
        runBlocking {
            // The record is saved before any screen lists records, so the apply record list below
            // finds exactly one entry.
            ApiRepository.saveUserInfo(CertificationInfoBean(serialNumber = "Q140", delegateType = 2, principalName = "王芳", userQualificationList = listOf(
                QlkRegisterSubmitCertificationChildInfoStBean("YYZZ", "YYZZ", "营业执照", 1, listOf(CertificationImgBean("YYZZ", "营业执照", "img/yyzz.png", 1))))))
        }
        // 我的资质 → 申请记录 → the record → 去补充
        click(QualKit.own(a)!!.binding.tvApplyRecord)
        val records = AppTestKit.next(QualificationApplyRecordStActivity::class.java)
        val list = records.findViewById<RecyclerView>(R.id.refreshList)!!
        // Waits on the adapter's items rather than the views; tapRow then waits for row 0's holder
        // itself.
        waitFor("record") { records.getAdapter().items.size == 1 }
        QualKit.tapRow(list, 0)
        // The row's label shows 待补充 (awaiting supplement), the same status the detail screen waits
        // for.
        assertEquals("待补充", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.rowLabelTwo)!!.text.toString())
        val detail = AppTestKit.next(QualificationDetailStActivity::class.java)
        waitFor("record detail") { detail.findViewById<TextView>(R.id.tvStatus)?.text?.toString() == "待补充" }
        val supplementLink = detail.findViewById<TextView>(R.id.tvSupplement)!!
        // The supplement link must be visible for a record in this status before it is tapped.
        assertEquals(View.VISIBLE, supplementLink.visibility)
        click(supplementLink)
        val supplement = AppTestKit.next(QualificationSupplementStActivity::class.java)
        val views = supplement.findViewById<QlkCertificationImgViews>(R.id.certificationViews)!!
        // Only the missing item is offered: the form lists just 采购委托书 (purchase mandate), not the
        // licence already submitted.
        waitFor("asked items") { views.data.map { it.name } == listOf("采购委托书") }
        assertEquals("委托人非法人，请补充采购委托书", supplement.findViewById<TextView>(R.id.certificationTextThird)!!.text.toString())
        val submit = supplement.findViewById<TextView>(R.id.certificationTextFifth)!!
        // The first submit fails on the unticked service agreement, before any photo is checked.
        click(submit)
        waitToast("未勾选星河优选用户服务协议")
        // certificationImage ticks the agreement; the next submit then fails on the missing
        // mandate photo instead.
        click(supplement.findViewById(R.id.certificationImage)!!)
        click(submit)
        waitToast("请上传采购委托书")
        // This is the test's first album pick, so it passes asks = true to grant the album's
        // permissions.
        QualKit.addPhoto(views, 0, asks = true)
        click(submit)
        val result = AppTestKit.next(UploadQualificationResultStActivity::class.java)
        // The result screen's title confirms the supplement went through.
        assertEquals("资质补充成功", result.findViewById<TextView>(R.id.iconTextTextFirst)!!.text.toString())
    }
}
