/*
 * Lists LogisticsRecord entries as a timeline in item_logistics_item rows, with position 0 as the
 * highlighted entry. That first row's dot, text colour and weight differ from the others. The half
 * lines at the ends of the timeline show only on the first and last rows.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.LogisticsRecord
import com.renvarel.collect.utils.setBold
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

class LogisticsRecordAdapter : BaseQuickAdapter<LogisticsRecord, CommonViewHolder>() {

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: LogisticsRecord?) {
        holder.setText(R.id.status, item?.status)
        holder.setText(R.id.time, item?.time)
        // Both branches set the dot, the colour and the weight because rows are recycled between
        // positions.
        if (position == 0) {
            holder.setBackgroundResource(R.id.imgDotH, R.mipmap.light_orange_dot)
            holder.getView<TextView>(R.id.status).apply {
                setTextColor(Color.parseColor("#FF6633"))
                setBold(true)
            }
        } else {
            holder.setBackgroundResource(R.id.imgDotH, R.mipmap.grey_dot)
            holder.getView<TextView>(R.id.status).apply {
                setTextColor(Color.parseColor("#091229"))
                setBold(false)
            }
        }

        holder.setVisible(R.id.halfLineTop, position == 0)
        // With a single record, both half lines show, since position 0 is also itemCount - 1.
        holder.setVisible(R.id.halfLineBottom, position == itemCount - 1)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return CommonViewHolder(
            R.layout.item_logistics_item,
            parent
        )
    }
}
