/*
 * Shows a bottom dialog for picking manufacturer names. Names appear first as grouped lists with a
 * side index, and after a keyword search as a flat list of matches. Taps, clear-all and confirm
 * all edit the caller's choose list in place. Confirm dismisses the dialog and hands that same
 * list to callback. onCreate wires every handler and starts in grouped mode, and emptying the
 * search box returns to that mode.
 */
package com.renvarel.collect.business.goods.dialog

import app.adapter.ChooseGroupAdapter
import app.adapter.StringChoiceAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.renvarel.collect.bean.ListManufacturerStBean
import com.renvarel.collect.dialog.BaseDialog
import com.renvarel.collect.utils.ScreenUtils
import com.renvarel.collect.utils.ToastUtils
import app.binding.DialogManufacturerScreenBinding

class ManufacturerScreenDialog(
    private var activity: Activity,
    var manufacturers: List<ListManufacturerStBean>,
    var choose: MutableList<String>,
    private val callback: (List<String>) -> Unit
) : BaseDialog<DialogManufacturerScreenBinding>(activity) {
    private val groupAdapter: ChooseGroupAdapter by lazy {
        ChooseGroupAdapter(choose)
    }

    private val itemAdapter: StringChoiceAdapter by lazy {
        StringChoiceAdapter(choose).apply {
            // Tapping a result toggles it: a chosen name is removed, an unchosen one is added, and
            // a null item is ignored. The whole list is then rebound so highlights follow the
            // change.
            setOnItemClickListener { adapter, view, position ->
                if (chooses.contains(getItem(position))) {
                    chooses.remove(getItem(position))
                } else {
                    val item = getItem(position)
                    if (item != null) {
                        chooses.add(item)
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Empties choose in place, then refreshes both adapters whichever one is currently attached.
     */
    private fun onClearAllClick(view: View) {
        choose.clear()
        groupAdapter.notifyDataSetChanged()
        itemAdapter.notifyDataSetChanged()
    }

    private fun onCancelClick(view: View) {
        this.dismiss()
    }

    /**
     * Dismisses first, then passes callback the live choose list itself rather than a copy, so
     * later edits to it stay visible to the receiver.
     */
    private fun onConfirmClick(view: View) {
        this.dismiss()
        this.callback?.invoke(choose)
    }

    /**
     * A blank or whitespace-only key only shows a toast. Otherwise the search button stays hidden
     * until the box is emptied, the list switches to itemAdapter with the matches, and the side
     * bar is hidden. The empty view shows only when nothing matched.
     */
    private fun onSearchClick(view: View) {
        val key = binding.searchEdit.text.toString().trim()
        if (key.isEmpty()) {
            ToastUtils.showTextToast("请输入关键词")
            return
        }

        binding.searchButton.visibility = View.GONE

        val searchResult = searchManufacturers(key)
        binding.recyclerView.adapter = itemAdapter.apply {
            submitList(searchResult)
        }

        binding.sideBar.visibility = View.GONE
        if (searchResult.size > 0) {
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    /**
     * Only the keyboard's search action runs the search and is consumed; any other action returns
     * false so default handling continues.
     */
    private fun isSearchAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClick(binding.searchEdit)
            return true
        }
        return false
    }

    /**
     * Scrolls only when pos lies strictly between 0 and manufacturers.size, so 0 and out-of-range
     * values are ignored.
     */
    private fun onSideBarTouch(pos: Int, touching: Boolean) {
        if (pos > 0 && pos < manufacturers.size) {
            this.binding.recyclerView.scrollToPosition(pos)
        }
    }

    /**
     * Clearing the text fires afterTextChanged with an empty key, which restores the grouped list,
     * side bar and search button.
     */
    private fun onClearSearchClick(view: View) {
        binding.searchEdit.setText("")
    }

    //宽度 MATCH_PARENT，高度为屏幕高度的 3/4，靠底部显示
    override fun applyWindowLayout() {
        this.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Multiplying before dividing truncates once: a 2340 px screen gives 2340 * 3 / 4 =
            // 1755 px. With no window, nothing is set.
            height = ScreenUtils.getScreenHeight(activity) * 3 / 4
            gravity = Gravity.BOTTOM
        }
    }

    override fun createBinding(): DialogManufacturerScreenBinding {
        return DialogManufacturerScreenBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) // 弹出键盘时不调整布局
        super.onCreate(savedInstanceState)
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only an empty box changes the list, restoring grouped mode and hiding the empty
            // view. Non-empty text just reveals the clear button, and searching waits for the
            // button or the keyboard action.
            override fun afterTextChanged(editable: Editable) {
                val key = editable.toString().trim()
                if (key.isEmpty()) {
                    binding.clearSearchButton.visibility = View.GONE
                    binding.searchButton.visibility = View.VISIBLE
                    binding.recyclerView.adapter = groupAdapter.apply {
                        submitList(manufacturers)
                    }
                    binding.sideBar.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                } else {
                    binding.clearSearchButton.visibility = View.VISIBLE
                }
            }
        })
        binding.searchButton.setOnClickListener { onSearchClick(it) }
        binding.searchEdit.setOnEditorActionListener(this::isSearchAction)
        binding.recyclerView.adapter = groupAdapter.apply {
            submitList(manufacturers)
        }
        binding.sideBar.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        binding.sideBar.setOnTouchBack(this::onSideBarTouch)
        binding.sideBar.setData(manufacturers)
        binding.clearSearchButton.setOnClickListener(this::onClearSearchClick)
        binding.clearAllButton.setOnClickListener { onClearAllClick(it) }
        binding.confirmButton.setOnClickListener(this::onConfirmClick)
    }

    /**
     * Runs a case-sensitive substring match over every name in every group, in group order, and
     * skips groups whose manufacturer is null. A name listed in two groups is added twice. For
     * example, key "ab" matches "Cabot" but not "ABC".
     */
    fun searchManufacturers(key: String): List<String> {
        val result = mutableListOf<String>()

        for (item in manufacturers) {
            item.manufacturer?.let {
                for (name in it) {
                    if (name.contains(key)) {
                        result.add(name)
                    }
                }
            }
        }

        return result
    }
}
