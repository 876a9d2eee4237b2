package com.renvarel.collect.business.mine

import com.renvarel.collect.bean.CreditSummary
import com.renvarel.collect.net.resp.BaseResp
import com.renvarel.collect.utils.PriceFormatter
import com.renvarel.collect.utils.getStringById
import com.renvarel.collect.utils.setVisibleOrGone

class SettlementInfoHandler(
	private val fragment: MineStFragment,
) : (BaseResp<CreditSummary>) -> Unit {
	/**
	 * Success is never checked: the card is filled and shown even on failure, each amount
	 * formatted from null.
	 */
	override fun invoke(resp: BaseResp<CreditSummary>) {
		fragment.bindingOf().ilKongGang.tvTitle.text = getStringById(2131756273)
		fragment.bindingOf().ilKongGang.tvAvailableCredit.text =
			PriceFormatter.adaptMoney2(resp.content?.availableCredit)
		fragment.bindingOf().ilKongGang.tvFactoredDebt.text =
			PriceFormatter.adaptMoney2(resp.content?.factoringDebt)
		fragment.bindingOf().ilKongGang.root.setVisibleOrGone(true)
		// Runs last, after the card has been made visible.
		fragment.updateLoanVisibility()
	}
}
