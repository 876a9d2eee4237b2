package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.utils.setBold
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

/**
 * Lists plain strings and marks those in the caller's chooses list as selected, with bold
 * primary-colored text and a visible state icon. The list is read on every bind, so after changing
 * it a caller must notify the adapter for the rows to redraw.
 */
class StringChoiceAdapter(val chooses: MutableList<String>) :
    BaseQuickAdapter<String, CommonViewHolder>() {

    // 绑定列表项
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: String?) {
        val textView = holder.getView<TextView>(R.id.tv_content)
        textView.text = item
        if (chooses.contains(item)) {
            textView.setBold(true)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorPrimary))
        } else {
            textView.setBold(false)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_65))
        }
        // Uses the same contains check as the text style, so the icon shows only for chosen items.
        holder.setGone(R.id.iv_state, !chooses.contains(item))
    }

    // 创建列表项的ViewHolder
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_string_choice_layout, parent)
    }

}
