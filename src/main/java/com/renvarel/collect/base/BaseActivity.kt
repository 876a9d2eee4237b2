/*
 * Base screen that wraps each subclass layout in a shared frame with a title bar, an error/login
 * panel stub and edge-to-edge system-bar handling, then wires loading, activity-result and
 * permission events into the subclass view model. onCreate runs a fixed sequence: inflate the
 * frame and content, register result launchers, attach insets handling, create the view model,
 * apply the title settings from createImmersion, then call initView and loadData. Results from
 * launched activities and permission requests are pushed into LiveData on the view model rather
 * than returned to callers. Keyboard and navigation-bar state are tracked in mutable fields that
 * the insets callbacks update.
 */
package com.renvarel.collect.base

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.api.CollectApi
import app.binding.ImageTwoTextBinding
import app.binding.InsetsBinding
import com.google.gson.Gson
import com.renvarel.collect.R
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.Version
import com.renvarel.collect.business.up.UpdateManager
import com.renvarel.collect.business.up.VersionUpStActivity
import com.renvarel.collect.dialog.LoadingDialog
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.JDebug
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.print
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import java.lang.reflect.Type

/**
 * V is the binding of the subclass layout placed in the top stub, and M is the view model returned
 * by createViewModel.
 */
abstract class BaseActivity<V : ViewBinding, M : BaseViewModel> : AppCompatActivity() {

    protected lateinit var mBaseActBinding: InsetsBinding
    /**
     * Assigned in onCreate only after both launchers are registered; the result callbacks read it,
     * so they must not fire before onCreate finishes.
     */
    protected lateinit var mBaseViewModel: M
    val baseViewModel: M get() = mBaseViewModel
    protected lateinit var mSimpleResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Stays null until the bottom stub is inflated, which first happens when showError makes it
     * visible.
     */
    var stubBinding: ImageTwoTextBinding? = null
        private set
    lateinit var mPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Keyboard and navigation-bar state below are written only by the insets callbacks from
     * setupInsetsListener; they keep their defaults until the first insets event.
     */
    var imeVisible = false
    var imeHeight = 0


    var navigationBarVisible = false
    var navigationBarHeight = 0

    abstract fun getContentLayoutId(): Int

    abstract fun initView()

    /* load data */
    open fun loadDataApi(): (suspend () -> BaseResp<out Any>)?
    {
        return null
    }
    open fun loadData() {

    }

    val loadingDialog by lazy {
        LoadingDialog(this)
    }

    /* ============= view binding ============= */

    protected lateinit var mContentBinding: V

    val simpleLauncher get() = mSimpleResultLauncher

    /**
     * ViewModelProvider scopes the instance to this activity, so repeated calls with the same
     * class return the same object.
     */
    open fun defaultBaseViewModel(): BaseViewModel = getViewModel(BaseViewModel::class.java)

    abstract fun createViewModel(): M

