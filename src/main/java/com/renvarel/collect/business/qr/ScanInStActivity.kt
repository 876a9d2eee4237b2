/*
 * Lets the user type a code into a search field, looks it up through the collect API and opens
 * either a goods detail screen or the scan result screen depending on the reply. onCreate inflates
 * the binding and obtains the ScanViewModel that queryCode relies on, so lookups can only run
 * after onCreate. Tapping the right-hand icon starts a lookup for non-empty input, and a delayed
 * post focuses the field and asks for the keyboard.
 */
package com.renvarel.collect.business.qr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.CollectApi
import app.binding.EditSearchBinding
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.renvarel.collect.R
import com.renvarel.collect.business.goods.GoodsDetailStActivity
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.ScanViewModel

class ScanInStActivity : AppCompatActivity() {

    protected lateinit var mBaseViewModel: ScanViewModel
    protected lateinit var mContentBinding: EditSearchBinding

    /**
     * Goes through ViewModelProvider scoped to this activity, so repeated calls with the same
     * class return the same instance, which survives configuration changes.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        return ViewModelProvider(this).get(clazz)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ScanInStActivity::class.java))
        }
    }

    /**
     * Runs checkInviteCode inside the view model's doRequest, and the second lambda handles the
     * reply. A null or empty content opens ScanResultStActivity. Any other content is parsed as an
     * integer id for GoodsDetailStActivity, with intOrZero covering a null result.
     */
    fun queryCode(code: String, type: Int) {
        mBaseViewModel.doRequest({
            CollectApi.INSTANCE.checkInviteCode(code)
        }) {
            if (it.content.isNullOrEmpty()) {
                ScanResultStActivity.start(this)
            } else {
                GoodsDetailStActivity.start(this, it.content?.toInt().intOrZero())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar, uses dark status-bar text and lets the layout adjust for the
        // soft keyboard, all before the content view is set.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).statusBarDarkFont(true).keyboardEnable(true).init()
        mContentBinding = EditSearchBinding.inflate(layoutInflater)
        mBaseViewModel = getViewModel(ScanViewModel::class.java)
        setContentView(mContentBinding.root)

        mContentBinding.leftIcon.setOnClickListener { finish() }
        mContentBinding.input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                if (s.toString().isNotEmpty()) {
                    mContentBinding.rightIcon.setImageResource(R.mipmap.ic_search)
                } else {
                    mContentBinding.rightIcon.setImageResource(R.mipmap.ic_search)
                }
            }
        })
        // Empty input is ignored. Any other text is queried with type 2, so typing "12345" and
        // tapping calls queryCode("12345", 2).
        mContentBinding.rightIcon.setOnClickListener {
            val value = mContentBinding.input.text.toString()
            if (value.isNotEmpty()) {
                queryCode(value, 2)
            }
        }

        // Waits 300 ms after creation before focusing the field. SHOW_IMPLICIT asks for the
        // keyboard without forcing it open.
        Handler().postDelayed({
            mContentBinding.input.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mContentBinding.input, InputMethodManager.SHOW_IMPLICIT)
        }, 300L)
    }
}
