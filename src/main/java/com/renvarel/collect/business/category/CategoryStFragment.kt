/*
 * Shows a category browser: a left list of top-level categories loaded for the chosen supplier,
 * with an extra "all" row first, plus a sort bar, a subtitle dropdown for second-level categories
 * and a footer multiple-choice filter. Each control writes its choice into
 * categoryViewModel.filter or selectedIds and then posts
 * MultipleHandleEvent("refresh_main_category") on categoryViewModel.error, which works as an event
 * channel rather than only an error signal. The same channel is observed here for
 * "category_current_level_finish" to bring the subtitle and list selection back in line with the
 * view model. A CategoryGoodsStFragment is placed into overlayLayout only after categories load
 * successfully.
 */
package com.renvarel.collect.business.category

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiRepository
import com.renvarel.collect.R
import com.renvarel.collect.adapter.ChoiceTabAdapter
import com.renvarel.collect.base.BaseFragment
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.bean.MultipleChoiceFilterItemStBean
import com.renvarel.collect.business.goods.SearchStActivity
import com.renvarel.collect.dialog.MultipleChoiceFilterPopupWindow
import com.renvarel.collect.dialog.SelectPopup
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.getDimensionById
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.utils.setThrottledClick
import com.renvarel.collect.viewmodel.BaseViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.TreeSelectViewModel
import app.binding.ErrorListBinding
import kotlin.math.max

/**
 * Lint is silenced because the adapter is redrawn with notifyDataSetChanged after each selection
 * change.
 */
