/*
 * Runs a search screen where typed text fetches live suggestions, and submitted terms open a goods
 * list and are saved to a per-user local history. Text changes in the input go through
 * getSearchHint, which shows short-name and manufacturer suggestions in the recycler view. Every
 * search path (keyboard action, search button, suggestion tap, history chip) ends in toHunt.
 * toHunt starts the list screen, then calls addSearchRecord, which writes to DataBaseManager and
 * then redraws the history chips through updateLocalHistoryUI. All database reads and writes run
 * in lifecycleScope coroutines keyed by UserSession.getMineIdValue().
 */
package com.renvarel.collect.business.goods

import app.adapter.HighlightAdapter
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.CollectApi
import app.binding.FlexInputListBinding
import com.renvarel.collect.R
import com.renvarel.collect.base.BaseActivity
import com.renvarel.collect.bean.ImmersionStBean
import com.renvarel.collect.bean.ListKeywords
import com.renvarel.collect.bean.SearchTip
import com.renvarel.collect.room.DataBaseManager
import com.renvarel.collect.room.entity.SearchBean
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.ToastUtils
import com.renvarel.collect.utils.UserSession
import com.renvarel.collect.utils.intOrZero
import com.renvarel.collect.viewmodel.DateFilterViewModel
import kotlinx.coroutines.launch

