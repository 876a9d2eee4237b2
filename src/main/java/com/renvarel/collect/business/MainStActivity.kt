/*
 * Hosts the app's four-tab main screen. A TabLayout with custom tab views drives a ViewPager2 that
 * cannot be swiped, so the page changes only through tab selection or through a POSITION extra
 * that arrives in onNewIntent. Startup runs through the view model: loadData requests user info,
 * and the "get_user_info_back" event builds the tabs and pages once its tag is "000000". The
 * "home_page_init_back" event passes five repository calls to doRequest5, and its callback decides
 * whether to show the expiry, limit and ad dialogs. A repayment bar on the home tab is fed by
 * whiteBarInfo first, and by baoLiInfo only while whiteBarInfo holds no value.
 */
package com.renvarel.collect.business

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activity.ActivityStack
import app.api.ApiRepository
import app.binding.ActivityMainStBinding
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.bean.HomePageStartParamStBean
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.MainTabItemBean
import com.renvarel.collect.bean.WillOverDueQualificationStBean
import com.renvarel.collect.business.category.CategoryStFragment
import com.renvarel.collect.business.homepage.HomePageStFragment
import com.renvarel.collect.business.mine.MineStFragment
import com.renvarel.collect.business.mine.bill.MineBillStActivity
import com.renvarel.collect.business.mine.qualification.QualificationsStActivity
import com.renvarel.collect.business.order.CartStFragment
import com.renvarel.collect.dialog.ExpireNoticeDialog
import com.renvarel.collect.dialog.HomePageAdDialog
import com.renvarel.collect.dialog.NoticeDialog
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.getColorById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setPriceWithCurrency
import com.renvarel.collect.viewmodel.MainViewModel
import com.renvarel.collect.viewmodel.MultipleHandleEvent
import com.tencent.bugly.crashreport.CrashReport
import push.PushHelper

/**
 * 主页-Activity
 */
class MainStActivity : BaseActivity<ActivityMainStBinding, MainViewModel>() {

    /**
     * 返回按钮点击的起始时间
     */
    private var lastBackPressTime = 0L

    /**
     * 返回APP是否需要刷新
     */
    private var needsRefresh = false

    /**
     * 设置沉浸式状态栏
     */
    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        // Push setup and crash-report tagging run before any observer is registered. The device
        // model joins brand, model and the account mobile with "-->", so it ends in "null" when no
        // account info is loaded yet.
        PushHelper.init(this)
        CrashReport.setDeviceModel(
            applicationContext,
            Build.BRAND + "-->" + Build.MODEL + "-->" + UserSession.accountInfo?.mobile
        )

