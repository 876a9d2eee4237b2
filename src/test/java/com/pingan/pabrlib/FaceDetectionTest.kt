package com.pingan.pabrlib

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The library takes whatever Application its host hands it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaceDetectionTest {
    @Test
    fun publicEntryStopsAtTheHardenedNativeLibraries() {
        val config = FaceDetectionConfig().apply { appId = "app-1"; deviceId = "device-7" }
        val error = runCatching { FaceDetection(RuntimeEnvironment.getApplication(), config) }.exceptionOrNull()
        // the libraries with the native bodies are not in the first commit
        assertTrue(error.toString(), error is UnsatisfiedLinkError && error.message!!.contains("nllvm"))
        assertFalse(DetectionInitiator.isIsUsed())
        FaceDetection.finish() // a no-op until they load
    }
}
