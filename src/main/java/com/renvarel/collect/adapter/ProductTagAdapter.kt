/*
 * Lists submitted-order results in a three-text row. textThird carries the order id, and textFirst
 * is a marker tied to the isEphedrine flag. Each holder inflates its own
 * ConstraintThreeTextBinding from the parent's context.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintThreeTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.bean.SubmitOrderSuccessBean
import com.renvarel.collect.utils.setVisibleOrInvisible

class ProductTagAdapter : BaseQuickAdapter<SubmitOrderSuccessBean, ProductTagAdapter.TagItemHolder>() {

    /**
     * The parent is used only for context and layout params; attachToParent is false, so the
     * RecyclerView adds the row itself.
     */
    class TagItemHolder(parent: ViewGroup,val mBinding : ConstraintThreeTextBinding = ConstraintThreeTextBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )) : RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(
        holder: TagItemHolder,
        position: Int,
        item: SubmitOrderSuccessBean?
    ) {
        /**
         * A null item or orderId leaves the text empty.
         */
        holder.mBinding.textThird.text = item?.orderId ?: ""
        /**
         * The marker is shown only when isEphedrine == 1, and any other value or a null item hides
         * it. It is set on every bind so recycled rows are reset.
         */
        holder.mBinding.textFirst.setVisibleOrInvisible(item?.isEphedrine == 1)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ProductTagAdapter.TagItemHolder {
        return TagItemHolder(parent)

    }

}
