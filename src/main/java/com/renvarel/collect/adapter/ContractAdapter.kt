/*
 * Binds each ContractBean into a StatsLayoutBinding row that shows the serial number, contract
 * type, a status label, the signing period and the update date. ContractHolder inflates the
 * binding, and onBindViewHolder writes every field through holder.binding.
 */
package com.renvarel.collect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsLayoutBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvarel.collect.R
import com.renvarel.collect.bean.ContractBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.getFormattedStringById
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.utils.orDash
import com.renvarel.collect.utils.setVisibleOrGone

class ContractAdapter : BaseQuickAdapter<ContractBean, ContractAdapter.ContractHolder>() {

    /**
     * The binding is inflated with attachToRoot false because RecyclerView adds the item view to
     * its parent itself.
     */
    inner class ContractHolder(parent: ViewGroup,
                               val binding: StatsLayoutBinding =
                                   StatsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ContractHolder {
        return ContractHolder(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ContractHolder, position: Int, item: ContractBean?) {
        holder.binding.apply {
            thirdText.text = "合同编号：${orDash(item?.contractSerialNumber)}"

            // statusText gives the text colour in first and the label in second. If the item or
            // the pair is null, the label is empty and hidden, and the colour comes from
            // intOrZero(null).
            item?.statusText.apply {
                fifthText.text = this?.second ?: ""
                fifthText.setVisibleOrGone(!this?.second.isNullOrEmpty())
                fifthText.setTextColor(intOrZero(this?.first).toInt())
            }

            secondText.text = orDash(item?.contractTypeText)
            // Null sign times become an empty string before formatting. The formatted start and
            // end dates fill the two arguments of merchant_info_6.
            sixthText.text = getFormattedStringById(R.string.merchant_info_6, orDash(DateUtils2.formatTimestamp(item?.signStartTime ?: "", "yyyy-MM-dd")).toString(),
                orDash(DateUtils2.formatTimestamp(item?.signEndTime ?: "", "yyyy-MM-dd")).toString())
            fourthText.text = orDash(DateUtils2.formatTimestamp(item?.updateTime ?: "", "yyyy-MM-dd"))
        }
    }

}
