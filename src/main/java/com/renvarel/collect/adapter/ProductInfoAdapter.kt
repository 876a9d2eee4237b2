/*
 * Shows product details as key and value rows taken from the list of pairs passed to the
 * constructor, using the item_product_info layout through QuickViewHolder. Keys fall back to an
 * empty string and values fall back to a dash. The key decides whether a value wraps or is
 * truncated, and a check icon is shown only for two specific keys that have a value.
 */
package com.renvarel.collect.adapter

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pingan.pabrlib.R
import com.renvarel.collect.utils.orDash
import com.chad.library.adapter.base.viewholder.QuickViewHolder as CommonViewHolder

internal class ProductInfoAdapter(data: MutableList<Pair<String, String?>>) :
    BaseQuickAdapter<Pair<String, String?>, CommonViewHolder>(data) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): CommonViewHolder {
      return CommonViewHolder(R.layout.item_product_info, parent);
    }
    protected override fun onBindViewHolder(holder: CommonViewHolder, position: Int, item: Pair<String, String?>?) {
        holder.run {
            setText(R.id.tv_info_key, item?.first ?: "")
            val tv_info_value = getView(R.id.tv_info_value) as TextView
            tv_info_value.text = orDash(item?.second)
            // Only the key 生产许可证或备案号 can wrap onto several lines. Every other value stays on one
            // line and is cut with an ellipsis at the end.
            if (item?.first == "生产许可证或备案号") {
                tv_info_value.isSingleLine = false
                tv_info_value.ellipsize = null
            } else {
                tv_info_value.isSingleLine = true
                tv_info_value.ellipsize = TextUtils.TruncateAt.END
            }

            // iv_gou is visible only for the keys 国家码 and 国家医保码, and only when orDash returns
            // something other than "-". For example, a null value under 国家码 becomes "-" and hides
            // the icon.
            if ((item?.first == "国家码" && orDash(item?.second) != "-") || (item?.first == "国家医保码" && orDash(
                    item?.second
                ) != "-")
            ) {
                setGone(R.id.iv_gou,false)
            } else {
                setGone(R.id.iv_gou,true)
            }
        }
    }

    companion object
}
