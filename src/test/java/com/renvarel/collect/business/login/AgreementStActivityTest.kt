/*
 * Checks the login screen's agreement line. Its text holds three clickable spans, and the second
 * opens the agreement screen titled "隐私政策". Starting the screen directly with type 5 shows its
 * error view instead.
 */
package com.renvarel.collect.business.login

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.renvarel.collect.AppTestKit
import com.renvarel.collect.AppTestKit.next
import com.renvarel.collect.AppTestKit.waitFor
import com.renvarel.collect.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgreementStActivityTest {
    @Test
    fun agreementLinksOpenTheirText_unknownOneShowsError() {
        val login = AppTestKit.openLogin()
        val links = login.requireViewById<TextView>(R.id.tvAgreement)
        // The spans are read from the Spanned text and called through onClick, so no touch
        // position is needed.
        val spans = (links.text as Spanned).getSpans(0, links.text.length, ClickableSpan::class.java)
        assertEquals(3, spans.size)
        spans[1].onClick(links)
        val privacy = next(AgreementStActivity::class.java)
        waitFor("title") { privacy.requireViewById<TextView>(R.id.badgeText).text.toString() == "隐私政策" }
        // Type 5 is not one the screen has a text for, so it must show the error view.
        AgreementStActivity.start(login, 5)
        val unknown = next(AgreementStActivity::class.java)
        waitFor("error view") { unknown.requireViewById<View>(R.id.errorView).visibility == View.VISIBLE }
    }
}