        // 注册返回按钮回调，处理双击退出应用逻辑
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is always enabled, so it replaces the default back behaviour entirely.
            // Because lastBackPressTime starts at 0, the first press can never count as a second
            // press.
            override fun handleOnBackPressed() {
                val currentTime = System.currentTimeMillis()
                // Worked example: a press at t=10,000 ms stores 10,000 and shows the toast. A
                // press at 11,500 gives 1,500 < 2000 and calls finishAffinity, which closes this
                // activity and those below it with the same affinity. A press at 12,500 instead
                // stores the new time and shows the toast again.
                if (currentTime - lastBackPressTime < 2000) {
                    // 2秒内第二次按返回键，关闭应用
                    finishAffinity() // 直接关闭应用
                } else {
                    // 第一次按返回键，显示提示
                    lastBackPressTime = currentTime
                    ToastUtils.showTextToast("再点击一次，退出应用")
                }
            }
        })

        // Every emission hides the bar first, so a null value or a show flag other than true
        // leaves it hidden. updateBottomBar reveals the bar only while page 0 is current.
        mBaseViewModel.whiteBarInfo.observe(this) {
            mContentBinding.layoutBottom.visibility = View.GONE
            it?.run {
                if (it.show == true) {
                    updateBottomBar(it.billAmount.orEmpty(), it.tipMessage, it.num.intOrZero())
                }
            }
        }

        // whiteBarInfo takes priority. While it holds any value, even one whose show is false,
        // baoLiInfo updates return early and leave the bar untouched.
        mBaseViewModel.baoLiInfo.observe(this) {
            mBaseViewModel.whiteBarInfo.value?.let { return@observe }
            mContentBinding.layoutBottom.visibility = View.GONE
            it?.run {
                if (it.isBillPayable()) {
                    // Here num is repaySurplusDay, so a negative value switches updateBottomBar to
                    // its gradient style.
                    updateBottomBar(it.recentlyBillAmount.toString(), it.getRepayReminder(), it.repaySurplusDay.intOrZero())
                }
            }
        }

        mContentBinding.tvRepayment.setOnDebouncedClickListener { openBillActivity(it) }

        // error serves as a general event channel: the code of each MultipleHandleEvent picks a
        // branch, and codes without a branch here do nothing.
        mBaseViewModel.error.observe(this) {
            // 处理 message 事件
            when (it.code) {
                "home_page_tab_can_to_top" -> {
                    refreshHomeTabIcon()
                }

                "home_page_init_back" -> {
                    // The five lambdas map in order to response1 to response5 in the callback:
                    // home modules, unread count, order statistics, user order count and
                    // advertisement banner.
                    mBaseViewModel.doRequest5(
                        { ApiRepository.queryHomeModules() },
                        { ApiRepository.getUnreadCount() },
                        { ApiRepository.getOrderStatistics() },
                        { ApiRepository.getUserOrderCount() },
                        { ApiRepository.getAdvertisementBanner() },
                        withLoading = false,
                        callback = { response1, response2, response3, response4, response5 ->
                            var type: Int? = null
                            var data: List<WillOverDueQualificationStBean> = ArrayList()
                            if (response3.content?.value == 1){
                                // Only one dialog type is chosen, by priority. An order-statistics
                                // value of 1 gives type 1; otherwise an isExpired of 1 on the user
                                // order count gives type 2; otherwise a non-empty module list
                                // gives type 3, with that list as data. Example: value 1 and
                                // isExpired 1 together still yield type 1, with an empty data
                                // list.
                                type = 1
                            } else if (response4.content?.isExpired == 1) {
                                type = 2
                            } else if (response1.content?.isNotEmpty() == true) {
                                type = 3
                                data = response1.content!!
                            }

                            if (type != null) {
                                ExpireNoticeDialog(this, data, type, callback = {
                                    QualificationsStActivity.start(this)
                                }).show()
                            }

                            if (response2.content == 1) {
                                // The limit dialog shows only when the unread-count content equals
                                // exactly 1. The lazy property means the same dialog instance is
                                // reused across calls.
                                mLimitDialog.show()
                            }

                            if (mBaseViewModel.isFirstLoad){
                                // The ad popup is considered only on the first completed init,
                                // because isFirstLoad is set to false after every callback,
                                // whether or not an ad was shown.
                                response5.content?.let { ads ->
                                    if (ads.shouldShowPopup()) {
                                        val targetData = ads.resolveJumpTarget()
                                        // resolveJumpTarget yields a pair: its first element
                                        // becomes redirectType and its second becomes appUrl. A
                                        // null pair leaves both fields null.
                                        val adInfo = AdInfoStBean().apply {
                                            id = ads.id
                                            name = ads.name
                                            pictureUrl = ads.pictureUrl
                                            redirectType = targetData?.first
                                            appUrl = targetData?.second
                                            pageId = ads.jumpPage
                                        }
                                        HomePageAdDialog(this, adInfo, viewModel = mBaseViewModel).show()
                                    }
                                }
                            }

                            mBaseViewModel.isFirstLoad = false
                        }
                    )
                }

                "get_user_info_back" -> {
                    (it.tag as? String)?.run {
                        // The tag carries the user-info result code. "000000" hides the error stub
                        // and builds the tabs; any other string goes to showError, and a tag that
                        // is not a String does nothing.
                        if (this == "000000") {
                            stubBinding?.root?.visibility = View.GONE
                            // 初始化 tab 和 viewPager
                            setupTabsAndPages()
                        } else {
                            showError(this)
                        }
                    }
                }

                "home_page_pull_refresh" -> {
                    // Reloading the bar data here feeds the two observers above, so the bar is
                    // restyled after a pull-to-refresh.
                    mBaseViewModel.loadBaoLiWhiteBarInfo()
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Tabs are not built at this point; they wait for the "get_user_info_back" event that the
        // user-info request leads to.
        mBaseViewModel.loadUserInfo()
        checkVersion()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing POSITION extra falls back to 0, so a new intent without it returns to the home
        // tab. Selecting the tab runs the tab listener, which also updates the icons and the bar.
        intent?.let { it ->
            val position = it.getIntExtra("POSITION", 0)
            mContentBinding.viewPager.setCurrentItem(position, false)
            mContentBinding.tabLayout.getTabAt(position)?.select()
        }
        // A malformed json extra throws inside Gson; the exception is caught and printed here. The
        // parsed fields are never read: any non-null result simply posts "refresh_home_page".
        try{
            intent?.run {
                getStringExtra("json")?.let { jsonStr ->
                    val jsonParam = Gson().fromJson(jsonStr, HomePageStartParamStBean::class.java)
                    jsonParam?.run {
                        mBaseViewModel.error.value = MultipleHandleEvent("refresh_home_page")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // needsRefresh is set when the bill screen is opened, so resuming after that reloads the
        // bar data.
        ActivityStack.push(this)
        if (needsRefresh) {
            mBaseViewModel.loadBaoLiWhiteBarInfo()
        }
    }

    /**
     * Keeps the tab visuals, the pager and the bottom bar in step with the selection. The tab
     * index is used as an index into tabs, so the tab list and the TabLayout must stay in the same
     * order.
     */
    private inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                val position = this.position
                mBaseViewModel.selectedTab = position
                // The item's position field, not the tab index, chooses the page. The two agree
                // because createTabItems adds HOME_PAGE to MINE in order.
                tabs[position].position?.let {
                    mContentBinding.viewPager.setCurrentItem(it, false)
                }
                customView?.findViewById<TextView>(R.id.tvName)?.run {
                    setTextColor(getColorById(R.color.colorDeepBlue))
                }
                // On home, bar visibility follows the same priority as the observers:
                // whiteBarInfo.show if whiteBarInfo has a value, otherwise
                // baoLiInfo.isBillPayable(). Example: whiteBarInfo present with show false hides
                // the bar even when baoLiInfo is payable.
                if (position == 0) {
                    // The home icon comes from refreshHomeTabIcon, which is why only the other
                    // tabs use their select image below.
                    refreshHomeTabIcon()
                    val whiteBar = mBaseViewModel.whiteBarInfo.value
                    val showBar = if (whiteBar != null) {
                        whiteBar.show == true
                    } else {
                        mBaseViewModel.baoLiInfo.value?.isBillPayable() == true
                    }
                    if (showBar) {
                        mContentBinding.layoutBottom.visibility = View.VISIBLE
                    } else {
                        mContentBinding.layoutBottom.visibility = View.GONE
                    }
                } else {
                    mContentBinding.layoutBottom.visibility = View.GONE
                    customView?.findViewById<ImageView>(androidx.media.R.id.icon)
                        ?.setImageResource(tabs[position].select.intOrZero())
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.apply {
                val position = this.position
                customView?.findViewById<TextView>(R.id.tvName)?.run {
                    setTextColor(getColorById(R.color.colorTextDes))
                    // Only the home label is reset on leaving the tab. Every tab's icon, home
                    // included, reverts to its unselect image.
                    if (tab.position == 0) {
                        text = getString(R.string.home_page_normal)
                    }
                }
                customView?.findViewById<ImageView>(androidx.media.R.id.icon)
                    ?.setImageResource(tabs[position].unselect.intOrZero())
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.apply {
                // 首页重新选择
                if (this.position == 0 && mBaseViewModel.showBanner) {
                    mBaseViewModel.error.value = MultipleHandleEvent("let_home_page_to_top")
                }
            }
        }
    }

    private fun openBillActivity(view: View) {
        // Setting this flag makes the next onResume reload the bar data.
        needsRefresh = true
        MineBillStActivity.start(this, UserSession.mineInfo?.businessId.intOrZero().toString())
    }

    /**
     * Returns early if the tabs are not built yet. The home icon shows the to-top image while
     * showBanner is true and the selected store image otherwise. This runs both on home selection
     * and on the "home_page_tab_can_to_top" event.
     */
    private fun refreshHomeTabIcon() {
        val tab = mContentBinding.tabLayout.getTabAt(0) ?: return
        val customView = tab.customView
        customView?.findViewById<ImageView>(androidx.media.R.id.icon)?.run {
            if (mBaseViewModel.showBanner) {
                this.setImageResource(R.mipmap.main_tab_store_to_top)
            } else {
                this.setImageResource(R.mipmap.main_tab_store_select)
            }
        }
        customView?.findViewById<TextView>(R.id.tvName)?.run {
            text = getString(R.string.home_page_normal)
        }
    }

    /**
     * 创建TabLayout的条目
     */
    private fun createTabItems() = mutableListOf<MainTabItemBean>().apply {
        // The order here must match both the fragment order in setupTabsAndPages and the 0–3
        // constants, because the tab index is used to look up this list.
        add(
            MainTabItemBean(
                position = HOME_PAGE,
                name = getString(R.string.home_page_normal),
                select = R.mipmap.main_tab_store_select,
                unselect = R.mipmap.main_tab_store_normal
            )
        )
        add(
            MainTabItemBean(
                position = CATEGORY,
                name = getString(R.string.category),
                select = R.mipmap.main_tab_category_select,
                unselect = R.mipmap.main_tab_category_normal
            )
        )
        add(
            MainTabItemBean(
                position = SHOPPING_CART,
                name = getString(R.string.cart),
                select = R.mipmap.main_tab_cart_select,
                unselect = R.mipmap.main_tab_cart_normal
            )
        )
        add(
            MainTabItemBean(
                position = MINE,
                name = getString(R.string.mine_normal),
                select = R.mipmap.main_tab_mine_select,
                unselect = R.mipmap.main_tab_mine_normal
            )
        )
    }

    override fun createContentBinding(content: View): ActivityMainStBinding =
        ActivityMainStBinding.bind(content)

    override fun createViewModel(): MainViewModel = getViewModel(MainViewModel::class.java)

    /**
     * Fragment集合
     */
    private val fragments = mutableListOf<Fragment>()

    /**
     * 用户额度被限制弹窗
     */
    private val mLimitDialog by lazy {
        NoticeDialog(this)
    }

    /**
     * TabLayout条目数据集合
     */
    private val tabs by lazy {
        // Deferred with lazy because createTabItems calls getString, which needs the activity's
        // resources, so the list cannot be built while the activity is being constructed.
        createTabItems()
    }

    /**
     * tabLayout的事件监听
     */
    private val mTabListener by lazy {
        // A single listener instance is kept so setupTabsAndPages can remove it before a rebuild
        // and add it back afterwards, without stacking duplicate listeners.
        TabSelectionListener()
    }

    /**
     * 初始化Tab和ViewPager
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupTabsAndPages() {
        if (supportFragmentManager.fragments.isNotEmpty()) {
            supportFragmentManager.fragments.clear()
            mContentBinding.viewPager.adapter?.notifyDataSetChanged()
        }
        // The list is refilled with new instances on every call, in the same order as tabs; the
        // adapter below hands out these exact objects.
        fragments.clear()
        fragments.run {
            add(HomePageStFragment.newInstance())
            add(CategoryStFragment.newInstance())
            add(CartStFragment.newInstance())
            add(MineStFragment.newInstance())
        }

        val tabLayout = mContentBinding.tabLayout
        // The selection is read before the tabs are removed, so a rebuild keeps the same tab. It
        // is -1 on the first build, which leads to index 0 being selected.
        val previousSelected = tabLayout.selectedTabPosition
        // The listener stays detached while tabs are removed and re-added, so the rebuild's
        // selection changes do not run the pager and bar logic.
        tabLayout.removeOnTabSelectedListener(mTabListener)
        tabLayout.removeAllTabs()

        tabs.forEachIndexed { index, item ->
            val tab = tabLayout.newTab()

            tab.customView =
                LayoutInflater.from(tabLayout.context).inflate(R.layout.item_main_tab, null)
            // 检查是否从改变门店页面跳转过来
            val shouldSelectMine = this@MainStActivity.intent?.let { intent ->
                val isFromChangeStore = intent.getBooleanExtra("from_change_store", false)
                // shouldSelectMine marks the tab that starts selected: with from_change_store set
                // it is the MINE item, otherwise the previous index, or index 0 on the first
                // build. Example: previousSelected = 2 with no flag selects the cart tab. The
                // elvis branch applies the same default when there is no intent.
                if (isFromChangeStore) {
                    // 从改变门店页面跳转过来，选中"我的"tab
                    item.position == MINE
                } else {
                    // 默认选中当前选中的tab，初始状态选中第一个tab
                    index == previousSelected || (previousSelected == -1 && index == 0)
                }
            } ?: (index == previousSelected || (previousSelected == -1 && index == 0))

            // The starting colours and icons are set by hand here because the listener is detached
            // during the rebuild.
            tab.customView?.findViewById<TextView>(R.id.tvName)?.run {
                text = item.name
                if (shouldSelectMine) {
                    setTextColor(getColorById(R.color.colorDeepBlue))
                } else {
                    setTextColor(getColorById(R.color.colorTextDes))
                }
            }

            tab.customView?.findViewById<ImageView>(androidx.media.R.id.icon)?.run {
                if (shouldSelectMine) {
                    setImageResource(item.select.intOrZero())
                } else {
                    setImageResource(item.unselect.intOrZero())
                }
            }

            tabLayout.addTab(tab)
            // addTab selects the first tab added to an empty layout, so selectTab moves the
            // selection to the flagged tab. selectedTabPosition afterwards sets the pager's
            // starting page.
            if (shouldSelectMine) {
                tabLayout.selectTab(tab)
            }
        }
        tabLayout.addOnTabSelectedListener(mTabListener)

        val viewPager = mContentBinding.viewPager
        // Swiping is disabled, so pages change only through tabs or intents. An offscreen limit
        // equal to the fragment count keeps all four pages alive.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = fragments.size
        // A new adapter is set on every rebuild, and it returns the stored instances instead of
        // creating fresh ones.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        viewPager.setCurrentItem(mContentBinding.tabLayout.selectedTabPosition, false)
    }

    /**
     * Fills the repayment bar and picks one of two styles. num < 0 uses a gradient background with
     * white text and a white button; num >= 0 uses a light background with a deep-blue amount, red
     * description and blue button. Example: num = -1 takes the gradient style and num = 0 the
     * light one.
     */
    private fun updateBottomBar(totalAmount: String, desc: CharSequence, num: Int) {
        mContentBinding.run {
            totalAmount.setPriceWithCurrency(14, 14, tvTotalAmount)
            tvDesc.text = desc
            if (num < 0) {
                layoutBottom.setBackgroundResource(R.drawable.gradient_base_button)
                tvTotalAmount.setTextColor(getColorById(R.color.white))
                tvDesc.setTextColor(getColorById(R.color.white))
                tvTotalUnit.setTextColor(getColorById(R.color.white))
                tvRepayment.setTextColor(getColorById(R.color.text_deep_blue))
                tvRepayment.setBackgroundResource(R.drawable.shape_round_white_button)
            } else {
                tvTotalAmount.setTextColor(getColorById(R.color.colorDeepBlue))
                tvDesc.setTextColor(getColorById(R.color.colorTextRed))
                layoutBottom.setBackgroundColor(getColorById(R.color.white_FFFFF9))
                tvTotalUnit.setTextColor(getColorById(R.color.colorDeepBlue))
                tvRepayment.setTextColor(getColorById(R.color.white))
                tvRepayment.setBackgroundResource(R.drawable.shape_round_blue_button)
            }
            // The bar is shown only while page 0 is current, so data arriving while another tab is
            // open stays hidden until home is selected again.
            if (viewPager.currentItem == 0) {
                layoutBottom.visibility = View.VISIBLE
            } else {
                layoutBottom.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         *  跳转到首页
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainStActivity::class.java))
        }

        /**
         * These values serve both as pager page indices and as MainTabItemBean positions, so they
         * must stay 0–3 in tab order.
         */
        const val HOME_PAGE = 0
        const val CATEGORY = 1
        const val SHOPPING_CART = 2
        const val MINE = 3

        /**
         * onNewIntent reads both extras: POSITION switches the page, and json posts a refresh
         * event when it parses to a non-null object.
         */
        fun startWithPosition(context: Context, position: Int, json : String? = null) {
            val intent = Intent(context, MainStActivity::class.java)
            intent.putExtra("POSITION", position)
            intent.putExtra("json", json)
            context.startActivity(intent)
        }
    }

}
