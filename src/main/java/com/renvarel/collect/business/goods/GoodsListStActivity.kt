/*
 * Runs a goods list screen with filters. The activity reads a ListKeywords from the launching
 * intent into GoodsListViewModel, then picks a title bar or a search bar from keywords.from and
 * adds one GoodsListStFragment to flContainer. The sort, manufacturer and specification tabs, the
 * category chip row and the promotion toggle each write the user's choice into the shared keywords
 * object or into sortType. Each of them then posts a GOODS_LIST_CHANGE MultipleHandleEvent on the
 * view model's error LiveData. Observers of listSet and onlyActivityFlag show or hide the category
 * row and the activity bar, and dismiss callbacks restyle the tab labels from whatever keywords
 * holds at that moment.
 */
package com.renvarel.collect.business.goods

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BannerImageAdapter
import app.adapter.ChipAdapter
import binding.ActivityGoodsListStBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.CommonFilterItemStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.ListCategoryStBean
import com.renvarel.collect.bean.ListKeywords
import com.renvarel.collect.business.goods.dialog.ManufacturerScreenDialog
import com.renvarel.collect.business.goods.dialog.MultiSelectPopup
import com.renvarel.collect.business.goods.dialog.SingleSelectPopup
import com.renvarel.collect.dialog.MenuPopupWindow
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setBold
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.viewmodel.GoodsListViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent

class GoodsListStActivity : BaseActivity<ActivityGoodsListStBinding, GoodsListViewModel>() {
    companion object {
        /**
         * The ListKeywords goes in as a Serializable extra under "keywords", and initView reads it
         * back under the same key, so the two keys must stay identical.
         */
        fun start(context: Context, keywords: ListKeywords) {
            val intent = Intent(context, GoodsListStActivity::class.java)
            intent.putExtra("keywords", keywords)
            context.startActivity(intent)
        }
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_goods_list
    }

