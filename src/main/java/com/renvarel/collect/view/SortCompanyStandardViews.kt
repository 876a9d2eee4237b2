/*
 * Provides a four-cell sort and filter bar for goods lists: one sort choice, and multi-choice
 * filters for manufacturer, specification and activity. Each cell opens a popup or dialog anchored
 * to this view. Selections are kept in the view's own fields, and every confirmed change reports
 * the full current state through one callback. setup must be called first: until it supplies an
 * activity, every cell tap returns without doing anything. The manufacturer and specification
 * cells also need filter data; when it is missing, a tap fetches that data instead of opening the
 * dialog.
 */
package com.renvarel.collect.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.api.ApiRepository
import app.binding.GridStatsBinding
import com.renvarel.collect.R
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.bean.GoodsConditionParentStBean
import com.renvarel.collect.bean.ListManufacturerStBean
import com.renvarel.collect.bean.MultipleChoiceFilterItemStBean
import com.renvarel.collect.business.goods.dialog.ManufacturerScreenDialog
import com.renvarel.collect.business.goods.dialog.MultiSelectPopup
import com.renvarel.collect.business.goods.dialog.SingleSelectPopup
import com.renvarel.collect.dialog.MultipleChoiceFilterPopupWindow
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.viewmodel.BaseViewModel

/**
 * 带筛选功能的排序视图组件
 * 包含：综合排序、厂商筛选、规格筛选、活动筛选
 */
