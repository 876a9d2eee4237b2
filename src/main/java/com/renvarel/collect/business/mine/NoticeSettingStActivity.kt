/*
 * Shows one switch for message notifications and stores its state as an integer under the
 * NOTICE_SETTING key in SPUtils preferences. initView sets the switch from the stored value, then
 * registers onNoticeSwitchChanged, which writes every later change back. The BaseActivity
 * overrides supply the layout, binding, view model and title.
 */
package com.renvarel.collect.business.mine

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.SPUtils
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.NoticeSettingViewModel
import databinding.NoticeSettingBinding

/**
 * 消息设置界面
 *
 * 通过开关保存消息通知设置
 *
 * @see BaseActivity 基础Activity类
 * @see NoticeSettingViewModel 消息设置视图模型
 * @see NoticeSettingBinding 视图绑定类
 */
class NoticeSettingStActivity : BaseActivity<NoticeSettingBinding, NoticeSettingViewModel>() {

    companion object {

        /**
         * 启动消息设置层
         *
         * @param context 上下文对象，用于启动Activity
         * @see NoticeSettingStActivity 当前类
         */
        fun start(context: Context) {
            val intent = Intent(context, NoticeSettingStActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * 创建沉浸式状态栏配置
     *
     * 配置应用的沉浸式状态栏样式，包括：
     * - 标题文本设置
     *
     * @return ImmersionStBean 沉浸式状态栏配置对象
     * @see ImmersionStBean 沉浸式配置数据类
     */
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "消息设置"
        )
    }

    /**
     * 初始化视图组件
     */
    override fun initView() {
        // 0 表示开启，1 表示关闭
        if (SPUtils.getInstance().getInt("NOTICE_SETTING", 0) == 0) {
            // A missing key reads as the default 0, so notifications show as on until the user
            // turns them off.
            mContentBinding.noticeSwitch.isChecked = true
        } else {
            mContentBinding.noticeSwitch.isChecked = false
        }
        // The listener is attached after the initial isChecked is set, so restoring the saved
        // state does not trigger a write back to preferences.
        mContentBinding.noticeSwitch.setOnCheckedChangeListener(::onNoticeSwitchChanged)
    }

    /**
     * Maps the switch back to the stored integer: checked stores 0 and unchecked stores 1, the
     * same encoding initView reads.
     */
    private fun onNoticeSwitchChanged(button: CompoundButton, b: Boolean) {
        if (b) {
            SPUtils.getInstance().put("NOTICE_SETTING", 0)
        } else {
            SPUtils.getInstance().put("NOTICE_SETTING", 1)
        }
    }

    /**
     * 设置内容视图布局资源ID
     */
    override fun getContentLayoutId(): Int {
        return R.layout.activity_notice_setting
    }

    /**
     * 创建视图绑定类
     */
    override fun createContentBinding(content: View): NoticeSettingBinding {
        return NoticeSettingBinding.bind(content)
    }

    /**
     * 创建视图模型实例
     */
    override fun createViewModel(): NoticeSettingViewModel {
        return getViewModel(NoticeSettingViewModel::class.java)
    }
}
