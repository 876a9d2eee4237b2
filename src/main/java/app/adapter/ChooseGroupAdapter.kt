/*
 * Lists manufacturers under their pinyin header, and each row holds a nested list of manufacturer
 * names. Tapping a name toggles it in the chooses list. Every child adapter gets the same list
 * instance, so a choice made in one group shows in the others once they rebind.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.ListManufacturerStBean
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ChooseGroupAdapter(private val chooses: MutableList<String>) :
    BaseQuickAdapter<ListManufacturerStBean, CommonViewHolder>() {

    // 绑定列表项
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: ListManufacturerStBean?) {
        holder.setText(R.id.tv_content, item?.pinyin)
        val rvChild = holder.getView<RecyclerView>(R.id.rv_child)
        // A new child adapter is built on every bind, so selection state lives only in chooses and
        // not in any adapter.
        val stringChoiceAdapter = StringChoiceAdapter(chooses)
        stringChoiceAdapter.submitList(item?.manufacturer)
        stringChoiceAdapter.setOnItemClickListener { _, _, position ->
            if (stringChoiceAdapter.chooses.contains(stringChoiceAdapter.getItem(position))) {
                stringChoiceAdapter.chooses.remove(stringChoiceAdapter.getItem(position))
            } else {
                stringChoiceAdapter.getItem(position)?.let { stringChoiceAdapter.chooses.add(it) }
            }
            stringChoiceAdapter.notifyDataSetChanged()
        }
        rvChild.adapter = stringChoiceAdapter
    }

    // 创建列表项的ViewHolder
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_choose_group_layout, parent)
    }

}
