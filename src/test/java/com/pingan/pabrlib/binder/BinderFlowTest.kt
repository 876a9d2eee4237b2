/*
 * Drives the manual-review prepare binder and the guide binder against a plain Robolectric
 * Activity, recording what the library reports to a DetectionListener installed on EventManager.
 * Once the binder is bound to a presenter, it reacts to the presenter's model by asking for camera
 * and microphone through AndPermission, whose holder fragment then receives the denial. The guide
 * binder is registered on the default EventBus just long enough to receive one posted
 * ReportAgreementFailedEvent. The same event list serves all three steps and is cleared before the
 * last one, so that assertion sees only its own step's events.
 */
package com.pingan.pabrlib.binder

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.pingan.pabrlib.event.ReportAgreementFailedEvent
import com.pingan.pabrlib.helper.EventManager
import com.pingan.pabrlib.listener.DetectionListener
import com.pingan.pabrlib.manual.ManualReviewParams
import com.pingan.pabrlib.model.GuidePageModel
import com.pingan.pabrlib.presenter.ManualReviewPreparePresenter
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

// The library takes whatever Application its host hands it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BinderFlowTest {
    @Test
    fun permissionRefusalFailsTheReviewAndAFailedReportShowsTheNetworkDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each onFailed and onEvent call becomes one string, "failed <code>" or "<key> <message>",
        // so whole sequences can be compared with assertEquals; the other callbacks record
        // nothing.
        val events = mutableListOf<String>()
        EventManager.getInstance().setListener(object : DetectionListener() {
            override fun onInitSuccess(code: String?, message: String?) {}
            override fun onInitFailed(code: String?, message: String?) {}
            override fun onAuth(auth: Boolean) {}
            override fun onComplete(code: String?, face: String?, faceCount: Int, userId: String?) {}
            override fun onFailed(code: String?, message: String?) { events += "failed $code" }
            override fun onEvent(key: String?, message: String?, params: Map<String, Any>?) { events += "$key $message" }
        })

        // the review's parameters arrive: the binder asks for camera and microphone
        val presenter = ManualReviewPreparePresenter()
        // The binder is bound before the model is set, the order the permission assertion right
        // after setModel relies on.
        ManualReviewPrepareBinder(activity, null, presenter).bind()
        presenter.setModel(Gson().fromJson("""{"liveRecordChallengeTypes":"blink"}""", ManualReviewParams::class.java))
        // The system permission prompt is itself an activity started for result; its intent's
        // EXTRA_REQUEST_PERMISSIONS_NAMES lists what was asked, in order.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
            .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList()
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked)

        // the user refuses: the refusal is reported, then the failure message is a native call away
        val holder = activity.fragmentManager.findFragmentByTag("AndPermission") as AndPermission.Holder
        val error = runCatching {
            // Both permissions are denied under request code 1; the listener gets exactly one
            // event, then the path reaches a native method the test JVM can't link, so the call
            // ends in UnsatisfiedLinkError.
            holder.onRequestPermissionsResult(1, asked.toTypedArray(), intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        }.exceptionOrNull()
        assertEquals(listOf("RecordAudio permission denied"), events)
        assertTrue(error.toString(), error is UnsatisfiedLinkError)

        // a failed agreement report: the guide page shows the network error
        val guide = GuideBinder(activity, null, GuidePageModel())
        // Registered only around the post, so the guide binder handles this one event; the dialog
        // checked right after unregister shows the handler ran during the post.
        EventBus.getDefault().register(guide)
        EventBus.getDefault().post(ReportAgreementFailedEvent())
        EventBus.getDefault().unregister(guide)
        assertEquals("网络异常，请稍后重试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // a recorded step that succeeded reaches the host as an event, not as a failure
        events.clear()
        // The second argument arrives as the event key and the first as its message, and nothing
        // goes to onFailed; runCatching keeps an exception after the callback from hiding this
        // check.
        runCatching { EventManager.getInstance().onSuccessEvent("recorded", "KjGlare") }
        assertEquals(listOf("KjGlare recorded"), events)
    }
}
