/*
 * Hosts the store picker. The launching intent carries a JSON list of stores, which is parsed into
 * StoreStBean items and handed to StoreViewModel before ChooseStoreStFragment is attached to the
 * frame layout. The included header gets the status-bar background colour, a back button that
 * finishes the activity, and the custom store title.
 */
package com.renvarel.collect.business.login

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ConstraintFrameBinding
import com.google.gson.reflect.TypeToken
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.viewmodel.StoreViewModel

class ChooseStoreStActivity :
    BaseActivity<ConstraintFrameBinding, StoreViewModel>() {
    companion object {
        fun start(context: Context, storeJson: String) {
            val intent = Intent(context, ChooseStoreStActivity::class.java)
            intent.putExtra("store", storeJson)
            context.startActivity(intent)
        }
    }

    override fun createImmersion() = ImmersionStBean(hide = true)

    override fun getContentLayoutId() = R.layout.activity_choose_store

    override fun createViewModel() = getViewModel(StoreViewModel::class.java)

    override fun initView() {
        // The anonymous TypeToken subclass keeps the generic list type at runtime, which Gson
        // needs in order to build StoreStBean items rather than untyped maps.
        val storeListType = object : TypeToken<MutableList<StoreStBean>>() {}.type
        mBaseViewModel.setStoreList(getObjFromIntentJson("store", storeListType))
        mContentBinding.includedBinding.apply {
            root.setBackgroundColor(ContextCompat.getColor(this@ChooseStoreStActivity, R.color.statusBarBackgroundColor))
            image1.setOnClickListener { onBackClick(it) }
            text2.text = getString(R.string.custom_store)
        }
        // Adding is skipped when the container already holds a fragment, as it does once
        // recreation restores one, so two pickers are never stacked.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.frameLayout.id, ChooseStoreStFragment.createInstance())
                .commitAllowingStateLoss()
        }
    }

    private fun onBackClick(view: View) = finish()

    override fun createContentBinding(content: View): ConstraintFrameBinding {
        return ConstraintFrameBinding.bind(content)
    }
}
