/*
 * Builds a multi-type home page list in which each item's homePageItemType picks one of eight
 * registered view types. Each type's listener inflates a holder in onCreate and fills it from the
 * item in onBind. Types 1 to 3 drive banners tied to the lifecycleOwner given to the constructor,
 * and types 4, 6 and 7 show one to three rounded ad images. Type 5 shows a hot-sales header over a
 * three-column goods grid, and type 8 shows a single goods entry. Each bind checks the item's
 * concrete class and returns without touching the views on a mismatch, so the type number and the
 * class must agree.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding
import app.binding.BannerListBinding2
import app.binding.ConstraintBannerBinding
import app.binding.GoodsItemBinding
import app.binding.HotSalesBinding
import app.binding.ImageItemBinding
import app.binding.ThreeImageItemBinding
import app.binding.TwoImageItemBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.GoodsItemStBean
import com.renvarel.collect.bean.HomePageCommonContainer
import com.renvarel.collect.bean.HomePageHotSalesContainer
import com.renvarel.collect.bean.HomePageMultiItem
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.NoOpPageChangeListener
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setOnDebouncedClickListener
import com.renvarel.collect.utils.setLeftDrawable
import com.renvarel.collect.utils.setRightDrawable
import com.renvarel.collect.view.CustomerDrawableIndicator

/**
 * The lifecycleOwner is kept so that each banner bind can hand it to addBannerLifecycleObserver.
 */
