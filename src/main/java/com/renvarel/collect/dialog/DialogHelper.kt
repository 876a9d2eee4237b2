/*
 * Declares, in its companion, four extension properties on DialogHelper whose getters throw
 * NullPointerException whenever they are read. The class itself passes null to BaseDialog.
 */
package com.renvarel.collect.dialog

import androidx.appcompat.app.AppCompatActivity

class DialogHelper protected constructor() : BaseDialog<Any>(null) {

    companion object {
        val DialogHelper.activity: AppCompatActivity
            get() = throw NullPointerException()

        val DialogHelper.optionalCount: Int?
            get() = throw NullPointerException()

        val DialogHelper.label: String
            get() = throw NullPointerException()

        val DialogHelper.count: Int
            get() = throw NullPointerException()
    }

}
