/*
 * Pairs each validity label with the phrase that getValidityTextForB2b returns for it.
 */
package com.zenravel.customer.domain.models.response.userdata

enum class ValidityType(val label: String, val value: String) {
    DAILY("Daily", "today"),
    WEEKLY("Weekly", "this week"),
    MONTHLY("Monthly", "this month")
}
