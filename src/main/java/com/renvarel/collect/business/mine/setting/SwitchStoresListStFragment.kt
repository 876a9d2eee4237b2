/*
 * Shows the stores the user can switch to and handles the switch. It works through the
 * activity-scoped MineViewModel: a "SEARCH_STORE_NAME" error event triggers a refresh, refresh
 * calls loadData, and loadData asks the view model for stores matching userName. The results come
 * back through userList. Tapping a store fetches its list of suppliers, and the switch then
 * follows one of three paths depending on how many suppliers come back. The view model reports the
 * switch outcome through resultState, and a success restarts the main screen.
 */
package com.renvarel.collect.business.mine.setting

import androidx.recyclerview.widget.RecyclerView
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.StoreAdapter
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.StoreStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.business.login.ChooseSupplierStActivity
import com.renvarel.collect.dialog.ConfirmDialog3
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.viewmodel.MineViewModel
import app.activity.ActivityStack

class SwitchStoresListStFragment : BaseListFragment<StoreStBean>() {
    /**
     * This is nullable, so every use goes through a safe call and does nothing if there is no view
     * model.
     */
    private val mineViewModel by lazy { getActivityViewModel(MineViewModel::class.java) }

    companion object Factory {
        fun create() = SwitchStoresListStFragment()
    }

    override fun initView() { //重写观察数据
        super.initView()
        mineViewModel?.error?.observe(this) {
            if (it.code == "SEARCH_STORE_NAME") { //搜索店铺名称
                refresh()
            }
        }
        mineViewModel?.userList?.observe(this) {
            dispatchList(it)
            // Paging is allowed only when the activity last set authenticated to true. A list
            // loaded while it is false or null cannot load more.
            binding.refreshLayout.setEnableLoadMore(mineViewModel?.authenticated == true)
        }
        mineViewModel?.resultState?.observe(this) {
            //3 切换成功，4 切换异常
            when (it) {
                3 -> {
                    // The existing main screen is finished before a new one is started.
                    ActivityStack.finishMainActivity()
                    activity?.apply { MainStActivity.start(this) }
                }
                4 -> {
                    ToastUtils.show("切换店铺异常，请重新登录")
                    UserSession.logout()
                }
            }
        }
    }

    override fun loadData() {
        // A null userName is sent as an empty string.
        mineViewModel?.selectUserList(mineViewModel?.userName ?: "")
    }

    override fun createAdapter(): BaseQuickAdapter<StoreStBean, out RecyclerView.ViewHolder> {
        return StoreAdapter().apply {
            // The tapped store's id is converted to an Int. The same value is used for the
            // supplier query and for the switch call.
            setOnItemClickListener { _, _, position ->
                val id = this.items[position].id.parseIntOrZero()
                mineViewModel?.let { vm ->
                    vm.doRequest({ ApiRepository.queryGoodsById(id) }) { res ->
                        if (res.isSuccess()) {
                            // A null or empty supplier list blocks the switch and shows a toast.
                            if (res.content.isNullOrEmpty()) {
                                ToastUtils.show("当前店铺没有所属供应商不能切换")
                            } else if (res.content?.size == 1) {
                                // If the store's single supplier is the one already chosen, the
                                // store is switched straight away with the current supplier id.
                                when (res.content?.firstOrNull()?.id == UserSession.chosenSupplierId) {
                                    true -> mineViewModel?.changeUserAndSupplier(id, UserSession.chosenSupplierId)
                                    // If the supplier differs, a confirmation dialog naming that
                                    // supplier's businessName is shown. Only its right button
                                    // switches the store, using that supplier's id.
                                    false -> activity?.apply {
                                        ConfirmDialog3(this, title = "温馨提示",
                                            content = "您当前登录供应商同前往店铺所属供应商不一致，即将前往【${res.content?.firstOrNull()?.businessName}】，确定切换？",
                                            onRightClick = {
                                                mineViewModel?.changeUserAndSupplier(id, (res.content?.firstOrNull()?.id).intOrZero())
                                            }).show()
                                    }
                                }
                            } else {
                                // With two or more suppliers, the user picks one on a separate
                                // screen. It receives the store id and the full list.
                                ChooseSupplierStActivity.start(this@apply.context, 2, id, res.content)
                            }
                        } else {
                            // A failed request shows the server message, and nothing is switched.
                            ToastUtils.show(res.message)
                        }
                    }
                }
            }
        }
    }
}
