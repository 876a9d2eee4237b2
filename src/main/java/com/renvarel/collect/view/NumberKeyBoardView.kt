/*
 * A 3-column grid of 12 keys: 1 to 9, a blank key, 0, and a blank key. Taps build a digit string
 * of at most 6 characters. Every change passes the whole string to callback, and clear() empties
 * it and notifies in the same way.
 */
package com.renvarel.collect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.renvarel.collect.adapter.DeletableTagAdapter
import databinding.NumberKeyboardBinding

class NumberKeyBoardView : ConstraintLayout {

    var callback: ((String) -> Unit)? = null

    /**
     * Built on first access from the init block. The click lambda reads input only when a key is
     * tapped, after every field has been initialized.
     */
    private val numberAdapter: DeletableTagAdapter by lazy {
        DeletableTagAdapter().apply {
            submitList(
                mutableListOf<String>().apply {
                    for (i in 1..9) {
                        add(i.toString())
                    }
                    add("")
                    add("0")
                    add("")
                }
            )
            // Positions 0 to 8 hold "1" to "9", 9 is a no-op blank, 10 is "0" and 11 deletes. For
            // example, input "12345" plus position 10 gives "123450", and further digits are
            // ignored.
            setOnItemClickListener { _, _, position ->
                when (position) {
                    9 -> {
                    }
                    11 -> {
                        if (input.isNotEmpty()) {
                            input = input.substring(0, input.length - 1)
                            // Nothing is sent when deleting from an empty input.
                            callback?.invoke(input)
                        }
                    }
                    else -> {
                        if (input.length < maxLength) {
                            input += getItem(position).orEmpty()
                            callback?.invoke(input)
                        }
                    }
                }
            }
        }
    }

    private val maxLength = 6

    private val binding = NumberKeyboardBinding.inflate(LayoutInflater.from(context),this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        binding.keyboardList.apply {
            // Three columns turn the 12 items into 4 rows.
            layoutManager = GridLayoutManager(context, 3)
            adapter = numberAdapter
        }

    }
    /**
     * Initialized after the init block has run, so it must not be read during construction.
     */
    private var input: String = ""

    fun clear() {
        input = ""
        callback?.invoke(input)
    }
}
