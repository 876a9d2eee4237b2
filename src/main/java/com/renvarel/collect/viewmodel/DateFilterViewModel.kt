/*
 * Gives date-filtered screens a shared query range, preset to the first and last day of the
 * current month in yyyy-MM-dd form.
 */
package com.renvarel.collect.viewmodel

import com.renvarel.collect.bean.QueryParams
import com.renvarel.collect.utils.DateUtils2
import java.util.Calendar

open class DateFilterViewModel : BaseViewModel() {
    val dateRange = QueryParams().apply {
        val ca = Calendar.getInstance();
        this.startDate = DateUtils2.formatMonthStart(ca,"yyyy-MM-dd")
        this.endDate = DateUtils2.formatMonthEnd("yyyy-MM-dd")
    }

}
