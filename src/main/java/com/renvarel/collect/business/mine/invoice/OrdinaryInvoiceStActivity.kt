/*
 * Shows and saves one invoice header record for the bill type carried by the launching intent.
 * `start` puts `BILL_TYPE` and `BILL_ID` into the intent, and `createImmersion`, `initView` and
 * `saveInvoice` read them back, so the key strings must stay in step. `loadData` asks the view
 * model for the user's bills. The `invoices` observer then fills six edit fields from the first
 * record of the matching type. Tapping `txtName` copies the fields into the view model's shared
 * `invoice`, checks them and calls `addMineBill`, and the `addSuccess` observer reports the result
 * and closes the page on success.
 */
package com.renvarel.collect.business.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.FormBinding2
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.InvoiceInformationViewModel

class OrdinaryInvoiceStActivity : BaseActivity<FormBinding2, InvoiceInformationViewModel>() {
    /**
     * Flipped on each tap of `title`; the `explain` visibility, the title text and the end icon
     * are all derived from it in the same click handler.
     */
    private var isExpanded = false
    override fun createViewModel(): InvoiceInformationViewModel {
        return getViewModel(InvoiceInformationViewModel::class.java)
    }

    companion object {
        /**
         * 启动普通发票页面
         */
        fun start(context: Context, type: Int, billId: String) {
            // Both extras are read back later by key, and the type also selects the page title and
            // the record filter.
            val intent = Intent(context, OrdinaryInvoiceStActivity::class.java).apply {
                putExtra("BILL_TYPE", type)
                putExtra("BILL_ID", billId)
            }
            context.startActivity(intent)
        }
    }

    override fun createContentBinding(content: View): FormBinding2 {
        return FormBinding2.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        // A missing extra reads as 0, which falls into the else branch: 1 gives the paper title, 2
        // the VAT title, and 0 or 3 the ordinary title.
        val type = intent.getIntExtra("BILL_TYPE", 0)
        val immersionBean = when (type) {
            1 -> ImmersionStBean(
                title = "纸质发票"
            )

            2 -> ImmersionStBean(
                title = "增值税发票"
            )

            else -> ImmersionStBean(
                title = "普通发票"
            )
        }
        return immersionBean
    }

    /**
     * 获取内容布局文件ID
     */
    override fun getContentLayoutId(): Int = R.layout.activity_ordinary_invoice

    /**
     * 初始化视图
     */
    override fun initView() {

        // Runs on every emission of the list, so a later reload overwrites whatever the user has
        // typed.
        mBaseViewModel.invoices.observe(this) {
            val data = ArrayList<InvoiceStBean>()
            for (invoice in it) {
                // Keeps only records whose `billType` equals the intent's type, using the same
                // default of 0 as `createImmersion`.
                if (invoice.billType == intent.getIntExtra("BILL_TYPE", 0)) {
                    data.add(invoice)
                }
            }
            // Only the first match is shown. With no match it is null, and all six fields are
            // cleared to empty strings.
            val invoice1 = data.firstOrNull()

            mContentBinding.et3.setText(invoice1?.companyName ?: "");
            mContentBinding.et6.setText(invoice1?.taxId ?: "");
            mContentBinding.et2.setText(invoice1?.companyAddress ?: "");
            mContentBinding.et4.setText(invoice1?.contactNumber ?: "");
            mContentBinding.et5.setText(invoice1?.depositaryBank ?: "");
            mContentBinding.et1.setText(invoice1?.accountOpening ?: "");
        }

        mContentBinding.title.setDebouncedClick {
            // 切换折叠状态
            isExpanded = !isExpanded

            // 更新视图
            mContentBinding.explain.visibility = if (isExpanded) View.VISIBLE else View.GONE
            mContentBinding.title.apply {
                text = if (isExpanded) "收起" else "更多选项"
                // The third argument is the end drawable, so only the trailing icon changes and
                // the start, top and bottom drawables are cleared.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (isExpanded)
                        ContextCompat.getDrawable(context, R.mipmap.icon_4)
                    else ContextCompat.getDrawable(context, R.mipmap.icon_5),
                    null
                )
            }
        }

        mContentBinding.txtName.setDebouncedClick {
            saveInvoice()
        }

        // `true` toasts success and finishes the activity; `false` keeps the page open so the user
        // can retry.
        mBaseViewModel.addSuccess.observe(this) {
            if (it) {
                ToastUtils.showTextToast("保存成功")
                finish()
            } else {
                ToastUtils.showTextToast("保存失败")
            }
        }

    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // The base setup runs first, then the bill list request whose result reaches the
        // `invoices` observer.
        super.loadData()
        mBaseViewModel.selectMineBill()
    }

    private fun saveInvoice() {
        mBaseViewModel.invoice.apply {
            // Becomes null if the launcher gave no `BILL_ID`.
            id = intent.getStringExtra("BILL_ID")
            billType = intent.getIntExtra("BILL_TYPE", 0)
            companyName = mContentBinding.et3.text.toString()
            taxId = mContentBinding.et6.text.toString()
            companyAddress = mContentBinding.et2.text.toString()
            contactNumber = mContentBinding.et4.text.toString()
            depositaryBank = mContentBinding.et5.text.toString()
            accountOpening = mContentBinding.et1.text.toString()

        }
        // Validation runs after the copy above, so the shared invoice already holds the typed
        // values even when saving stops here.
        if (mContentBinding.et3.text.isNullOrEmpty()) {
            ToastUtils.showTextToast("请输入发票抬头")
            return
        }
        // Only the header and the tax number are required; the other four fields may be saved as
        // empty strings.
        if (mContentBinding.et6.text.isNullOrEmpty()) {
            ToastUtils.showTextToast("请输入单位税号")
            return
        }
        mBaseViewModel.addMineBill(mBaseViewModel.invoice)
    }
}
