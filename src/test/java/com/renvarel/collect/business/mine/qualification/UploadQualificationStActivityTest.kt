/*
 * Resubmits a qualification through the upload form and meets its checks in order. The delegate
 * name comes first, then each licence type's image count, and finally the result screen with its
 * button back to the main screen. QualKit.addPhoto adds one album picture per call, so the second
 * licence type needs two calls to reach its count.
 */
package com.renvarel.collect.business.mine.qualification

import android.widget.EditText
import android.widget.TextView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.R
import com.renvarel.collect.view.QlkCertificationImgViews
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UploadQualificationStActivityTest {
    @Test
    fun uploadsLicencesAndShowsTheResult() {
        val a = QualKit.open("renhe", "Rh123456")
        // 我的资质 → 重新提交: the form lists the platform's three qualification types.
        click(QualKit.own(a)!!.binding.tvStatusAction)
        val upload = AppTestKit.next(UploadQualificationStActivity::class.java)
        val views = upload.findViewById<QlkCertificationImgViews>(R.id.imgViews)!!
        // The form is ready once all three qualification types are listed.
        waitFor("qualification types") { views.data.size == 3 }
        assertEquals("仁和大药房", upload.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        val name = upload.findViewById<EditText>(R.id.etEntrustName)!!
        assertEquals("郑洁", name.text.toString())
        val submit = upload.findViewById<TextView>(R.id.tvSubmit)!!
        // Emptying the prefilled delegate name makes submit stop at the name before any image
        // check.
        name.setText("")
        click(submit)
        waitToast("请输入委托人姓名")
        name.setText("郑洁")
        click(submit)
        // With no photos, the first type fails first, since the business licence needs 1 image.
        waitToast("营业执照需上传1张图片")
        QualKit.addPhoto(views, 0, asks = true)
        // One picture on item 1 is not enough; the toast names the 2 images it needs.
        QualKit.addPhoto(views, 1)
        click(submit)
        waitToast("药品经营许可证需上传2张图片")
        // The licence's second page goes after the first; the add cell leaves with it.
        QualKit.addPhoto(views, 1)
        click(submit)
        val result = AppTestKit.next(UploadQualificationResultStActivity::class.java)
        assertEquals("资质提交成功", result.findViewById<TextView>(R.id.iconTextTextFirst)!!.text.toString())
        // 返回首页 opens the main screen on its first tab.
        click(result.findViewById(R.id.iconTextTextThird)!!)
        // The main screen's intent carries POSITION 0; -1 is only the default for a missing extra.
        assertEquals(0, AppTestKit.started(AppTestKit.MAIN).getIntExtra("POSITION", -1))
    }
}