    override fun initView() {
        // The safe cast leaves keywords null when the extra is missing or has another type. Every
        // later keywords?. branch is then skipped silently: no bar is configured, and filter
        // choices are not stored anywhere.
        mBaseViewModel.keywords = intent.getSerializableExtra("keywords") as? ListKeywords

        mContentBinding.ivBack.setOnClickListener {
            finish()
        }

        mContentBinding.ivSearchBack.setOnClickListener {
            finish()
        }

        mContentBinding.tvSearchWord.setOnClickListener {
            finish()
        }

        mContentBinding.ivMore.setOnClickListener {
            // The popup is given the button's height, which is passed together with the anchor
            // view.
            val menuPopupWindow = MenuPopupWindow(this, it.height)
            menuPopupWindow.showAsDropDown(it)
        }

        mContentBinding.ivSearch.setOnClickListener {
            SearchStActivity.start(this)
        }

        // The banner starts with an empty adapter and a click listener that does nothing. Whether
        // its container is shown at all is decided later in loadData.
        mContentBinding.banner.setBannerRound(mContentBinding.banner.resources.getDimension(R.dimen.dp_8))
        val imagesBannerAdapter = BannerImageAdapter(mutableListOf())
        imagesBannerAdapter.setOnBannerListener { _, _ ->
        }
        mContentBinding.banner.adapter = imagesBannerAdapter
        mContentBinding.banner.setIndicator(mContentBinding.indicator, false)

        mContentBinding.llTab1.setOnClickListener {
            showOrderPopupWindow()
        }

        mContentBinding.llTab2.setOnClickListener {
            showCompany()
        }

        mContentBinding.llTab3.setOnClickListener {
            showSpecs()
        }

        // The category row stays hidden until the listSet observer gets a non-empty category list.
        mContentBinding.rvCategory.visibility = View.GONE
        mContentBinding.rvCategory.adapter = mCateAdapter
        mContentBinding.rvCategory.addItemDecoration(ItemSpaceDecoration(mContentBinding.rvCategory))

        // Toggles onlyActivity: 1 becomes 0, and any other value, null included, becomes 1. The
        // list-change event is posted and the label is refreshed. If keywords is null, a tap does
        // nothing.
        mContentBinding.llActivity.setOnClickListener {
            mBaseViewModel.keywords?.let {
                it.onlyActivity = if (it.onlyActivity == 1) {
                    0
                } else {
                    1
                }
                mBaseViewModel.error.value = MultipleHandleEvent("GOODS_LIST_CHANGE")
                updateActiveUi()
            }
        }

        mBaseViewModel.listSet.observe(this, { listSet ->
            if (listSet?.categoryList?.size.intOrZero() > 0) {
                mContentBinding.rvCategory.visibility = View.VISIBLE
                val categoryList = ArrayList<ListCategoryStBean>()
                categoryList.add(ListCategoryStBean(categoryName = "全部"))
                // The non-null assertion holds because this branch runs only when the list size is
                // above zero.
                categoryList.addAll(listSet?.categoryList!!)
                mCateAdapter.submitList(categoryList)
            } else {
                mContentBinding.rvCategory.visibility = View.GONE
                // Clearing goodsType when no categories come back keeps a category filter from an
                // earlier chip click from staying on keywords while the row is hidden.
                mBaseViewModel.keywords?.goodsType = null
            }

        })

        // A flag of 1 hides the activity bar. Any other value shows the bar only for keywords.from
        // == 1. llActivityHint is hidden in both branches.
        mBaseViewModel.onlyActivityFlag.observe(this, {
            if (it != null && it == 1) {
                mContentBinding.llActivityBar.visibility = View.GONE
                mContentBinding.llActivityHint.visibility = View.GONE
            } else {
                mContentBinding.llActivityHint.visibility = View.GONE
                if (mBaseViewModel.keywords != null && mBaseViewModel.keywords?.from == 1) {
                    mContentBinding.llActivityBar.visibility = View.VISIBLE
                } else {
                    mContentBinding.llActivityBar.visibility = View.GONE
                }
            }
        })

        // Checking for an existing fragment keeps a restored activity from stacking a second list
        // fragment on top of the one the fragment manager already re-created.
        if (supportFragmentManager.findFragmentById(mContentBinding.flContainer.id) == null) {
            supportFragmentManager.beginTransaction().add(
                mContentBinding.flContainer.id,
                GoodsListStFragment.newInstance()
            ).commitAllowingStateLoss()
        }

        // Both filter tabs start with the unselected dropdown icon. showCompany, showSpecs and
        // their dismiss callbacks swap it later.
        setRightDrawable(R.drawable.venough_xiala_iocn, 12f, 12f, mContentBinding.tvTab2)
        setRightDrawable(R.drawable.venough_xiala_iocn, 12f, 12f, mContentBinding.tvTab3)

        mBaseViewModel.keywords?.let {
            // from == 0 shows the title bar with the title text. Any other value shows the search
            // bar with the search word, and tapping that word closes the screen.
            if (it.from == 0) {
                mContentBinding.llSearchBar.visibility = View.GONE
                mContentBinding.llTitleBar.visibility = View.VISIBLE
                mContentBinding.tvTitle.text = it.title.toString()
            } else {
                mContentBinding.llSearchBar.visibility = View.VISIBLE
                mContentBinding.llTitleBar.visibility = View.GONE
                mContentBinding.tvSearchWord.text = it.searchWord.toString()
            }
        }
        // Syncs the promotion label with the onlyActivity value that came in on the intent.
        updateActiveUi()
    }

    override fun loadData() {
        // The banner block shows only for a positive pageId. A null pageId goes through intOrZero.
        if (mBaseViewModel.keywords?.pageId.intOrZero() > 0) {
            mContentBinding.llBanner.visibility = View.VISIBLE
        } else {
            mContentBinding.llBanner.visibility = View.GONE
        }

    }

    override fun createContentBinding(content: View): ActivityGoodsListStBinding {
        return ActivityGoodsListStBinding.bind(content)
    }

    override fun createViewModel(): GoodsListViewModel {
        return getViewModel(GoodsListViewModel::class.java)
    }

    /**
     * Built lazily on first access, when initView assigns it to rvCategory. A click updates
     * goodsType and posts the change event only when selectIndex returns true for that position.
     */
    val mCateAdapter: ChipAdapter by lazy {
        val baseQuickAdapter = ChipAdapter()

        baseQuickAdapter.setOnItemClickListener { _, _, position ->
            if (baseQuickAdapter.selectIndex(position)) {
                mBaseViewModel.keywords?.goodsType =
                    baseQuickAdapter.getItem(position)?.categoryId
                mBaseViewModel.error.value = MultipleHandleEvent("GOODS_LIST_CHANGE")
            }
        }
        baseQuickAdapter
    }

