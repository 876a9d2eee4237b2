/*
 * A no-argument action that starts ApplyOpenWhiteBarIntroduceStActivity from the held
 * FragmentActivity each time it is invoked.
 */
package com.renvarel.collect.business.mine

import androidx.fragment.app.FragmentActivity
import com.renvarel.collect.business.mine.factoring.ApplyOpenWhiteBarIntroduceStActivity

/**
 * 开通白条
 */
class OpenWhiteBarAction(private val act: FragmentActivity) : () -> Unit {
	override fun invoke() {
		ApplyOpenWhiteBarIntroduceStActivity.start(act)
	}
}