class SearchStActivity : BaseActivity<FlexInputListBinding, DateFilterViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchStActivity::class.java))
        }
    }

    /**
     * Built lazily on first access, which happens in initView when it is attached to the recycler
     * view. A tapped suggestion of type 1 searches by its name, and any other type searches by its
     * manufacturer. toHunt runs before setText, and the setText call fires the text watcher again,
     * so a new suggestion request starts for the chosen text.
     */
    val mAdapter by lazy {
        HighlightAdapter().apply {
            setOnItemClickListener { _, _, position ->
                this.getItem(position)?.let {
                    if (it.type == 1) {
                        toHunt(it.name)
                        mContentBinding.editText.setText(it.name)
                        mContentBinding.editText.setSelection(it.name.length)
                    } else {
                        toHunt(it.manufacturer)
                        mContentBinding.editText.setText(it.manufacturer)
                        mContentBinding.editText.setSelection(it.manufacturer.length)
                    }
                }
            }
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun createContentBinding(content: View): FlexInputListBinding {
        return FlexInputListBinding.bind(content)
    }

    override fun createViewModel(): DateFilterViewModel {
        return getViewModel(DateFilterViewModel::class.java)
    }

    override fun createImmersion(): ImmersionStBean {
        return ImmersionStBean(hide = true)
    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * Only the IME search action is consumed. Returning false for any other action lets the editor
     * apply its default handling.
     */
    fun onSearchAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            toHunt(mContentBinding.editText.getText().toString())
            return true
        }
        return false
    }

    fun onClearInputClick(view: View) {
        mContentBinding.editText.setText("")
    }

    /**
     * The delete and the refresh run one after the other in the same coroutine, so the redraw sees
     * the history already emptied.
     */
    fun onClearAllHistoryClick(view: View) {
        lifecycleScope.launch {
            DataBaseManager.deleteAllSearchRecords(UserSession.getMineIdValue())
            updateLocalHistoryUI()
        }
    }

    fun onSearchClick(view: View) {
        val key = mContentBinding.editText.getText().toString()
        // Only an empty string is rejected here. Whitespace such as "   " passes this check, then
        // gets trimmed to empty in toHunt and shows that method's own toast.
        if (key.isEmpty()) {
            ToastUtils.showTextToast("请输入搜索内容")
            return
        }
        toHunt(mContentBinding.editText.getText().toString())
    }

    override fun initView() {
        mContentBinding.secondImage.setOnClickListener(View.OnClickListener({ view ->
            this.onBackClick(
                view
            )
        }))
        // The clear button (firstImage) is shown only while the input has text. Every change,
        // including clearing the input, is forwarded to getSearchHint, which hides the suggestion
        // list for an empty key.
        mContentBinding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                if (editable == null || editable.isEmpty()) {
                    mContentBinding.firstImage.setVisibility(View.GONE)
                } else {
                    mContentBinding.firstImage.setVisibility(View.VISIBLE)
                }
                getSearchHint(editable.toString())
            }
        })

        mContentBinding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                return onSearchAction(v, actionId, event)
            }
        })
        mContentBinding.firstImage.setOnClickListener(View.OnClickListener({ view ->
            this.onClearInputClick(
                view
            )
        }))
        mContentBinding.thirdImage.setOnClickListener(View.OnClickListener({ view ->
            this.onClearAllHistoryClick(
                view
            )
        }))
        mContentBinding.titleText.setOnClickListener(View.OnClickListener({ view ->
            this.onSearchClick(
                view
            )
        }))
        mContentBinding.recyclerView.setAdapter(mAdapter)
        // Fills the history chips from the local database as soon as the views are wired.
        updateLocalHistoryUI()
    }

    override fun loadData() {
    }

    public override fun onPause() {
        super.onPause()
        // Hides the suggestion list when another screen covers this one, such as the goods list
        // started by toHunt, so old suggestions are not showing when the user comes back.
        mContentBinding.recyclerView.setVisibility(View.GONE)
    }

    public override fun onResume() {
        super.onResume()
        // Focuses the input and asks for the soft keyboard on every resume. SHOW_IMPLICIT is a
        // request, not a forced show.
        mContentBinding.editText.requestFocus()
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(
            mContentBinding.editText,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    /**
     * Search terms are trimmed before use, so "  tea " both searches and is stored as "tea". The
     * goods list is started before the record is saved, and the save finishes on its own in a
     * coroutine.
     */
    fun toHunt(content: String) {
        val trim = content.trim()
        if (trim.isEmpty()) {
            ToastUtils.showTextToast("搜索不能为空")
            return
        }
        GoodsListStActivity.start(
            this,
            ListKeywords(1, searchWord = trim)
        )
        addSearchRecord(trim)
    }

    fun addSearchRecord(content: String) {
        // Deleting the same content first means a repeated term ends up stored once rather than
        // duplicated. It is then re-added so it appears as a fresh record. The chips are redrawn
        // only after both writes finish.
        lifecycleScope.launch {
            // Drop an existing identical record before storing it again
            DataBaseManager.deleteSearchRecord(UserSession.getMineIdValue(), content)
            DataBaseManager.addSearchRecord(UserSession.getMineIdValue(), content)
            updateLocalHistoryUI()
        }
    }

    fun clearHistory() {
        // On a successful response, shows a confirmation toast and rebuilds the chips through
        // updateHistoryUI. A failed response does nothing.
        baseViewModel.doRequest(
            net = { CollectApi.INSTANCE.fetchSearchHint() },
            callback = {
                if (it.isSuccess()) {
                    ToastUtils.showTextToast("清除成功")
                    updateHistoryUI()
                }
            })
    }

    fun getSearchHint(key: String) {
        // Requests run without a loading indicator. When a response arrives, it is dropped if the
        // input no longer equals the key it was requested for. This keeps a slow reply for "ab"
        // from replacing suggestions already typed past it.
        if (key.isNotEmpty()) baseViewModel.doRequest(net = {
            CollectApi.INSTANCE.searchSuggestions(key)
        }, withLoading = false, callback = {
            if (mContentBinding.editText.getText().toString() != key) return@doRequest
            val list: MutableList<SearchTip> = ArrayList()
            it.content?.shortName?.let { itInner ->
                itInner.forEach { itItems ->
                    itItems.type = 1
                }
                // Short-name entries are tagged type 1 and added first, then manufacturer entries
                // are tagged type 2. For example, 2 short names and 3 manufacturers give a 5-item
                // list whose first two items search by name.
                list.addAll(itInner)
            }
            it.content?.manufacturer?.let { itInner ->
                itInner.forEach { itItems ->
                    itItems.type = 2
                }
                list.addAll(itInner)
            }
            if (list.size > 0) {
                mAdapter.submitList(list)
                // The keyword is assigned alongside the new list so the adapter highlights matches
                // against the text that produced them.
                mAdapter.keyword = key
                mContentBinding.recyclerView.setVisibility(View.VISIBLE)
            } else {
                mAdapter.submitList(ArrayList())
                mContentBinding.recyclerView.setVisibility(View.GONE)
            }
        }) else {
            mAdapter.submitList(ArrayList())
            mContentBinding.recyclerView.setVisibility(View.GONE)
        }
    }

    fun updateHistoryUI() {
        // Adds one chip per entry returned by the request into flexLayout and shows the clear-all
        // icon. An empty or null result shows the empty layout instead.
        baseViewModel.doRequest({ CollectApi.INSTANCE.fetchBanners() }, false) { list2 ->
            val count = intOrZero(list2.content?.size)
            if (count > 0) {
                mContentBinding.flexLayout.visibility = View.VISIBLE
                mContentBinding.linearLayout.visibility = View.GONE
                list2.content?.forEach {
                    val view = LayoutInflater.from(this)
                        .inflate(R.layout.item_search_history, mContentBinding.flexLayout, false)
                    val textView = view.findViewById<TextView>(R.id.tvContent)!!
                    textView.text = it.historyValue
                    textView.tag = it
                    textView.setOnClickListener(HistoryClickListener())
                    mContentBinding.flexLayout.addView(view)
                }
                mContentBinding.thirdImage.visibility = View.VISIBLE
            } else {
                mContentBinding.flexLayout.visibility = View.GONE
                mContentBinding.linearLayout.visibility = View.VISIBLE
                mContentBinding.thirdImage.visibility = View.GONE
            }
        }
    }

    fun updateLocalHistoryUI() {
        lifecycleScope.launch {
            val list = DataBaseManager.findSearchRecord(UserSession.getMineIdValue())
            // The existing chips are removed before rebuilding, so repeated calls from initView,
            // addSearchRecord and onClearAllHistoryClick do not stack duplicate chips.
            mContentBinding.flexLayout.removeAllViews()
            val count = intOrZero(list.size)
            if (count > 0) {
                mContentBinding.flexLayout.visibility = View.VISIBLE
                mContentBinding.linearLayout.visibility = View.GONE
                for (item in list) {
                    val view = LayoutInflater.from(this@SearchStActivity)
                        .inflate(R.layout.item_search_history, mContentBinding.flexLayout, false)
                    val textView = view.findViewById<TextView>(R.id.tvContent)!!
                    textView.text = item.content
                    // Each chip carries its SearchBean in the view tag. HistoryClickListener reads
                    // the term back from this tag instead of from the displayed text.
                    textView.tag = item
                    textView.setOnClickListener(HistoryClickListener())
                    mContentBinding.flexLayout.addView(view)
                }
                mContentBinding.thirdImage.visibility = View.VISIBLE
            } else {
                mContentBinding.flexLayout.visibility = View.GONE
                mContentBinding.linearLayout.visibility = View.VISIBLE
                mContentBinding.thirdImage.visibility = View.GONE
            }
        }
    }

    inner class HistoryClickListener : View.OnClickListener {
        /**
         * The click does nothing unless the tag is a SearchBean with non-null content. Otherwise,
         * the term is put into the input with the cursor at its end and searched again.
         */
        override fun onClick(item: View) {
            (item.tag as? SearchBean)?.let { itItem ->
                itItem.content?.let { itContent ->
                    mContentBinding.editText.setText(itContent)
                    mContentBinding.editText.setSelection(itContent.length)
                    toHunt(itContent)
                }
            }
        }
    }
}
