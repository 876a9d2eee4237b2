/*
 * Shows selectable text options using the library's generic QuickViewHolder and a fixed layout,
 * looking up the text view by id on each bind. The checked flag drives both text colour and bold
 * weight, and iconRes is drawn to the right of the text.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.SelectableItem
import com.renvarel.collect.utils.setRightDrawable
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class StyledTextAdapter : BaseQuickAdapter<SelectableItem, CommonViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.kyb_text_item, parent)
    }

    override fun onBindViewHolder(
        helper: CommonViewHolder,
        position: Int,
        item: SelectableItem?
    ) {
        // A null item leaves the reused view exactly as the last bind set it.
        item?.let {
            val text = helper.getView<TextView>(R.id.text)
            text.text = it.text
            // iconRes is the sort arrow, drawn right of the text at 12x12; a chosen sort is in the theme colour.
            setRightDrawable(it.iconRes, 12f, 12f, text)
            // Colour and typeface are both set in each case, so a formerly checked row is restored
            // when it becomes unchecked.
            text.setTextColor(ContextCompat.getColor(text.context, if (it.isChecked) R.color.text_theme else R.color.text_main))
            text.typeface = if (it.isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
