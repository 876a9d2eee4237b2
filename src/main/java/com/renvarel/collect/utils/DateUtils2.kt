/*
 * Formats epoch-millisecond strings, dates, month boundaries and durations as text. The month
 * helpers go through formatDate, which uses a Chinese-locale SimpleDateFormat.
 */
package com.renvarel.collect.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("unused")
object DateUtils2 {
    fun formatTimestamp(string: String, pattern: String): String {
        val timestamp = try {
            string.toLong()
        } catch (e: Exception) {
            // Non-numeric input is returned unchanged, while 0 gives an empty string.
            return string
        }
        if (timestamp == 0L) return ""
        val date = Date(timestamp)
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).format(date)
        } catch (e: Exception) {
            ""
        }
    }

    fun formatDate(date: Date, pattern: String): String {
        return try {
            SimpleDateFormat(pattern, Locale.CHINA).format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatMonthStart(date: Calendar, pattern: String): String {
        val startDate = Calendar.getInstance().apply {
            // Starting from epoch zeroes the milliseconds, which set does not touch, so the result
            // is 00:00:00.000 on day 1 of the given month.
            timeInMillis = 0
            set(date[Calendar.YEAR], date[Calendar.MONTH], 1, 0, 0, 0)
        }
        return formatDate(startDate.time, pattern)
    }

    fun formatMonthEnd(pattern: String): String {
        val date = Calendar.getInstance()
        val endDate = Calendar.getInstance().apply {
            timeInMillis = 0
            set(Calendar.YEAR, date[Calendar.YEAR])
            set(Calendar.MONTH, date[Calendar.MONTH])
            // roll moves the day back one without changing the month, so from day 1 it wraps to
            // that month's last day.
            roll(Calendar.DATE, -1)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }
        return formatDate(endDate.time, pattern)
    }

    fun formatDuration(ms: Long): String {
        val seconds = (ms / 1000) % 60
        val minutes = (ms / 60000) % 60
        val hours = (ms / 3600000) % 24
        // Example: 90061000 ms gives 1 day, 1 h, 1 min and 1 s and prints 1天 01:01:01. Under one
        // day, the day part is left out.
        val days = ms / 86400000

        return if (days > 0) {
            String.format("%d天 %02d:%02d:%02d", days, hours, minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }
}
