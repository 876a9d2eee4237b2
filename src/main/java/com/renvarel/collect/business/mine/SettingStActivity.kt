/*
 * Settings screen that shows the installed version, wires each row of the bound layout to a
 * navigation or action, and after loading decides from server data whether the update row offers
 * an update. The close-account row depends on a per-account boolean in SpUtils: when it is set,
 * the row shows a pending label and its container is disabled; otherwise tapping the row asks for
 * confirmation, then sets the flag and changes the same views. Click handlers are private
 * companion functions that take the activity, which lets them reach its binding and view model.
 * The view model's versionInfo carries the result of loadData to the update handler. That handler
 * acts only after versionInfo has been stored with a non-empty download URL.
 */
package com.renvarel.collect.business.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.api.CollectApi
import app.binding.StatsBinding

import com.blankj.utilcode.util.CacheDiskUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.mine.invoice.VipInfoStActivity
import com.renvarel.collect.business.mine.setting.PrivacyPolicyStActivity
import com.renvarel.collect.business.mine.setting.ReceivingInformationStActivity
import com.renvarel.collect.business.mine.setting.SwitchStoresStActivity
import com.renvarel.collect.business.mine.setting.WriteOffYjlWhiteBarStActivity
import com.renvarel.collect.business.up.UpdateManager
import com.renvarel.collect.business.up.VersionUpStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.dialog.InfoDialog
import com.renvarel.collect.utils.AppConfig
import com.renvarel.collect.utils.SpUtils
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.viewmodel.NoticeSettingViewModel

class SettingStActivity : BaseActivity<StatsBinding, NoticeSettingViewModel>() {

    /**
     * The view model comes from the base class's getViewModel, and its versionInfo field is the
     * only link between loadData and clickUpdateVersion.
     */
    override fun createViewModel(): NoticeSettingViewModel {
        return this.getViewModel(NoticeSettingViewModel::class.java)
    }

    override fun createContentBinding(contentView: View): StatsBinding {
        return StatsBinding.bind(contentView)
    }

    /**
     * Label text is built in code from literal strings and concatenation, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        val activity: SettingStActivity = this
        // Shows the installed version name after a fixed prefix.
        this.mContentBinding.label1.setText("版本号" + AppConfig.INSTANCE.getVersionName())
        this.mContentBinding.label2.setOnDebouncedClickListener { SettingStActivity.clickVipInfo(activity, it) }
        this.mContentBinding.label3.setOnDebouncedClickListener { SettingStActivity.clickReceivingInfo(activity, it) }
        this.mContentBinding.label4.setOnDebouncedClickListener { SettingStActivity.clickAccountSecurity(activity, it) }
        this.mContentBinding.label5.setOnDebouncedClickListener { SettingStActivity.clickPrivacyPolicy(activity, it) }
        this.mContentBinding.label6.setOnDebouncedClickListener { SettingStActivity.clickNotice(activity, it) }
        this.mContentBinding.label7.setOnDebouncedClickListener { SettingStActivity.clickUpdateVersion(activity, it) }
        this.mContentBinding.label8.setOnDebouncedClickListener { SettingStActivity.clickClearCache(activity, it) }
        val tvCloseAccount = mContentBinding.label9
        // A close-account request already sent for this account is remembered locally
        val isExamine = SpUtils.getBoolean2("close_account${UserSession.accountInfo?.id.intOrZero()}")
        val checking = isExamine
        // In this branch no click listener is attached, the background is removed and the
        // container is disabled; clickCloseAccount leaves the views in this same state.
        if (checking) {
            tvCloseAccount.setText("审核中...")
            mContentBinding.container.isEnabled = false
            tvCloseAccount.background = null
        } else {
            mContentBinding.container.isEnabled = true
            tvCloseAccount.text = ""
            tvCloseAccount.background = ContextCompat.getDrawable(tvCloseAccount.context, R.mipmap.active7)
            // The listener goes on the container, not the label, and the label is passed in so the
            // handler can clear its background.
            mContentBinding.container.setOnDebouncedClickListener { clickCloseAccount(activity, tvCloseAccount, it) }
        }
        val viewWriteOff = mContentBinding.label10
        // When the extra is absent or the intent is null, the value is false and the write-off row
        // is hidden, though its listener is still attached.
        val isOpen = intent?.getBooleanExtra("is_open_bao_li", false) ?: false
        viewWriteOff.visibility = if (isOpen) View.VISIBLE else View.GONE
        viewWriteOff.setOnDebouncedClickListener { SettingStActivity.clickWriteOff(activity, it) }
        this.mContentBinding.label11.setOnDebouncedClickListener { SettingStActivity.clickSwitchStores(activity, it) }
        this.mContentBinding.label12.setOnDebouncedClickListener { SettingStActivity.clickLogOut(it) }
    }

    override fun loadData() {
        super.loadData()
        val activity: SettingStActivity = this
        // The update row changes only when the response succeeds; on failure it keeps the layout's
        // text and versionInfo is not assigned here.
        this.mBaseViewModel.doRequest({ CollectApi.INSTANCE.fetchHomeData() }) { baseResp ->
            if (baseResp.isSuccess()) {
                // An update is offered when the server's version differs from the installed one
                if (!baseResp.content?.version.isNullOrEmpty() && baseResp.content?.latestSerialNumber != AppConfig.INSTANCE.getDefaultLimit()) {
                    // versionInfo is stored only in this branch. For example, version "2.1" with
                    // latestSerialNumber 12 against a getDefaultLimit of 11 stores the content and
                    // relabels the row, while an empty version shows the up-to-date text.
                    activity.mBaseViewModel.versionInfo = baseResp.content
                    mContentBinding.label7.text = "立即更新"
                } else {
                    mContentBinding.label7.setText("当前为最新版本")
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = getString(R.string.title_setting))
    }

    override fun getContentLayoutId() = R.layout.activity_setting

    companion object {
        /**
         * The boolean is passed as the is_open_bao_li extra, which initView reads to show or hide
         * the write-off row.
         */
        fun start(context: Context, openBaoLi: Boolean) {
            val intent = Intent(context, SettingStActivity::class.java)
            intent.putExtra("is_open_bao_li", openBaoLi)
            context.startActivity(intent)
        }