class SortCompanyStandardViews @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this layout; the init block adds the root with addView, and
     * without that call the bar stays empty.
     */
    private val binding = GridStatsBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * These four fields are null or zero until setup assigns them; a null activity makes every
     * show method return early.
     */
    private var activity: Activity? = null
    private var viewModel: BaseViewModel? = null
    private var categoryId: Int = 0
    private var filterData: GoodsConditionParentStBean? = null

    // 回调
    private var callback: ((sort: Int, companies: List<String>, standards: List<String>, activities: List<Int>) -> Unit)? = null

    // 当前状态
    private var sortOrder: Int = 0
    /**
     * These are the same list instances handed to the callback each time, so a receiver that keeps
     * them will see later selections change them.
     */
    private val selectedCompanies = mutableListOf<String>()
    private val selectedStandards = mutableListOf<String>()
    private val selectedIds = mutableListOf<Int>()

    /**
     * Each cell starts with the gray icon, which is the same one its dismiss handler restores when
     * nothing is selected.
     */
    init {
        // 默认排序图标
        binding.image.setImageResource(R.mipmap.ic_search_gray_drawable)
        setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, binding.text2)
        setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, binding.text3)
        setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, binding.text4)

        // 设置点击事件
        binding.cell1.setThrottledClick { showSortPopup() }
        binding.cell2.setThrottledClick { showCompany() }
        binding.cell3.setThrottledClick { showStandard() }
        binding.cell4.setThrottledClick { showActivityFilter() }

        addView(binding.root)
    }

    /**
     * 初始化配置
     */
    fun setup(
        activity: Activity?,
        viewModel: BaseViewModel?,
        categoryId: Int,
        filterData: GoodsConditionParentStBean?,
        callback: (sort: Int, companies: List<String>, standards: List<String>, activities: List<Int>) -> Unit
    ) {
        this.activity = activity
        this.viewModel = viewModel
        this.categoryId = categoryId
        this.filterData = filterData
        this.callback = callback
    }

    /**
     * 显示活动筛选弹窗
     */
    fun showActivityFilter() {
        // Without an activity there is nothing to anchor the popup to, so the tap is ignored.
        val ac = activity ?: return

        // Highlights the cell while the popup is open; onDismiss below sets the final look.
        binding.text4.apply {
            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
            setRightDrawable(R.mipmap.ic_filter_up, 12f, 12f, this)
            setBold(true)
        }

        // The activity options are fixed here as ids 1 and 2, and those ids are what selectedIds
        // and the callback carry.
        val allItemList: MutableList<MultipleChoiceFilterItemStBean> = mutableListOf<MultipleChoiceFilterItemStBean>().apply {
            add(MultipleChoiceFilterItemStBean(1, getStringById(R.string.gwco_promotion)))
            add(MultipleChoiceFilterItemStBean(2, getStringById(R.string.gwco_favorable_prices)))
        }

        // The popup gets a copy, so toggling items inside it leaves selectedIds untouched until
        // onConfirm replaces the whole list.
        val checkItemList = ArrayList(selectedIds)
        MultipleChoiceFilterPopupWindow(
            activity = ac,
            data = allItemList,
            selectedIds = checkItemList,
            onDismiss = {
                binding.text4.apply {
                    // The label uses only the first selected id. For example, with selectedIds [2,
                    // 1] it shows the name of id 2. An id with no match in allItemList gives an
                    // empty label.
                    if (selectedIds.isNotEmpty()) {
                        val item: MultipleChoiceFilterItemStBean? = allItemList.find { it.id == selectedIds.first() }
                        text = item?.name ?: ""
                        setTextColor(getColorById(R.color.common_theme_color))
                        setRightDrawable(R.mipmap.ic_search_up_drawable, 12f, 12f, this)
                        setBold(true)
                    } else {
                        text = getStringById(R.string.common_default_activity)
                        setTextColor(getColorById(R.color.common_detail_color))
                        setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, this)
                        setBold(false)
                    }
                }
            },
            onConfirm = { checkItemList ->
                val resultList = checkItemList.map { it.id.intOrZero() }
                selectedIds.clear()
                selectedIds.addAll(resultList)
                callback?.invoke(sortOrder, selectedCompanies, selectedStandards, selectedIds)
            }
        ).showAsDropDown(this)
    }

    /**
     * 显示厂商筛选弹窗
     */
    fun showCompany() {
        // Same early return as the other cells: without an activity nothing can be shown.
        val ac = activity ?: return
        val filterData = filterData
        if (filterData == null) {
            // When filter data is missing, this tap only requests it and stores resp.content; the
            // dialog opens on a later tap once filterData is set.
            viewModel?.doRequest({ ApiRepository.getAdvertisementInfo(categoryId) }) { resp ->
                this@SortCompanyStandardViews.filterData = resp.content
            }
        } else {
            //厂商列表
            val checkManufacturerList = ArrayList<String>().apply {
                // A copy of the current choices, so the dialog can edit its own list without
                // touching selectedCompanies.
                if (selectedCompanies.isNotEmpty()) {
                    addAll(selectedCompanies)
                }
            }
            // Options come from the cached filterData, so they stay the same until that field is
            // replaced.
            val manufacturerList: MutableList<ListManufacturerStBean> = filterData.getManufacturerOptions().toMutableList()
            ManufacturerScreenDialog(
                activity = ac,
                manufacturers = manufacturerList,
                choose = checkManufacturerList,
                callback = {
                    selectedCompanies.clear()
                    if (it.isNotEmpty()) {
                        selectedCompanies.addAll(it)
                    }
                    binding.text2.apply {
                        // On confirm the label shows the first chosen manufacturer, or goes back
                        // to the prompt text in gray when the choice was cleared.
                        if (it.isNotEmpty()) {
                            text = it.first()
                            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                            setRightDrawable(R.mipmap.ic_search_up_drawable, 12f, 12f, this)
                            setBold(true)
                        } else {
                            text = context.getString(R.string.gwars_choose_manufacturer)
                            setTextColor(ContextCompat.getColor(context, R.color.common_detail_color))
                            setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, this)
                            setBold(false)
                        }
                    }
                    callback?.invoke(sortOrder, selectedCompanies, selectedStandards, selectedIds)
                }).show()
        }
    }

    /**
     * 显示排序弹窗
     */
    fun showSortPopup() {
        // Needs the activity from setup as the popup's owner; otherwise the tap does nothing.
        val ac = activity ?: return

        // Highlights the sort cell while the popup is open; onDismiss decides what stays.
        binding.text1.apply {
            setBold(true)
            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
        }
        binding.image.setImageResource(R.mipmap.ic_filter_up)

        // The list order sets the display order, and the ids are what end up in sortOrder. Picking
        // the last entry, for example, sets sortOrder to 1.
        val allItemList = mutableListOf(
            CommonFilterItemStBean(0, "综合排序"),
            CommonFilterItemStBean(4, "按销量从高到低"),
            CommonFilterItemStBean(2, "按价格从高到低"),
            CommonFilterItemStBean(1, "按价格从低到高")
        )

        // selected = sortOrder marks the current choice. Because 0 is the first entry, a fresh
        // view opens with that entry marked.
        SingleSelectPopup(
            activity = ac,
            data = allItemList,
            selected = sortOrder,
            onDismiss = {
                binding.text1.apply {
                    // The label follows sortOrder as it stands when the popup closes. Only 0, 1, 2
                    // and 4 are handled, so any other value leaves the highlight set on open.
                    when (sortOrder) {
                        0 -> {
                            text = "综合排序"
                            setTextColor(ContextCompat.getColor(context, R.color.common_detail_color))
                            // Passes 0 here, where the other branches pass an icon resource.
                            setRightDrawable(0, 12f, 12f, this)
                            setBold(false)
                            binding.image.setImageResource(R.mipmap.ic_search_gray_drawable)
                        }

                        // Ids 1 and 2 both read "价格" and differ only by the up or down check icon,
                        // e.g. sortOrder 1 gives the up icon.
                        1 -> {
                            text = "价格"
                            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                            setRightDrawable(R.mipmap.ic_search_up_check, 12f, 12f, this)
                            setBold(true)
                            binding.image.setImageResource(R.mipmap.ic_search_up_drawable)
                        }

                        2 -> {
                            text = "价格"
                            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                            setRightDrawable(R.mipmap.ic_search_down_check, 12f, 12f, this)
                            setBold(true)
                            binding.image.setImageResource(R.mipmap.ic_search_up_drawable)
                        }

                        4 -> {
                            text = "销量"
                            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                            setRightDrawable(R.mipmap.ic_search_down_check, 12f, 12f, this)
                            setBold(true)
                            binding.image.setImageResource(R.mipmap.ic_search_up_drawable)
                        }
                    }
                }
            },
            onSelect = {
                sortOrder = it.id.intOrZero()
                callback?.invoke(sortOrder, selectedCompanies, selectedStandards, selectedIds)
            }
        ).showAsDropDown(this)
    }

    /**
     * 显示规格筛选弹窗
     */
    fun showStandard() {
        // No activity from setup means no popup.
        val ac = activity ?: return
        val filterData = filterData
        // As with manufacturers, a tap with no filter data only fetches it, and the popup needs a
        // second tap.
        if (filterData == null) {
            viewModel?.doRequest({ ApiRepository.getAdvertisementInfo(categoryId) }) { resp ->
                this@SortCompanyStandardViews.filterData = resp.content
            }
        } else {
            // Highlighted only after filter data exists, so a fetch-only tap leaves the cell's
            // look unchanged.
            binding.text3.apply {
                setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                setRightDrawable(R.mipmap.ic_filter_up, 12f, 12f, this)
                setBold(true)
            }
            // A copy of the current choices, so the popup can edit its own list without touching
            // selectedStandards.
            val checkSpecificationList = ArrayList<String>().apply {
                if (selectedStandards.isNotEmpty()) {
                    addAll(selectedStandards)
                }
            }
            // A null specificationSet becomes an empty list, so the popup still opens, with no
            // options.
            val allSpecificationList: List<String> = filterData.specificationSet ?: arrayListOf()
            MultiSelectPopup(
                activity = ac,
                data = allSpecificationList,
                chooses = checkSpecificationList,
                onDismissCallback = {
                    binding.text3.apply {
                        // Shows the first selected specification or the prompt text, based on
                        // selectedStandards when the popup closes.
                        if (selectedStandards.isNotEmpty()) {
                            text = selectedStandards.first()
                            setTextColor(ContextCompat.getColor(context, R.color.common_theme_color))
                            setRightDrawable(R.mipmap.ic_search_up_drawable, 12f, 12f, this)
                            setBold(true)
                        } else {
                            text = context.getString(R.string.select_spec)
                            setTextColor(ContextCompat.getColor(context, R.color.common_detail_color))
                            setRightDrawable(R.mipmap.ic_search_gray_drawable, 12f, 12f, this)
                            setBold(false)
                        }
                    }
                },
                onConfirmCallback = {
                    selectedStandards.clear()
                    if (it.isNotEmpty()) {
                        // Replaces the whole selection at once; an empty confirm clears it and
                        // still fires the callback.
                        selectedStandards.addAll(it)
                    }
                    callback?.invoke(sortOrder, selectedCompanies, selectedStandards, selectedIds)
                }
            ).showAsDropDown(this)
        }
    }

    companion object
}
