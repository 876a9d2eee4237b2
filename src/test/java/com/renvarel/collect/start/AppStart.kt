/*
 * Launches the app's launcher activity under Robolectric against a locally started API server and
 * lets it run for a set span of real time, following each activity it starts. While it runs, it
 * advances the main looper in 100 ms steps, opens each newly started activity in place of the
 * current one, and can tap the agreement button once. At the end it prints the current screen and
 * the visible texts of its window and of any shown dialogs, saves a picture of them, and stops the
 * server. The controller field holds the activity being driven; open replaces it and the helpers
 * read from it.
 */
package com.renvarel.collect.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apistub.ApiStubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README): runs the app on Robolectric the way Android starts it, against the API
 * stand-in on 127.0.0.1. -Dseconds=N (default 5) of real time; -Daccept=true taps the agreement's "同意".
 * Excluded from the normal test run (pom: start.excludes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * Holds only the latest activity; a replaced one is torn down only if it was finishing.
     */
    private var controller: ActivityController<out Activity>? = null

    @Test
    fun start() {
        // Asks for port 0 and reads the real address back from baseUrl. The app gets that address
        // through a system property set before any activity starts.
        val server = ApiStubServer.start(0)
        System.setProperty("collect.api.url", server.baseUrl())
        println("API stand-in: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Application: ${app.javaClass.name}, launcher: ${launcher.component?.className}")
        open(launcher)
        // accepted starts false only with -Daccept=true, so the tap is tried only when asked for
        // and stops after its first success.
        var accepted = System.getProperty("accept") != "true"
        // The deadline is in real milliseconds: with seconds unset it is 5 * 1000 = 5000 ms from
        // now, and a non-numeric value makes toLong throw.
        val end = System.currentTimeMillis() + (System.getProperty("seconds") ?: "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            // Each round runs 100 ms of looper time and then sleeps 100 ms of real time, so
            // background threads get time to answer.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
            // Each activity the app asks to start is built and set up here, so the run follows the
            // app's navigation.
            shadowOf(app).nextStartedActivity?.let { open(it) }
            if (!accepted) accepted = click("同意")
        }
        // The report covers the last activity opened.
        val activity = controller!!.get()
        println("Screen: ${activity.javaClass.name}")
        windows().forEach { printTexts(it) }
        screenshot(activity)
        server.stop()
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // The previous activity goes through pause, stop and destroy only if it is finishing; one
        // that is not finishing stays alive behind the new one.
        controller?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(cls, intent).setup()
        println("Started ${cls.name}")
    }

    /**
     * ShadowDialog remembers every dialog shown so far; only the ones still showing count.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * The activity's window comes first, then each showing dialog's window in the order they were
     * shown.
     */
    private fun windows(): List<View> = listOf(controller!!.get().window.decorView) + dialogs().map { it.window!!.decorView }

    /**
     * Collects shown, non-blank text views depth-first; because isShown also looks at ancestors, a
     * hidden branch is cut off at its root.
     */
    private fun visibleTexts(v: View): List<TextView> = when {
        !v.isShown -> emptyList()
        v is TextView -> if (v.text.isNullOrBlank()) emptyList() else listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun printTexts(window: View) {
        println("-- window ${window.rootView.javaClass.simpleName} ${window.width}x${window.height}")
        visibleTexts(window).forEach { println("  ${it.text}") }
    }

    private fun click(label: String): Boolean {
        // Buttons are TextViews, so a label search over the visible texts finds them; the first
        // exact match is tapped, searching the activity before the dialogs.
        val button = windows().flatMap { visibleTexts(it) }.firstOrNull { it.text.toString() == label } ?: return false
        println("Tap \"$label\"")
        // performClick returns false when no click listener is set, so the agreement tap is tried
        // again on the next round.
        return button.performClick()
    }

    private fun screenshot(activity: Activity) {
        try {
            val decor = activity.window.decorView
            // Needs a laid-out decor view; a width or height of 0 makes createBitmap throw, and
            // the catch below reports that.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            decor.draw(canvas)
            dialogs().forEach {
                val d = it.window!!.decorView
                // Before each dialog is drawn, the layers under it are dimmed with
                // half-transparent black (alpha 128 of 255). The dialog is then centered: a
                // 600px-wide dialog on a 720px-wide decor is shifted by (720 - 600) / 2 = 60px.
                canvas.drawColor(Color.argb(128, 0, 0, 0))
                canvas.save()
                canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
                d.draw(canvas)
                canvas.restore()
            }
            // The path is relative to the working directory of the test run.
            val file = File("target/screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen picture: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("No screen picture: native graphics unavailable here ($e)")
        }
    }
}
