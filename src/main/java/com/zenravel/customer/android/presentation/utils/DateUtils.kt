package com.zenravel.customer.android.presentation.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Dates from the backend are UTC in Constant.STANDARD_DATE_FORMAT_TZ; the app shows them in local time.
object DateUtils {

    private fun format(pattern: String, timeZone: TimeZone = TimeZone.getDefault()) =
        SimpleDateFormat(pattern, Locale.US).apply { this.timeZone = timeZone }

    private fun parseUtc(date: String): Date? = try {
        format(Constant.STANDARD_DATE_FORMAT_TZ, TimeZone.getTimeZone("UTC")).parse(date)
    } catch (e: Exception) {
        null
    }

    fun getCurrentTime(): Date = Date()

    fun getFormattedDate(date: Date?, pattern: String): String =
        date?.let { format(pattern).format(it) } ?: ""

    fun getDateFromString(date: String?, pattern: String): Date? = try {
        date?.let { format(pattern).parse(it) }
    } catch (e: Exception) {
        null
    }

    // UTC backend time -> local Constant.STANDARD_DATE_FORMAT ("" when it can't be read)
    fun convertToLocal(date: String): String =
        getFormattedDate(parseUtc(date), Constant.STANDARD_DATE_FORMAT)

    // A local Constant.STANDARD_DATE_FORMAT time as a Date (the epoch when it can't be read)
    fun getDate(date: String): Date =
        getDateFromString(date, Constant.STANDARD_DATE_FORMAT) ?: Date(0)

    fun getFormattedDateWith24Hr(date: String): String =
        getFormattedDate(parseUtc(date), Constant.DateFormat.TIME_FORMAT_24_no_seconds)

    fun getFormattedDateWith12Hr(date: String): String =
        getFormattedDate(parseUtc(date), Constant.DateFormat.TIME_FORMAT_12)

    // A backend time as the end user reads it, e.g. "05 Mar 2024, 02:30 PM"
    fun parseDateAs(date: String): String =
        getFormattedDate(parseUtc(date), Constant.DateFormat.END_USER_DATE_FORMAT)
}
