/*
 * Follows goods 2001 from its certificate list to one certificate and then to that certificate's
 * PDF preview. It also checks that a certificate with an empty link refuses the preview with a
 * toast.
 */
package com.renvarel.collect.business.goods

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.business.common.PdfPreviewStActivity
import com.renvarel.collect.business.goods.GoodsTestKit.host
import com.renvarel.collect.business.goods.GoodsTestKit.next
import com.renvarel.collect.business.goods.GoodsTestKit.waitFor
import com.renvarel.collect.business.goods.GoodsTestKit.waitToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Goods certificates: the list of a goods' certificates, one certificate, its PDF previewed from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GoodsCertificationStActivityTest {
    @Test
    fun certificateOpensAndItsPdfDownloadsForPreview() {
        GoodsTestKit.login()
        GoodsCertificationStActivity.start(host(), 2001)
        val rv = next(GoodsCertificationStActivity::class.java).findViewById<RecyclerView>(R.id.refreshList)!!
        // At least one row is enough, since only the first is opened.
        waitFor("certificates") { rv.adapter!!.itemCount >= 1 }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val certificate = next(CertificationDetailStActivity::class.java)
        assertEquals("药品注册证.pdf", certificate.findViewById<TextView>(R.id.itemLabelOne)!!.text.toString())
        certificate.findViewById<TextView>(R.id.itemLabelThree)!!.performClick()
        val preview = next(PdfPreviewStActivity::class.java)
        // The preview's filePath stays empty until the download ends; the file must then begin
        // with the %PDF header.
        waitFor("pdf") { preview.filePath.isNotEmpty() }
        assertTrue(File(preview.filePath).readText().startsWith("%PDF"))
    }

    @Test
    fun certificateWithoutPdfSaysSo() {
        // The empty first argument is the certificate's PDF link, the case refused with the toast.
        CertificationDetailStActivity.start(host(), "", "药品注册证")
        next(CertificationDetailStActivity::class.java).findViewById<TextView>(R.id.itemLabelThree)!!.performClick()
        waitToast("PDF链接为空")
    }
}
