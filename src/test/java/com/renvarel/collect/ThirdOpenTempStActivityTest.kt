package com.renvarel.collect

import android.content.Intent
import android.net.Uri
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.AppTestKit.waitToast
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.business.homepage.AdInfoDetailStActivity
import com.renvarel.collect.business.homepage.AdInfoGoodsListStFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThirdOpenTempStActivityTest {
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("collect://open?$query"))

    @Test
    fun linkWithTokenOpensTheAdvertPage_linkWithoutPageRefused() {
        AppTestKit.server
        val token = runBlocking { ApiRepository.loginWithPassword("renmin", "Rm123456") }.content!!.token
        // the advert page 防护用品专区 of renmin's supplier
        val intent = link("page=AdInfoDetail&token=$token&pageId=7")
        // Resolving the intent first proves the manifest routes this scheme and host to the
        // opener, not just that the test can start it directly.
        assertEquals(ThirdOpenTempStActivity::class.java.name, AppTestKit.app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val opener = Robolectric.buildActivity(ThirdOpenTempStActivity::class.java, intent).setup().get()
        val page = next(AdInfoDetailStActivity::class.java)
        val ad = page.intent
        assertEquals(7, (ad.getSerializableExtra("ad_info") as AdInfoStBean).pageId)
        // The goods load asynchronously, so the test waits until the advert's single goods name
        // appears.
        waitFor("the advert's goods") { page.supportFragmentManager.fragments.filterIsInstance<AdInfoGoodsListStFragment>().firstOrNull()?.adapter?.items?.map { it.name } == listOf("医用外科口罩") }
        assertEquals(AdInfoDetailStActivity.YYG_APP, ad.getIntExtra("from", 0))
        // The opener finishes once it has forwarded the link, leaving only the advert page.
        assertTrue(opener.isFinishing)
        // advert 2 (家用器械) of yongkang's supplier holds a category: its page lists that category's goods
        val yongkang = runBlocking { ApiRepository.loginWithPassword("yongkang", "Yk123456") }.content!!.token
        Robolectric.buildActivity(ThirdOpenTempStActivity::class.java, link("page=AdInfoDetail&token=$yongkang&pageId=2")).setup()
        val category = next(AdInfoDetailStActivity::class.java)
        waitFor("the category's goods") { category.supportFragmentManager.fragments.filterIsInstance<AdInfoGoodsListStFragment>().firstOrNull()?.adapter?.items?.map { it.name } == listOf("电子血压计") }
        // A token with no page parameter: the opener has nowhere to go and shows the toast instead
        // of starting a screen.
        Robolectric.buildActivity(ThirdOpenTempStActivity::class.java, link("token=$token")).setup()
        waitToast("未获取到跳转页面")
    }
}
