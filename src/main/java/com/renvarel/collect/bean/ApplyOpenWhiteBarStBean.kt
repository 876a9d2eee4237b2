/*
 * Holds the state of a five-stage application flow, with the current step, the request stage and
 * the account details carried together.
 */
package com.renvarel.collect.bean

data class ApplyOpenWhiteBarStBean(
    var step: Int = 0,

    //接口请求的步骤
    var requestStep:Int? = null,
    var submit: Int? = null,
    var userId: Int? = null,
    var salesManId: Int? = null,
    var requestId: Int? = null,

    var accountInfo: ApplyOpenWhiteBarStepInfoStBean? = null
) {
    companion object {
        /**
         * The step constants are zero-based, so STEP_1 is 0 and STEP_5 is 4, matching the default
         * of step.
         */
        const val STEP_1 = 0
        const val STEP_2 = 1
        const val STEP_3 = 2
        const val STEP_4 = 3
        const val STEP_5 = 4
    }
}
