/*
 * Fills the fragment's ilKongGang credit card from a settlement response. Only whether content is
 * present matters here, not isSuccess. In both branches updateLoanVisibility runs after the card's
 * visibility has been set.
 */
package com.renvarel.collect.business.mine

import com.renvarel.collect.R
import com.renvarel.collect.bean.CreditSummary
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.setVisibleOrGone

class SettlementInfoHandler(
	private val fragment: MineStFragment,
) : (BaseResp<CreditSummary>) -> Unit {
	/**
	 * The card is filled and shown only when the response carries content; otherwise it is
	 * hidden.
	 */
	override fun invoke(resp: BaseResp<CreditSummary>) {
		if (resp.content == null) {
			fragment.bindingOf().ilKongGang.root.setVisibleOrGone(false)
			fragment.updateLoanVisibility()
			return
		}
		fragment.bindingOf().ilKongGang.tvTitle.text = getStringById(R.string.kong_gang_credit_title)
		// Both amounts go through PriceFormatter.adaptMoney2, which receives the fields as they
		// are, even if they are null.
		fragment.bindingOf().ilKongGang.tvAvailableCredit.text =
			PriceFormatter.adaptMoney2(resp.content?.availableCredit)
		fragment.bindingOf().ilKongGang.tvFactoredDebt.text =
			PriceFormatter.adaptMoney2(resp.content?.factoringDebt)
		fragment.bindingOf().ilKongGang.root.setVisibleOrGone(true)
		fragment.updateLoanVisibility()
	}
}
