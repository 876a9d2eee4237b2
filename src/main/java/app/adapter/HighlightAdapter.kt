/*
 * Shows search suggestions with every occurrence of keyword drawn in a fixed highlight color and
 * in bold. The tip's type chooses both the text and its left icon. Set keyword before rows bind,
 * because changing it does not redraw rows that are already shown.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.SearchTip
import com.renvarel.collect.utils.setLeftDrawable
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class HighlightAdapter : BaseQuickAdapter<SearchTip, CommonViewHolder>() {
    
    /**
     * Matched case-sensitively as a plain substring; an empty value turns off highlighting.
     */
    var keyword: String = ""
    
    /**
     * 高亮处理方法
     */
    private fun highlight(str: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(str)
        if (keyword.isEmpty()) {
            return ssb
        }
        // Scanning resumes right after each match, so matches never overlap: keyword "aa" in
        // "aaaa" marks 0..2 and 2..4, never 1..3.
        var searchFrom = 0
        while (true) {
            val start = str.indexOf(keyword, searchFrom)
            if (start > -1) {
                try {
                    // Spans exclude their end, so a match at start 3 with a 2-character keyword
                    // covers indices 3 and 4.
                    ssb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF6633")),
                        start,
                        (start + keyword.length),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    ssb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        (start + keyword.length),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    searchFrom = (start + keyword.length)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                break
            }
        }
        return ssb
    }

    // 绑定列表项
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: SearchTip?) {
        // Type 1 shows the name. Every other type, and a null item, shows the manufacturer, or an
        // empty string when that is null.
        if (item?.type == 1) {  //名称
            holder.setText(R.id.tv_content, highlight(item.name))
            setLeftDrawable(R.drawable.ic_name,16f,16f,holder.getView<TextView>(R.id.tv_content))
        }else{ //生产厂家
            holder.setText(R.id.tv_content, highlight(item?.manufacturer ?: ""))
            setLeftDrawable(R.drawable.ic_factry,16f,16f,holder.getView<TextView>(R.id.tv_content))
        }
    }

    // 创建列表项的ViewHolder
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(R.layout.item_search_hint, parent)
    }

}
