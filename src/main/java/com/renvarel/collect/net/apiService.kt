/*
 * Gives the Mine tab one object for its six requests. Each is a suspend function that forwards to
 * a top-level fetch function or invokes a new request object.
 */
package com.renvarel.collect.net

import com.renvarel.collect.business.mine.ContractSignTypeRequest
import com.renvarel.collect.business.mine.IsSignContractRequest
import com.renvarel.collect.business.mine.fetchCartStatusOne
import com.renvarel.collect.business.mine.fetchCartStatusZero
import com.renvarel.collect.business.mine.fetchCreditApply
import com.renvarel.collect.business.mine.fetchSettlementInfo

/** The Mine tab's requests, each made by the piece beside MineStFragment that holds it. */
object apiService {
    suspend fun getCreditApplyInfo() = fetchCreditApply()
    suspend fun getWhiteBarUrl() = fetchCartStatusZero()
    suspend fun getRepaymentUrl() = fetchCartStatusOne()
    suspend fun getKongGangCredit() = fetchSettlementInfo()
    /**
     * Each call builds a new request object and invokes it, so no request state carries over
     * between calls.
     */
    suspend fun checkSignContract() = IsSignContractRequest()()
    suspend fun getAuthInfo() = ContractSignTypeRequest()()
}
