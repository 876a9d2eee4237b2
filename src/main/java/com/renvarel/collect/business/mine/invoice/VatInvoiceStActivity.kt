/*
 * Shows and saves the VAT invoice header, whose bill type is always 2. `start` passes only
 * `BILL_ID`, and the title is fixed. `loadData` requests the user's bills, and the `invoices`
 * observer fills six fields from the first record of type 2. `textSecond` fetches a customer
 * service number and shows it in a confirmation dialog that sets the checkbox. Saving copies the
 * fields into the view model's shared `invoice` and requires that checkbox before calling
 * `addMineBill`, whose outcome the `addSuccess` observer reports.
 */
package com.renvarel.collect.business.mine.invoice

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.ApiRepository
import app.binding.CheckFormBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.InvoiceStBean
import com.renvarel.collect.bean.isComplete
import com.renvarel.collect.dialog.BottomConfirmDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.InvoiceInformationViewModel

class VatInvoiceStActivity : BaseActivity<CheckFormBinding, InvoiceInformationViewModel>() {
    override fun createViewModel(): InvoiceInformationViewModel {
        return getViewModel(InvoiceInformationViewModel::class.java)
    }

    companion object {
        /**
         * 启动增值税专票页面
         */
        fun start(context: Context, billId: String) {
            val intent = Intent(context, VatInvoiceStActivity::class.java).apply {
                putExtra("BILL_ID", billId)
            }
            context.startActivity(intent)
        }
    }

    override fun createContentBinding(content: View): CheckFormBinding {
        return CheckFormBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "增值税发票"
        )
    }

    /**
     * 获取内容布局文件ID
     */
    override fun getContentLayoutId(): Int = R.layout.activity_vat_invoice

    /**
     * 初始化视图
     */
    override fun initView() {

        mBaseViewModel.invoices.observe(this) {
            val data = ArrayList<InvoiceStBean>()
            for (invoice in it) {
                // The hard-coded 2 matches the `billType` written in `saveInvoice` and the VAT
                // case of the ordinary page's type switch.
                if (invoice.billType == 2) {
                    data.add(invoice)
                }
            }
            // Only the first type-2 record is used. With none, every field is cleared to an empty
            // string.
            val invoice1 = data.firstOrNull()

            mContentBinding.editThird.setText(invoice1?.companyName ?: "");
            mContentBinding.editSixth.setText(invoice1?.taxId ?: "");
            mContentBinding.editSecond.setText(invoice1?.companyAddress ?: "");
            mContentBinding.editFourth.setText(invoice1?.contactNumber ?: "");
            mContentBinding.editFifth.setText(invoice1?.depositaryBank ?: "");
            mContentBinding.editFirst.setText(invoice1?.accountOpening ?: "");
        }

        mContentBinding.textSecond.setDebouncedClick {
            // Runs without the loading indicator. The dialog appears only when the response
            // succeeds and `content` is non-null; otherwise the tap has no visible effect.
            mBaseViewModel.doRequest({ ApiRepository.getCustomerServiceNumber() }, withLoading = false) {
                if (it.isSuccess()) it.content?.let {
                    // The dialog's result is written straight into the checkbox, so the user can
                    // confirm or unconfirm from here as well as by tapping the box.
                    BottomConfirmDialog(this, it) { checked ->
                        mContentBinding.checkBox.isChecked = checked
                    }.show()
                }
            }
        }


        mContentBinding.textFirst.setDebouncedClick {
            saveInvoice()
        }

        // On `true` the page toasts success and closes; on `false` it stays open with the entered
        // data.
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
        super.loadData()
        // Its result arrives later through the `invoices` observer registered in `initView`.
        mBaseViewModel.selectMineBill()
    }

    private fun saveInvoice() {
        mBaseViewModel.invoice.apply {
            billType = 2
            // Null if the launcher gave no `BILL_ID`.
            id = intent.getStringExtra("BILL_ID")
            companyName = mContentBinding.editThird.text.toString()
            taxId = mContentBinding.editSixth.text.toString()
            companyAddress = mContentBinding.editSecond.text.toString()
            contactNumber = mContentBinding.editFourth.text.toString()
            depositaryBank = mContentBinding.editFifth.text.toString()
            accountOpening = mContentBinding.editFirst.text.toString()
        }

        // The copy into `invoice` above happens whether or not the checks below pass. Both the
        // confirmation and `isComplete` must hold before the save request is sent.
        if (mContentBinding.checkBox.isChecked) {  // 检查是否选中
            mContentBinding.textFirst.isEnabled = true
            if (mBaseViewModel.invoice.isComplete()) {
                mBaseViewModel.addMineBill(mBaseViewModel.invoice)
            } else {
                ToastUtils.showTextToast("数据不能为空")
            }
        } else {
            ToastUtils.showTextToast("请勾选确认")
        }
    }


}
