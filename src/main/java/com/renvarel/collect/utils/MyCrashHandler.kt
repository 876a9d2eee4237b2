/*
 * Installs itself as the process-wide handler for uncaught exceptions. It delegates to the handler
 * it replaced, or kills the process when there was none.
 */
package com.renvarel.collect.utils

import android.os.Process
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.LazyThreadSafetyMode

class MyCrashHandler : UncaughtExceptionHandler {
    private var pid = 0
    private var defaultHandler: UncaughtExceptionHandler? = null

    fun install(pid: Int) {
        this.pid = pid
        // Must be read before the set call below, or it would capture this handler and recurse.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        // 没有原默认处理器时直接结束进程
        defaultHandler?.uncaughtException(t, e) ?: kotlin.run {
            // Uses the pid stored by install; stays 0 if install was never called.
            Process.killProcess(pid)
            kotlin.system.exitProcess(0)
        }
    }

    companion object {
        private val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { MyCrashHandler() }
        val instance: MyCrashHandler
            get() = lazyInstance
    }
}
