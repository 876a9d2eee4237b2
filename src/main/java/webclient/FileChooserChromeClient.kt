/*
 * Lets a web page's file input open a chooser. Each request from the page creates a handler that
 * holds the page's callback, and the activity must forward its results to onActivityResult so they
 * reach that handler.
 */
package webclient

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.renvarel.collect.business.mine.contract.h5.FileChooserHandler

/** Answers a page's file input through FileChooserHandler, which asks for results with request code 4. */
class FileChooserChromeClient(private val activity: Activity) : WebChromeClient() {
    /**
     * Only the latest request's handler is kept; a new request replaces any earlier one.
     */
    private var handler: FileChooserHandler? = null

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        handler = FileChooserHandler(activity, callback, params)
        return true
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored, as are results that arrive before any
        // chooser was shown.
        if (requestCode == 4) handler?.onActivityResult(resultCode, data)
    }
}