    /**
     * Does nothing until listSet holds a manufacturerList. The current manufacturerSet is copied
     * into a new list so the dialog edits the copy. keywords is only replaced when the callback
     * fires, and the change event is posted then.
     */
    fun showCompany() {
        if (mBaseViewModel.listSet.value != null && mBaseViewModel.listSet.value?.manufacturerList != null) {
            val selectIds = ArrayList<String>()
            mBaseViewModel.keywords?.manufacturerSet?.let {
                selectIds.addAll(it)
            }
            // While the dialog is open, the tab arrow shows the selected variant if any
            // manufacturer was already chosen.
            if (mBaseViewModel.keywords?.manufacturerSet?.size.intOrZero() > 0) {
                setRightDrawable(R.drawable.shangla_icon_selected, 12f, 12f, mContentBinding.tvTab2)
            } else {
                setRightDrawable(R.drawable.shangla_iocn, 12f, 12f, mContentBinding.tvTab2)
            }
            val companyDialog = ManufacturerScreenDialog(
                this,
                mBaseViewModel.listSet.value!!.manufacturerList!!,
                selectIds,
                callback = {
                    mBaseViewModel.keywords?.manufacturerSet = it
                    mBaseViewModel.error.value = MultipleHandleEvent("GOODS_LIST_CHANGE")
                }
            )
            // On dismiss, the tab shows the first chosen manufacturer with the select colour,
            // selected arrow and bold text. Otherwise it goes back to the default label and the
            // unselected styling, whether or not the callback fired.
            companyDialog.setOnDismissListener {
                val view = mContentBinding.tvTab2
                if (mBaseViewModel.keywords?.manufacturerSet?.size.intOrZero() > 0) {
                    view.text = mBaseViewModel.keywords?.manufacturerSet?.get(0).toString()
                    view.setTextColor(view.resources.getColor(R.color.custom_list_select_color))
                    setRightDrawable(R.drawable.venough_xiala_icon_selected, 12f, 12f, view)
                    view.setBold(true)
                } else {
                    view.text = "厂家"
                    view.setTextColor(view.resources.getColor(R.color.custom_list_unselect_color))
                    setRightDrawable(R.drawable.venough_xiala_iocn, 12f, 12f, view)
                    view.setBold(false)
                }
            }
            companyDialog.show()
        }
    }

    fun showOrderPopupWindow() {
        // The sort tab is highlighted while the popup is open. onDismiss resets or keeps this
        // depending on the stored sortType.
        mContentBinding.tvTab1.setTextColor(mContentBinding.tvTab1.resources.getColor(R.color.custom_list_select_color))
        mContentBinding.ivTab1.setImageResource(R.drawable.shangla_icon_selected)
        val list: ArrayList<CommonFilterItemStBean> = arrayListOf()
        // Each option's id is what gets stored as sortType: 0, 4, 2 and 1 in display order.
        list.add(CommonFilterItemStBean(0, "综合排序"))
        list.add(CommonFilterItemStBean(4, "按销量从高到低"))
        list.add(CommonFilterItemStBean(2, "按价格从高到低"))
        list.add(CommonFilterItemStBean(1, "按价格从低到高"))

        // onSelect stores the chosen id and posts the change event. onDismiss then styles the tab
        // from sortType. For example, picking id 1 sets the tab to "价格" with the shengxu icon and
        // bold text, and id 4 sets "销量" with jiangxu. Any sortType outside 0, 1, 2 and 4 matches
        // no branch, so the styling set when the popup opened stays.
        SingleSelectPopup(
            activity = this,
            data = list,
            selected = mBaseViewModel.sortType,
            onDismiss = {
                when (mBaseViewModel.sortType) {
                    0 -> {
                        mContentBinding.tvTab1.text = "综合排序"
                        mContentBinding.tvTab1.setTextColor(mContentBinding.tvTab1.resources.getColor(R.color.custom_list_unselect_color))
                        // For the default sort, setRightDrawable is given 0 as the resource, and
                        // the down arrow is restored on ivTab1.
                        setRightDrawable(0, 12f, 12f, mContentBinding.tvTab1)
                        mContentBinding.ivTab1.setImageResource(R.drawable.venough_xiala_iocn)
                        mContentBinding.tvTab1.setBold(false)
                    }
                    1 -> {
                        mContentBinding.tvTab1.text = "价格"
                        mContentBinding.tvTab1.setTextColor(mContentBinding.tvTab1.resources.getColor(R.color.custom_list_select_color))
                        setRightDrawable(R.drawable.shengxu, 12f, 12f, mContentBinding.tvTab1)
                        mContentBinding.ivTab1.setImageResource(R.drawable.venough_xiala_icon_selected)
                        mContentBinding.tvTab1.setBold(true)
                    }
                    2 -> {
                        mContentBinding.tvTab1.text = "价格"
                        mContentBinding.tvTab1.setTextColor(mContentBinding.tvTab1.resources.getColor(R.color.custom_list_select_color))
                        setRightDrawable(R.drawable.jiangxu, 12f, 12f, mContentBinding.tvTab1)
                        mContentBinding.ivTab1.setImageResource(R.drawable.venough_xiala_icon_selected)
                        mContentBinding.tvTab1.setBold(true)
                    }
                    4 -> {
                        mContentBinding.tvTab1.text = "销量"
                        mContentBinding.tvTab1.setTextColor(mContentBinding.tvTab1.resources.getColor(R.color.custom_list_select_color))
                        setRightDrawable(R.drawable.jiangxu, 12f, 12f, mContentBinding.tvTab1)
                        mContentBinding.ivTab1.setImageResource(R.drawable.venough_xiala_icon_selected)
                        mContentBinding.tvTab1.setBold(true)
                    }
                }
            },
            onSelect = {
                mBaseViewModel.sortType = it.id.intOrZero()
                mBaseViewModel.error.value = MultipleHandleEvent("GOODS_LIST_CHANGE")
            },
        ).showAsDropDown(mContentBinding.llTab1)

    }

