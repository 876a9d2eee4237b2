package com.renvarel.collect.business.goods

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Goods certificates: the list of a goods' certificates, one certificate, its PDF previewed from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsCertificationStActivityTest {
    @Before
    fun login() {
        ApiStubServer.shared()
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("13800000002", "Rm123456") }.content
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun <T : android.app.Activity> next(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().visible().get()
    }

    /** The screen the certificates are opened from (the goods detail). */
    private fun host() = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()

    @Test
    fun certificateOpensAndItsPdfDownloadsForPreview() {
        GoodsCertificationStActivity.start(host(), 1001)
        val list = next(GoodsCertificationStActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.refreshList)!!
        waitFor { (rv.adapter?.itemCount ?: 0) >= 2 }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(CertificationDetailStActivity::class.java)
        assertEquals("药品注册证.pdf", detail.findViewById<TextView>(R.id.itemLabelOne)!!.text.toString())
        detail.findViewById<TextView>(R.id.itemLabelThree)!!.performClick()
        val preview = next(PdfPreviewStActivity::class.java)
        waitFor { preview.filePath.isNotEmpty() }
        assertTrue(File(preview.filePath).readText().startsWith("%PDF"))
    }

    @Test
    fun certificateWithoutPdfSaysSo() {
        CertificationDetailStActivity.start(host(), "", "药品注册证")
        next(CertificationDetailStActivity::class.java).findViewById<TextView>(R.id.itemLabelThree)!!.performClick()
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_toast_title)?.text?.toString() == "PDF链接为空" }
    }
}
