/*
 * Hosts the store list fragment under a search header and owns the MineViewModel that the fragment
 * observes. The search callbacks write the query text and the authenticated flag into that view
 * model. They then post a "SEARCH_STORE_NAME" event, which makes the fragment reload.
 */
package com.renvarel.collect.business.mine.setting

import android.content.Context
import android.content.Intent
import android.view.View
import app.binding.SearchHeaderBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.MineViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent

class SwitchStoresStActivity : BaseActivity<SearchHeaderBinding, MineViewModel>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SwitchStoresStActivity::class.java))
        }
    }

    override fun createImmersion(): ImmersionStBean = ImmersionStBean(title = getString(R.string.setting_change_chose_store))

    override fun getContentLayoutId(): Int = R.layout.activity_switch_stores

    override fun createViewModel(): MineViewModel = getViewModel(MineViewModel::class.java)

    override fun createContentBinding(content: View): SearchHeaderBinding = SearchHeaderBinding.bind(content)

    override fun initView() {
        // When the activity is recreated, the fragment manager restores the old fragment. This
        // check stops a second list from being added on top of it.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(mContentBinding.frameLayout.id, SwitchStoresListStFragment.create())
                .commitAllowingStateLoss()
        }
        // The first callback stores the text for loadData to read. The other two differ only in
        // the authenticated value they set. That value must be set before the event is posted,
        // because it decides whether the reloaded list can page.
        mContentBinding.searchView.setCallbacks({ mBaseViewModel.userName = it }, {
            mBaseViewModel.authenticated = false
            mBaseViewModel.error.value = MultipleHandleEvent("SEARCH_STORE_NAME")
        }, {
            mBaseViewModel.authenticated = true
            mBaseViewModel.error.value = MultipleHandleEvent("SEARCH_STORE_NAME")
        })
    }
}
