/*
 * Application class that sets up process-wide services and tracks activities. onCreate stores the
 * singleton and registers activity callbacks that push each created activity into ActivityStack
 * and remove each destroyed one. It then starts the utilities, crash handling, update download,
 * push and crash reporting, and runs the further SDK setup in privacyInit only when the stored
 * privacy_version meets a threshold. The callbacks, a main-thread Handler and killTask work
 * together: when the last tracked activity is destroyed, the process is killed 30 seconds later
 * unless an activity is created in between. getResources pins fontScale to 1, and the companion
 * registers the default SmartRefreshLayout header and footer.
 */
package com.renvarel.collect.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.annotation.NonNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.blankj.utilcode.util.Utils
import com.renvarel.collect.WelcomeStActivity
import com.renvarel.collect.service.OKHttpUpdateHttpService
import com.renvarel.collect.utils.AppConfig
import com.renvarel.collect.utils.MyCrashHandler
import com.renvarel.collect.utils.SpUtils
import com.renvarel.collect.view.PullRefreshHeaderView
import com.pingan.bank.kyb_sdk.KybSdk
import com.pingan.extend.KybInitListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.secneo.sdk.Helper
import com.tencent.bugly.crashreport.CrashReport
import push.PushHelper
import app.activity.ActivityStack
import update.DownloadRequest

/**
 * Suppresses the lint warning for the static instance held in the companion.
 */
@SuppressLint("StaticFieldLeak")
class MyApp : Application() {
    /**
     * A pid of 0 means no activity has been created in this process yet; the first
     * onActivityCreated sets it.
     */
    private var pid = 0
    /**
     * The process lifecycle observer sets this to true on ON_STOP and false on ON_START;
     * onActivityCreated and onConfigurationChanged read it.
     */
    private var inForeground = false
    /**
     * Holds the class name of the most recently destroyed activity, which onActivityCreated
     * compares against to spot the same activity being recreated.
     */
    private var lastActivityName = ""
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is reused so that removeCallbacks(killTask) can cancel a pending
     * post.
     */
    private val killTask = Runnable {
        killIfNoActivity()
    }

    companion object {
        /**
         * getInstance throws UninitializedPropertyAccessException if it is called before onCreate
         * assigns this.
         */
        private lateinit var instance: MyApp
        fun getInstance(): MyApp {
            return instance
        }

        /**
         * Runs once when the companion is initialized; every SmartRefreshLayout created afterwards
         * without its own header or footer uses these creators.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> this@Companion.createHeader(context, layout) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> this@Companion.createFooter(context, layout) }
        }

        fun createHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader {
            return PullRefreshHeaderView(context)
        }

        fun createFooter(context: Context, refreshLayout: RefreshLayout): RefreshFooter {
            // The footer wraps an empty View, so load-more shows no footer content.
            return RefreshFooterWrapper(View(context))
        }

        /**
         * The size is checked again when the delayed task runs, so an activity created during the
         * wait keeps the process alive.
         */
        fun killIfNoActivity() {
            if (ActivityStack.getSize() == 0) {
                Process.killProcess(Process.myPid())
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so classes in the secondary dex files can
        // be loaded.
        MultiDex.install(this)
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(@NonNull activity: Activity, savedInstanceState: Bundle?) {
                ActivityStack.push(activity)
                // An activity now exists, so any pending delayed kill is cancelled.
                handler.removeCallbacks(killTask)
                // an activity restored from saved state sends the app back to the welcome screen
                if ((pid == 0) || (inForeground && lastActivityName == activity.javaClass.name)) {
                    pid = Process.myPid()
                    // The welcome activity itself, and any launch with a null saved state, pass
                    // through untouched.
                    if (activity.javaClass.name != WelcomeStActivity::class.java.name && savedInstanceState != null) {
                        activity.finish()
                        ActivityStack.finishAll()
                        // The app starts the welcome screen from the application context rather
                        // than an activity, so NEW_TASK is required, and CLEAR_TASK drops whatever
                        // else the task holds.
                        this@MyApp
                            .startActivity(Intent(activity, WelcomeStActivity::class.java).apply {
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            })
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity, outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // This is recorded before removal and read by the next onActivityCreated.
                lastActivityName = activity.javaClass.name
                ActivityStack.removeActivity(activity)
                if (ActivityStack.getSize() == 0) {
                    // Removing the task before posting keeps only one kill pending; 30000 ms is
                    // the 30-second grace period.
                    handler.removeCallbacks(killTask)
                    handler.postDelayed(killTask, 30000)
                }
            }
        })
    }

    private fun initSdk() {
        Helper.install(this)
        // Both listener callbacks are empty, so the outcome of init is ignored.
        KybSdk.init(this, "PROD", "YOUR_WECHAT_APP_ID",packageName,KybSdk.getSha1Signature(this), object :
            KybInitListener {
            override fun onSuccess() {

            }

            override fun onFailed(s: String) {

            }
        })
    }

    override fun getResources(): android.content.res.Resources {
        val res = super.getResources()
        val configuration = res.configuration
        // Every access to resources forces fontScale back to 1, so the system font-size setting
        // does not scale sp text.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // While inForeground is true, any configuration change finishes every activity tracked in
        // ActivityStack.
        if (inForeground) {
            ActivityStack.finishAll()
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerLifecycleCallbacks()
        Utils.init(this)
        // The crash handler receives the current process id.
        MyCrashHandler.instance.install(Process.myPid())
        // The update download is set to run non-silently, install automatically and show no
        // notification, and it uses OKHttpUpdateHttpService.
        DownloadRequest.getInstance()
            .setSilent(false)
            .setAutoInstall(true)
            .setEnableNotification(false)
            .setUpdateHttpService(OKHttpUpdateHttpService())
            .start(this)
        PushHelper.preInit(this)
        // Push pre-init always runs; the SDK setup in privacyInit is skipped here when the stored
        // value is below the threshold.
        if (SpUtils.getInt2("privacy_version") >= 20240531) {
            privacyInit()
        }
        val strategy = CrashReport.UserStrategy(this)
        strategy.run {
            isEnableCatchAnrTrace=true
            appVersion = AppConfig.INSTANCE.getVersionName()
        }

        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts and ON_STOP
        // after its last activity stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    //App进入后台
                    inForeground = true
                }

                Lifecycle.Event.ON_START -> {
                    //App进入前台
                    inForeground = false
                }

                else -> {

                }
            }

        })

    }

    /**
     * privacyInit is public and simply runs initSdk, so callers outside onCreate can trigger the
     * same setup.
     */
    fun privacyInit() {
        initSdk()
    }
}
