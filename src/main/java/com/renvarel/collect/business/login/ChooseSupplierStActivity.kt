/*
 * Hosts the supplier-choice screen: it prepares the SupplierViewModel, then adds
 * ChooseSupplierStFragment to the frame. initView reads the launch origin from the intent and
 * marks a store change when the origin is CHANGE_STORE. It fills the supplier list from intent
 * extras when the view model reports an account origin, and from UserSession otherwise. The
 * companion start methods write the same extra keys that initView reads, so the key strings must
 * match on both sides; one starts the activity directly, and the other goes through an
 * ActivityResultLauncher.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.binding.ConstraintFrameBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.viewmodel.SupplierViewModel

class ChooseSupplierStActivity : BaseActivity<ConstraintFrameBinding, SupplierViewModel>() {

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_choose_supplier
    }

    override fun initView() {
        mBaseViewModel.apply {
            // getIntExtra gives LOGIN when the extra is missing; apply passes that value to
            // setFrom, so the next line compares the stored origin.
            this@ChooseSupplierStActivity.intent?.getIntExtra("choose_supplier_from", LOGIN).apply {  setFrom(this) }
            setChangeStore(getFrom() == CHANGE_STORE)
        }
        if (mBaseViewModel.isFromAccount()) {
            // Gives 0 when the caller did not supply an account id.
            mBaseViewModel.setAccountId(intent?.getIntExtra("account_id", 0))
            // The TypeToken keeps the generic element type, so the JSON that start wrote with Gson
            // is rebuilt as a list of SupplierBean.
            mBaseViewModel.setSuppliers(getObjFromIntentJson("suppliers", object : TypeToken<MutableList<SupplierBean>>() {}.type))
        }else{
            mBaseViewModel.setSuppliers(UserSession.accountInfo?.businessInfoVOS)
        }
        mContentBinding.includedBinding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.custom_status_bar_color))
        mContentBinding.includedBinding.image1.setOnClickListener {
            finish()
        }
        mContentBinding.includedBinding.text2.text = getString(R.string.choose_supplier)
        // This check stops a recreated activity, for example after rotation, from adding a second
        // fragment over the restored one.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction().add(mContentBinding.frameLayout.id, ChooseSupplierStFragment.create()).commitAllowingStateLoss()
        }
    }

    override fun createContentBinding(content: View): ConstraintFrameBinding {
        return ConstraintFrameBinding.bind(content)
    }

    override fun createViewModel(): SupplierViewModel {
        return getViewModel(SupplierViewModel::class.java)
    }

    companion object{
        const val LOGIN = 1
        const val CHANGE_STORE = 2
        const val YYG_TOKEN_LOGIN = 3

        fun start(context: Context, from: Int = LOGIN, accountId: Int? = null, suppliers: List<SupplierBean>? = null){
            val intent = Intent(context, ChooseSupplierStActivity::class.java).apply {
                putExtra("choose_supplier_from", from)
                accountId?.let {  putExtra("account_id", it) }
                // Suppliers are passed as a JSON string, which initView reads back under the same
                // key.
                suppliers?.let {  putExtra("suppliers", Gson().toJson(it)) }
            }
            context.startActivity(intent)
        }

        /**
         * Puts only the origin in the intent, with no account id or supplier list.
         */
        fun start(launcher: ActivityResultLauncher<Intent>, context: Context, from: Int){
            val intent = Intent(context, ChooseSupplierStActivity::class.java).apply {
                putExtra("choose_supplier_from", from)
            }
            launcher.launch(intent)
        }
    }
}
