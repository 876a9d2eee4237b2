/*
 * Checks that an app file gets a content URI under the given authority whose path is files/ plus
 * the file name, and that the content resolver can read the file back through that URI.
 */
package com.pingan.bank.pax.provider

import com.renvarel.collect.business.mine.contract.h5.FileUriUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaxFileProviderTest {
    @Test
    fun servesAppFileUnderTheAppAuthority() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.filesDir, "photo.jpg").apply { writeText("jpeg") }
        // The authority is set before getFileUri, and it appears in the URI that call returns.
        FileUriUtils.setAuthority("com.renvarel.collect.provider")
        val uri = FileUriUtils.getFileUri(file, app)
        assertEquals("content://com.renvarel.collect.provider/files/photo.jpg", uri.toString())
        assertEquals("jpeg", app.contentResolver.openInputStream(uri)!!.reader().readText())
    }
}
