/*
 * Shows an expiry notice whose text depends on type and runs the caller's callback when confirm is
 * tapped. Types 1 and 2 load a fixed title and message from string resources. Type 3 builds the
 * message from the items list instead, and any other type leaves both text views untouched. The
 * close control only dismisses, while confirm invokes the callback and then dismisses.
 */
package com.renvarel.collect.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.renvarel.collect.R
import com.renvarel.collect.bean.WillOverDueQualificationStBean
import com.renvarel.collect.utils.DateUtils2
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.setOnDebouncedClickListener
import app.binding.ExpireNoticeBinding

/**
 * 证书/资质提示
 * type 3: 列出即将过期的资质及截止下单时间
 */
class ExpireNoticeDialog(
    private val activity: Activity,
    private val items: List<WillOverDueQualificationStBean>,
    private val type: Int,
    private val callback: () -> Unit
) : BaseDialog<ExpireNoticeBinding>(activity) {

    companion object {
        const val TYPE_BAN_ZHENG = 1
        const val TYPE_ON_JIU  = 2
    }

    override fun createBinding() = ExpireNoticeBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.close.setOnClickListener { onCancelClick(it) }

        when (type) {
            TYPE_BAN_ZHENG -> {
                binding.tvTitle.text = getStringById(R.string.expire_title_ban_zheng)
                binding.tvContent.text = getStringById(R.string.expire_msg_ban_zheng)
            }
            TYPE_ON_JIU -> {
                binding.tvTitle.text = getStringById(R.string.expire_title_on_jiu)
                binding.tvContent.text = getStringById(R.string.expire_msg_on_jiu)
            }
            // The first two names are joined with '、', the third item adds '等' once, and later
            // items add nothing. Names A, B, C, D give 'A、B等'; A alone gives 'A'. A null name
            // appends nothing, and the separator is added only when the buffer is non-empty, so a
            // null first name followed by B gives just 'B'.
            3 -> {
                // 最多列出两项资质名称，其余以“等”表示
                val sb = StringBuffer()
                items.forEachIndexed { index, item ->
                    if (index < 2) {
                        if (sb.isNotEmpty()) sb.append("、")
                        val name = item.qualificationName
                        sb.append(name ?: "")
                    } else if (index == 2) {
                        sb.append("等")
                    }
                }
                // The deadline comes only from the first item's qualificationExpiryDate, formatted
                // as yyyy-MM-dd.
                binding.tvContent.text =
                    "您的${sb}即将过期，请及时更新，截止下单时间：${
                        DateUtils2.formatTimestamp(
                            items.firstOrNull()?.qualificationExpiryDate ?: "",
                            "yyyy-MM-dd"
                        )
                    }"
            }
        }

        binding.tvConfirm.setOnDebouncedClickListener { onConfirmClick(it) }
    }

    // --- 事件处理 ---
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        callback.invoke()
        dismiss()
    }

    override fun applyWindowLayout() {
        window?.attributes?.apply {
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            // Width is 90% of the screen width, and the dialog is centered.
            width = screenWidth * 9 / 10
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
    }
}
