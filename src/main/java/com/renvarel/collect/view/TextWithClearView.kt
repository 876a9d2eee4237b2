/*
 * Wraps an inflated text view with an icon that shows one image while the text is empty and
 * another otherwise, and that clears the text on tap when clearable is set. All styled attributes
 * are read and recycled before inflation, because the text view is configured from inputType and
 * hint. setText writes into the watched text view, so it also updates the icon.
 */
package com.renvarel.collect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renvarel.collect.R
import com.renvarel.collect.utils.SimpleTextWatcher

class TextWithClearView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyle: Int = 0,
) : FrameLayout(context, attr, defStyle) {

    private val inputType: Int
    private val hint: String?
    private val clearDrawable: Drawable?
    private val emptyDrawable: Drawable?
    private val iconWidth: Float
    private val iconHeight: Float
    private val clearable: Boolean

    private val textView: TextView

    init {
        context.obtainStyledAttributes(attr, R.styleable.TextWithClearView).apply {
            // Defaults are type 0, no hint, no drawables, zero icon size and not clearable.
            inputType = getInt(R.styleable.TextWithClearView_type, 0)
            hint = getString(R.styleable.TextWithClearView_hint)
            clearDrawable = getDrawable(R.styleable.TextWithClearView_clear)
            emptyDrawable = getDrawable(R.styleable.TextWithClearView_empty)
            iconWidth = getDimension(R.styleable.TextWithClearView_clearWidth, 0.0f)
            iconHeight = getDimension(R.styleable.TextWithClearView_clearHeight, 0.0f)
            clearable = getBoolean(R.styleable.TextWithClearView_clearable, false)
            recycle()
        }

        val root =
            LayoutInflater.from(context).inflate(R.layout.layout_text_with_clear, this, false)
        val textView = root.findViewById<TextView>(R.id.textView).apply {
            this.inputType = this@TextWithClearView.inputType
            // A missing hint attribute becomes an empty hint.
            this.hint = this@TextWithClearView.hint ?: ""

            addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    super.afterTextChanged(s)
                    // Null and empty text both count as empty.
                    if (s?.toString().orEmpty().isEmpty()) {
                        // When the matching drawable is absent, the icon keeps its current image.
                        emptyDrawable?.let { root.findViewById<ImageView>(R.id.clear_text).setImageDrawable(it) }
                    } else {
                        clearDrawable?.let { root.findViewById<ImageView>(R.id.clear_text).setImageDrawable(it) }
                    }
                }
            })
        }

        // The local textView shadows the field, so the field has to be assigned here.
        this.textView = textView
        addView(root)

        root.findViewById<ImageView>(R.id.clear_text).apply {
            // Both sizes must be positive to resize; a width alone keeps the layout's size, and
            // sizes are truncated to whole pixels.
            if (iconWidth > 0 && iconHeight > 0) {
                val params = layoutParams
                params?.width = iconWidth.toInt()
                params?.height = iconHeight.toInt()
            }
            setOnClickListener(this@TextWithClearView::onClearClick)
        }
    }

    private fun onClearClick(v: View) {
        // When clearable is false, a tap does nothing.
        if (clearable) textView.text = ""
    }

    fun setText(char: CharSequence) {
        textView.text = char
    }
}
