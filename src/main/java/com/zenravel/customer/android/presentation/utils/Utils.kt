/*
 * Formats values for display: money gets the PKR prefix with US digit grouping, and a minute count
 * becomes plain minutes or hours:minutes, with an optional unit.
 */
package com.zenravel.customer.android.presentation.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Utils {

    private const val CURRENCY_NAME = "PKR"

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, e.g. 1234.5 gives "PKR
     * 1,234.5". The US symbols keep the comma and dot whatever the device locale is.
     */
    fun getAmountWithCurrencyName(amount: Double): String =
        "$CURRENCY_NAME ${DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale.US)).format(amount)}"

    // Minutes as "45" or "1:15"; with the unit: "45 mins", "1:15 hrs"
    fun calculateHourMinsFrmMins(totalMinutes: Int, showUnit: Boolean): String {
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // Minutes are padded to two digits, e.g. 61 gives hours 1 and minutes 1, so "1:01".
        val time = if (hours > 0) String.format(Locale.US, "%d:%02d", hours, minutes) else "$minutes"
        if (!showUnit) return time
        return if (hours > 0) "$time hrs" else "$time mins"
    }
}
