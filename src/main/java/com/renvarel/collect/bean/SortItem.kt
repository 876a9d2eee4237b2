/*
 * Abstract selectable sort option whose status value (0, DESC or ASC) drives the icon, label
 * resource and checked state; subclasses may override status and name.
 */
package com.renvarel.collect.bean

import com.renvarel.collect.R
import com.renvarel.collect.utils.orZero

abstract class SortItem(
    private var id: Int? = null,
    open var status: Int? = null,
    open var name: String? = null,
    private var sort: String? = null
) : SelectableItem {

    companion object {
        const val DESC = 1
        const val ASC = 2
    }

    // Cycles through default -> DESC -> ASC -> default
    override fun onClick() {
        // Example: from ASC (2) the increment gives 3, which exceeds ASC and wraps back to 0.
        status = status.orZero() + 1
        if (status.orZero() > ASC) {
            status = 0
        }
    }

    override fun getIconRes(): Int {
        // DESC and ASC share the same filled icon; only status 0 shows the unfilled one.
        return if (status.orZero() == 0) {
            R.drawable.ic_triangle_no_fill
        } else {
            R.drawable.ic_triangle_bottom_fill
        }
    }

    override fun getCount(): Int {
        return when (status.orZero()) {
            DESC -> {
                R.string.desc
            }
            ASC -> {
                R.string.asc
            }
            else -> {
                R.string.default_order
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked@{
            status.orZero() != 0
        }.invoke()
    }

    /**
     * Resets to default order instead of flipping, so calling it twice still leaves status 0.
     */
    override fun toggle() {
        status = 0
    }

    override fun getText(): String {
        return name.orEmpty()
    }
}
