/*
 * Lets the user change a password using three text fields. The submit button stays disabled until
 * every field has text. On click, the second and third entries must match before
 * MineViewModel.changePassword receives all three; a mismatch only posts a toast. start(context)
 * is the entry point for opening the screen.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setOnDebounceClick
import com.renvarel.collect.viewmodel.MineViewModel
import app.binding.LinearEditTextBinding

/**
 * 改密码
 */
class ChangePasswordStActivity :
    BaseActivity<LinearEditTextBinding, MineViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePasswordStActivity::class.java))
        }
    }

    /**
     * Obtained lazily through getViewModel on first use, in a call separate from createViewModel;
     * the password request goes through this instance.
     */
    private val mineViewModel by lazy { getViewModel(MineViewModel::class.java) }

    /**
     * Runs from the debounced submit click. The fields are not trimmed, so strings that differ
     * only by spaces count as a mismatch: "abc" and "abc " post the toast.
     */
    fun onSureClick(view: View) {
        if (mContentBinding.secondEditText.text.toString() == mContentBinding.thirdEditText.text.toString()) {
            // Arguments go in field order first, second, third; the confirmation is passed along
            // even though it already equals the second.
            mineViewModel.changePassword(
                mContentBinding.firstEditText.text.toString(),
                mContentBinding.secondEditText.text.toString(),
                mContentBinding.thirdEditText.text.toString()
            )
        } else {
            ToastUtils.postTextToast("密码输入不一致")
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(title = "重置密码")
    }

    override fun getContentLayoutId() = R.layout.activity_change_password

    override fun initView() {
        // All three fields share one watcher, so the button state is recomputed whenever any
        // field changes. All three fields must be non-empty to enable it.
        val watcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mContentBinding.submitText.isEnabled =
                    mContentBinding.firstEditText.text.isNotEmpty()
                            && mContentBinding.secondEditText.text.isNotEmpty()
                            && mContentBinding.thirdEditText.text.isNotEmpty()
            }
        }
        mContentBinding.firstEditText.addTextChangedListener(watcher)
        mContentBinding.secondEditText.addTextChangedListener(watcher)
        mContentBinding.thirdEditText.addTextChangedListener(watcher)
        mContentBinding.submitText.setOnDebounceClick { onSureClick(it) }
    }

    override fun createContentBinding(content: View) = LinearEditTextBinding.bind(content)
    override fun createViewModel() = getViewModel(MineViewModel::class.java)
}