@SuppressLint("NotifyDataSetChanged")
class CategoryStFragment : BaseFragment<ErrorListBinding>() {
    companion object {
        fun newInstance(): CategoryStFragment {
            return CategoryStFragment()
        }
    }
    /**
     * createBaseViewModel returns this same lazy instance, so the base class and this fragment
     * share one view model.
     */
    private val categoryViewModel: TreeSelectViewModel by lazy { getFragmentViewModel(TreeSelectViewModel::class.java) }
    /**
     * The click body runs only when selectIndex(position) returns true, and then redraws the list
     * before updating the filter.
     */
    private val categoryAdapter by lazy { ChoiceTabAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (selectIndex(position)) {
                notifyDataSetChanged()
                // The second-level id is cleared first so a subcategory chosen under the previous
                // parent does not carry over to the new parent.
                categoryViewModel.filter.categoryLevel2Id = null
                // The row's categoryId becomes the level-1 filter; the prepended "all" row is
                // built with only a name.
                categoryViewModel.filter.categoryLevel1Id = getItem(position)?.categoryId
                // The supplier id is reread from the session on every click.
                categoryViewModel.filter.saleId = UserSession.chosenSupplierId
                // The subtitle goes back to its default text and plain styling because any
                // second-level choice was just cleared.
                mContentBinding.subtitleText.run {
                    text = getString(R.string.zong_he_str)
                    this.setBold(false)
                    setTextColor(ContextCompat.getColor(context, R.color.text_main))
                    setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
                }
                categoryViewModel.error.value = MultipleHandleEvent("refresh_main_category")
            }
        }
    } }

    override fun createBaseViewModel(): BaseViewModel = categoryViewModel
    override fun isLazyLoad(): Boolean = true

    override fun initView() {
        // Tapping the empty-state image opens search.
        mContentBinding.emptyImage.setThrottledClick {
            SearchStActivity.start(it.context)
        }
        mContentBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = categoryAdapter
        }

        // The chosen sort value is stored as an int through parseIntOrZero before the refresh
        // event is posted.
        mContentBinding.filterRecyclerView.setupSort(21) { value ->
            categoryViewModel.filter.sortId = value.parseIntOrZero()
            categoryViewModel.error.value = MultipleHandleEvent("refresh_main_category")
        }

        mContentBinding.subtitleText.run {
            // 设置右侧图标
            setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
            setThrottledClick {
                showFilterWindow()
            }
        }
        mContentBinding.footerText.run {
            // 设置右侧图标
            setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
            setThrottledClick {
                showMultipleChoiceWindow()
            }
        }
        // Width adjustment is delayed 100 ms so the views have been laid out and report real
        // widths; onDestroy removes the pending task.
        handler.postDelayed(adjustWidthTask, 100)
        mContentBinding.errorView.setRetryListener {
            loadData()
        }
        // When the view model has a selected name, the subtitle shows it in theme color and bold;
        // otherwise it returns to the default look and the adapter's selection is reset to
        // indexOfSelected.
        categoryViewModel.error.observe(this@CategoryStFragment) {
            if (it.code == "category_current_level_finish") {  // 当前层级选择结束
               categoryViewModel.getSelectedName()?.let { name ->
                   mContentBinding.subtitleText.run {
                       text = name
                       setRightDrawable(R.drawable.ic_arrow_down_theme, 12f, 12f, this)
                       setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                       this.setBold(true)
                   }
               } ?: apply {
                   mContentBinding.subtitleText.run {
                       text = getString(R.string.zong_he_str)
                       this.setBold(false)
                       setTextColor(ContextCompat.getColor(context, R.color.text_main))
                       setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
                       categoryAdapter.selectIndex(categoryViewModel.indexOfSelected())
                       categoryAdapter.notifyDataSetChanged()
                   }
               }
            }
        }

    }

    /**
     * Builds the dropdown list: an "all categories" entry with no id, then subcategories. With
     * parents holding 3 and 2 children, index 0 gives 1 + 3 + 2 = 6 entries, and index 2 gives 1 +
     * 2 = 3 entries.
     */
    private fun showFilterWindow() {
        activity?.let { activity ->
            mContentBinding.subtitleText.run {
                // The arrow flips up and the text turns theme-colored while the popup is open.
                setRightDrawable(R.drawable.ic_arrow_up, 12f, 12f, this)
                setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                val levels = mutableListOf<CommonFilterItemStBean>()
                levels.add(CommonFilterItemStBean(name = getString(R.string.all_category_str)))
                // Index 0 is the prepended "all" row, so the children of every top-level item are
                // listed.
                if (categoryAdapter.currentIndex == 0) {
                    categoryAdapter.items.forEach { e ->
                        e.children?.forEach {
                            levels.add(CommonFilterItemStBean(id = it.categoryId, name = it.categoryName))
                        }

                    }
                } else {
                    categoryAdapter.getItem(categoryAdapter.currentIndex)?.children?.forEach {
                        levels.add(CommonFilterItemStBean(id = it.categoryId, name = it.categoryName))
                    }

                }
                // The current level-2 id is passed as selectedId.
                SelectPopup(
                    activity = activity,
                    data = levels,
                    selectedId = categoryViewModel.filter.categoryLevel2Id,
                    onDismiss = {
                        mContentBinding.subtitleText.takeIf { it.text?.toString() == getString(R.string.zong_he_str) }
                            ?.run {
                                setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
                                setTextColor(ContextCompat.getColor(context, R.color.text_main))
                                this.setBold(false)
                            } ?: apply {
                            setRightDrawable(R.drawable.ic_arrow_down_theme, 12f, 12f, mContentBinding.subtitleText)
                            setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                            this.setBold(true)
                            }
                    },
                    onSelect = {
                        categoryViewModel.filter.categoryLevel2Id = it.id
                        mContentBinding.subtitleText.run {
                            it.id?.run {
                                text = it.name ?: ""
                            } ?: apply {
                                // 全部时
                                categoryViewModel.filter.categoryId =
                                    categoryViewModel.filter.categoryLevel1Id
                                text = getString(R.string.zong_he_str)
                            }
                        }
                        categoryViewModel.error.value = MultipleHandleEvent("refresh_main_category")
                    }
                ).showAsDropDown(mContentBinding.subtitleText)
            }

        }
    }

    /**
     * Requests the supplier's channels. A non-empty success hides the error view, prepends the
     * "all" row and installs the goods fragment; an empty list shows the network error view; a
     * failed result shows the error with its code.
     */
    override fun loadData() {
        categoryViewModel.doRequest({
            ApiRepository.queryMerchantChannels(UserSession.chosenSupplierId)
        }) { result ->
            if (result.isSuccess() && result.content != null) {
                result.content?.takeIf { it.isNotEmpty() }?.run {
                    mContentBinding.errorView.setNetErrorVisible(false)
                    //追加全部，
                    val categories = mutableListOf<GoodsCategoryTree>()
                    categories.add(
                        GoodsCategoryTree(
                            categoryName = getString(R.string.all_category_str)
                        )
                    )
                    categories.addAll(result.content!!)
                    categoryAdapter.submitList(categories)
                    categoryViewModel.filter
                    // The same list, with "all" at position 0, goes to both the adapter and the
                    // view model, so positions line up between them.
                    categoryViewModel.items = categories
                    // commitAllowingStateLoss lets the replace go through even after the
                    // fragment's state is saved, at the cost of that transaction possibly not
                    // being restored.
                    childFragmentManager
                        .beginTransaction()
                        .replace(
                            mContentBinding.overlayLayout.id,
                            CategoryGoodsStFragment.newInstance()
                        )
                        .commitAllowingStateLoss()
                } ?: apply {
                    mContentBinding.errorView.setNetErrorVisible(true)
                }
            } else {
                mContentBinding.errorView.showError(true, result.code)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ErrorListBinding.inflate(inflater, container, false)

    /**
     * The handler posts to the main thread, where the views are touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val adjustWidthTask = Runnable {
        adjustTextWidths(this@CategoryStFragment)
    }
    override fun onDestroy() {
        handler.removeCallbacks(adjustWidthTask)
        super.onDestroy()
    }



    /**
     * The subtitle's maxWidth is capped at its measured width. The footer gets the space left
     * after the two lists, the subtitle and dp_32. For example, with widths of 1080, 300, 400 and
     * 150 and dp_32 at 84 px, 146 remains; a 120-wide footer then gets maxWidth max(146, 120) =
     * 146. Nothing changes if the result is not positive.
     */
    private fun adjustTextWidths(fragment: CategoryStFragment) {
        fragment.mContentBinding.subtitleText.run {
            if (fragment.mContentBinding.subtitleText.width > 0 ) {
               maxWidth =  fragment.mContentBinding.subtitleText.width
           }
            val width: Float =
                (fragment.mContentBinding.contentLayout.width - fragment.mContentBinding.recyclerView.width - fragment.mContentBinding.filterRecyclerView.width
                        - fragment.mContentBinding.subtitleText.width).toFloat() - getDimensionById(R.dimen.dp_32)
            fragment.mContentBinding.footerText.run {
                if (width > 0) {
                    maxWidth = max(width.toInt(), fragment.mContentBinding.footerText.width)
                }
            }
        }
    }

    /**
     * Returns early when detached, because the popup needs the activity.
     */
    private fun showMultipleChoiceWindow() {
        if (activity == null) return
        mContentBinding.footerText.run {
            // 设置右侧图标
            setRightDrawable(R.drawable.ic_arrow_up, 12f, 12f, this)
            setTextColor(getColorById(R.color.text_theme))
        }

        // Two fixed options with ids 1 and 2.
        val items = mutableListOf<MultipleChoiceFilterItemStBean>()
        items.add(MultipleChoiceFilterItemStBean(id = 1, name = getStringById(R.string.str_paiduigoodsst)))
        items.add(MultipleChoiceFilterItemStBean(id =        2, name = getStringById(R.string.str_vm)))
        // The popup works on a copy, so the view model's selectedIds change only on confirm.
        val initialSelectedIds = mutableListOf<Int>()
        initialSelectedIds.addAll(categoryViewModel.selectedIds)
        MultipleChoiceFilterPopupWindow(
            activity = requireActivity(),
            data = items,
            selectedIds = initialSelectedIds,
            onDismiss = {
                mContentBinding.footerText.run {
                    // The footer shows the name of the first selected id, or an empty string if
                    // that id matches neither option. With no selection it shows the default sort
                    // text.
                    if (categoryViewModel.selectedIds.isNotEmpty()) {
                        text = items.firstOrNull { it.id ==
                                categoryViewModel.selectedIds.first() }?.name ?: ""
                        setTextColor(getColorById(R.color.text_theme))
                        setRightDrawable(R.drawable.ic_arrow_down_theme, 12f, 12f, this)

                        this.setBold(true)
                    } else {
                        text = getStringById(R.string.str_paixu)
                        setTextColor(getColorById(R.color.text_main))
                        setRightDrawable(R.drawable.ic_arrow_down, 12f, 12f, this)
                        this.setBold(false)
                    }
                }
            },
            onConfirm = {
                categoryViewModel.selectedIds.run {
                    // The confirmed items replace the old selection, with ids converted through
                    // intOrZero, before the refresh event is posted.
                    clear()
                    it.forEach {
                        add(it.id.intOrZero())
                    }

                }

                categoryViewModel.error.value = MultipleHandleEvent("refresh_main_category")
            }
        ).also { dialog ->
            dialog.showAsDropDown(mContentBinding.footerText)
        }
    }

}
