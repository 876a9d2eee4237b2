/*
 * Checks two app-wide behaviours. An activity created from saved state finishes and is replaced by
 * the welcome screen in a new, cleared task. A SmartRefreshLayout built inside an activity gets
 * the app's pull-refresh header.
 */
package com.renvarel.collect.app

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.business.login.SplashMainStActivity
import com.renvarel.collect.view.PullRefreshHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun activityRestoredFromSavedStateRestartsAtWelcome() {
        // A non-null Bundle passed to create makes the activity see saved state, which is what
        // triggers the restart.
        val activity = Robolectric.buildActivity(SplashMainStActivity::class.java).create(Bundle()).get()
        assertTrue(activity.isFinishing)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WelcomeStActivity::class.java.name, restart.component?.className)
        // The flags must be exactly these two, so the old task is dropped rather than stacked on.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }

    @Test
    fun refreshLayoutsGetTheAppHeader() {
        val activity = Robolectric.buildActivity(SplashMainStActivity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(layout) })
        assertTrue(layout.refreshHeader is PullRefreshHeaderView)
    }
}