    fun <T : ViewModel> getViewModel(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

    /*======= title text =======*/
    fun changeTitleText(text: CharSequence?) {
        includedPanel.text1.text = text ?: ""
    }

    fun changeStatusBarColor(@ColorRes color: Int?)
    {
        // Only a value above zero from intOrZero is applied; this tints the status-bar view inside
        // the title panel, not the window colour set in onCreate.
        if(intOrZero(color)>0)
        {
            includedPanel.statusBar.setBackgroundColor(ContextCompat.getColor(this, color!!))
        }
    }

    fun changeStatusBarTextColor(LiGHT: Boolean) {
        window.run {
            val controller = WindowInsetsControllerCompat(this, decorView)
            controller.isAppearanceLightStatusBars = LiGHT
        }

    }



    fun changeTitleContainerBg(@DrawableRes color: Int?) {
        if (color != null) includedPanel.root.setBackgroundResource(color)
    }

    fun hideTitleBar(isHide: Boolean) {
        includedPanel.root.isVisible = !isHide
    }

    fun bindTitleBackClick() {
        includedPanel.image1.setOnClickListener { finish() }
    }

    fun setBackIconClick(listener: View.OnClickListener? = null){
        if (listener!=null)
            includedPanel.image1.setOnClickListener(listener)
    }


    /**
     * A value above zero sets and shows the icon, a value below zero hides it, and zero leaves the
     * view unchanged.
     */
    fun setTitleLeftIcon(@DrawableRes icon: Int?) {
        if (intOrZero(icon) > 0) {
            includedPanel.image1.setImageResource(icon!!)
            includedPanel.image1.visibility = View.VISIBLE
        }
        if (intOrZero(icon) < 0) {
            includedPanel.image1.visibility = View.GONE
        }
    }

    /**
     * Unlike the left icon, the right icon is never hidden here; a value of zero or less leaves it
     * as it is.
     */
    fun setTitleRightIcon(@DrawableRes icon: Int?) {

        if (intOrZero(icon) > 0) {
            includedPanel.image2.setImageResource(icon!!)
            includedPanel.image2.visibility = View.VISIBLE
        }
    }
    fun showOrHideLine(isShow:Boolean?){
        includedPanel.divider.visibility = if(isShow==true) View.VISIBLE else View.GONE
    }

    private val bottomStub get() = mBaseActBinding.bottomStub

    private val includedPanel get() = mBaseActBinding.includedPanel



    /**
     * Computed once per activity instance on first read, so later changes in navigation-bar size
     * are not picked up by applyNavigationPadding.
     */
    val navigation: Int by lazy { ScreenUtils.getNavigationBarHeight(this) }

    /**
     * Every resource lookup forces fontScale back to 1.0, so text ignores the system font-size
     * setting; updateConfiguration runs only when the scale differs.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration

        val fontScale = 1.0f
        if (config.fontScale != fontScale) {
            config.fontScale = fontScale
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mBaseActBinding = InsetsBinding.inflate(layoutInflater)
        val layoutId = getContentLayoutId()
        // With a layout id of zero or less nothing is inflated and mContentBinding stays
        // uninitialized, so such subclasses must not read it.
        if (layoutId > 0) {
            mBaseActBinding.topStub.layoutResource = layoutId
            mContentBinding = createContentBinding(mBaseActBinding.topStub.inflate())
        }
        // The listener runs once, when the stub is first inflated; the retry button hides the
        // panel and calls loadData again.
        mBaseActBinding.bottomStub.setOnInflateListener { stub, inflated ->
            stubBinding = ImageTwoTextBinding.bind(inflated)
            stubBinding?.textFirst?.setDebouncedClick {
                stubBinding?.root?.visibility = View.GONE
                loadData()
            }
        }
        setContentView(mBaseActBinding.root)

        var controller = WindowInsetsControllerCompat(window,window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = true
        controller.hide(WindowInsetsCompat.Type.ime())
        var bgColor = ContextCompat.getColor(this,R.color.titleBg)
        window.setStatusBarColor(bgColor)
        // Content then draws behind the system bars, which is why the content layout gets bottom
        // or right padding for the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Activity-result launchers have to be registered before the activity is started, so they
        // are set up here in onCreate.
        registerSimpleLauncher()
        registerPermissionLauncher()

        setupInsetsListener()

        scheduleNavigationPadding()
        mBaseViewModel = createViewModel()
        mBaseViewModel.loading.observe(this) {
            // Only events whose consume() returns false are handled; the dialog is shown only when
            // not already showing, to avoid stacking show calls.
            if (!it.consume()) {
                when(it.code){
                    "show_loading" -> {
                        " SHOW_LOADING ${javaClass.simpleName} ${loadingDialog.isShowing}".print()
                        if (!loadingDialog.isShowing) {
                            loadingDialog.show()
                        }
                    }
                    "hide_loading" -> {
                        " HIDE_LOADING ${javaClass.simpleName}".print()
                        loadingDialog.dismiss()
                    }
                }
            }
        }

        // Title settings from the subclass are applied before initView, so initView can override
        // any of them; the back button always finishes the activity afterwards.
        createImmersion().let { isHide ->
            hideTitleBar(isHide.hide == true)
            changeStatusBarColor(isHide.statusBarColor)
            setTitleLeftIcon(isHide.backIcon)
            setTitleRightIcon(isHide.rightIcon)
            changeTitleText(isHide.title)
            changeTitleContainerBg(isHide.titleContainerBg)
            showOrHideLine(isHide.line)
            bindTitleBackClick()


        }

        initView()
        loadData()

    }

    override fun onResume() {
        super.onResume()
        scheduleNavigationPadding()
    }

    override fun onDestroy() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }

    abstract fun createImmersion(): ImmersionStBean



    /**
     * Posting defers the padding until the content layout processes its message queue, so
     * configuration and layout are in place; onResume reapplies it.
     */
    fun scheduleNavigationPadding() {
        mBaseActBinding.contentLayout.post {
            applyNavigationPadding(this)
        }
    }

    /**
     * Portrait uses bottom padding, other orientations use right padding, and setPadding clears
     * the other three sides. Example: navigation 126 and paddingBottom 0 gives setPadding(0, 0, 0,
     * 126); a second call then does nothing.
     */
    private fun applyNavigationPadding(activity: BaseActivity<*, *>) {
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (activity.navigation != activity.mBaseActBinding.contentLayout.paddingBottom) {
                activity.mBaseActBinding.contentLayout.setPadding(0, 0, 0, activity.navigation)
            }
        } else {
            if (activity.navigation != activity.mBaseActBinding.contentLayout.paddingRight) {
                activity.mBaseActBinding.contentLayout.setPadding(0, 0, activity.navigation, 0)
            }
        }
    }

