/*
 * Lists strings as name rows and puts an 18 by 18 icon on the left of each row's TextView.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import com.renvarel.collect.utils.setLeftDrawable
import databinding.NameItemBinding

internal class NameAdapter : BaseQuickAdapter<String, NameAdapter.NameHolder>() {

    /**
     * Each holder inflates its own NameItemBinding without attaching it to the parent, because
     * RecyclerView attaches the view itself.
     */
    inner class NameHolder(parent: ViewGroup,val mBinding: NameItemBinding = NameItemBinding.inflate(LayoutInflater.from(parent.context), parent,false) ) :
        RecyclerView.ViewHolder(mBinding.root)

    protected override fun onBindViewHolder(holder: NameHolder, position: Int, item: String?) {
        val tv_name: TextView = holder.mBinding.tvName
        /**
         * This bind sets only the left icon. The item string is not written to tvName, so every
         * row gets the same drawable regardless of its data.
         */
        setLeftDrawable(R.mipmap.image_name, 18f, 18f, tv_name)
    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): NameHolder {
        return NameHolder(parent)
    }
}