class HomePageAdapter(private val lifecycleOwner: LifecycleOwner) : 
    BaseMultiItemAdapter<HomePageMultiItem>() {
    
    /**
     * The addItemType calls are chained, and each registers a type number with its own listener;
     * the order of registration doesn't matter, since type 5 is added after 7. onItemViewType at
     * the end ties each position to a number, so an item whose homePageItemType has no registered
     * listener has no way to be shown.
     */
    init {
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, BannerHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BannerHolder {
                return BannerHolder(parent)
            }

            // Type 1 expects a HomePageCommonContainer; any other item, or null, leaves a recycled
            // holder showing whatever it last displayed.
            override fun onBind(holder: BannerHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    if (item !is HomePageCommonContainer) return
                    holder.mBinding.banner.apply {
                        addBannerLifecycleObserver(lifecycleOwner)
                        // The corner radius reuses the title height dimension, so changing that
                        // dimension also changes how round this banner is.
                        setBannerRound(resources.getDimension(R.dimen.home_page_title_height))
                        setIndicator(CustomerDrawableIndicator(context, R.drawable.shape_tab_indicator_selected, R.drawable.shape_tab_indicator_normal))
                        // A null list becomes an empty one, so the banner adapter is never given
                        // null.
                        setAdapter(HomeBannerAdapter(item.list ?: ArrayList()))
                        // The clicked entry is read again from item.list by position, and the data
                        // argument is not used; handleAdClick receives null when the list itself
                        // is null.
                        setOnBannerListener { data, position ->
                            val itemData = item.list?.get(position)
                            NavigationUtils.handleAdClick(context, itemData)
                        }
                    }
                }
            }
        }).addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, BannerPagerHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BannerPagerHolder {
                return BannerPagerHolder(parent)
            }

            // Type 2 shows ads in pages, with a horizontal row of markers below them; the markers
            // follow the page through the listener added further down.
            override fun onBind(holder: BannerPagerHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {

                    if (item !is HomePageCommonContainer) return
                    holder.mBinding.bannerView.apply {
                        addBannerLifecycleObserver(lifecycleOwner)
                        // The height is set on the existing layout params only when the view
                        // already has them; with null params the banner keeps its height from the
                        // layout.
                        val params = layoutParams
                        if (params != null) {
                            val itemHeight = context.resources.getDimension(R.dimen.home_goods_name_height)
                            val priceHeight = context.resources.getDimension(R.dimen.home_goods_price_height)
                            val lineHeight = context.resources.getDimensionPixelSize(R.dimen.space_1dp)
                            val titleHeight = context.resources.getDimension(R.dimen.home_page_title_height)
                            // Height of one row of goods on a page
                            val rowHeight = itemHeight + priceHeight + lineHeight * 1.5
                            // With rowHeight 64.5, title 44 and price 20: one line gives 64. With
                            // several pages, (64.5 + 44) truncates to 108, doubled is 216, and
                            // adding the price gives 236. With one page, 64 * 2 + 44 = 172. The
                            // truncation happens at different steps in each branch.
                            params.height = if (item.isOneLine) {
                                rowHeight.toInt()
                            } else {
                                if (item.pageList.size > 1) {
                                    (rowHeight + titleHeight).toInt() * 2 + priceHeight.toInt()
                                } else {
                                    rowHeight.toInt() * 2 + titleHeight.toInt()
                                }
                            }
                        }
                        // The start position is set before the adapter, so the first page shown is
                        // page 0.
                        setStartPosition(0)
                        setAdapter(AdBannerAdapter(item.pageList), false)
                        // On each page change, the selected position is passed to the
                        // SelectAdapter on the marker row. An adapter of any other type on that
                        // row is left alone.
                        addOnPageChangeListener(object : NoOpPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                val adapter = holder.mBinding.recyclerView.adapter
                                if (adapter is SelectAdapter) {
                                    adapter.selectIndex(position)
                                }
                            }
                        })
                    }
                    // The marker adapter gets one empty string per page, so its item count matches
                    // pageList.size; the strings themselves carry no data.
                    holder.mBinding.recyclerView.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        val adpter = SelectAdapter()
                        val selectData: ArrayList<String> = ArrayList()
                        for (index in 0 until item.pageList.size) selectData.add("")
                        adpter.submitList(selectData)
                        adapter = adpter
                        // The marker row is hidden when there are zero pages or one page, and
                        // shown when there are two or more.
                        visibility = if (item.pageList.size <= 1) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
            }
        }).addItemType(3, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, VerticalBannerHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): VerticalBannerHolder {
                return VerticalBannerHolder(parent)
            }

            // Type 3 is a notice ticker. It only reacts to the banner's own scrolling and to
            // clicks.
            override fun onBind(holder: VerticalBannerHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {

                    if (item !is HomePageCommonContainer) return
                    holder.mBinding.banner.apply {
                        // Swiping is disabled, so the user cannot move the notices by hand.
                        setUserInputEnabled(false)
                        addBannerLifecycleObserver(lifecycleOwner)
                        // vertical scrolling
                        setOrientation(1)

                        setAdapter(HomePageNoticeBannerAdapter(item.list ?: ArrayList()))
                        // Any notice click opens the whole notice list; neither the clicked entry
                        // nor its position is used.
                        setOnBannerListener { data, position ->
                            NavigationUtils.openNoticeList(context)
                        }
                    }
                }
            }
        }).addItemType(4, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, ImageHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ImageHolder {
                return ImageHolder(parent)
            }

            // Type 4 shows only the first entry of the list, with a 12f corner radius. A null or
            // empty list loads an empty url, and a click then passes null to handleAdClick.
            override fun onBind(holder: ImageHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    if (item !is HomePageCommonContainer) return
                    val imageView = holder.mBinding.image
                    val url = item.list?.firstOrNull()?.pictureUrl ?: ""
                    ImgLoadUtil.loadRoundedImage(imageView, url, 12f)
                    imageView.setOnDebouncedClickListener {
                        NavigationUtils.handleAdClick(imageView.context, item.list?.firstOrNull())
                    }
                }
            }
        }).addItemType(6, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, ThreeImageHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ThreeImageHolder {
                return ThreeImageHolder(parent)
            }

            override fun onBind(holder: ThreeImageHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    // Type 6 maps entries 0, 1 and 2 to the first, second and third images, in
                    // that order. The first image uses a different placeholder and error drawable
                    // from the other two.
                    if (item !is HomePageCommonContainer) return
                    // Entries missing from a shorter list bind an empty url and a click with no ad,
                    // so every view is updated by this bind.
                    try {

                        val imageView = holder.mBinding.firstImage
                        var url = item.list?.firstOrNull()?.pictureUrl ?: ""
                        ImgLoadUtil.loadRoundedImage(imageView, url, 12f, R.drawable.shape_mian_image_3, R.drawable.shape_mian_image_3)
                        imageView.setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(imageView.context, item.list?.firstOrNull())
                        }
                        val imageView2 = holder.mBinding.secondImage
                        var url2 = item.list?.getOrNull(1)?.pictureUrl ?: ""
                        ImgLoadUtil.loadRoundedImage(imageView2, url2, 12f, R.drawable.shape_mian_image_2, R.drawable.shape_mian_image_2)
                        imageView2.setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(imageView2.context, item.list?.getOrNull(1))
                        }
                        val imageView3 = holder.mBinding.thirdImage
                        var url3 = item.list?.getOrNull(2)?.pictureUrl ?: ""
                        ImgLoadUtil.loadRoundedImage(imageView3, url3, 12f, R.drawable.shape_mian_image_2, R.drawable.shape_mian_image_2)
                        imageView3.setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(imageView3.context, item.list?.getOrNull(2))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }).addItemType(7, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, TwoImageHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TwoImageHolder {
                return TwoImageHolder(parent)
            }

            override fun onBind(holder: TwoImageHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    // Type 7 is the same as type 6, but with two images, and both images use the
                    // same drawables.
                    if (item !is HomePageCommonContainer) return
                    // A missing second entry binds an empty url and a click with no ad, so both
                    // images are updated by this bind.
                    try {

                        val imageView = holder.mBinding.firstImage
                        var url = item.list?.firstOrNull()?.pictureUrl ?: ""
                        ImgLoadUtil.loadRoundedImage(imageView, url, 12f, R.drawable.shape_mian_image_2, R.drawable.shape_mian_image_2)
                        imageView.setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(imageView.context, item.list?.firstOrNull())
                        }
                        val imageView2 = holder.mBinding.secondImage
                        var url2 = item.list?.getOrNull(1)?.pictureUrl ?: ""
                        ImgLoadUtil.loadRoundedImage(imageView2, url2, 12f, R.drawable.shape_mian_image_2, R.drawable.shape_mian_image_2)
                        imageView2.setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(imageView2.context, item.list?.getOrNull(1))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }).addItemType(5, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, HotSalesHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): HotSalesHolder {
                return HotSalesHolder(parent)
            }

            override fun onBind(holder: HotSalesHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    // Type 5 needs a HomePageHotSalesContainer. Its header title comes from
                    // item.ad, and orDash handles a null ad or a null name.
                    if (item !is HomePageHotSalesContainer) return
                    holder.mBinding.titleText.apply {
                        text = item.ad?.name.orDash()
                        // The hot icon is 28 by 28 and the more arrow is 14 by 14; the view passed
                        // last is the text view itself.
                        setLeftDrawable(R.drawable.iomge_main_hot, 28f, 28f, this)
                    }
                    holder.mBinding.moreText.apply {
                        setRightDrawable(R.drawable.image_more_gray, 14f, 14f, this)
                        // The more link opens the section's own ad, not any single goods entry.
                        setOnDebouncedClickListener {
                            NavigationUtils.handleAdClick(context, item.ad)
                        }
                    }
                    holder.mBinding.recyclerView.apply {
                        // Goods are laid out three per row, and a new GoodsItemAdapter is created
                        // on every bind.
                        layoutManager = GridLayoutManager(context, 3)
                        val adapter = GoodsItemAdapter()
                        adapter.submitList(item.list)
                        // Tapping any goods cell opens the section ad, item.ad, so every cell
                        // leads to the same place no matter which one is tapped.
                        adapter.setOnItemClickListener { _, _, _ ->
                            NavigationUtils.handleAdClick(adapter.context, item.ad)
                        }
                        this.adapter = adapter
                    }
                }
            }
        }).addItemType(8, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<HomePageMultiItem, GoodsHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): GoodsHolder {
                return GoodsHolder(parent)
            }

            override fun onBind(holder: GoodsHolder, position: Int, item: HomePageMultiItem?) {
                if (item != null) {
                    // Type 8 binds a single GoodsItemStBean. All of its view setup is passed to
                    // bindItemBinding together with the holder's binding.
                    if (item !is GoodsItemStBean) return
                    bindItemBinding(
                        holder.mBinding, item
                    )
                }
            }
        }).onItemViewType { position, list ->
            list[position].homePageItemType
        }
    }

    /**
     * Each holder inflates its binding by default from the parent's context with attachToParent
     * false, which is what RecyclerView needs, and uses the binding's root as the item view.
     */
    inner class BannerHolder(parent: ViewGroup, val mBinding: BannerItemBinding = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    /**
     * This holder builds its binding with inflateAndAttach rather than inflate. It still passes
     * false and uses the root as the item view.
     */
    inner class BannerPagerHolder(parent: ViewGroup, val mBinding: BannerListBinding2 = BannerListBinding2.inflateAndAttach(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class VerticalBannerHolder(parent: ViewGroup, val mBinding: ConstraintBannerBinding = ConstraintBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class ImageHolder(parent: ViewGroup, val mBinding: ImageItemBinding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class TwoImageHolder(parent: ViewGroup, val mBinding: TwoImageItemBinding = TwoImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class ThreeImageHolder(parent: ViewGroup, val mBinding: ThreeImageItemBinding = ThreeImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class HotSalesHolder(parent: ViewGroup, val mBinding: HotSalesBinding = HotSalesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)

    inner class GoodsHolder(parent: ViewGroup, val mBinding: GoodsItemBinding = GoodsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ): RecyclerView.ViewHolder(mBinding.root)
}
