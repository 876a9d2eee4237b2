package com.renvarel.collect.business.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.mine.setting.WhatIsYjlStActivity
import com.renvarel.collect.utils.UserSession
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpCenterStActivityTest {
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun mineServicesOpenTheHelpCentreAndItsGuides() {
        AppTestKit.server
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("renmin", "Rm123456") }.content
        MainStActivity.startWithPosition(Robolectric.buildActivity(Activity::class.java).setup().get(), 3)
        val main = Robolectric.buildActivity(MainStActivity::class.java, AppTestKit.started(AppTestKit.MAIN)).setup().visible().get()
        val item = { main.findViewById<View>(R.id.rvServices)?.let { rv -> texts(rv).firstOrNull { it.text.toString() == "帮助中心" } } }
        waitFor("the help entry of Mine") { item() != null }
        click(generateSequence(item() as View) { it.parent as? View }.first { it.parent?.javaClass?.simpleName == "RecyclerView" })
        val help = AppTestKit.next(HelpCenterStActivity::class.java)

        click(help.requireViewById(R.id.llWhatIsYjl))
        val what = AppTestKit.next(WhatIsYjlStActivity::class.java)
        assertTrue(texts(what.window.decorView).any { it.text.startsWith("药聚力白条是") })
        click(help.requireViewById(R.id.llApplyYjl))
        val apply = AppTestKit.next(ApplyYjlStActivity::class.java)
        assertTrue(texts(apply.window.decorView).any { it.text.toString() == "药聚力白条开通指南" })
    }
}
