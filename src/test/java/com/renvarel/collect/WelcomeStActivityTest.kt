/*
 * Checks the launch screen's two paths, keyed on the stored privacy_version. With no stored
 * version an agreement dialog appears: accepting saves the current version, runs the KYB SDK init
 * once and opens the splash screen, while declining closes the screen and saves nothing. With the
 * version stored, a three-second delay leads to the splash screen, or to the main screen when a
 * token and a chosen supplier are also stored.
 */
package com.renvarel.collect

import android.widget.TextView
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WelcomeStActivityTest {
    /**
     * Pops the next started activity's class name, or null when none was started, so each call
     * consumes one start.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    private fun launch() = Robolectric.buildActivity(WelcomeStActivity::class.java).setup().get()

    private fun agreementButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!

    @Test
    @Config(shadows = [ShadowKybSdk::class])
    fun firstLaunchShowsAgreementAndAcceptingMovesOn() {
        val activity = launch()
        // Read after launch, so any init during launch isn't counted; the click must add exactly
        // one.
        val inits = ShadowKybSdk.inits
        agreementButton(R.id.valueText).performClick()
        assertEquals(WelcomeStActivity.currentVersion, SpUtils.getInt2("privacy_version"))
        assertEquals(inits + 1, ShadowKybSdk.inits)
        assertEquals(SplashMainStActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningTheAgreementCloses() {
        val activity = launch()
        agreementButton(R.id.subtitleText).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(0, SpUtils.getInt2("privacy_version"))
        assertNull(nextStarted())
    }

    @Test
    fun laterLaunchWaitsThreeSecondsThenOpensLogin() {
        SpUtils.putInt2("privacy_version", WelcomeStActivity.currentVersion)
        launch()
        // 2.9 s of main-looper time starts nothing and 100 ms more does, pinning the delay at 3 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertNull(nextStarted())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(SplashMainStActivity::class.java.name, nextStarted())
    }

    @Test
    fun laterLaunchWithTokenAndSupplierOpensMain() {
        SpUtils.putInt2("privacy_version", WelcomeStActivity.currentVersion)
        SpUtils.putString2("token", "t-1")
        SpUtils.putInt2("chosen_supplier_id", 7)
        launch()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(com.renvarel.collect.business.MainStActivity::class.java.name, nextStarted())
        // The stored token is also handed to ApiRepository for its requests.
        assertEquals("t-1", app.api.ApiRepository.token)
    }
}
