/*
 * Gives today's weekday name in the device's default time zone, with the enum name recased so that
 * MONDAY becomes Monday.
 */
package com.zenravel.customer.domain.util

import android.os.Build
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object DateUtils {
    fun getCurrentDayName(): String {
        // Below API 26 (O), the method returns an empty string instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dow = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).dayOfWeek
            val dowString = dow.toString().lowercase()

            // Only the first character is title-cased.
            dowString.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase() else it.toString()
            }
        } else {
            ""
        }
    }
}
