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

    val appVersion by lazy { VersionStore.getInstance().info }
    val apkDownManger by lazy { DownloadTask(this, appVersion.content, getExternalFilesDir("down")!!.path) }
    val mAdapter by lazy {
        SimpleTextAdapter().apply {
            submitList(appVersion.files)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            fitsSystemWindows = true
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
        baseActBinding.titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        contentBinding.tvCancel.setOnClickListener {
            if (appVersion.force) {
                ActivityStack.instance.finishAll()
                VersionStore.getInstance().reset()
                val homeAction = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                }
                startActivity(homeAction)
            } else {
                VersionStore.getInstance().setVersion(System.currentTimeMillis())
                finish()
            }
        }
        contentBinding.tvUpdate.setOnClickListener {
            try {
                when {
                    // 已下载完成
                    apkDownManger.getState() == 2 -> {
                        contentBinding.layoutButtons.visibility = View.VISIBLE
                        contentBinding.layoutProgress.visibility = View.GONE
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
        if (appVersion != null && appVersion.available) {
            contentBinding.tvTitle.text = appVersion.title.toString()
            contentBinding.rvContent.adapter = mAdapter

            if (appVersion.force) {
                contentBinding.tvCancel.text = "退出应用"
            } else {
                contentBinding.tvCancel.text = "暂不更新"
            }

            if (apkDownManger.getState() == 2) {
                contentBinding.tvUpdate.text = "立即安装"
                contentBinding.layoutButtons.visibility = View.VISIBLE
                contentBinding.layoutProgress.visibility = View.GONE
            } else if (apkDownManger.getState() == 1) {
                contentBinding.layoutButtons.visibility = View.GONE
                contentBinding.layoutProgress.visibility = View.VISIBLE
            } else {
                contentBinding.tvUpdate.text = "立即更新"
                contentBinding.layoutButtons.visibility = View.VISIBLE
                contentBinding.layoutProgress.visibility = View.GONE
            }
        } else {
            finish()
        }
    }

    fun startDown() {
        apkDownManger.download { state, progress ->
            when (state) {
                // 下载中
                1 -> {
                    contentBinding.layoutButtons.visibility = View.GONE
                    contentBinding.layoutProgress.visibility = View.VISIBLE
                    if (progress > 0) {
                        contentBinding.progressBar.progress = progress
                    } else {
                        contentBinding.progressBar.progress = 0
                    }
                }
                // 已下载完成
                2 -> {
                    contentBinding.tvUpdate.text = "立即安装"
                    contentBinding.layoutButtons.visibility = View.VISIBLE
                    contentBinding.layoutProgress.visibility = View.GONE
                    ApkInstaller.installApk(this, File(apkDownManger.getFilePath()))
                }
                // 下载失败
                3 -> {
                    contentBinding.layoutButtons.visibility = View.VISIBLE
                    contentBinding.layoutProgress.visibility = View.GONE
                    ToastUtils.show("安装包下载失败，请重试")
                }
                4 -> {
                    contentBinding.layoutButtons.visibility = View.VISIBLE
                    contentBinding.layoutProgress.visibility = View.GONE
                }
                else -> {
                    contentBinding.layoutButtons.visibility = View.VISIBLE
                    contentBinding.layoutProgress.visibility = View.GONE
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
