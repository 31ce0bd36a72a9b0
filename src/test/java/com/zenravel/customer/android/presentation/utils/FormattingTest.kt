/*
 * Checks the app's amount, delivery-time and date formatting helpers against fixed inputs. The
 * default time zone is pinned to Asia/Karachi before each test and restored afterwards, so UTC
 * timestamps convert the same way on any machine.
 */
package com.zenravel.customer.android.presentation.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class FormattingTest {

    /**
     * Read when the test instance is built, before setUp changes the default zone.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"))
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultTimeZone)
    }

    @Test
    fun amountsShowTheCurrencyWithGroupingAndAtMostTwoDecimals() {
        assertEquals("PKR 450", Utils.getAmountWithCurrencyName(450.0))
        assertEquals("PKR 1,250.5", Utils.getAmountWithCurrencyName(1250.5))
        // One third is cut to two decimals, giving 0.33.
        assertEquals("PKR 0.33", Utils.getAmountWithCurrencyName(1.0 / 3))
    }

    @Test
    fun deliveryTimesShowMinutesOrHoursWithTheUnitOnTheLastOne() {
        // Only the call passed true adds the unit, so a range reads "30-45 mins".
        assertEquals("30-45 mins", "${Utils.calculateHourMinsFrmMins(30, false)}-${Utils.calculateHourMinsFrmMins(45, true)}")
        // 65 minutes is 1 hour and 5 minutes, giving "1:05 hrs".
        assertEquals("1:05 hrs", Utils.calculateHourMinsFrmMins(65, true))
    }

    @Test
    fun backendUtcTimesAreShownInLocalTime() {
        val slotStart = "2024-03-05T09:30:00.000Z"
        // Karachi is UTC+5, so 09:30Z becomes 14:30 local time.
        assertEquals("2024-03-05 14:30:00", DateUtils.convertToLocal(slotStart))
        assertEquals("14:30", DateUtils.getFormattedDateWith24Hr(slotStart))
        assertEquals("02:30 PM", DateUtils.getFormattedDateWith12Hr(slotStart))
        assertEquals("05 Mar 2024, 02:30 PM", DateUtils.parseDateAs(slotStart))
        assertEquals(
            "2024-03-05",
            DateUtils.getFormattedDate(DateUtils.getDate(DateUtils.convertToLocal(slotStart)), Constant.STANDARD_DATE_FORMAT_ONLY_DATE)
        )
    }
}
