/*
 * Shows a contract preview as a list of ContractPreviewContent sections, each drawn by one of two
 * row layouts picked by the item's own type field. Type 2 rows show a title above a nested list of
 * index/content pairs taken from titleIndexContent. Type 3 rows show a nested list of name/value
 * pairs taken from onlyContent. Each outer bind builds a fresh inner adapter and layout manager
 * for the row's RecyclerView, so the inner lists carry no state from one bind to the next.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding
import app.binding.ItemGroupBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractPreviewContent
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * 多布局适配器：标题分组 + 内容列表
 */
class GroupedListAdapter : BaseMultiItemAdapter<ContractPreviewContent>() {

    /**
     * The keys given to addItemType must match what onItemViewType returns from
     * ContractPreviewContent.type. An item with type 2 gets a GroupHolder and an item with type 3
     * gets an ItemListHolder.
     */
    init {
        addItemType(
            2, // 标题 + 键值列表
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ContractPreviewContent, GroupHolder> {

                // Each holder inflates its own ItemGroupBinding through the default constructor
                // argument of GroupHolder.
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GroupHolder {
                    val holder = GroupHolder(parent)
                    return holder
                }

                override fun onBind(holder: GroupHolder, pos: Int, item: ContractPreviewContent?) {
                    bindGroup(holder, pos, item)
                }
            }
        ).addItemType(
            3, // 内容列表
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ContractPreviewContent, ItemListHolder> {

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemListHolder {
                    return ItemListHolder(parent)
                }

                override fun onBind(holder: ItemListHolder, pos: Int, item: ContractPreviewContent?) {
                    bindList(holder, pos, item)
                }

            }
        ).onItemViewType { pos, list ->
            // 根据数据项中自带的 type 字段动态返回 viewType
            (list[pos] as ContractPreviewContent).type
        }
    }


    inner class GroupHolder(
        parent: ViewGroup,
        val binding: ItemGroupBinding = ItemGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ItemListHolder(
        parent: ViewGroup,
        val binding: ItemDetailBinding = ItemDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Runs on every bind of a type 2 row. A null item leaves the title empty and hands a null list
     * to submitList.
     */
    private fun bindGroup(
        holder: GroupHolder,
        pos: Int,
        item: ContractPreviewContent?
    ) {
        // 设置标题
        holder.binding.tvTitle.text = item?.title ?: ""

        // 创建内部适配器
        val innerAdapter = PairAdapter()
        val innerRv = holder.binding.rvContent
        /**
         * A new LinearLayoutManager is set on each bind, replacing the one left from the row's
         * previous item.
         */
        innerRv.layoutManager = LinearLayoutManager(innerRv.context)
        // 更新数据
        innerAdapter.submitList(item?.titleIndexContent)
        /**
         * The list is submitted before the adapter is attached, so the adapter already holds its
         * data when the nested RecyclerView receives it.
         */
        innerRv.adapter = innerAdapter
    }

    // ---------- 内嵌 RecyclerView 的适配器 ----------
    inner class PairAdapter : BaseQuickAdapter<Pair<String?, SpannableStringBuilder>, CommonViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            return CommonViewHolder(R.layout.item_contract_preview_1_content_text, parent)
        }

        /**
         * A null first (a clause without an index) hides the title.
         */
        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: Pair<String?, SpannableStringBuilder>?) {
            // The text falls back to an empty string, but visibility checks first itself. An
            // empty-string index therefore still shows the title view, while a null index hides
            // it.
            val title = item?.first ?: ""
            holder.setText(R.id.item_title, title)
            holder.setGone(R.id.item_title, item?.first == null)
            // 设置内容
            holder.setText(R.id.item_content, item?.second ?: "")
        }
    }

    /**
     * 绑定内容列表
     */
    private fun bindList(holder: ItemListHolder, pos: Int, item: ContractPreviewContent?) {
        // Uses the same fresh adapter and layout manager per bind as bindGroup, but is fed from
        // onlyContent.
        val innerAdapter = DetailAdapter()
        val innerRv = holder.binding.rvContent
        innerRv.layoutManager = LinearLayoutManager(innerRv.context)
        // 更新数据
        innerAdapter.submitList(item?.onlyContent)
        innerRv.adapter = innerAdapter
    }

    // ---------- 内嵌 RecyclerView 的适配器 ----------
    inner class DetailAdapter : BaseQuickAdapter<Pair<String, String?>, CommonViewHolder>() {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CommonViewHolder {
            // Uses a different layout from PairAdapter, with separate name and value views.
            return CommonViewHolder(R.layout.item_contract_preview_2_content_text, parent)
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: Pair<String, String?>?) {
            val title = item?.first ?: ""
            holder.setText(R.id.activity_commodity_info_lv_item_tv_name, title)
            // Null and empty values both become "--". For example, ("Amount", "") and ("Amount",
            // null) show "--", while ("Amount", "0") shows "0".
            val vlue = item?.second.isNullOrEmpty().let {
                if (it) "--" else item?.second
            }
            holder.setText(R.id.activity_commodity_info_lv_item_tv_value, vlue)
        }
    }

}
