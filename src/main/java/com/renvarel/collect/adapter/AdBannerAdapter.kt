/*
 * Drives a banner whose pages are each a list of AdInfoStBean ads, showing every page as a
 * five-column grid of ad cells. onCreateHolder builds a bare full-size RecyclerView for each page.
 * onBindView fills that RecyclerView with a new inner AdInfoAdapter over the page's list, adds row
 * spacing, and sends cell taps to NavigationUtils.handleAdClick. Whether cells show their badge is
 * decided once per page, from the page's ad count.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AdInfoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.AdInfoStBean
import com.renvarel.collect.utils.ImgLoadUtil
import com.renvarel.collect.utils.NavigationUtils
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.youth.banner.adapter.BannerAdapter

class AdBannerAdapter(data: MutableList<List<AdInfoStBean>>) :
    BannerAdapter<List<AdInfoStBean>, AdBannerAdapter.BannerViewHolder>(data) {
    override fun onBindView(
        holder: BannerViewHolder?,
        data: List<AdInfoStBean>?,
        position: Int,
        size: Int
    ) {
        holder?.rv?.apply {
            // More than five ads means more than one grid row, and the result is passed as
            // hideBadge. For example, 6 ads hide every badge on the page, while 5 ads show them.
            val loadMore = data?.size.intOrZero() > 5
            val adAdapter = AdInfoAdapter(loadMore).apply {
                submitList(data)
                // p is a position in adAdapter, so getItem(p) resolves the tapped ad from the list
                // just submitted for this page.
                setOnItemClickListener { _, _, p ->
                    NavigationUtils.handleAdClick(context, getItem(p))
                }
            }
            // Pages are recycled, so without this guard every rebind would stack another
            // decoration and add the spacing again.
            if (itemDecorationCount == 0) addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Layout positions 0 to 4 fill the first row of the five-column grid; position
                    // 7, for example, sits in row two and gets the dimension's pixel size.
                    val position = parent.getChildLayoutPosition(view)
                    // Every row below the first one gets top spacing
                    outRect.top = if (position < 5) 0 else resources.getDimension(R.dimen.ad_banner_row_space).toInt()
                }
            })
            // The span count of 5 must match the position < 5 test in the decoration above. The
            // layout manager and adapter are replaced on every bind.
            layoutManager = GridLayoutManager(context, 5)
            adapter = adAdapter
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        return BannerViewHolder(
            RecyclerView(parent.context).apply {
                // MATCH_PARENT on both axes lets each page's grid fill the banner page.
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        )
    }

    inner class BannerViewHolder(val rv: RecyclerView) :
        RecyclerView.ViewHolder(rv)

    /**
     * hideBadge is fixed per instance, so it applies alike to every cell of the page this adapter
     * serves.
     */
    inner class AdInfoAdapter(private val hideBadge: Boolean) :
        BaseQuickAdapter<AdInfoStBean, AdInfoAdapter.AdInfoViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): AdInfoViewHolder {
            return AdInfoViewHolder(parent)
        }

        override fun onBindViewHolder(
            holder: AdInfoViewHolder,
            position: Int,
            item: AdInfoStBean?
        ) {
            // A null item or URL reaches ImgLoadUtil as an empty string rather than null.
            val pictureUrl = item?.pictureUrl ?: ""
            ImgLoadUtil.loadImage(pictureUrl, holder.mBinding.icon)
            holder.mBinding.tvName.text = item?.name.orDash()
            // Both branches set visibility, so a recycled cell never carries a badge state over
            // from another page.
            holder.mBinding.badge.visibility = if (hideBadge) View.GONE else View.VISIBLE
        }

        inner class AdInfoViewHolder(
            parent: ViewGroup,
            val mBinding: AdInfoBinding = AdInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) : RecyclerView.ViewHolder(mBinding.root)
    }

}
