/*
 * Shows a bottom-anchored dialog for choosing receipt images in a four-column grid and submitting
 * them. The caller's data list is shared and changed in place. ensureAddButton keeps an "add_img"
 * placeholder at its end, while the delete click and addPaths edit the list and submit reads it.
 * Tapping the placeholder calls chooseImg, and addPaths appends new paths in front of the
 * placeholder. Submit sends only local paths, along with the whole list.
 */
package com.renvarel.collect.dialog

import com.chad.library.adapter.base.util.addOnDebouncedChildClick as bindAdapterClick
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.UploadReceiptBinding
import com.renvarel.collect.R
import com.renvarel.collect.utils.ToastUtils

class OrderDetailUploadReceiptDialog(
    val activity: Activity,
    private val data: MutableList<String>,
    private val chooseImg: () -> Unit,
    private val submit: (List<String>, List<String>) -> Unit
) : Dialog(activity, R.style.dialog_default) {

    companion object

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UploadReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = (Gravity.BOTTOM)
        }

        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.tipText.text = "支持上传4张图片"
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 4)
        binding.recyclerView.adapter = mAdapter
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Built lazily on first access in onCreate; it normalises data before the first submit, so the
     * grid opens with the placeholder cell.
     */
    private val mAdapter: com.renvarel.collect.adapter.ImageAdapter by lazy {
        com.renvarel.collect.adapter.ImageAdapter().apply {
            this@OrderDetailUploadReceiptDialog.ensureAddButton()
            submitList(this@OrderDetailUploadReceiptDialog.data)

            // After the tapped entry is removed, the placeholder is restored and the list is
            // resubmitted; for example, deleting one image from a full list of four leaves three,
            // and the add cell comes back.
            this.bindAdapterClick(R.id.iv_delete) { _, _, position ->
                removeAt(position)
                this@OrderDetailUploadReceiptDialog.ensureAddButton()
                submitList(this@OrderDetailUploadReceiptDialog.data)
            }

            setOnItemClickListener { _, _, position ->
                if (this.getItem(position) == "add_img") {
                    this@OrderDetailUploadReceiptDialog.chooseImg.invoke()
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSubmitClick(view: View) {
        // Only local images are submitted; uploaded ones and the placeholder are skipped
        var sumbits = mutableListOf<String>()
        data.forEach {
            // For ["/a.jpg", "http…", "add_img"] only "/a.jpg" is collected; if nothing is
            // collected, a toast shows and the dialog stays open.
            if (it.startsWith("http") || it == "add_img") return@forEach
            sumbits.add(it)
        }

        if (sumbits.isEmpty()) {
            ToastUtils.showTextToast("请选择回执单")
            return
        }

        // The callback gets the local paths and the full list, with the placeholder included when
        // it is present.
        submit.invoke(sumbits, data)
        this.dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addPaths(path: MutableList<String>) {
        // The placeholder is taken off first so the new paths land in front of it, and
        // ensureAddButton then puts it back at the end.
        if (data.last() == "add_img") data.removeAt(data.lastIndex)
        data.addAll(path)
        this.ensureAddButton()
        mAdapter.notifyDataSetChanged()
    }

    // Keeps the "add_img" placeholder at the end and drops the last entry once the list holds more than four
    fun ensureAddButton() {
        if (data.isEmpty()) {
            data.add("add_img")
            return
        }

        if (data.last() != "add_img") data.add("add_img")

        // With four images, the placeholder just appended is the fifth entry and is dropped, which
        // hides the add cell; each call removes at most one entry.
        if (data.size > 4) data.removeAt(data.lastIndex)
    }

    /**
     * Counts the placeholder as well, so three images plus the add cell give 4.
     */
    val pathCount get() = data.size
}
