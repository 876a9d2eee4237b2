/*
 * Exercises the in-app update path against the shared API server. A version check from an ordinary
 * screen must start the update screen, which shows the new version and two notes. Its update
 * button must download the package once and then start the installer. waitStarted advances the
 * main looper in 100 ms steps, gives background threads real time between steps, and returns the
 * first activity start it sees.
 */
package com.renvarel.collect.business.up

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apistub.ApiStubServer
import com.renvarel.collect.R
import com.renvarel.collect.business.qr.ScanResultStActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VersionUpStActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun waitStarted(): Intent {
        // Up to 300 rounds of 100 ms looper time plus 20 ms real sleep: about 30 s of looper time
        // and at least 6 s of real time before it fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The return leaves waitStarted itself, because the repeat lambda is inline.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no screen started")
    }

    @Test
    fun newerVersionIsShownDownloadedOnceAndHandedToTheInstaller() {
        ApiStubServer.shared()
        // UpdateManager is a shared instance, so its state is reset before the check and nothing
        // left by another test in the same process carries over.
        UpdateManager.getInstance().reset()
        // every screen of the app checks the version through BaseActivity.checkVersion
        Robolectric.buildActivity(ScanResultStActivity::class.java).setup().get().checkVersion()
        // The update screen is built from the intent the version check started, so it reads that
        // check's extras.
        val screen = Robolectric.buildActivity(VersionUpStActivity::class.java, waitStarted()).setup().get()
        assertEquals("2.1.0", screen.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvContent)!!.adapter!!.itemCount)
        val update = screen.findViewById<TextView>(R.id.tvUpdate)!!
        update.performClick()
        // This second tap must start neither a second download nor a second installer; the last
        // assertion finds no further activity start.
        update.performClick() // a second tap while it downloads is ignored
        val install = waitStarted()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(File(app.getExternalFilesDir("down"), "collect-2.1.0.apk").readText().startsWith("update package collect-2.1.0.apk"))
        assertEquals("立即安装", update.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
