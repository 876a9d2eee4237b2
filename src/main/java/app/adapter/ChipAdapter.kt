/*
 * Renders category chips from item_chip_layout. Only the item whose position equals currentIndex,
 * held by the SelectableAdapter base, is drawn bold with white text on one background; every other
 * item is drawn plain in a muted color on another background.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SelectableAdapter
import com.renvarel.collect.bean.ListCategoryStBean
import com.renvarel.collect.utils.setBold
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class ChipAdapter :
    SelectableAdapter<ListCategoryStBean, CommonViewHolder>() {

    // 绑定列表项
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: ListCategoryStBean?) {
        val textView = holder.getView<TextView>(R.id.tv_content)
        textView.text = item?.categoryName ?: ""
        // Both branches set weight, color and background, so a recycled holder never keeps the
        // previous item's selected look.
        if (currentIndex == position) {
            textView.setBold(true)
            textView.setTextColor(ContextCompat.getColor(textView.context, com.pingan.bank.kyb_sdk.R.color.white))
            textView.setBackgroundResource(R.drawable.shape_field_unselected)
        } else {
            textView.setBold(false)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_65))
            textView.setBackgroundResource(R.drawable.shape_field_selectable)
        }
    }

    // 创建列表项的ViewHolder
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_chip_layout, parent)
    }

}