    /**
     * Gives the first chip a left offset of dp_10 and every chip a right offset of dp_10, so the
     * row has equal outer margins and equal gaps between chips. The dimension is read from the
     * RecyclerView passed to the constructor, not from parent.
     */
    class ItemSpaceDecoration(private val recyclerView: RecyclerView) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = recyclerView.resources.getDimension(R.dimen.dp_10).toInt()
            }
            outRect.right = recyclerView.resources.getDimension(R.dimen.dp_10).toInt()
        }
    }

    fun showSpecs() {
        // Follows the same pattern as showCompany, but for specifications. It waits for
        // listSet.specificationSet, copies the current selection into chooses, stores the popup's
        // result only in onConfirmCallback, and restyles tvTab3 on dismiss.
        if (mBaseViewModel.listSet.value != null && mBaseViewModel.listSet.value!!.specificationSet != null) {
            if (mBaseViewModel.keywords?.specificationSet?.size.intOrZero() > 0) {
                setRightDrawable(R.drawable.shangla_icon_selected, 12f, 12f, mContentBinding.tvTab3)
            } else {
                setRightDrawable(R.drawable.shangla_iocn, 12f, 12f, mContentBinding.tvTab3)
            }
            val list: MutableList<String> = ArrayList()
            mBaseViewModel.keywords?.specificationSet?.let {
                list.addAll(it)
            }
            MultiSelectPopup(
                activity = this,
                data = mBaseViewModel.listSet.value!!.specificationSet!!,
                chooses = list,
                onDismissCallback = {
                    val view = mContentBinding.tvTab3
                    val selected = mBaseViewModel.keywords?.specificationSet
                    if (selected?.size.intOrZero() > 0) {
                        view.text =
                            mBaseViewModel.keywords?.specificationSet?.get(0).toString()
                        view.setTextColor(view.resources.getColor(R.color.custom_list_select_color))
                        setRightDrawable(R.drawable.venough_xiala_icon_selected, 12f, 12f, view)
                        view.setBold(true)
                    } else {
                        view.text = "规格"
                        view.setTextColor(view.resources.getColor(R.color.custom_list_unselect_color))
                        setRightDrawable(R.drawable.venough_xiala_iocn, 12f, 12f, view)
                        view.setBold(false)
                    }
                },
                onConfirmCallback = {
                    mBaseViewModel.keywords?.specificationSet =
                        it
                    mBaseViewModel.error.value = MultipleHandleEvent("GOODS_LIST_CHANGE")
                },
            ).showAsDropDown(mContentBinding.llTab3)
        }
    }

    /**
     * Both the label and the left icon depend only on onlyActivity == 1. Any other value, null
     * included, shows the prompt text and passes 0 as the icon resource.
     */
    fun updateActiveUi() {
        mContentBinding.tvActivity.text =
            if (mBaseViewModel.keywords?.onlyActivity == 1) "已显示促销商品   |   取消" else "点击查看促销活动商品"
        setLeftDrawable(
            if (mBaseViewModel.keywords?.onlyActivity == 1) R.drawable.svg_goods_acticity_selected else 0,
            16f, 16f, mContentBinding.tvActivity
        )
    }
}
