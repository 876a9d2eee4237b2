/*
 * Shows a qualifications screen with a three-entry tab row above a pager of three fragments. The
 * tab row is a three-column grid fed by a lazily built ChoiceAdapter. Clicking an entry asks the
 * adapter to select it and, when that succeeds, moves the pager to the same index. Swiping is
 * switched off, so tab clicks are the only way to change page, and the tab order must match the
 * fragment order in createFragment.
 */
package com.renvarel.collect.business.mine.qualification

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.binding.PagerListBinding

import com.renvarel.collect.R
import com.renvarel.collect.adapter.ChoiceAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.viewmodel.QualificationViewModel3

class QualificationsStActivity : BaseActivity<PagerListBinding, QualificationViewModel3>() {

    /**
     * Built on first access in initView. Each entry pairs an empty string with a tab label, and
     * the list size also sets the pager's offscreen limit.
     */
    private val tabAdapter by lazy {
        val tabList = arrayListOf(
            "" to "我的资质",
            "" to "授权供应商",
            "" to "资质说明"
        )
        ChoiceAdapter().apply {
            submitList(tabList)
            setOnItemClickListener { adapter, view, position ->
                // switch the page only when the tab selection was accepted
                if (select(position)) {
                    mContentBinding.viewPager.setCurrentItem(position)
                }
            }
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(
            title = "我的资质",
            statusBarColor = com.pingan.bank.kyb_sdk.R.color.white
        )
    }

    override fun createContentBinding(content: View): PagerListBinding {
        return PagerListBinding.bind(content)
    }

    override fun createViewModel(): QualificationViewModel3 {
        return getViewModel(QualificationViewModel3::class.java)
    }

    override fun getContentLayoutId(): Int = R.layout.activity_qualifications

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QualificationsStActivity::class.java))
        }
    }

    override fun initView() {
        mContentBinding.recyclerView.run {
            // One column per tab, so the tabs sit side by side in one row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = tabAdapter
        }

        mContentBinding.viewPager.run {
            // The limit is 3 for three pages, so every page stays alive once created and switching
            // tabs does not recreate a fragment.
            offscreenPageLimit = tabAdapter.items.size
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@QualificationsStActivity) {
                // This count is fixed rather than read from tabAdapter, so adding a tab also needs
                // a new branch here and a larger count; any position above 1 falls into the else
                // branch.
                override fun getItemCount(): Int = 3
                // Position 0 is the own-qualification page, 1 the authorised-supplier page and 2
                // the platform's qualification guide.
                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> PlatformQualificationStFragment.newInstance("from_qualification")
                    1 -> AuthorizeSupplierStFragment.newInstance()
                    else -> PlatformQualificationDescriptionStFragment.newInstance()
                }
            }
        }
    }
}
