/*
 * Shows a bottom-anchored dialog for cancelling an order, where the user picks one reason from a
 * fixed list and submits it. The lazily built adapter keeps the choice in selectedPositions. The
 * item click keeps that set to at most one index, and the submit click reads it. Submit rejects an
 * empty choice with a toast; otherwise it dismisses the dialog and then passes the reason text to
 * onReasonSelected. The close and back buttons only dismiss.
 */
package com.renvarel.collect.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.binding.OrderCancelBinding
import com.renvarel.collect.R
import com.renvarel.collect.adapter.SelectionAdapter
import com.renvarel.collect.utils.ToastUtils

class OrderCancelDialog(
    var activity: Activity,
    private val onReasonSelected: ((String) -> Unit)?
) : Dialog(activity, R.style.dialog_default) {

    /**
     * Assigned only in onCreate, so reading it before the dialog is first shown throws.
     */
    lateinit var binding: OrderCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = (Gravity.BOTTOM)
        }
        // Touches outside the sheet do not close it.
        setCanceledOnTouchOutside(false)

        binding.recyclerView.adapter = shareRejectAdapter

        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.backButton.setOnClickListener(this::onBackClick)
        binding.submitButton.setOnClickListener(this::onSubmitClick)
    }

    private val shareRejectAdapter: SelectionAdapter by lazy {
        SelectionAdapter().apply {
            submitList(mutableListOf("价格有点贵", "商品/规格/数量拍错", "暂时不需要了", "其他"))
            // Single choice: tapping the selected reason clears it
            setOnItemClickListener { _, _, index ->
                if (selectedPositions.contains(index)) {
                    selectedPositions.remove(index)
                } else {
                    selectedPositions.clear()
                    selectedPositions.add(index)
                }
                notifyDataSetChanged()
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        var reason = StringBuffer()
        // Appends each selected reason followed by a comma; with index 2 chosen the buffer holds
        // that reason plus one comma, and the last character is cut off before the callback.
        shareRejectAdapter.selectedPositions.forEach { position -> reason.append(shareRejectAdapter.getItem(position).toString()).append(',') }

        if (reason.isEmpty()) {
            ToastUtils.showTextToast("请选择原因")
            return
        }

        this.dismiss()
        onReasonSelected?.invoke(reason.substring(0, reason.length - 1))
    }
}
