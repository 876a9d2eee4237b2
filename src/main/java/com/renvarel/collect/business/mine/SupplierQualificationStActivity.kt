/*
 * Shows the supplier chosen in UserSession with its profile and qualification images. initView
 * sets up the title bar, hides the type label, and prepares a three-column image grid. loadData
 * then requests the supplier's data through baseViewModel.doRequest. On success it fills the
 * notice, name, type, contact and address texts and gives the shopQualification list to the grid.
 * On failure it shows a toast. Tapping an image opens a preview of all images, starting at the
 * tapped one.
 */
package com.renvarel.collect.business.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiRepository
import app.binding.ActivitySupplierQualificationStBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.FrameImageAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.dialog.ImagePreviewDialog2
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setDebouncedClick
import com.renvarel.collect.viewmodel.BaseViewModel

//供货商资质
class SupplierQualificationStActivity : BaseActivity<ActivitySupplierQualificationStBinding, BaseViewModel>() {

    /**
     * Built on first access, which is the assignment in initView, so the click listener is set
     * before any item can be tapped.
     */
    private val mImgAdapter by lazy {
        FrameImageAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val urlList = this.items.map {
                    it.imgUrl ?: ""
                }
                ImagePreviewDialog2(this@SupplierQualificationStActivity, ArrayList(urlList), position)
                    .show()
            }
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_supplier_qualification

    override fun initView() {
        mContentBinding.layoutTitle.ivClose.setDebouncedClick {
            finish()
        }
        mContentBinding.layoutTitle.tvTitle.text = getString(R.string.mine_supplier_qualification)

        mContentBinding.tvTip.run {
            setLeftDrawable(R.drawable.left_drawable_set3, 20f, 20f, this)
        }
        // Hidden until a response arrives; the success branch makes it visible again.
        mContentBinding.tvType.visibility = View.GONE
        // Shows the contact template with an empty value until the telephone number loads.
        mContentBinding.tvContact.text = getString(R.string.contact_person_xxx,"")
        mContentBinding.rvImages.run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mImgAdapter
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        baseViewModel.doRequest({
            ApiRepository.getUserAddress(UserSession.chosenSupplierId)
        }) { resp ->
            if (resp.isSuccess) {
                //供货商资质
                mContentBinding.tvTip.text = resp.content?.notice.orDash()
                // Puts the tip in the selected state, which a TextView needs for marquee scrolling
                // when its layout uses that ellipsize mode.
                mContentBinding.tvTip.isSelected = true
                mContentBinding.tvName.text = resp.content?.name.orDash()
                mContentBinding.tvType.text = resp.content?.type.orDash()
                // A missing type gets white text on a gray background; otherwise the label keeps
                // the colors from its layout.
                if (resp.content?.type.isNullOrEmpty()) {
                    mContentBinding.tvType.setTextColor(ContextCompat.getColor(mContentBinding.tvType.context, R.color.white))
                    mContentBinding.tvType.setBackgroundColor(
                        ContextCompat.getColor(
                            mContentBinding.tvType.context,
                            R.color.gray
                        )
                    )
                }
                mContentBinding.tvType.visibility = View.VISIBLE
                mContentBinding.tvContact.text = getString(R.string.contact_person_xxx, resp.content?.telephone ?: "")
                // Parts are joined with no separator and null parts are skipped: province A, city
                // null, district C, address D gives "ACD".
                mContentBinding.tvAddress.text = "${resp.content?.province ?: ""}${resp.content?.city ?: ""}${resp.content?.district ?: ""}${resp.content?.address ?: ""}"
                //供应商资质
                mImgAdapter.submitList(resp.content?.shopQualification)
            } else {
                ToastUtils.showTextToast(resp.message)
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        return defaultBaseViewModel()
    }

    override fun createContentBinding(content: View): ActivitySupplierQualificationStBinding {
        return ActivitySupplierQualificationStBinding.bind(content)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    companion object {

        /**
         * Needs no extras, because the supplier id is read from UserSession when the data loads.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SupplierQualificationStActivity::class.java))
        }
    }
}
