/*
 * Shows an ad's detail page with a title bar, a banner carousel, a horizontal category tab row, a
 * company filter view and a goods list fragment. initView reads the ad from the intent into the
 * view model, and loadData then calls initPage. The view model reports progress by posting event
 * codes to its error LiveData, and the observer in initView dispatches on those codes. Category
 * taps and filter changes write the selection into view model fields, then post
 * "change_ad_goods_list". Back either finishes this screen or, when opened with from equal to
 * YYG_APP, clears the activity stack and opens the main activity.
 */
package com.renvarel.collect.business.homepage

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStack
import app.binding.BannerListBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.HomeBannerAdapter
import com.renvarel.collect.adapter.TabAdapter
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.GoodsCategoryTree
import com.renvarel.collect.bean.HomePageCommonContainer
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.business.MainStActivity
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.TitleBarHelper
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.parseIntOrZero
import com.renvarel.collect.view.CustomerDrawableIndicator
import com.renvarel.collect.viewmodel.AdInfoDetailViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.renvarel.collect.viewmodel.SingleHandleEvent

class AdInfoDetailStActivity : BaseActivity<BannerListBinding, AdInfoDetailViewModel>() {

    companion object {
        /**
         * from defaults to 1, which means a plain finish on back; only YYG_APP changes the back
         * behaviour.
         */
        fun start(context: Context, ad: AdInfoStBean, from: Int = 1) =
            context.startActivity(Intent(context, AdInfoDetailStActivity::class.java).apply {
                putExtra("ad_info", ad)
                putExtra("from", from)
            })

        /**
         * Compared against the "from" extra in the back callback.
         */
        const val YYG_APP = 2
    }

    private val mAdAdapter by lazy { HomeBannerAdapter(arrayListOf()) }
    private val mCategoryAdapter by lazy { TabAdapter().apply {
        // The goods list changes only when selectIndex returns true for the tapped position; limit
        // takes that item's categoryId, or null if getItem gives no item.
        setOnItemClickListener { _, _, position ->
            if (selectIndex(position)) {
                val item = getItem(position)
                mBaseViewModel.limit = item?.categoryId
                mBaseViewModel.error.value = MultipleHandleEvent("change_ad_goods_list")
            }
        }
    }}

    override fun getContentLayoutId() = R.layout.activity_ad_info_detail
    override fun createContentBinding(content: View) = BannerListBinding.bind(content)

    override fun createViewModel() =
        getViewModel(AdInfoDetailViewModel::class.java)

    override fun createImmersion() = ImmersionStBean(hide = true)

    override fun initView() {
        // Registered as enabled, so it handles every back press, including the one the title bar's
        // left button sends through the dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (intent.getIntExtra("from", 1) == YYG_APP) {
                    ActivityStack.finishAll()
                    MainStActivity.start(this@AdInfoDetailStActivity)
                } else {
                    finish()
                }
            }
        })
        // as? gives null when the extra is missing or of another type, and the title below then
        // falls back to an empty string.
        mBaseViewModel.adInfo = intent
            ?.getSerializableExtra("ad_info") as? AdInfoStBean
        // ====== LeftAction：返回 ======
        mContentBinding.nestedItem.image1.setOnDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // ====== 初始化右侧按钮 ======
        mContentBinding.nestedItem.image2.apply {
            setImageResource(R.mipmap.call)
            visibility= View.VISIBLE
        }

        mContentBinding.nestedItem.text1.text = mBaseViewModel.adInfo?.name ?: ""

        // Posted so the title bar root has been laid out and its height is real when passed to the
        // right-action setup.
        mContentBinding.nestedItem.root.post {
            TitleBarHelper.setupRightActions(
                mContentBinding.nestedItem.image2,
                mContentBinding.nestedItem.text2,
                mContentBinding.nestedItem.root.height,
                mContentBinding.nestedItem.root,
                this
            )
        }
        mContentBinding.banner.apply {
            addBannerLifecycleObserver(this@AdInfoDetailStActivity)
            setStartPosition(0)
            indicator = CustomerDrawableIndicator(
                context,
                R.mipmap.shape_circle_indicator_n,
                R.mipmap.shape_circle_indicator_c)
            adapter = mAdAdapter
            // The clicked item is read from the adapter by position, and the callback's data
            // argument is unused.
            setOnBannerListener { data, position ->
                NavigationUtils.handleAdClick(this.context, mAdAdapter.getData(position))
            }
        }
        mContentBinding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mCategoryAdapter
        }

        // Each code is a step in the page flow: banner refresh request, banner refresh done, and
        // initial ad info loaded.
        mBaseViewModel.error.observe(this) {
            when (it.code) {
                "refresh_ad_banner" -> mBaseViewModel.refreshBanner()
                "refresh_ad_banner_finish" -> {
                    (mBaseViewModel.items.firstOrNull { it.homePageItemType == 1
                    } as? HomePageCommonContainer)?.let {
                        mContentBinding.banner.setDatas(it.list)
                    }
                    // The banner is hidden whenever its adapter is empty; if no item has
                    // homePageItemType 1, setDatas is skipped and the earlier data decides this.
                    mContentBinding.banner.visibility = if (mContentBinding.banner.adapter.itemCount == 0) View.GONE else View.VISIBLE
                }
                "init_ad_info_back" -> {
                    // Anything other than a Boolean true, such as null, false or another type,
                    // hides the loading state, shows the error view and skips the rest of the
                    // setup.
                    if ((it.tag as? Boolean) != true) {
                        mBaseViewModel.loading.value = SingleHandleEvent("hide_loading")
                        showError(null)
                        return@observe
                    }
                    // The ad id goes through parseIntOrZero before it is handed to the company
                    // filter view.
                    mContentBinding.companyViews.setup(this,
                        mBaseViewModel, mBaseViewModel.adInfo?.id.parseIntOrZero(),
                        mBaseViewModel.filterInfo
                    ) { index, company, standard, activities ->
                        mBaseViewModel.tabIndex = index
                        mBaseViewModel.titles = company
                        mBaseViewModel.tags = standard
                        mBaseViewModel.ids = activities

                        mBaseViewModel.error.value = MultipleHandleEvent("change_ad_goods_list")
                    }

                    (mBaseViewModel.items.firstOrNull { it.homePageItemType == 1
                    } as? HomePageCommonContainer)?.let {
                        mContentBinding.banner.setDatas(it.list)
                    }
                    mContentBinding.banner.visibility = if (mContentBinding.banner.adapter.itemCount == 0) View.GONE else View.VISIBLE

                    // Index 0 is always the "all" tab, built with only a name, and filterInfo's
                    // categories follow; for example, 3 categories give 4 tabs.
                    mCategoryAdapter.submitList(arrayListOf<GoodsCategoryTree>().apply {
                        add(GoodsCategoryTree(categoryName = getString(R.string.category_all)))
                        val list = mBaseViewModel.filterInfo?.categoryList
                        if (list!= null && list.isNotEmpty()) {
                            addAll(list)
                        }
                    })
                    // replace rather than add, so a repeated init event swaps in a new list
                    // fragment instead of stacking another one.
                    supportFragmentManager.beginTransaction().replace(
                        mContentBinding.frameLayout.id,
                        AdInfoGoodsListStFragment.newInstance()).commit()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Starts the page load whose results come back as "init_ad_info_back" to the observer set
        // up in initView.
        mBaseViewModel.initPage()
    }
}
