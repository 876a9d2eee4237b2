/*
 * Shows custom-layout toasts from any thread. The public methods drop null or empty messages and
 * post the real work to the main looper with a 50 ms delay. Text toasts go through showTextToast,
 * which cancels the previous text toast held in currentToast before showing a new one. Icon toasts
 * build a fresh layout each time and are not tracked, so several can overlap.
 */
package com.renvarel.collect.utils

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.binding.ImageTextBinding3
import app.binding.ToastRootBinding
import com.renvarel.collect.R
import com.renvarel.collect.app.MyApp

object ToastUtils {

    private var currentToast: Toast? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 类型 Toast
     *
     * @param type 类型 1、2、3 分别对应不同图标，其他不显示图标
     * @param msg  提示信息
     */
    fun showTypedToast(type: Int, msg: String?) {
        // Codes 1, 2 and 3 map to error, success and warning icons; any other value gives null,
        // which showIconToast treats as no icon.
        val drawableId = when (type) {
            1 -> R.drawable.ic_error
            2 -> R.drawable.ic_success
            3 -> R.drawable.ic_warning
            else -> null
        }
        postIconToast(drawableId, msg)
    }

    /**
     * 显示带图标的 Toast
     *
     * @param drawableRes drawable资源id（可以传null）
     * @param message     提示信息
     * @param gravity     显示位置，默认居中
     */
    fun postIconToast(drawableRes: Int?, message: String?, gravity: Int = Gravity.CENTER) {
        if (message.isNullOrEmpty()) return
        // The toast is built and shown on the main thread because mainHandler is bound to the main
        // looper.
        mainHandler.postDelayed({
            showIconToast(drawableRes, message, gravity)
        }, 50)
    }

    /**
     * 纯文本 Toast
     *
     * @param message 内容
     * @param gravity 显示位置，默认居中
     */
    fun postTextToast(message: String?, gravity: Int = Gravity.CENTER) {
        if (message.isNullOrEmpty()) return
        mainHandler.postDelayed({
            showTextToast(message, gravity)
        }, 50)
    }

    /**
     * These three overloads all give a centered text toast.
     */
    fun showTextToast(message: String?) = postTextToast(message)

    fun showToast(message: String?) = postTextToast(message)

    fun show(message: String?) = postTextToast(message)

    private fun showTextToast(message: String?, gravity: Int) {
        // Cancelling the tracked toast first means a newer text message replaces the older one
        // instead of queueing behind it.
        synchronized(this) {
            currentToast?.cancel()
            currentToast = null

            // makeText gets empty text because the message is put into the tv_toast_title view of
            // the inflated layout.
            currentToast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT).apply {
                this.view = ToastRootBinding.inflate(LayoutInflater.from(MyApp.getInstance())).root
                setGravity(gravity, 0, 0)
            }

            val tvMessage = currentToast?.view?.findViewById<TextView>(R.id.tv_toast_title)

            tvMessage?.text = message
            currentToast?.show()
        }
    }

    private fun showIconToast(drawableRes: Int?, message: String?, gravity: Int) {
        val binding = ImageTextBinding3.inflate(LayoutInflater.from(MyApp.getInstance()))

        val toast = Toast.makeText(MyApp.getInstance(), "", Toast.LENGTH_SHORT).apply {
            this.view = binding.root
            setGravity(gravity, 0, 0)
        }

        // intOrZero turns null into 0, so a null or non-positive resource id hides the image view.
        if (drawableRes.intOrZero() > 0) {
            binding.imageView.setImageResource(drawableRes.intOrZero())
        } else {
            binding.imageView.visibility = View.GONE
        }

        binding.textView.text = message
        toast.show()
    }

}
