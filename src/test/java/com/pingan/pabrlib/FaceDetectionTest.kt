package com.pingan.pabrlib

import android.app.Activity
import com.pingan.pabrlib.helper.EventManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

// The library takes whatever Application its host hands it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceDetectionTest {
    @Test
    fun configurationReachesTheLibraryAndStartStopsAtTheNativeWall() {
        val config = FaceDetectionConfig().apply { appId = "app-1"; deviceId = "device-7"; enableLog = true }
        val detection = FaceDetection(RuntimeEnvironment.getApplication(), config)
        assertFalse(DetectionInitiator.isIsUsed()) // the hardened libraries are not in the first commit
        FaceDetection.finish() // a no-op until they are

        // the host's config is what the library's events carry
        EventManager.getInstance().onFailed("100010", "face failed")
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("deviceId=device-7") && it.msg.contains("100010") })

        // a start hands its parameters on as JSON, then reaches FaceInitiator's native methods
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        detection.start(activity, FaceDetectionParam().apply { userId = "u1" }, null)
        val error = runCatching { ShadowLooper.idleMainLooper() }.exceptionOrNull()
        assertTrue(error.toString(), generateSequence(error) { it.cause }.any { it is UnsatisfiedLinkError })
    }
}
