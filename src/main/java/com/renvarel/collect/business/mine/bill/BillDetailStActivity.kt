/*
 * Hosts BillDetailListStFragment with the title "账单明细". initView first copies the OrderReq passed
 * by start into the MineBillViewModel. Only after that does it add the fragment, so the fragment's
 * loadData finds the filter already in place. The fragment is added only when the container is
 * empty.
 */
package com.renvarel.collect.business.mine.bill

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.binding.FrameContainerBinding2
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.OrderReq
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.MineBillViewModel

class BillDetailStActivity : BaseActivity<FrameContainerBinding2, MineBillViewModel>() {


    override fun getContentLayoutId(): Int = R.layout.activity_bill_detail

    override fun initView() {
        //从上个界面传递过来的数据
        intent.run {
            // API 33 and up use the typed overload; older versions use the untyped call. Both
            // results go through the as? cast, so a missing or wrong extra leaves orderReq unset.
            val orderReq = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getSerializableExtra(obj_orderReq, OrderReq::class.java)
            } else {
                this.getSerializableExtra(obj_orderReq)
            }
            (orderReq as? OrderReq)?.let {
                mBaseViewModel.orderReq = it
            }
        }
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack two lists.
        if (supportFragmentManager.findFragmentById(mContentBinding.frameLayout.id) == null) {
            // Commits even if state was already saved, at the cost of possibly losing this
            // transaction on restore.
            supportFragmentManager.beginTransaction().add(
                mContentBinding.frameLayout.id,
                BillDetailListStFragment.newInstance()
            ).commitAllowingStateLoss()
        }
    }

    override fun createContentBinding(content: View): FrameContainerBinding2 {
        return FrameContainerBinding2.bind(content)
    }

    override fun createViewModel(): MineBillViewModel {
        return getViewModel(MineBillViewModel::class.java)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "账单明细",
        )
    }

    companion object {
        fun start(context: Context, orderReq: OrderReq) {
            val intent = Intent(context, BillDetailStActivity::class.java)
            intent.putExtra(obj_orderReq, orderReq)
            context.startActivity(intent)
        }

        /**
         * The same key is used by start to write the extra and by initView to read it.
         */
        private const val obj_orderReq = "order_Req"
    }
}