    /**
     * Returns null when the extra is absent or when Gson throws while parsing; the exception is
     * only printed.
     */
    fun <T> getObjFromIntentJson(key: String, clazz: Class<T>): T? {
        try {
            intent?.getStringExtra(key)?.let {
                return Gson().fromJson(it, clazz)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Same as the class-based version but takes a full Type, so generic targets such as lists keep
     * their element type.
     */
    fun <T> getObjFromIntentJson(key: String, typeOfT: Type): T? {
        try {
            intent?.getStringExtra(key)?.let {
                return Gson().fromJson(it, typeOfT)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Reads from the given intent instead of the activity's own, for example the data intent
     * delivered to a result callback.
     */
    fun <T> getObjFromIntentJson(intent: Intent, key: String, clazz: Class<T>): T? {
        try {
            intent.getStringExtra(key)?.let {
                return Gson().fromJson(it, clazz)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }


    abstract fun createContentBinding(view: View): V

    fun setWindowInsetsListener(listener: BaseListener) {
    }

    /**
     * Making the ViewStub visible inflates it on the first call, which fires the inflate listener
     * and sets stubBinding before the lines below run; later calls just show the inflated panel
     * again.
     */
    fun showError(msg: String?){
        bottomStub.visibility = View.VISIBLE
        // One exact message value switches to the no-login icon and login strings; any other
        // message, null included, gets the error icon and refresh text.
        if(msg=="-88888")
        {
            stubBinding?.icon?.setImageResource(R.mipmap.nologin)
            stubBinding?.textSecond?.text= getString(R.string.str_loginout)
            stubBinding?.textFirst?.text = getString(R.string.str_login_hint)
        }else{
            stubBinding?.icon?.setImageResource(R.mipmap.bg_error)
            stubBinding?.textSecond?.text = getString(R.string.str_error_hint)
            stubBinding?.textFirst?.text = getString(R.string.refresh)
        }

    }


    fun registerSimpleLauncher() {
        mSimpleResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onSimpleResult(this, it)
            }
    }

    /**
     * Only RESULT_OK is forwarded: an event tagged simple_activity_result goes to error, and the
     * returned intent, if any, is posted to intent. Cancelled results are dropped.
     */
    private fun onSimpleResult(activity: BaseActivity<*, *>, it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            activity.mBaseViewModel.error.value = MultipleHandleEvent("simple_activity_result",false,it.data)
            it.data?.let { intent->
                activity.mBaseViewModel.intent.value = intent
            }

        }
    }
    fun registerPermissionLauncher() {
        mPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(this, it)
        }
    }

    /**
     * The pair is true only when no value in the map is false, so an empty result map counts as
     * all granted.
     */
    private fun onPermissionResult(activity: BaseActivity<*, *>, permissions: Map<String, Boolean>) {
        val missPermissions = permissions.values.filter { !it }
        val haveAllPermission = missPermissions.isEmpty()
        activity.mBaseViewModel.permissions.value = Pair(haveAllPermission,permissions)
    }

    // callback receives 1 when a request was launched, 0 when everything is already granted
    fun checkAndLaunchPermission(permissions: List<String>, l: ((Int) -> Unit)? = null) {
        // Below API 23 nothing is requested and the callback gets 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val requestPermissions = ArrayList<String>()
            // A permission is requested when it is denied or when the system says a rationale
            // should be shown; only granted permissions without a rationale are skipped.
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(this,
                        permission) != PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(
                        permission)) {
                } else {
                    requestPermissions.add(permission)

                }
            }


            if (!requestPermissions.isEmpty()) {
                mPermissionLauncher.launch(requestPermissions.toTypedArray())
                l?.invoke(1)
            }else{
                l?.invoke(0)
            }
        } else {
            l?.invoke(0)
        }

    }


    /**
     * Returns false as soon as any entry is PERMISSION_DENIED; an empty list, or an API level
     * below 23, yields true.
     */
    fun checkPermission(permissions: List<String>): Boolean {
        var haveAllGranted = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(this,
                        permission) == PackageManager.PERMISSION_DENIED) {
                   haveAllGranted = false
                }
            }
        }
        return haveAllGranted
    }
    fun setupInsetsListener() {
        // From API 30 the values are taken from inset animations; DISPATCH_MODE_STOP keeps the
        // callback from being passed to child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mBaseActBinding.contentLayout.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    val isAnimation = animation.typeMask
                    // The typeMask is compared for equality, so an animation covering several
                    // inset types at once is not logged by either branch.
                    if (isAnimation == WindowInsets.Type.ime()) {
                        " show = $imeVisible height $imeHeight".JDebug()
                    } else if (isAnimation == WindowInsets.Type.navigationBars()) {
                        " show = $navigationBarVisible height $navigationBarHeight".JDebug()
                    }
                }

                override fun onProgress(insets: WindowInsets,runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
                    val imeRunningAnimations =
                        runningAnimations.firstOrNull { it.typeMask == WindowInsets.Type.ime() }
                    // Fields update on every animation frame, so mid-animation reads see partial
                    // heights.
                    if (imeRunningAnimations != null) {
                        imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
                        imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    }

                    val navigationBarRunningAnimations =
                        runningAnimations.firstOrNull { it.typeMask == WindowInsets.Type.navigationBars() }
                    if (navigationBarRunningAnimations != null) {
                        navigationBarVisible =
                            insets.isVisible(WindowInsetsCompat.Type.navigationBars())
                        navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                    }
                    return insets
                }
            })
        } else {
            // Below API 30 each insets pass is compared with the stored state, and fields change
            // only when visibility flips; when the navigation bar flips, bottom padding is set to
            // its height.
            ViewCompat.setOnApplyWindowInsetsListener(mBaseActBinding.contentLayout) { root, fitsWindow ->
                val navigationBarShow = fitsWindow.isVisible(WindowInsetsCompat.Type.navigationBars())
                if (navigationBarVisible != navigationBarShow) {
                    navigationBarVisible = navigationBarShow
                    navigationBarHeight = fitsWindow.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

                    if (navigationBarHeight != mBaseActBinding.contentLayout.paddingBottom) {
                        mBaseActBinding.contentLayout.setPadding(0, 0, 0, navigationBarHeight)
                    }

                    " show = $navigationBarVisible height $navigationBarHeight".JDebug()
                }

                val imeShow =
                    fitsWindow.isVisible(WindowInsetsCompat.Type.ime())

                if (imeVisible != imeShow) {
                    imeVisible = imeShow
                    imeHeight = fitsWindow.getInsets(WindowInsetsCompat.Type.ime()).bottom
                    " show = $imeVisible height $imeHeight".JDebug()
                }

                // Passing the insets on to the default handling keeps them flowing to the root's
                // child views.
                ViewCompat.onApplyWindowInsets(root, fitsWindow)
            }
        }
    }

    /**
     * Runs only when UpdateManager allows a check; the response is handled by
     * checkVersionLiveData.
     */
    fun checkVersion() {
        if (UpdateManager.getInstance().shouldCheck()) {
            mBaseViewModel.doRequest({ CollectApi.INSTANCE.fetchHomeData() }, false) {
                checkVersionLiveData(this, it)
            }
        }
    }

    /**
     * Does nothing when content is null; otherwise it stores the update info, with forceUpdate
     * equal to 1 making the update forced, and opens the version screen.
     */
    private fun checkVersionLiveData(activity: BaseActivity<V, M>, baseResp: BaseResp<Version>) {
        baseResp.content?.let {
            UpdateManager.getInstance().info = UpdateManager.UpdateInfo(it.forceUpdate == 1,
                true,
                it.version,
                it.downloadUrl,
                it.remarks)
            VersionUpStActivity.start(activity)
        }
    }
}
