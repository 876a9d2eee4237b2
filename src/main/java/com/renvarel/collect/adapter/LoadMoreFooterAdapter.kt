/*
 * Trailing footer for paged lists that maps the library's LoadState onto four views: a tap-to-load
 * view, a spinning loading view, an error view and an end marker. onCreateViewHolder wires the
 * taps once per holder: the error view triggers a retry and the load-more view triggers a load,
 * both through the base adapter. onBindViewHolder then sets the visibilities on every state change
 * and stops the spinner whenever the loading view ends up hidden.
 */
package com.renvarel.collect.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import app.binding.FooterBinding
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class LoadMoreFooterAdapter(alwaysShow: Boolean = true) :
    TrailingLoadStateAdapter<LoadMoreFooterAdapter.FooterHolder>(alwaysShow) {

    inner class FooterHolder(
        parent: ViewGroup, val mBiding: FooterBinding = FooterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(mBiding.root)

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        /**
         * Every branch assigns all four views, so at most one is visible, and None hides them all.
         * A new footer view must be set in every branch, because a reused holder keeps the
         * previous state's visibility.
         */
        when (loadState) {
            is LoadState.None -> {
                holder.mBiding.loadMoreView.visibility = View.GONE
                holder.mBiding.loadingView.visibility = View.GONE
                holder.mBiding.errorView.visibility = View.GONE
                holder.mBiding.endView.visibility = View.GONE
            }

            is LoadState.NotLoading -> {
                if (loadState.endOfPaginationReached) {
                    holder.mBiding.loadMoreView.visibility = View.GONE
                    holder.mBiding.loadingView.visibility = View.GONE
                    holder.mBiding.errorView.visibility = View.GONE
                    holder.mBiding.endView.visibility = View.VISIBLE
                } else {
                    holder.mBiding.loadMoreView.visibility = View.VISIBLE
                    holder.mBiding.loadingView.visibility = View.GONE
                    holder.mBiding.errorView.visibility = View.GONE
                    holder.mBiding.endView.visibility = View.GONE
                }
            }

            is LoadState.Loading -> {
                holder.mBiding.loadMoreView.visibility = View.GONE
                holder.mBiding.loadingView.visibility = View.VISIBLE
                holder.mBiding.loadingIcon.apply {
                    // Rotates around the icon's centre from 0 to 720 degrees over 2000 ms with a
                    // linear interpolator, restarting forever, which gives a steady 360 degrees
                    // per second. Each rebind while the state is Loading starts a fresh animation.
                    startAnimation(RotateAnimation(
                        0f,
                        360f * 2,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 2000
                        interpolator = LinearInterpolator()
                        repeatCount = Animation.INFINITE
                        repeatMode = Animation.RESTART
                    })
                }
                holder.mBiding.errorView.visibility = View.GONE
                holder.mBiding.endView.visibility = View.GONE
            }

            is LoadState.Error -> {
                holder.mBiding.loadMoreView.visibility = View.GONE
                holder.mBiding.loadingView.visibility = View.GONE
                holder.mBiding.errorView.visibility = View.VISIBLE
                holder.mBiding.endView.visibility = View.GONE
            }
        }
        /**
         * Runs after the switch so that None, NotLoading and Error all stop the infinite rotation.
         * Without it, the animation would keep running on the hidden icon.
         */
        if (holder.mBiding.loadingView.visibility == View.GONE) {
            holder.mBiding.loadingIcon.animation?.cancel()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder {
        return FooterHolder(parent).apply {
            mBiding.errorView.setOnClickListener {
                invokeFailRetry()
            }
            mBiding.loadMoreView.setOnClickListener {
                invokeLoadMore()
            }
        }
    }

}
