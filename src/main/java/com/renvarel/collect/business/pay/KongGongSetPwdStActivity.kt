/*
 * Collects a six-character new password through an EditText with its cursor hidden. A
 * MaskedTextAdapter in a six-column grid displays the typed text. Opening the screen or tapping
 * any grid cell posts a request to focus the EditText and show the soft keyboard. Every text
 * change copies the text into the adapter. When the text reaches six characters, changePassword is
 * sent. On success, both this activity and KongGongResetPwdStActivity are finished. On failure,
 * the server message is shown and the typed text is kept.
 */
package com.renvarel.collect.business.pay

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import app.activity.ActivityStack
import app.api.ApiRepository
import binding.ActivityKongGongSetPwdStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.MaskedTextAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.viewmodel.BaseViewModel

class KongGongSetPwdStActivity :
    BaseActivity<ActivityKongGongSetPwdStBinding, BaseViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, KongGongSetPwdStActivity::class.java))
        }
    }

    override fun createViewModel() = defaultBaseViewModel()

    override fun getContentLayoutId() = R.layout.activity_kong_gong_set_pwd

    override fun createImmersion(): ImmersionStBean = ImmersionStBean(title = getString(R.string.kong_gong_set_pwd_title))
    private val smsCodeAdapter: MaskedTextAdapter by lazy {
        MaskedTextAdapter(false).apply {
            // Any cell tap brings the keyboard back to the single EditText that holds the real
            // input.
            setOnItemClickListener { _, _, _ ->
                focusInput()
            }
        }
    }

    override fun initView() {
        // Six columns give one cell per password character.
        mContentBinding.rvPassword.layoutManager = GridLayoutManager(mContentBinding.rvPassword.context, 6)
        mContentBinding.rvPassword.adapter = smsCodeAdapter
        // The grid shows the input, so the EditText's own cursor is hidden.
        mContentBinding.etPassword.isCursorVisible = false
        mContentBinding.etPassword.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A null Editable becomes an empty string, which clears the grid.
                smsCodeAdapter.text = s?.toString() ?: ""
                // Submit as soon as all six digits are entered
                if (smsCodeAdapter.text.length == 6) {
                    // This runs on each change that leaves six characters. For example, deleting
                    // and retyping the sixth character sends a second request.
                    mBaseViewModel.doRequest({
                        ApiRepository.changePassword(newPassword = smsCodeAdapter.text)
                    }) {
                        if (it.isSuccess()) {
                            // Closing the verification screen by name means the user is not
                            // returned to it after the password is set.
                            ActivityStack.finishActivityByName(KongGongResetPwdStActivity::class.java.name)
                            finish()

                        } else {
                            ToastUtils.showToast(it.message)
                        }
                    }
                }
            }

        })

        focusInput()
    }

    fun focusInput() {
        // Posting defers showKeyboard to a later pass of the UI thread, after initView has
        // finished its setup.
        mContentBinding.etPassword.post { showKeyboard() }
    }

    private fun showKeyboard() {
        val imm: InputMethodManager? =
            getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the input service is unavailable, neither focus nor the keyboard is requested.
        if (imm != null) {
            mContentBinding.etPassword.requestFocus()
            imm.showSoftInput(mContentBinding.etPassword, 0)
        }
    }

    override fun createContentBinding(content: View): ActivityKongGongSetPwdStBinding =
        ActivityKongGongSetPwdStBinding.bind(content)

}
