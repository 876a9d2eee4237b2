/*
 * Shows the update described by UpdateManager, downloads the package with DownloadTask and hands
 * the finished file to ApkInstaller. initView reads the update info once, labels the cancel button
 * by whether the update is forced, and chooses between the button row and the progress bar from
 * the download state, where 1 means downloading and 2 means finished. Tapping update installs a
 * finished file, does nothing while a download runs, or starts a download whose callback keeps the
 * same views in step. If any of that throws, the update content is opened as a URI with
 * ACTION_VIEW.
 */
package com.renvarel.collect.business.up

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.activity.ActivityStack
import app.binding.ActivityVersionUpBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SimpleTextAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.viewmodel.DateFilterViewModel
import java.io.File
import install.ApkInstaller

/**
 * 应用更新页面
 */
class VersionUpStActivity : BaseActivity<ActivityVersionUpBinding, DateFilterViewModel>() {

    /**
     * Read once on first access, so every later use in this screen sees the same info object.
     */
    val appVersion by lazy { UpdateManager.getInstance().info }
    /**
     * Created lazily from the update content and the path of the app's external "down" directory.
     * The !! throws if that directory is unavailable.
     */
    val apkDownManger by lazy { DownloadTask(this, appVersion.content, getExternalFilesDir("down")!!.path) }
    /**
     * Fills the list with the update's files entries once, when initView first attaches the
     * adapter.
     */
    private val mAdapter by lazy {
        SimpleTextAdapter().apply {
            submitList(appVersion.files)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            hide = true
        )
    }

    override fun getContentLayoutId() = R.layout.activity_version_up

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

    override fun createContentBinding(content: View): ActivityVersionUpBinding {
        return ActivityVersionUpBinding.bind(content)
    }

    override fun loadData() {

    }

    override fun initView() {
        mBaseActBinding.includedPanel.root.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        mContentBinding.tvCancel.setOnClickListener {
            // A forced update leaves no way to stay: every activity is finished, the update state
            // is reset and the home screen is launched. Otherwise the current time is passed to
            // setVersion and only this screen closes.
            if (appVersion.force) {
                ActivityStack.finishAll()
                UpdateManager.getInstance().reset()
                val homeAction = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
                startActivity(homeAction)
            } else {
                UpdateManager.getInstance().setVersion(System.currentTimeMillis())
                finish()
            }
        }
        mContentBinding.tvUpdate.setOnClickListener {
            // An exception from reading the state, installing or downloading falls back to opening
            // appVersion.content through ACTION_VIEW.
            try {
                when {
                    // 已下载完成
                    apkDownManger.getState() == 2 -> {
                        mContentBinding.layoutButtons.visibility = View.VISIBLE
                        mContentBinding.layoutProgress.visibility = View.GONE
                        ApkInstaller.installApk(this, File(apkDownManger.getFilePath()))
                    }
                    // 下载中
                    apkDownManger.getState() == 1 -> {

                    }
                    else -> {
                        startDown()
                    }
                }
            } catch (ex: Exception) {
                val uri = Uri.parse(appVersion.content) //指定网址
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }

        }
        // Without an available update the screen finishes right away.
        if (appVersion != null && appVersion.available) {
            mContentBinding.tvTitle.text = appVersion.title.toString()
            mContentBinding.rvContent.adapter = mAdapter

            if (appVersion.force) {
                mContentBinding.tvCancel.text = "退出应用"
            } else {
                mContentBinding.tvCancel.text = "暂不更新"
            }

            // Sets the view from the current download state. State 2 shows "立即安装" with the
            // buttons, state 1 shows only the progress bar, and any other state offers "立即更新".
            if (apkDownManger.getState() == 2) {
                mContentBinding.tvUpdate.text = "立即安装"
                mContentBinding.layoutButtons.visibility = View.VISIBLE
                mContentBinding.layoutProgress.visibility = View.GONE
            } else if (apkDownManger.getState() == 1) {
                mContentBinding.layoutButtons.visibility = View.GONE
                mContentBinding.layoutProgress.visibility = View.VISIBLE
            } else {
                mContentBinding.tvUpdate.text = "立即更新"
                mContentBinding.layoutButtons.visibility = View.VISIBLE
                mContentBinding.layoutProgress.visibility = View.GONE
            }
        } else {
            finish()
        }
    }

    fun startDown() {
        // The callback gets a state and a progress value. States 1 and 2 repeat the layout rules
        // in initView, so both places must change together.
        apkDownManger.download { state, progress ->
            when (state) {
                // 下载中
                1 -> {
                    mContentBinding.layoutButtons.visibility = View.GONE
                    mContentBinding.layoutProgress.visibility = View.VISIBLE
                    // Progress of zero or less shows as 0, so -1 leaves the bar empty while 40
                    // sets it to 40.
                    if (progress > 0) {
                        mContentBinding.progressBar.progress = progress
                    } else {
                        mContentBinding.progressBar.progress = 0
                    }
                }
                // 已下载完成
                2 -> {
                    mContentBinding.tvUpdate.text = "立即安装"
                    mContentBinding.layoutButtons.visibility = View.VISIBLE
                    mContentBinding.layoutProgress.visibility = View.GONE
                    // Installs as soon as the download ends, without another tap. The relabelled
                    // button lets a later tap install again through the state-2 branch of the
                    // click handler.
                    ApkInstaller.installApk(this, File(apkDownManger.getFilePath()))
                }
                // 下载失败
                3 -> {
                    // Brings the buttons back so that a tap can start a new download.
                    mContentBinding.layoutButtons.visibility = View.VISIBLE
                    mContentBinding.layoutProgress.visibility = View.GONE
                    ToastUtils.showTextToast("安装包下载失败，请重试")
                }
                // State 4 and any unknown state just restore the button row and hide the progress
                // bar.
                4 -> {
                    mContentBinding.layoutButtons.visibility = View.VISIBLE
                    mContentBinding.layoutProgress.visibility = View.GONE
                }
                else -> {
                    mContentBinding.layoutButtons.visibility = View.VISIBLE
                    mContentBinding.layoutProgress.visibility = View.GONE
                }
            }
        }
    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VersionUpStActivity::class.java))
        }
    }
}
