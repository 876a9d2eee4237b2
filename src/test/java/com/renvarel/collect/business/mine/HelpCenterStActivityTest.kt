/*
 * Logs a user in on the test API server and taps the Mine tab's "帮助中心" service entry. It then
 * checks that both help center links open their guide screens with the expected text.
 */
package com.renvarel.collect.business.mine

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.api.ApiRepository
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.click
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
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
    @Test
    fun mineServicesOpenTheHelpCentreAndItsGuides() {
        // The server is touched first, so it exists before the login request.
        AppTestKit.server
        UserSession.accountInfo = runBlocking { ApiRepository.loginWithPassword("renmin", "Rm123456") }.content
        MineTestKit.tapService("帮助中心")
        val help = AppTestKit.next(HelpCenterStActivity::class.java)

        click(help.requireViewById(R.id.llWhatIsYjl))
        val what = AppTestKit.next(WhatIsYjlStActivity::class.java)
        // The guide screen is checked by the start of its text, found among all its TextViews.
        assertTrue(AppTestKit.textViews(what.window.decorView).any { it.text.startsWith("药聚力白条是") })
        // The help screen stays open under the first guide, so its second link can still be
        // tapped.
        click(help.requireViewById(R.id.llApplyYjl))
        val apply = AppTestKit.next(ApplyYjlStActivity::class.java)
        assertTrue(AppTestKit.textViews(apply.window.decorView).any { it.text.toString() == "药聚力白条开通指南" })
    }
}