        private fun clickVipInfo(activity: SettingStActivity, v: View?) {
            VipInfoStActivity.start(activity)
        }

        private fun clickReceivingInfo(activity: SettingStActivity, v: View?) {
            ReceivingInformationStActivity.start(activity)
        }

        private fun clickWriteOff(activity: SettingStActivity, v: View?) {
            WriteOffYjlWhiteBarStActivity.start(activity)
        }

        private fun clickSwitchStores(activity: SettingStActivity, v: View?) {
            SwitchStoresStActivity.start(activity)
        }

        /**
         * Logs out directly through UserSession, with no confirmation step.
         */
        private fun clickLogOut(v: View?) {
            UserSession.logout()
        }

        private fun clickAccountSecurity(activity: SettingStActivity, v: View?) {
            AccountSecurityStActivity.start(activity)
        }

        private fun clickPrivacyPolicy(activity: SettingStActivity, v: View?) {
            PrivacyPolicyStActivity.start(activity)
        }

        private fun clickNotice(activity: SettingStActivity, v: View?) {
            NoticeSettingStActivity.start(activity)
        }

        private fun clickUpdateVersion(activity: SettingStActivity, v: View?) {
            // Tapping does nothing until loadData has stored versionInfo with a non-empty download
            // URL, so taps before the request finishes, or when no update was offered, are
            // ignored.
            if (activity.mBaseViewModel.versionInfo?.downloadUrl.isNullOrEmpty()) return
            // forceUpdate equal to 1 becomes true; any other value, or a null versionInfo, gives
            // false. The info is handed to the UpdateManager singleton before VersionUpStActivity
            // is started.
            UpdateManager.getInstance().setInfo(UpdateManager.UpdateInfo(activity.mBaseViewModel.versionInfo?.forceUpdate == 1, true, activity.mBaseViewModel.versionInfo?.version, activity.mBaseViewModel.versionInfo?.downloadUrl, activity.mBaseViewModel.versionInfo?.remarks))
            VersionUpStActivity.start(activity)
        }

        private fun clickClearCache(activity: SettingStActivity, v: View?) {
            // The disk cache is cleared and the toast shown only from the dialog callback, that
            // is, after the user confirms.
            InfoDialog(activity, "清除缓存", "确认清除缓存？", left = "清除", sureColor = R.color.blueyellow) {
                CacheDiskUtils.getInstance().clear()
                ToastUtils.showTextToast("缓存清除完成")
            }.show()
        }

        private fun clickCloseAccount(activity: SettingStActivity, tvCloseAccount: TextView, v: View?) {
            // On confirmation, this sets the same account-keyed flag that initView reads, so the
            // pending state holds when the screen is opened again. The views are then put into the
            // state that initView's checking branch shows.
            ConfirmDialog3(activity, "提示", "你确定要注销账号吗？注销后将不可恢复。") {
                SpUtils.putBoolean2("close_account${UserSession.accountInfo?.id.intOrZero()}", true)
                activity.mContentBinding.label9.text = "审核中..."
                activity.mContentBinding.container.isEnabled = false
                tvCloseAccount.background = null
            }.show()
        }
    }
}
