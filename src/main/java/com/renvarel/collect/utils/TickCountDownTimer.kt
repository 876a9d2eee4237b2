/*
 * Wraps CountDownTimer so that each tick reports the whole seconds left and completion goes to
 * optional listeners.
 */
package com.renvarel.collect.utils

import android.os.CountDownTimer

/**
 * 倒计时计时器，每次回调剩余秒数（四舍五入）
 */
class TickCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val tickListener: ((Long) -> Unit)? = null,
    private val finishListener: (() -> Unit)? = null
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Adding 500 rounds to nearest: 2501 ms gives 3 and 2499 ms gives 2.
        val remainingSeconds = (millisUntilFinished + 500) / 1000
        tickListener?.invoke(remainingSeconds)
    }

    override fun onFinish() {
        finishListener?.invoke()
    }

    fun startTimer() {
        start()
    }

    fun cancelTimer() {
        cancel()
    }
}
