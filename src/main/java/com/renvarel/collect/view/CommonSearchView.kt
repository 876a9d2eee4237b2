/*
 * Wraps a search field with a clear button and a search button and forwards edits, clears and
 * search requests to three optional callbacks. A text watcher on the field is the central path:
 * every change updates the clear button and reports the new text, and both the clear button and
 * setSearchText go through it by calling setText. Callbacks are read when each event happens, so
 * setCallbacks can be called any time after construction.
 */
package com.renvarel.collect.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvarel.collect.R
import com.renvarel.collect.utils.SimpleTextWatcher
import com.renvarel.collect.utils.setLeftDrawable
import app.binding.CommonSearchBinding

class CommonSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private var textChangeListener: ((String?) -> Unit)? =null
    private var clearListener: (() -> Unit)?=null
    private var searchListener: (() -> Unit)? =null
    private val binding: CommonSearchBinding =
        CommonSearchBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CommonSearchView)
        val hintText = ta.getString(R.styleable.CommonSearchView_etHint)
        val icon = ta.getBoolean(R.styleable.CommonSearchView_etSearchIcon, true)
        ta.recycle() // 回收资源

        addView(binding.root)
        binding.searchEdit.apply {
            hintText?.let { setHint(it) }
            if (icon) {
                setLeftDrawable(R.drawable.ic_search_left, 16f, 16f, this)
            }
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    binding.clearButton.visibility = if (s.isNullOrEmpty()) GONE else VISIBLE
                    textChangeListener?.invoke(s?.toString())
                    binding.searchButton.visibility = VISIBLE
                }
            })

            // Runs the watcher once so the clear button starts hidden and the search button
            // visible; no callback is set yet, so nothing is reported.
            setText("")

            // Only the IME search action is consumed; other actions return false and keep their
            // default handling.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { searchListener?.invoke()
                    true
                } else {
                    false
                }
            }
        }
        binding.clearButton.setOnClickListener {
            // The watcher reports the empty text before clearListener runs.
            binding.searchEdit.setText("")
            clearListener?.invoke()
        }
        binding.searchButton.setOnClickListener {
            searchListener?.invoke()
        }
    }

    /**
     * Replaces all three callbacks at once; any argument left out becomes null.
     */
    fun setCallbacks(
        textChange: ((String?) -> Unit)?=null,
        clear: (() -> Unit)?=null,
        search: (() -> Unit)?=null
    ){
        this.textChangeListener=textChange
        this.clearListener=clear
        this.searchListener=search
    }

    fun setSearchText(text: String?) {
        binding.searchEdit.setText(text.orEmpty())
    }
}
