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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WelcomeStActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextStarted() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstLaunchShowsAgreementAndAcceptingMovesOn() {
        val activity = Robolectric.buildActivity(WelcomeStActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.valueText)!!.performClick()
        assertEquals(WelcomeStActivity.currentVersion, SpUtils.getInt2("privacy_version"))
        assertEquals(SplashMainStActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }
}
