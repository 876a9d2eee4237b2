/*
 * Shows the supplier list held by the activity-scoped SupplierViewModel and handles a tap on a
 * supplier. If the view model requires confirmation, a tap runs two ordered requests: it reloads
 * account info for the view model's supplierId, then checks the tapped supplier. Otherwise it runs
 * only that check. A positive check stores the tapped id as chosenSupplierId, then either opens
 * MainStActivity or returns RESULT_OK to the caller.
 */
package com.renvarel.collect.business.login

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import app.api.ApiRepository
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.adapter.TextAdapter2
import com.renvarel.collect.base.BaseListFragment
import com.renvarel.collect.bean.SupplierBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.SupplierViewModel

class ChooseSupplierStFragment : BaseListFragment<SupplierBean>() {

    /**
     * The view model comes from the host activity, so it shares its state with that activity. It
     * is nullable, so every use goes through a safe call.
     */
    private val mChooseViewModel by lazy {
        getActivityViewModel(SupplierViewModel::class.java)
    }

    companion object {
        fun create() = ChooseSupplierStFragment()
    }

    override fun createAdapter(): BaseQuickAdapter<SupplierBean, out RecyclerView.ViewHolder> {
        val textAdapter = TextAdapter2()
        textAdapter.setOnItemClickListener { _, _, position ->
            val item = textAdapter.getItem(position) ?: return@setOnItemClickListener
            mChooseViewModel?.let { viewModel ->
                if (viewModel.isConfirmRequired()) {
                    viewModel.doRequest2Orderly(
                        net1 = {
                            ApiRepository.getUserInfoById(intOrZero(viewModel.supplierId))
                        },
                        net2 = {
                            ApiRepository.checkUserExists(intOrZero(item.id).toString())
                        }, condition = { resp1 ->
                            if (resp1.isSuccess()) {
                                // Account info is stored only on success, and the returned boolean
                                // is passed back to doRequest2Orderly.
                                UserSession.accountInfo = resp1.content
                            } else {
                                ToastUtils.showTextToast(resp1.message)
                            }
                            resp1.isSuccess()
                        }, callback = { resp2 ->
                            if (resp2.content == true) {
                                // The existing main activity is finished, and the chosen id is
                                // stored before MainStActivity starts.
                                ActivityStack.finishMainActivity()
                                UserSession.chosenSupplierId = intOrZero(item.id)
                                MainStActivity.start(textAdapter.context)
                            } else {
                                // A failed second check clears the session through logout.
                                ToastUtils.showTextToast("切换店铺异常，请重新登录")
                                UserSession.logout()
                            }
                        })
                } else {
                    viewModel.doRequest(
                        net = {
                            ApiRepository.checkUserExists(intOrZero(item.id).toString())
                        }, callback = {
                            if (it.content == true) {
                                //选择了店铺
                                UserSession.chosenSupplierId = intOrZero(item.id)
                                // A userType of 1 opens MainStActivity; any other value closes
                                // this activity with RESULT_OK.
                                val isSt = mChooseViewModel?.userType == 1
                                if (isSt) {
                                    MainStActivity.start(textAdapter.context)
                                } else {
                                    activity?.setResult(Activity.RESULT_OK)
                                    activity?.finish()
                                }
                            } else {
                                // The server message is shown, and chosenSupplierId is left
                                // unchanged.
                                ToastUtils.showTextToast(it.message)
                            }
                        })
                }
            }
        }
        return textAdapter
    }

    override fun loadData() {
        // The view model's pages are handed to dispatchList and may be null.
        dispatchList(mChooseViewModel?.pages)
    }

}
