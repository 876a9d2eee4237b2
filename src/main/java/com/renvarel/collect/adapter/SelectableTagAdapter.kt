/*
 * Lists write-off reasons, each with a selection icon. On bind, the row's position is compared
 * with currentIndex, which is inherited from SelectableAdapter, to choose between the selected and
 * unselected icon.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvarel.collect.R
import com.renvarel.collect.bean.WriteOffReasonStBean
import com.renvarel.collect.utils.orDash
import databinding.SelectableTagBinding

class SelectableTagAdapter: SelectableAdapter<WriteOffReasonStBean, SelectableTagAdapter.SelectableTagHolder>(){
    init {
        // With -1, no row position matches, so every reason starts unselected.
        this.currentIndex = -1
    }
    inner class SelectableTagHolder(parent: ViewGroup, val mBinding: SelectableTagBinding = SelectableTagBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(mBinding.root){
    }
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SelectableTagHolder {
        return SelectableTagHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SelectableTagHolder,
        position: Int,
        item: WriteOffReasonStBean?) {
        // A missing reason, or a null item, shows the orDash fallback.
        holder.mBinding.tvReason.text = item?.reason.orDash()
        holder.mBinding.ivSelect.run {
            // Only the row whose position equals currentIndex gets the selected icon, and every
            // other row is reset to unselected.
            if (position == currentIndex){
                setImageResource(R.mipmap.icon_selected1)
            }else{
                setImageResource(R.mipmap.icon_unselected1)
            }
        }
    }
}
